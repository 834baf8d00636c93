/*
 * Holds one shared default size constant, stored as a boxed Integer.
 */
package com.quavafen.template;

public final class CacheLimits {

    public static final Integer DEFAULT_SIZE = 64;

}
