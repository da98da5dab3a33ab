/*
 * Bridges a Unity game and an ad SDK, passing requests in as JSON strings and sending results back
 * as JSON messages. The game calls showAds, closeAds, isLoaded and IsReay with small JSON
 * payloads, and each is turned into an SDK call. SDK callbacks go to the listener registered in
 * initAds, which forwards them to the Unity object GameController through SendMessage2u3d and also
 * logs analytics events. Every result message goes to receivedAdMsg, and msgType tells them apart:
 * 0 is load state, 1 is a reward and 2 is play state.
 */
package com.pribenia.IdleRocket;

import android.os.Bundle;
import android.util.Log;

import com.feiyue.sdk.a.FYAdSDK;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    public static boolean onPause = false;
    /**
     * Set in onCreate before initAds runs, so the listener callbacks can pass it to the analytics
     * agent.
     */
    public static MainActivity activity;

    public String params = BuildConfig.params;
    /**
     * Holds the placement from the most recent showAds call.
     */
    int adPlace = 0;
    int reward = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initAds, which passes this static to the SDK's init.
        activity = this;

        initAds();
    }


    /**
     * Applies the SDK settings and registers the listener before calling init.
     */
    public void initAds() {
        FYAdSDK.getInstance().setBannerSize(0);
        FYAdSDK.getInstance().setAutoShowConsent(false);
        FYAdSDK.getInstance().setPrivacyAndTeamService("https://docs.example/privacy-policy", "https://docs.example/terms-of-service");
        FYAdSDK.getInstance().setAssetsConfigFileName(BuildConfig.assetsConfigName);

        FYAdSDK.getInstance().setListener(new FYAdSDK.AdsUtilsListener() {
            @Override
            public void onLoaded(FYAdSDK.AdType adType, FYAdSDK.AdPlatform adPlatform) {
            }

            @Override
            public void onError(FYAdSDK.AdType adType, FYAdSDK.AdPlatform adPlatform, String s) {
            }

            @Override
            public void onSkipped(FYAdSDK.AdType adType, FYAdSDK.AdPlatform adPlatform) {
            }

            // Sends play state 1 to the game. If forwarding throws, it returns early and the IMP_
            // analytics event is skipped.
            @Override
            public void onImpression(FYAdSDK.AdType adType, FYAdSDK.AdPlatform adPlatform) {
                try {
                    adStatus(adType, adPlatform, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Analytics failures are swallowed so they never escape back into the SDK
                // callback.
                try {
                    UMGameAgent.onEvent(MainActivity.activity, "IMP_" + adType.name());

                } catch (Exception e) {
                }
            }

            @Override
            public void onClose(FYAdSDK.AdType adType, FYAdSDK.AdPlatform adPlatform) {
                //广告关闭回调 成功

                try {
                    // Play state 0 marks the close, matching the 1 sent on impression.
                    adStatus(adType, adPlatform, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReward(FYAdSDK.AdType adType, FYAdSDK.AdPlatform adPlatform, int rewardCount) {
                // Rewards of zero or less are dropped, so the game only hears about positive
                // grants.
                if (rewardCount > 0) try {
                    adReward(adType, rewardCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdStatus(FYAdSDK.AdType adType, int status, String s) {
                try {
                    // The SDK status goes to the game unchanged as hasAd. A status of 1 also
                    // records a FILL_ event, for example FILL_ followed by the enum name.
                    adLoadStatus(adType, status);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                if (status == 1) {
                    try {
                        UMGameAgent.onEvent(MainActivity.activity, "FILL_" + adType.name());
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onRequest(FYAdSDK.AdType adType, FYAdSDK.AdPlatform adPlatform, String s) {
                try {
                    UMGameAgent.onEvent(MainActivity.activity,  "REQ_" + adType.name());
                } catch (Exception e) {
                }
            }
        });


        FYAdSDK.getInstance().setAssetsConfigFileName(BuildConfig.assetsConfigName);
        FYAdSDK.getInstance().init(activity);
    }




    /**
     * Reports a granted reward as msgType 1. The ad type is sent as the enum ordinal, not a name.
     */
    public void adReward(FYAdSDK.AdType type, int rewardCount) {
        try {
            JSONObject object = new JSONObject();
            object.put("msgType", 1);
            object.put("adType", type.ordinal());
            object.put("reward", rewardCount);
            SendMessage2u3d("receivedAdMsg", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports load state as msgType 0, with the raw SDK status as hasAd.
     */
    public void adLoadStatus(FYAdSDK.AdType type, int status) {
        try {
            JSONObject object = new JSONObject();
            object.put("msgType", 0);
            object.put("adType", type.ordinal());
            object.put("hasAd", status);
            SendMessage2u3d("receivedAdMsg", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports play state as msgType 2, with the platform's numeric value. The status is 1 on
     * impression and 0 on close.
     */
    public void adStatus(FYAdSDK.AdType type, FYAdSDK.AdPlatform adPlatform, int status) {
        try {
            JSONObject object = new JSONObject();
            object.put("msgType", 2);
            object.put("adType", type.ordinal());
            object.put("adPlatform", adPlatform.getValue());
            object.put("adPlayStatus", status);
            SendMessage2u3d("receivedAdMsg", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Expects JSON such as {"adType":2,"adPlace":3}. Codes 0, 1 and 2 select banner, interstitial
     * and rewarded video, and other codes show nothing.
     */
    public void showAds(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            int adType = json.getInt("adType");
            adPlace = json.getInt("adPlace");
            // The placement is set before any show call, so that call runs with it.
            FYAdSDK.getInstance().setAdPlace(adPlace);

            if (adType == 0) {
                FYAdSDK.getInstance().showBannerAd();
            } else if (adType == 1) {
                FYAdSDK.getInstance().showInterstitialAd();
            } else if (adType == 2) {
                FYAdSDK.getInstance().showRewardeVideodAd();
            }


            // The integer is used as an index into AdType.values(). An out-of-range code throws,
            // the exception is caught here, and the trailing debug log is skipped.
            logAdClickEvent(FYAdSDK.AdType.values()[adType].name());

            Logger.d(this, "jsonStr " + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void closeAds(String jsonStr) {
        try {
            Logger.d(this, "closeAds " + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            int adType = json.getInt("adType");
            // Only banners can be closed, so any other adType is ignored.
            if (adType == 0) {
                FYAdSDK.getInstance().closeBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers with a msgType 0 message. Unlike adLoadStatus, it echoes the requested adType
     * integer and sends hasAd as 1 or 0. Unknown types report 0.
     */
    public void isLoaded(String jsonStr) {

        try {
            JSONObject json = new JSONObject(jsonStr);
            int adType = json.getInt("adType");
            boolean isOk = false;
            if (adType == 0) {
                isOk = FYAdSDK.getInstance().isLoadedBanner();
            } else if (adType == 1) {
                isOk = FYAdSDK.getInstance().isLoadedInterstitial();
            } else if (adType == 2) {
                isOk = FYAdSDK.getInstance().isLoadedReawrdVideo();
            }

            JSONObject object = new JSONObject();
            object.put("msgType", 0);
            object.put("adType", adType);
            object.put("hasAd", isOk ? 1 : 0);
            SendMessage2u3d("receivedAdMsg", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so it runs even when parsing fails.
        Logger.d(this, "jsonStr " + jsonStr);
    }

    public void unlockOverLevel(String jsonStr) {
        Logger.d(this, "unlockOverLevel");
    }


    public void logEvent(String jsonStr) {
    }

    public void logAdClickEvent(String adPlatform) {
    }

    public void logAdImpressionEvent(String adPlatform, String adType) {
    }


    /**
     * Every message targets the Unity object GameController. methodName is the method invoked on
     * it, and args is its single string argument.
     */
    public static void SendMessage2u3d(String methodName, String args) {
        Log.d("test", "SendMessage2u3d " + methodName + " " + args);
        UnityPlayer.UnitySendMessage("GameController", methodName, args);
    }

    /**
     * Startup handshake for the game. It sends the test-mode flag, then the load state of all
     * three ad types, then the current time.
     */
    public void IsReay() {
        SendMessage2u3d("OpenDeBug", FYAdSDK.TEST_MODE ? "1" : "0");

        isLoaded("{\"adType\":0}");
        isLoaded("{\"adType\":1}");
        isLoaded("{\"adType\":2}");


        // The pattern gives an unpadded month and day and a 12-hour clock with an AM/PM marker.
        // Locale.ENGLISH keeps that marker in English whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy hh:mm:ss a", Locale.ENGLISH);
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        Calendar cal = Calendar.getInstance(timeZone);
        // The formatter's zone decides the printed time, so the output is UTC+8 no matter where
        // the device is.
        sdf.setTimeZone(timeZone);


        SendMessage2u3d("GetBeiJingTime", sdf.format(cal.getTime()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The SDK is told about the pause after the Unity activity handles it.
        FYAdSDK.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The SDK is told about the resume after the Unity activity handles it.
        FYAdSDK.getInstance().onResume(this);
    }
}
