/*
 * Generic supplier that returns a value of type T each time get is called.
 */
package com.telmeno.core.adcore.core;

public interface ValueProvider<T> {
        T get();
    }
