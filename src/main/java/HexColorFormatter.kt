/*
 * Builds a color string from a percentage opacity and a hex color by putting the computed alpha
 * byte before the color digits.
 */
package unnamed

import com.quavafen.template.StringDecoder

object HexColorFormatter {
    /** 按百分比透明度生成带 alpha 通道的十六进制颜色字符串 */
    fun buildColorWithAlpha(alphaPercent: Int, hexColor: String): String {
        // Example: 50 gives 127.5, which rounds to 128 and becomes hex "80".
        val alpha = Math.round(alphaPercent * 255 * 1.0f / 100)
        var alphaHex = Integer.toHexString(alpha)
        if (alphaHex.length < 2) {
            alphaHex = StringDecoder.decode("") + alphaHex
        }
        // When the marker is absent, indexOf returns -1, so the whole string is kept.
        val colorHex = hexColor.substring(hexColor.indexOf(StringDecoder.decode("")) + 1)
        return "#" + alphaHex + colorHex
    }
}
