/*
 * Sends msg to android.util.Log at debug level; a null object throws NullPointerException before
 * anything is logged.
 */
package com.pribenia.IdleRocket;

import android.util.Log;

/**
 * Debug log tagged with the simple class name of the object that logs.
 */
public class Logger {
    public static void d(Object object, String msg) {
        Log.d(object.getClass().getSimpleName(), msg);
    }
}
