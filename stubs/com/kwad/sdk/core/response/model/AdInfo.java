// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served. The ad's description as the SDK keeps it.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
