/*
 * Immutable pair of two identifier strings fixed by the constructor; either may be null, since no
 * checks are made.
 */
package com.telmeno.core.adcore.core;

/**
 * 设备补充标识（移动安全联盟 MDID）：OAID 与 CDID
 */
public class MdidInfo {
    private final String oaid;
    private final String cdid;

    public MdidInfo(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}
