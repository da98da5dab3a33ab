/*
 * pause and resume are empty here, whereas Unity's pause and resume the player.
 */
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view: it renders nothing, and a message sent to the game
 * is printed as one line "gameObject method arg" on standard output.
 */
public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public void pause() {
    }

    public void resume() {
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        System.out.println(gameObject + " " + method + " " + arg);
    }
}
