package com.telmeno.core.support.functions.setting;

/**
 * 设置页的参数（打开设置页时可为空）
 */
public class SettingBean {
}
