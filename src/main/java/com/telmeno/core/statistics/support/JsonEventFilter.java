package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/**
 * Description:how to filter json basic event.
 */

public interface JsonEventFilter {
    /**
     * 是否接受event
     */
    boolean accept(String eventId, JSONObject eventJson);
}
