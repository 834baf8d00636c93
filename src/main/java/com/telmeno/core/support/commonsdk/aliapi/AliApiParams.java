/*
 * Parses a payment parameter map into trade fields. Three top-level keys give the partner id,
 * seller id and a raw source string. The source string is split into items, and each item's prefix
 * decides which field receives the value after that prefix. With needCut set, each value also
 * loses a leading marker and one trailing character.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.text.TextUtils;

import com.quavafen.template.StringDecoder;

import java.util.Map;

public class AliApiParams {

    private String sourceParams;
    private String outTradeNo;
    private String sellerId;
    private String partnerId;
    private String subject;
    private String returnUrl;

    /**
     * An empty or null map leaves every field null; needCut is passed to decodeValue for each
     * parsed item.
     */
    public AliApiParams(Map<String, String> params,boolean needCut) {
        if(params==null){
            return;
        }

        // Keys matching none of the three expected names are ignored.
        for(String k : params.keySet()){
            if(TextUtils.equals(k, StringDecoder.decode(""))){
                partnerId=params.get(k);
            }else if(TextUtils.equals(k, StringDecoder.decode(""))){
                sourceParams=params.get(k);
            }else if(TextUtils.equals(k, StringDecoder.decode(""))){
                sellerId=params.get(k);
            }
        }
        // Only the first matching prefix branch is applied to each item, so branch order matters
        // if one prefix is a prefix of another.
        String[] items = sourceParams.split(StringDecoder.decode(""));
        for (String p : items) {
            if (p.startsWith(StringDecoder.decode(""))) {
                outTradeNo =decodeValue(stripPrefix(StringDecoder.decode(""), p),needCut);
            }else if( p.startsWith(StringDecoder.decode(""))){
                subject = decodeValue(stripPrefix(StringDecoder.decode(""), p),needCut);
            }else if ( p.startsWith(StringDecoder.decode(""))){
                returnUrl = decodeValue(stripPrefix(StringDecoder.decode(""), p),needCut);
            }else if ( p.startsWith(StringDecoder.decode(""))){
                // This value is decoded but not stored.
                decodeValue(stripPrefix(StringDecoder.decode(""), p),needCut);
            }
        }

    }
    /**
     * With needCut false or an empty source, the input is returned unchanged.
     */
    private String decodeValue(String source,boolean needCut){
        String s = source;
        if(needCut && !TextUtils.isEmpty(source)) {
            if (s.startsWith(StringDecoder.decode(""))) {
                // replaceFirst takes its first argument as a regular expression, so the marker is
                // matched as a pattern, not as literal text.
                s = s.replaceFirst(StringDecoder.decode(""), "");
            }
            if (s.endsWith(StringDecoder.decode(""))) {
                // This drops exactly one character, whatever the length of the suffix that was
                // matched.
                s = s.substring(0, s.length() - 1);
            }
        }
        return s;
    }
    private String stripPrefix(String prefix, String source) {
        // Callers check startsWith first, so the prefix is always shorter than or equal to the
        // source and the substring cannot go out of range.
        return source.substring(prefix.length(), source.length());
    }


    public String getOutTradeNo() {
        return outTradeNo;
    }
    public String getSellerId() {
        return sellerId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getSubject() {
        return subject;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")+ returnUrl +
                StringDecoder.decode("")+ partnerId  +
                StringDecoder.decode("")+ sellerId +
                StringDecoder.decode("")+ sourceParams+ StringDecoder.decode("");
    }
}
