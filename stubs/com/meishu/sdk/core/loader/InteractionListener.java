// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not served.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    default void onAdClicked() {
    }
}
