/*
 * Supplies the request headers as a JSON object whenever they are asked for.
 */
package com.telmeno.core.adcore.core;

import org.json.JSONObject;

public interface RequestHeaderProvider {
    JSONObject getRequestHeader();
}
