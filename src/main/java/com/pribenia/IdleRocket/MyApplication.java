/*
 * Application class that relies on MultiDexApplication, adding nothing to startup.
 */
package com.pribenia.IdleRocket;

import android.support.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }


}
