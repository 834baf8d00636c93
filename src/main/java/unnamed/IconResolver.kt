package unnamed

import com.blankj.utilcode.util.Utils

/**
 * 图标解析工具类，根据图片名解析对应的图标
 */
object IconResolver {


    /**
     * 根据图片名字获取对应的drawable的id
     *
     * @param imgName 图片名称
     * @return 返回图片名称对应的drawable id，未获取到时返回0
     */
    fun getDrawableId(imgName: String): Int {
        return Utils.getApp().resources.getIdentifier(imgName, "drawable", Utils.getApp().packageName)
    }
}
