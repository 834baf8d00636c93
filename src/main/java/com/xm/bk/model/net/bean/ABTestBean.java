/*
 * Serializable holder that pairs an integer code with configuration data kept as one raw string;
 * nothing here parses or checks configData.
 */
package com.xm.bk.model.net.bean;

import java.io.Serializable;

public class ABTestBean implements Serializable {
    private int code;
    private String configData;

    public int getCode() {
        return code;
    }

    public String getConfigData() {
        return configData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }
}
