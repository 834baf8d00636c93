// Stand-in for Umeng share/login (com.umeng.socialize), which is not served. Sign-in and share are
// not rebuilt: no platform is installed here, so sign-in fails and a share does nothing.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
