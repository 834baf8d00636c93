/*
 * Works out a channel ID once and caches it in a public static field. It then puts that ID in
 * place of a placeholder pattern in strings and TextView text. The replacing methods call
 * getChannelId, so the first replacement triggers the lookup. A separate check sorts the raw user
 * ID by numeric range.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.telmeno.core.adcore.core.AdCore;
import com.quavafen.template.StringDecoder;

public class ChannelUtils {
    /**
     * This is a shared cache. Null or empty means not yet worked out, so an empty result is
     * computed again on every call.
     */
    public static String cachedChannelId;
    public static final String PLACEHOLDER_PATTERN = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    
    /**
     * 获取渠道ID
     * 配置中的渠道优先，结果会被缓存
     * @return 渠道ID字符串
     */
    public static String getChannelId() {
        if (!TextUtils.isEmpty(cachedChannelId)) {
            return cachedChannelId;
        }

        // The lookup order is: a non-empty custom channel from the config comes first. Next is a
        // decoded ID, chosen when the raw user ID equals a decoded value. Otherwise a decoded
        // default is used.
        String aidRaw = AdCore.getUserIdRaw();
        String chId = StringDecoder.decode("");
        String baseCid;
        if(AdCore.getConfig() != null) {
            baseCid = AdCore.getConfig().getCustomChannel();
        }else {
            baseCid = "";
        }
        if(!TextUtils.isEmpty(baseCid)){
            chId = baseCid;
        }else if (StringDecoder.decode("").equals(aidRaw)) {
            chId = StringDecoder.decode("");
        }

        // The result is cached whichever branch chose it.
        cachedChannelId = chId;
        return chId;
    }
    /**
     * 判断用户ID是否在14000~14499之间
     */
    public static boolean isSpecialChannel() {
        String aid = AdCore.getUserIdRaw();
        int aidInt = 0;
        try {
            // A null or non-numeric ID throws NumberFormatException and leaves 0, which is outside
            // the range. So "abc" gives false, while "14250" gives true.
            aidInt = Integer.valueOf(aid);
        }catch (NumberFormatException ex){
            //ignore
        }

        return aidInt>=14000 && aidInt<=14499;
    }
    
    /**
     * 替换字符串中的渠道占位符
     * @param template 包含占位符的模板字符串
     * @return 替换后的字符串
     */
    public static String replaceChannelPlaceholder(String template) {
        if (TextUtils.isEmpty(template)) {
            return template;
        }
        // replaceAll reads the pattern as a regular expression and replaces every match, not just
        // the first.
        return template.replaceAll(PLACEHOLDER_PATTERN, getChannelId());
    }
    
    /**
     * 替换TextView中的渠道占位符
     * @param tv 目标TextView
     */
    public static void replaceTextViewPlaceholder(TextView tv) {
        if (tv == null) {
            return;
        }
        CharSequence text = tv.getText();
        // Only plain String text is rewritten. Styled text such as a Spanned is left unchanged.
        if (text instanceof String) {
            tv.setText(((String) text).replaceAll(PLACEHOLDER_PATTERN, getChannelId()));
        }
    }
}
