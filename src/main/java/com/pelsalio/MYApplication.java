/*
 * Sets up process-wide services once when the app process starts: multidex, logging, Rx
 * schedulers, crash reporting, vendor push, activity tracking, instant messaging, analytics and
 * social-share keys. onCreate stores the instance in a static field first, so getApplication() is
 * non-null for the calls after it. The static block sets the default refresh header and footer
 * before any SmartRefreshLayout is built. The lifecycle callbacks keep the current
 * AppCompatActivity in MyActivityManager and pair analytics resume and pause calls. Static helpers
 * give other code the Application or Context and send an exit broadcast.
 */
package com.pelsalio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.wellanix.framework.log.Logger;
import com.wellanix.framework.preferences.AppPreferences;
import com.wellanix.framework.rx.thread.ProviderSchedulers;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.pelsalio.constant.Constants;
import com.pelsalio.util.BrandUtil;
import com.pelsalio.util.MyActivityManager;
import com.pelsalio.util.ToolUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MYApplication extends Application {

    private static final String TAG = MYApplication.class.getSimpleName();

    /**
     * Set at the start of onCreate, so it is null until then; read through getApplication().
     */
    private static Application application;

    static {
        // Runs when the class loads, which is before any instance exists, so every
        // SmartRefreshLayout created later gets a ClassicsHeader and ClassicsFooter without
        // per-screen setup.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static Application getApplication() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before onCreate runs, so classes outside the primary dex
        // can load during initialization.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: UMConfigure.preInit below gets its context through getApplication().
        application = this;
        Logger.setLogEnabled(true);
        init();
        initBugly();
        initPush();

        initLifeCycle();
        //初始化IM 集成
        TUIKit.init(this, Constants.SDKAPPID, TUIKit.getConfigs());
        // The channel comes from stored preferences and falls back to "moyu" when none has been
        // saved.
        String channel = AppPreferences.getDefault().getString("umengChannel", "moyu");
        UMConfigure.preInit(getApplication(), "YOUR_UMENG_APP_KEY", channel);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setProcessEvent(true);
        //QQ appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // Both share platforms are given the same authority, built from the package name; a
        // package com.pelsalio yields "com.pelsalio.provider".
        String provide = getApplicationContext().getPackageName()+".provider";
        PlatformConfig.setQQFileProvider(provide);
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider(provide);

    }

    private void initBugly(){
        Context context = getApplicationContext();
// 获取当前包名
        String packageName = context.getPackageName();
// 获取当前进程名
        String processName = ToolUtils.getProcessName(android.os.Process.myPid());
// 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process uploads crash reports: a process named like the package, or one
        // whose name can't be read, gives true; a process such as "com.pelsalio:push" gives false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID",false, strategy);
    }

    private void initPush() {
        // 注册推送
        HeytapPushManager.init(this, true);
        // The Heytap SDK is initialized on every device; after that the brand checks run in order
        // and at most one branch runs, so the first brand that matches wins.
        if (BrandUtil.isBrandXiaoMi()) {
            // 小米推送初始化
             MiPushClient.registerPush(this, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
        } else if (BrandUtil.isBrandHuawei()) {
            // 华为推送初始化
            HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // turnOnPush completes asynchronously, so the result is only logged here and
                    // onCreate does not wait for it.
                    if (task.isSuccessful()) {
                        Logger.i(TAG, "huawei turnOnPush Complete");
                    } else {
                        Logger.e(TAG, "huawei turnOnPush failed: ret=" + task.getException().getMessage());
                    }
                }
            });
        } else if (MzSystemUtils.isBrandMeizu(this)) {
            // 魅族设备不初始化推送
        } else if (BrandUtil.isBrandVivo()) {
            // vivo 推送初始化
            PushClient.getInstance(getApplicationContext()).initialize();
        }
    }

    private void init() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not
                .methodCount(0)         // (Optional) How many method line to show
                .methodOffset(7)        // (Optional) Hides internal method calls up to offset
                .tag("my_")   // (Optional) Global tag for every log
                .build();
        // Fully qualified because the imported Logger is the wellanix one; this adds the
        // pretty-printing adapter to the orhanobut logger.
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        // initialize rx scheduler.
        ProviderSchedulers.initialize();
    }

    /**
     * Sends a broadcast with action "exit_application" to the app context; only receivers
     * registered for that action react to it.
     */
    public static void exitApplication() {
        Intent intent = new Intent();
        intent.setAction("exit_application");
        getAppContext().sendBroadcast(intent);
    }

    /**
     * Gets the current Application through reflection on ActivityThread.currentApplication,
     * without needing the static field; if reflection fails, the stack trace is printed and null
     * is returned.
     */
    public static Context getAppContext() {
        Application app = null;
        try {
            app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").
                            invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app;
    }
    private void initLifeCycle(){
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities that are not AppCompatActivity are never tracked as current.
                if (activity instanceof AppCompatActivity){
                    MyActivityManager.getInstance().setCurrentActivity((AppCompatActivity) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof AppCompatActivity){
                    // Updating again on resume keeps the tracked activity the one in the
                    // foreground after the user returns from another screen; the analytics resume
                    // here pairs with the pause in onActivityPaused.
                    MyActivityManager.getInstance().setCurrentActivity((AppCompatActivity) activity);
                    MobclickAgent.onResume(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity instanceof AppCompatActivity) {
                    MobclickAgent.onPause(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

}
