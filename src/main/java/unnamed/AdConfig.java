/*
 * Holds the settings for one ad request as a mutable bean: three identifier strings, a title and
 * subtitle, count, timeout and style integers, and an optional SessionStore listener, TextProvider
 * and TextBundle renderer. Callers fill it through setters and read it back through getters. No
 * setter validates or copies its argument. Strings start empty rather than null. The nested
 * interfaces let callers supply text through a callback instead of a fixed value.
 */
package unnamed;

public class AdConfig {
    private String appId = "";
    private String slotId = "";
    private String pageId = "";
    private String title = "";
    private String subtitle = "";
    /**
     * The defaults of 1, 1 and 7 apply until the matching setter runs; setCount and setTimeout
     * store zero or negative values unchanged.
     */
    private int count = 1;
    private int timeout = 1;
    private int style = 7;
    private SessionStore listener;
    /**
     * Non-null default, so getRenderer works before any setRenderer call; each of its three
     * methods returns an empty string. Calling setRenderer(null) replaces it with null.
     */
    private TextBundle renderer = new TextBundle() {
        @Override
        public final String getPrimaryText() {
            return "";
        }

        @Override
        public final String getSecondaryText() {
            return "";
        }

        @Override
        public final String getTertiaryText() {
            return "";
        }
    };
    /**
     * The provider and listener start null, so callers must check them before use.
     */
    private TextProvider provider;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAppId(String apId) {
        this.appId = apId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getAppId() {
        return appId;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public TextProvider getProvider() {
        return provider;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public TextBundle getRenderer() {
        return renderer;
    }

    public void setListener(SessionStore listener) {
        this.listener = listener;
    }

    public SessionStore getListener() {
        return listener;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPageId() {
        return pageId;
    }

    public void setProvider(TextProvider provider) {
        this.provider = provider;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public int getStyle() {
        return style;
    }

    public void setRenderer(TextBundle renderer) {
        this.renderer = renderer;
    }

    public int getTimeout() {
        return timeout;
    }

    public static interface TextProvider {
        String getText();
    }

    public static interface TextBundle {
        String getPrimaryText();

        String getSecondaryText();

        String getTertiaryText();
    }
}
