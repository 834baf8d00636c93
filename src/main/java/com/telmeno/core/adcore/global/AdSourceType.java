/*
 * Ad format constants; ERROR is declared first, so its ordinal is 0.
 */
package com.telmeno.core.adcore.global;

/**
 * 广告形式
 */
public enum AdSourceType {
    ERROR,
    SPLASH,
    FEED,
    BANNER,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO
}
