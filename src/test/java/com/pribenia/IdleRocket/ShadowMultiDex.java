/*
 * With this shadow applied, an install call during app startup returns without touching the
 * context, so MultiDex's own code never runs.
 */
package com.pribenia.IdleRocket;

import android.content.Context;
import android.support.multidex.MultiDex;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On the JVM MultiDex reads the JVM's version string and fails; as on ART, installing is a no-op.
 */
@Implements(MultiDex.class)
public class ShadowMultiDex {
    @Implementation
    protected static void install(Context context) {
    }
}
