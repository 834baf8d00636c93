/*
 * Exposes getName; as written, any call to it throws a NullPointerException.
 */
package com.telmeno.core.adcore.core;

public class SourceNameHolder{
    public String getName() {
        throw null;
    }
}
