/*
 * Sets up shared libraries and UI defaults when the process starts, and watches activity
 * lifecycles so the app can tell when it goes to the background and when it returns. onCreate runs
 * initSdks first, because that method calls MMKV.initialize and the privacy branch then reads
 * MMKV. A started-activity counter, shared by onActivityStarted and onActivityStopped, marks the
 * moments of going to the background and returning. The background time is stored in MMKV, and a
 * return after more than 30 seconds opens SplashActivity. Memory-pressure signals are passed on to
 * Glide, and a GIF path is cached in MMKV on an IO thread unless it is already stored.
 */
package com.gardetor.voice.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.ad.AdManager;
import com.gardetor.voice.http.model.RequestHandler;
import com.gardetor.voice.http.model.RequestInterceptor;
import com.gardetor.voice.http.model.RequestServer;
import com.gardetor.voice.ui.activity.SplashActivity;
import com.gardetor.voice.utils.AppUtils;
import com.gardetor.voice.utils.ChannelUtil;
import com.gardetor.voice.utils.IntentParam;
import com.gardetor.voice.utils.SaveUtil;
import com.gardetor.voice.utils.ShanYanUtil;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import app.widget.BallPulseFooter;

import app.header.MaterialHeader;

import manager.AppManager;

import network.HttpSetup;
import log.Logger;

import okhttp3.OkHttpClient;

import io.reactivex.rxjava3.core.Observable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.schedulers.Schedulers;

import sdk.share.SdkHelper;

import setup.EarlySetup;
import app.widget.TitleBarStyle;
import app.widget.NoFilter;
import app.widget.CircleButtonStyle;

import toast.Toast;

import trace.TimeTrace;

public final class AppApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by the constructor, so once the system has created the application, getInstance returns
     * that object.
     */
    public static AppApplication instance;
    /**
     * Counts activities between onActivityStarted and onActivityStopped; 0 means no activity is
     * visible. Only the lifecycle callbacks change it, and these run on the main thread.
     */
    public static int startedActivityCount = 0;

    public static synchronized AppApplication getInstance() {
        if (instance == null) {
            instance = new AppApplication();
        }
        return instance;
    }

    public AppApplication() {
        instance = this;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    @TimeTrace("启动耗时")
    public void onCreate() {
        super.onCreate();
        AppUtils.init();
        // Must come before the SETTING lookup below, because initSdks is where MMKV.initialize
        // runs.
        initSdks(this);
        // 注册应用切换到前台或者后台监听
        registerActivityLifecycleCallbacks(this);

        // Analytics, ads and the ShanYanUtil login start only once SHOW_PERMISSION_PAGE_v2 is
        // true. The default is false, so a fresh install only runs SdkHelper.preInit.
        if (MMKV.mmkvWithID("SETTING").getBoolean("SHOW_PERMISSION_PAGE_v2", false)) {
            initAfterPrivacy(this);
        } else {
            SdkHelper.preInit(this);
        }
        // Runs in both branches, so it is also set on a launch where only SdkHelper.preInit was
        // called.
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    /**
     * Sets process-wide defaults for TitleBar, SmartRefreshLayout and Toast, initialises
     * EarlySetup, AppManager and MMKV, and installs HttpSetup. HttpSetup gets an OkHttpClient with
     * default builder settings and three retries. The method also registers a default-network
     * callback and, at the end, restores the cached animation path.
     */
    public static void initSdks(Application application) {
        TitleBar.setDefaultStyle(new TitleBarStyle());
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(AppApplication::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(AppApplication::createRefreshFooter);
        SmartRefreshLayout.setDefaultRefreshInitializer(AppApplication::configRefreshLayout);

        Toast.init(application, new CircleButtonStyle());
        Toast.setDebugMode(false);
        Toast.setInterceptor(new NoFilter());

        EarlySetup.init(application);
        AppManager.getInstance().init(application);

        // MMKV must be initialised before any mmkvWithID or defaultMMKV call, including the one in
        // restoreMakingAnimation at the end of this method.
        MMKV.initialize(application);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        HttpSetup httpSetup = new HttpSetup(okHttpClient);
        httpSetup.logEnabled = false;
        httpSetup.server = new RequestServer();
        httpSetup.handler = new RequestHandler(application);
        httpSetup.interceptor = new RequestInterceptor();
        // The server, handler and interceptor fields are assigned before install(), so the
        // installed configuration includes them.
        httpSetup.setRetryCount(3).install();
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(@NonNull Network network) {
                    // The toast only shows when the current activity is a LifecycleOwner in the
                    // RESUMED state. A null current activity fails the instanceof test and
                    // returns, as does any paused or stopped screen.
                    if (!(AppManager.getInstance().currentActivity instanceof LifecycleOwner)
                            || !(((LifecycleOwner) AppManager.getInstance().currentActivity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)) {
                        return;
                    }
                    Toast.show(R.string.common_network_error);
                }
            });
        }
        // Reads the APP_CACHE store, so it has to follow MMKV.initialize above.
        restoreMakingAnimation();
    }

    /**
     * Starts Umeng, then AdManager, then ShanYanUtil. onCreate reaches this only when
     * SHOW_PERMISSION_PAGE_v2 is true.
     */
    public static void initAfterPrivacy(Application application) {
        initUmeng(application);
        AdManager.INSTANCE.init(application);

        ShanYanUtil.INSTANCE.init(application);
    }

    /**
     * 初始化下拉刷新头部
     */
    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Registered in initSdks as the default creator; each call returns a new MaterialHeader.
        return new MaterialHeader(context);
    }

    /**
     * 初始化加载更多底部
     */
    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Default footer creator; each call builds a new BallPulseFooter with a null second
        // argument.
        return new BallPulseFooter(context, null);
    }

    /**
     * 配置刷新布局
     */
    public static void configRefreshLayout(Context context, RefreshLayout layout) {
        // Header and footer move with the content, the footer follows when there is no more
        // data, no load-more while the content is short, no over-scroll drag; applied to every
        // SmartRefreshLayout.
        layout.setEnableHeaderTranslationContent(true)
                .setEnableFooterTranslationContent(true)
                .setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(false)
                .setEnableOverScrollDrag(false);
    }

    /**
     * Returns whatever path SaveUtil gives for the name. It is declared to throw Exception so it
     * can be used inside Observable.fromCallable.
     */
    public static String readSavedText(String name) throws Exception{
        return SaveUtil.INSTANCE.getSavedPath(name);
    }

    /**
     * Declared with throws Exception so it fits RxJava's Consumer as a method reference. The url
     * is written under VIDEO_MAKING_URL in the APP_CACHE store.
     */
    public static void saveVideoMakingUrl(String url) throws Exception{
        MMKV.mmkvWithID("APP_CACHE").putString("VIDEO_MAKING_URL", url);
    }

    /**
     * Error consumer for cacheMakingAnimation; it logs the failure at debug level and does nothing
     * else, so the stored URL stays unset.
     */
    public static void logSaveImageError(Throwable throwable) throws Exception{
        Logger.debug("saveImage", "throwable:" + throwable);
    }

    public static void cacheMakingAnimation(){
        // Both the lookup and the write run on the IO scheduler. If the lookup fails, only a debug
        // log is made and VIDEO_MAKING_URL stays empty, so restoreMakingAnimation tries again on
        // the next start.
        Observable.fromCallable(() -> readSavedText("making_animation.gif"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(AppApplication::saveVideoMakingUrl, AppApplication::logSaveImageError);
    }

    // 只有尚未缓存时才重新生成
    public static void restoreMakingAnimation(){
        // The empty default means nothing is stored yet. Any non-empty value, even a stale one,
        // skips regeneration.
        String videoMakingUrl = MMKV.mmkvWithID("APP_CACHE").getString("VIDEO_MAKING_URL", "");
        if (!StringUtils.isEmpty(videoMakingUrl)){
            return;
        }
        cacheMakingAnimation();
    }

    public static void initUmeng(Application application){
        // preInit runs for every channel. The full UMConfigure.init runs only when UMUtils reports
        // the channel "DY", which is also the only case where SdkHelper.initUmeng gets false as its
        // first flag. The channel string passed to Umeng comes from ChannelUtil, but the check
        // reads UMUtils.
        UMConfigure.preInit(application, "UMENG_APP_KEY_PLACEHOLDER", ChannelUtil.getChannel());
        if ("DY".equals(UMUtils.getChannel(application))){
            UMConfigure.init(application, "UMENG_APP_KEY_PLACEHOLDER", ChannelUtil.getChannel(), 1, "");
            SdkHelper.initUmeng(application, false, false);
        } else {
            SdkHelper.initUmeng(application, true, false);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // 清除图片缓存
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 清除图片缓存
        Glide.get(this).onTrimMemory(level);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Called on every activity start, before defaultMMKV is read below.
        MMKV.initialize(this);
        // The count is 0 on the first start or on a return from the background. On a first start
        // the stored time is absent and reads as 0, so no splash opens. Example: stored 1,000,000
        // ms and now 1,031,000 gives 31,000, which is over 30000, so the splash opens. At exactly
        // 1,030,000 the difference is 30,000, which is not greater, so nothing happens.
        if (startedActivityCount == 0) {
            long currentTime = System.currentTimeMillis();
            long time = 0L;
            try {
                // If the read throws, time stays 0, which the check below treats as "no background
                // time".
                time = MMKV.defaultMMKV().getLong("time_into_the_background", 0L);
            } catch (Exception ignored){}
            // 在后台超过 30 秒后回到前台时重新打开启动页
            if (time != 0L && currentTime - time > 30000) {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                try {
                    // Reads the top activity of the current task. An empty list throws
                    // IndexOutOfBoundsException, which is caught, and the splash is then skipped.
                    List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
                    ComponentName cn = runningTaskInfo.get(0).topActivity;
                    // Skips the launch when SplashActivity is already on top, so a second copy is
                    // not started over it.
                    if (!SplashActivity.class.getName().equals(cn.getClassName())) {
                        Intent intent = new Intent(this, SplashActivity.class);
                        // NEW_TASK is required because the launch comes from the Application
                        // context, not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Marks this launch as a return from the background for SplashActivity.
                        intent.putExtra(IntentParam.isComeFromBackground,true);
                        startActivity(intent);
                    }
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        }
        // Incremented after the check, so the check sees 0 only for the first activity to become
        // visible.
        startedActivityCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // When moving between screens the next activity starts before the previous one stops, so
        // the count only reaches 0 when the app really leaves the foreground.
        startedActivityCount--;
        if (startedActivityCount == 0) {
            //记录进入后台的时间
            MMKV.defaultMMKV().putLong("time_into_the_background", System.currentTimeMillis());
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

}
