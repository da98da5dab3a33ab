/*
 * Checks what MainActivity tells the game by reading Robolectric's captured android.util.Log
 * output, where each message is expected under the tag "test" and starts with "SendMessage2u3d ".
 * setUp builds a fresh activity for every test, and that setup already logs the startup load
 * reports, so most tests call sent() once to discard them first. The ad SDK here is the stub,
 * whose callbacks run synchronously, so replies are logged by the time a call returns.
 */
package com.pribenia.IdleRocket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.feiyue.sdk.a.FYAdSDK;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** What the game received since the last call, each as {method, arg}. */
    private List<String[]> sent() {
        List<String[]> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test")) {
            // For example "SendMessage2u3d OpenDeBug 0" becomes {"OpenDeBug", "0"}; splitting only
            // once keeps spaces inside a JSON argument.
            sent.add(item.msg.substring("SendMessage2u3d ".length()).split(" ", 2));
        }
        // Clearing means each call returns only what was logged since the previous call.
        ShadowLog.clear();
        return sent;
    }

    /**
     * Fails unless the message is receivedAdMsg, then reads the given keys from its JSON argument
     * as ints, in the order named; a missing key throws JSONException.
     */
    private static int[] fields(String[] message, String... keys) throws Exception {
        assertEquals("receivedAdMsg", message[0]);
        JSONObject json = new JSONObject(message[1]);
        int[] values = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = json.getInt(keys[i]);
        }
        return values;
    }

    private void assertLoadStates(List<String[]> sent, int from) throws Exception {
        // Expects ad types 0, 1 and 2 in that order at positions from to from + 2, each with
        // msgType 0 and hasAd 1.
        for (int type = 0; type < 3; type++) {
            assertArrayEquals(new int[]{0, type, 1}, fields(sent.get(from + type), "msgType", "adType", "hasAd"));
        }
    }

    @Test
    public void startShowsUnityPlayerAndReportsLoadStates() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        List<String[]> sent = sent();
        assertEquals(3, sent.size());
        assertLoadStates(sent, 0);
    }

    @Test
    public void isReaySendsDebugFlagLoadStatesAndBeijingTime() throws Exception {
        sent();
        activity.IsReay();
        List<String[]> sent = sent();
        assertEquals(5, sent.size());
        assertArrayEquals(new String[]{"OpenDeBug", "0"}, sent.get(0));
        assertLoadStates(sent, 1);
        assertEquals("GetBeiJingTime", sent.get(4)[0]);
        // Reads the time as month/day/year on a 12-hour clock with AM/PM in GMT+8. Allowing only a
        // minute's difference from the clock catches a wrong zone, which would be hours off.
        SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy hh:mm:ss a", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        long time = format.parse(sent.get(4)[1]).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - time) < 60_000);
    }

    @Test
    public void isLoadedAnswersKnownAndUnknownTypesAndIgnoresBadJson() throws Exception {
        sent();
        activity.isLoaded("{\"adType\":1}");
        activity.isLoaded("{\"adType\":5}");
        activity.isLoaded("not json");
        List<String[]> sent = sent();
        // The unparsable argument must send nothing, while the unknown type 5 is still answered,
        // with hasAd 0.
        assertEquals(2, sent.size());
        assertArrayEquals(new int[]{0, 1, 1}, fields(sent.get(0), "msgType", "adType", "hasAd"));
        assertArrayEquals(new int[]{0, 5, 0}, fields(sent.get(1), "msgType", "adType", "hasAd"));
    }

    @Test
    public void showAdsPlaysRewardedVideoAndIgnoresUnknownType() throws Exception {
        sent();
        activity.showAds("{\"adType\":2,\"adPlace\":3}");
        List<String[]> sent = sent();
        assertEquals(3, sent.size());
        String[] status = {"msgType", "adType", "adPlatform", "adPlayStatus"};
        // The stub plays a loaded rewarded video at once as impression, reward 1 and close,
        // expected here as play status 1, the reward, then play status 0.
        assertArrayEquals(new int[]{2, 2, 0, 1}, fields(sent.get(0), status));
        assertArrayEquals(new int[]{1, 2, 1}, fields(sent.get(1), "msgType", "adType", "reward"));
        assertArrayEquals(new int[]{2, 2, 0, 0}, fields(sent.get(2), status));
        activity.showAds("{\"adType\":3,\"adPlace\":3}");
        assertEquals(0, sent().size());
    }

    @Test
    public void closeAdsClosesOnlyBanner() throws Exception {
        // A banner is shown first so that closing has something to close; the next sent() drops
        // the report of its showing.
        activity.showAds("{\"adType\":0,\"adPlace\":1}");
        sent();
        activity.closeAds("{\"adType\":1}");
        assertEquals(0, sent().size());
        activity.closeAds("{\"adType\":0}");
        List<String[]> sent = sent();
        assertEquals(1, sent.size());
        assertArrayEquals(new int[]{2, 0, 0}, fields(sent.get(0), "msgType", "adType", "adPlayStatus"));
    }

    @Test
    public void zeroRewardIsNotPassedToGame() throws Exception {
        // Only the activity registers the listener, so the test reads the stub's private field to
        // call onReward directly with chosen amounts.
        Field field = FYAdSDK.class.getDeclaredField("listener");
        field.setAccessible(true);
        FYAdSDK.AdsUtilsListener listener = (FYAdSDK.AdsUtilsListener) field.get(FYAdSDK.getInstance());
        sent();
        listener.onReward(FYAdSDK.AdType.REWARDED_VIDEO, FYAdSDK.AdPlatform.STAND_IN, 0);
        assertEquals(0, sent().size());
        listener.onReward(FYAdSDK.AdType.REWARDED_VIDEO, FYAdSDK.AdPlatform.STAND_IN, 2);
        assertArrayEquals(new int[]{1, 2, 2}, fields(sent().get(0), "msgType", "adType", "reward"));
    }

    @Test
    public void unlockOverLevelIsLogged() {
        activity.unlockOverLevel("{\"level\":4}");
        // Logger.d tags entries with the simple class name, so MainActivity's log appears under
        // that tag.
        assertEquals("unlockOverLevel", ShadowLog.getLogsForTag("MainActivity").get(0).msg);
    }
}
