/*
 * Maps the current network type reported by NetworkUtils to a string, with one decoded constant
 * for each type.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    /**
     * 获取当前网络类型名称
     * @param context 应用上下文
     * @return 网络类型名称
     */
    public static String getNetworkTypeName(Context context) {
        // The type is read fresh on each call, so the result follows the network at that moment.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_ETHERNET:
                return com.quavafen.template.StringDecoder.decode("");
            case NETWORK_WIFI:
                return com.quavafen.template.StringDecoder.decode("");
            case NETWORK_4G:
                return com.quavafen.template.StringDecoder.decode("");
            case NETWORK_3G:
                return com.quavafen.template.StringDecoder.decode("");
            case NETWORK_2G:
                return com.quavafen.template.StringDecoder.decode("");
            case NETWORK_UNKNOWN:
                return com.quavafen.template.StringDecoder.decode("");
            case NETWORK_NO:
                return com.quavafen.template.StringDecoder.decode("");
            // Catches any type not matched above, so every type reaches a return.
            default:
                return com.quavafen.template.StringDecoder.decode("");
        }
    }

}
