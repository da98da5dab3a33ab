/*
 * main runs the one test through JUnit so that RobolectricTestRunner can provide an Android
 * environment, prints each failure's trace, and exits 0 on success or 1 otherwise. play reads
 * commands until end of input and takes the activity from the static field the player sets. It
 * invokes the named public method reflectively, then idles the main looper so posted work finishes
 * before the next command.
 */
package com.pribenia.IdleRocket;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches MainActivity under Robolectric, then plays the game's part. Each line of
 * standard input is "method" or "method {json}", called on the current activity by name.
 */
@RunWith(RobolectricTestRunner.class)
public class GameConsole {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameConsole.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splitting only once keeps spaces inside the JSON, so showAds {"adType": 2} gives
            // exactly two parts.
            String[] call = line.trim().split(" ", 2);
            if (call[0].isEmpty()) {
                continue;
            }
            Object activity = UnityPlayer.currentActivity;
            if (call.length == 1) {
                activity.getClass().getMethod(call[0]).invoke(activity);
            } else {
                activity.getClass().getMethod(call[0], String.class).invoke(activity, call[1]);
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
