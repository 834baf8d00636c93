/*
 * Finds the app's distribution channel and caches it in a static field. ChannelUtils is asked
 * first. If that gives nothing, the installed APK is scanned once for a zip entry whose name has a
 * set prefix, and the second piece of that name after splitting is used, kept only if it parses as
 * an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.channel.library.ChannelUtils;
import com.quavafen.template.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    /**
     * Null means the APK has not been scanned yet. After a scan it is never null: it holds "" when
     * nothing matched or the zip could not be read.
     */
    private static String channelEntryName;
    public static String channel;

    static {
        StringDecoder.decode("");
    }

    /**
     * 读取apk中预设的渠道号
     */
    public static String getChannel(Context context) {
        // Only a non-empty result counts as cached, so an empty channel is looked up again on the
        // next call.
        if ( !TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntryName == null) {
                loadChannelEntry(context);
            }
            // A name that splits into fewer than two pieces, including "", leaves the channel
            // empty.
            String[] strs = channelEntryName.split(StringDecoder.decode(""));
            channel = "";
            if (strs.length >= 2) {
                channel = strs[1];
            }
            try {   // 只接受数字，其他当作无效
                // Text that is not a number, or a number outside the int range, is rejected and
                // the channel becomes "".
                Integer.parseInt(channel);
            }catch (Exception e){
                channel="";
            }
        }

        return channel;
    }

    private synchronized static void loadChannelEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        // apk中渠道号entry名前缀
        String channelFilePrefix = StringDecoder.decode("");
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(channelFilePrefix)) {
                    // No break, so if several entries match, the last one in zip order wins.
                    channelEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Done in finally so that even after an IOException the split in getChannel never sees
            // null.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }
}
