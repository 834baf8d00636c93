/*
 * Holds two package-private static strings, decoded once when the class initializes.
 */
package com.quavafen.web.handle.ecpm;

import com.quavafen.template.StringDecoder;

public class EcpmKeys {
    static String ecpmKey = StringDecoder.decode("");
    static String ecpmSecret = StringDecoder.decode("");
}
