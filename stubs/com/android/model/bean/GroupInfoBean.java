// Stand-in for the group-info model (com.android.model), which is not served: one group of the group list
package com.android.model.bean;

public class GroupInfoBean {
    private String desc;
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public String toJSONString() {
        return com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
