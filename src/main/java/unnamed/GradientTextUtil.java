/*
 * Paints a TextView's text with a horizontal two-color gradient set as the text paint's shader.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * The gradient spans text size times character count from x=0, e.g. 40px and 5 characters give
 * 200px, after which REPEAT restarts it; Color.parseColor throws IllegalArgumentException for an
 * unparseable color string.
 */
public class GradientTextUtil {

    /**
     * 应用渐变色到TextView
     *
     * @param textView   目标TextView
     * @param startColor 起始颜色
     * @param endColor   结束颜色
     */
    public static void applyGradient(TextView textView, String startColor, String endColor) {
        // 创建渐变效果
        LinearGradient linearGradient = new LinearGradient(
                0,
                0,
                textView.getPaint().getTextSize() * textView.getText().length(), // 渐变的宽度
                0,
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                Shader.TileMode.REPEAT // 设置颜色渐变的方式，这里使用平铺方式
        );
        // 将渐变效果应用到TextView的画笔上
        textView.getPaint().setShader(linearGradient);

        // 确保颜色更改生效
        textView.invalidate();
    }

}
