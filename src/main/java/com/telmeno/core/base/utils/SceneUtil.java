/*
 * Makes random ids. The session id is a random UUID with its dashes removed, which gives 32 hex
 * characters. The int id is non-negative and below Integer.MAX_VALUE.
 */
package com.telmeno.core.base.utils;

import java.util.Random;
import java.util.UUID;

/**
 * 会话 id 与日志用的随机 id
 */
public class SceneUtil {
    private static final Random RANDOM = new Random();

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int newRandomIdInt() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
