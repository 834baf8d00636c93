/*
 * Maps a byte count to one of five size levels by comparing it against fixed thresholds of 1, 5,
 * 50 and 100 MiB. The type, label and fileName arguments do not affect the result.
 */
package unnamed;

/**
 * 文件大小等级判断策略类
 *
 */
public class FileSizeLevelStrategy  implements SizeLevelHost.SizeLevelStrategy{
    private static final long SIZE_1M = 1 * 1024 * 1024;//1M(B)
    private static final long SIZE_5M = 5 * 1024 * 1024;//5M(B)
    private static final long SIZE_50M = 50 * 1024 * 1024;//50M(B)
    private static final long SIZE_100M = 100 * 1024 * 1024;//100M(B)
    /** 超小级别 */
    public static final int LEVEL_XXS = 1;
    /** 小级别 */
    public static final int LEVEL_XS = 2;
    /** 中等级别 */
    public static final int LEVEL_MD = 3;
    /** 大级别 */
    public static final int LEVEL_LG = 4;
    /** 超大级别 */
    public static final int LEVEL_XLG = 5;

    @Override
    public int getLevel(int type, String label, String fileName, long size) {
        int level;
        // Each bound is an exclusive upper limit. Exactly 1,048,576 bytes gives LEVEL_XS, and so
        // does 3,145,728; zero or negative sizes give LEVEL_XXS.
        if (size < SIZE_1M) {
            level = LEVEL_XXS;
        } else if (size < SIZE_5M) {
            level = LEVEL_XS;
        } else if (size < SIZE_50M) {
            level = LEVEL_MD;
        } else if (size < SIZE_100M) {
            level = LEVEL_LG;
        }else{
            level = LEVEL_XLG;
        }
        return level;
    }
}
