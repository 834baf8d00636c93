// Stand-in for Walle (com.meituan.android.walle), which is not served: the channel written into an APK.
package com.meituan.android.walle;

import java.util.Map;

/** The channel and extra values found in an APK. */
public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
