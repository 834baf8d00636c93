/*
 * Static helpers that deliver ad clicks and events to a MeteorAdListener. Both return silently for
 * a null listener, and a null ExtraInfoProvider yields an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.telmeno.core.base.utils.thread.ThreadUtils;

/**
 * 自有广告的点击与事件上报：交给页面登记的 {@link MeteorAdListener}
 */
public class Reporter {

    public interface ExtraInfoProvider {
        Bundle getExtraInfo();
    }

    public static ReportBuilder newBuilder() {
        return new ReportBuilder();
    }

    /** 点击：附加信息带上广告位 */
    public static void reportClick(MeteorAdListener listener, AdData adData, String slotId, ExtraInfoProvider provider) {
        if (listener == null) {
            return;
        }
        Bundle extra = provider != null ? provider.getExtraInfo() : new Bundle();
        // slot_id goes into the provider's own Bundle, so it overwrites any slot_id the provider
        // supplied.
        extra.putString("slot_id", slotId);
        listener.onAdClicked(extra);
    }

    /** 事件投递到主线程，附加信息在投递时取 */
    public static void scheduleReport(int event, MeteorAdListener listener, ExtraInfoProvider provider) {
        if (listener == null) {
            return;
        }
        // The lambda captures the listener and the provider, so both are held until the UI thread
        // runs it.
        ThreadUtils.runInUIThread(() -> listener.onAdEvent(event, provider != null ? provider.getExtraInfo() : new Bundle()), false);
    }
}
