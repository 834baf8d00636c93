/*
 * Reports connectivity: whether an active network is connected, and whether a VPN-style network
 * interface is up.
 */
package com.telmeno.core.base.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态
 */
public class NetUtil {

    /** 当前是否有可用的网络连接 */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as disconnected.
        return info != null && info.isConnected();
    }

    /** 是否有 VPN 隧道接口（tun/ppp）处于开启状态 */
    public static boolean isVPN() {
        try {
            // Any interface that is up and whose name starts with tun or ppp counts; tun0, for
            // example, returns true.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no interface matches, and also after any exception while listing
        // interfaces, so failures read as no VPN.
        return false;
    }
}
