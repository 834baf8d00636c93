/*
 * Checks whether a package is installed by asking PackageManager for its info with no flags;
 * NameNotFoundException is read as not installed.
 */
package com.obraren.tool.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
