/*
 * Loads a native library into the class loader of a given class by reflectively calling Runtime's
 * hidden loading method. The method and its argument order depend on the platform level. Any
 * failure, including a missing method or an exception thrown by the load itself, is reported as
 * false, and a stack trace is printed only when debug logging is on.
 */
package com.oplus.log.core;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

import unnamed.DebugLog;

public final class NativeLibLoader {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 加载so库文件
     * @param soLibName so库名
     * @param clazz 在哪个 ClassLoader 中加载
     * @return 是否加载成功
     */
    public static boolean loadLibrary(String soLibName, Class clazz) {
        int SDK_INT = Build.VERSION.SDK_INT;
        try {
            // Using the given class's loader makes the library resolve against that loader's
            // native search path rather than the caller's.
            ClassLoader contextClassLoader = clazz.getClassLoader();
            Class<?> runtimeClass = Runtime.getRuntime().getClass();
            Class[] clsArr = new Class[2];
            // Above Android N (API 24), the method is loadLibrary0 and takes the ClassLoader
            // first, then the name.
            if (SDK_INT > Build.VERSION_CODES.N) {
                clsArr[0] = ClassLoader.class;
                clsArr[1] = String.class;
                Method declaredMethod = runtimeClass.getDeclaredMethod("loadLibrary0", clsArr);
                // These Runtime methods are not public, so access must be forced before invoke.
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(Runtime.getRuntime(), contextClassLoader, soLibName);
                return true;
            }
            // On N and below, the method is loadLibrary and the argument order is reversed: name
            // first, then the ClassLoader.
            clsArr[0] = String.class;
            clsArr[1] = ClassLoader.class;
            Method declaredMethod2 = runtimeClass.getDeclaredMethod("loadLibrary", clsArr);
            declaredMethod2.setAccessible(true);
            declaredMethod2.invoke(Runtime.getRuntime(), soLibName, contextClassLoader);
        } catch (IllegalAccessException e) {
            if (DebugLog.isDebugEnabled()) {
                e.printStackTrace();
            }
            return false;
        } catch (InvocationTargetException e2) {
            if (DebugLog.isDebugEnabled()) {
                e2.printStackTrace();
            }
            return false;
        } catch (NoSuchMethodException e3) {
            if (DebugLog.isDebugEnabled()) {
                e3.printStackTrace();
            }
            return false;
        } catch (Throwable th) {
            if (DebugLog.isDebugEnabled()) {
                th.printStackTrace();
            }
            return false;
        }
        // Reached only after the older-platform call returns without throwing.
        return true;
    }

}
