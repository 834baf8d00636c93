/*
 * Finds the name of the current process, and compares it with the package name to tell the main
 * process from the others. From Android P on, the platform reports the name directly; before that,
 * this process's pid is matched against the running app processes.
 */
package com.obraren.tool.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.blankj.utilcode.util.Utils

object ProcessUtils {

    /** The name of the process this code runs in. */
    @JvmStatic
    fun getCurrentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val manager = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        // A null list, or no process with this pid, gives an empty name, and isMainProcess then
        // returns false.
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: ""
    }

    /** Whether this is the app's main process (the one named as the package). */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean = context.packageName == getCurrentProcessName()
}
