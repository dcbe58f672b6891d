/*
 * Static helper that holds channel configuration and wraps TapTap login, bootstrap and moment
 * callbacks. Configuration comes from the asset file twonlinepay.xml through
 * Tools.getValueFromAssetsByParamName: oncreateVivo reads the app id at application launch, then
 * initTapTap rereads it with the other keys, loads app settings for the game id and calls initSDK.
 * loginTapTap registers a callback that maps results to CallbackManager login codes 3000 and 3001,
 * then starts authorization. All fields are static, so one configuration is shared across the
 * process.
 */
package com.qualatec.twOfflineSdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;
import android.widget.Toast;

import cn.leancloud.LCLogger;
import cn.leancloud.LeanCloud;

import com.qualatec.twOfflineSdk.callback.CallbackManager;
import com.qualatec.twOfflineSdk.tools.LogUtils;
import com.qualatec.twOfflineSdk.tools.Tools;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.moment.TapMoment;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapConfig;

public class TapTapManager {
    private static String channelAppid;
    private static String channelAppkey;

    private static String channelCpId;

    /**
     * The same client id feeds TapLoginHelper.init and the TapConfig builder, so login and
     * bootstrap use one app registration.
     */
    private static String clientID = "YOUR_CLIENT_ID";

    public static String getOrderMsgUrl;

    private static String channelNotifyUrl;

    public static TapConfig tdsConfig;

    /**
     * Keeps the Activity given to initTapTap, not an application context, for as long as the class
     * is loaded.
     */
    private static Context mContext;

    public static void oncreateVivo(Application mApplication) {
        LogUtils.i("TapTapApplicationInit Begin");
        // Only the app id is read at launch; the other keys are read in initTapTap.
        channelAppid = Tools.getValueFromAssetsByParamName(mApplication, "twonlinepay.xml", "chanelAppid");

        LogUtils.i("TapTap Init luanch success");
        LogUtils.i("!补单回调注册接口");
    }

    public static void initTapTap(Activity activity, String gameId) {
        LogUtils.i("OnLinePaySdk init Begin");
        mContext = activity;
        getOrderMsgUrl = Tools.getValueFromAssetsByParamName(mContext, "twonlinepay.xml", "GetOrderMsgUrl");
        channelAppid = Tools.getValueFromAssetsByParamName(mContext, "twonlinepay.xml", "chanelAppid");
        channelAppkey = Tools.getValueFromAssetsByParamName(mContext, "twonlinepay.xml", "chanelAppkey");
        channelCpId = Tools.getValueFromAssetsByParamName(mContext, "twonlinepay.xml", "chanelCpId");
        channelNotifyUrl = Tools.getValueFromAssetsByParamName(mContext, "twonlinepay.xml", "NotifyUrl");
        LogUtils.i("channelAppId:" + channelAppid + ",channelNotifyUrl:" + channelNotifyUrl);
        // Loads app settings for gameId through the Tools class of another package before the
        // bootstrap runs.
        com.tw.OnLinePaySdk.tools.Tools.getAppSetBean(activity, gameId);
        LogUtils.i("OnLinePaySdk init Success");
        //初始化

        initSDK(activity);
    }

    public static void loginTapTap(Activity activity) {
        // Init and callback registration happen on every call and before startTapLogin, so the
        // callback is in place when the result arrives.
        TapLoginHelper.init(activity, clientID);
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken token) {
                // The profile is read after success and reported with code 3000, its openid and
                // name, and an empty final argument.
                Profile profile = TapLoginHelper.getCurrentProfile();
                CallbackManager.onLoginCallBack(3000, profile.getOpenid(),
                        profile.getName(), "");
            }

            @Override
            public void onLoginCancel() {
                LogUtils.w("TapTap authorization cancelled");
                // Cancel and error both report 3001 with empty fields, so callers can tell them
                // apart only from the log.
                CallbackManager.onLoginCallBack(3001, "", "", "");
            }

            @Override
            public void onLoginError(AccountGlobalError error) {
                LogUtils.w("TapTap authorization failed. cause: "
                        + error.getMessage());
                CallbackManager.onLoginCallBack(3001, "", "", "");
            }
        });

        TapLoginHelper.startTapLogin(activity,
                "public_profile");
    }

    public static void initSDK(Activity activity) {
        // LeanCloud logging is set to DEBUG for every build, while WebView debugging follows the
        // debuggable flag.
        LeanCloud.setLogLevel(LCLogger.Level.DEBUG);

        // 仅调试包开启WebView Devtool
        WebView.setWebContentsDebuggingEnabled(
                (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Bootstraps with region type 1 and the fixed client id, client token and server URL given
        // to the builder.
        TapBootstrap.init(activity,
                new TapConfig.Builder()
                        .withAppContext(activity.getApplicationContext()) // Application Context
                        .withRegionType(1) //地区
                        .withClientId(clientID) // Client ID
                        .withClientToken("YOUR_CLIENT_TOKEN") // Client ID 对应的 Client Token
                        .withServerUrl("https://your_server_url") // Client ID 对应的 地区域名
                        .build());

        //动态SDK回调
        TapMoment.setCallback(new TapMoment.TapMomentCallback() {

            // The three state codes are checked separately and each only toasts the raw JSON; any
            // other state is ignored.
            @Override
            public void onCallback(int state, String dataJSON) {
                // 获取新通知
                if (state == 20000) {
                    // The toast uses the activity captured from initSDK, so the callback holds a
                    // reference to it.
                    Toast.makeText(
                            activity,
                            "获取新通知数据为： " + dataJSON, Toast.LENGTH_SHORT)
                            .show();
                }
                //动态内登陆成功
                if (state == 60000) {
                    Toast.makeText(activity,
                            "动态内登陆成功： " + dataJSON, Toast.LENGTH_SHORT).show();

                }
                //动态发布成功
                if (state == 10000) {
                    Toast.makeText(activity,
                            "动态发布成功： " + dataJSON, Toast.LENGTH_SHORT).show();

                }

            }


        });
    }

    /**
     * Only logs; nothing is released here.
     */
    public static void exitGame(Activity mActivity){
        LogUtils.i("TapTap exit End");
    }
}
