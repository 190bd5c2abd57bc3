/*
 * Shows the details of a crash on its own screen. start launches it in a new task with the
 * Throwable as a serializable extra. initData renders the stack trace of the throwable and its
 * direct cause, colouring and underlining matches by the package text before them, with the listed
 * framework and language prefixes drawn grey. It then builds a device and app report for a side
 * drawer from display metrics, build data, install times and the grant state of selected requested
 * permissions. When INTERNET is requested, that report is finished on a background thread. Back
 * and the restart button open RestartActivity and close this screen, and share sends the plain
 * crash text.
 */
package com.gardetor.voice.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import permissions.PermissionNames;
import permissions.PermissionHelper;

import com.gyf.immersionbar.ImmersionBar;

import androidx.annotation.NonNull;

import tools.ThreadPool;

import log.Logger;

import aop.SingleClick;

public final class CrashActivity extends AppActivity {

    /**
     * Key under which start stores the throwable and initData reads it back with getSerializable.
     */
    public static final String EXTRA_THROWABLE = "throwable";

    public static void start(Application application, Throwable throwable) {
        // A null throwable launches nothing.
        if (throwable == null) {
            return;
        }
        Intent intent = new Intent(application, CrashActivity.class);
        intent.putExtra(EXTRA_THROWABLE, throwable);
        // NEW_TASK is required because the activity is started from an Application context, which
        // has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public final static Pattern STACK_TRACE_PATTERN =
            Pattern.compile("");

    /**
     * Package prefixes whose matches are drawn grey instead of blue. Matching is a plain
     * startsWith, so the entry android also covers names such as androidx.
     */
    public final static String[] IGNORED_PACKAGE_PREFIXES = {
            "android",
            "com.android",
            "androidx",
            "com.google.android",
            "java",
            "javax",
            "dalvik",
            "kotlin",
    };

    public TextView mTitleView, mInfoView, mMessageView;
    public DrawerLayout mDrawerLayout;

    /**
     * Unstyled trace text, kept so the share button can send it as plain text.
     */
    public String mCrashText;

    @Override
    public int getLayoutId() {
        return R.layout.crash_activity;
    }

    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_crash_title);
        mDrawerLayout = findViewById(R.id.dl_crash_drawer);
        mInfoView = findViewById(R.id.tv_crash_info);
        mMessageView = findViewById(R.id.tv_crash_message);

        setOnClickListener(this, R.id.iv_crash_info, R.id.iv_crash_share, R.id.iv_crash_restart);

        ImmersionBar.setTitleBar(this, findViewById(R.id.ll_crash_bar));
        ImmersionBar.setTitleBar(this, findViewById(R.id.ll_crash_info));
    }

    @Override
    public void initData() {
        // Without a throwable the method returns before anything is shown, so the device report is
        // not built either.
        Throwable throwable = (Throwable) getSerializable(EXTRA_THROWABLE);

        if (throwable != null) {
            mTitleView.setText(throwable.getClass().getSimpleName());

            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);

            // Both traces are written into the same buffer, so mCrashText holds the throwable's
            // trace followed by its direct cause's trace.
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
            if (throwable != null) {
                throwable.printStackTrace(printWriter);
            }

            mCrashText = stringWriter.toString();

            Matcher matcher = STACK_TRACE_PATTERN.matcher(mCrashText);
            SpannableStringBuilder builder = new SpannableStringBuilder(mCrashText);

            // Styling runs only for non-empty text, and the message view is filled only in that
            // case.
            if (builder.length() > 0) {
                while (matcher.find()) {
                    // One character is dropped from each side of the match, so a match from 10 to
                    // 20 is styled from 11 to 19. The package text runs from lastPosition up to
                    // that start.
                    int start = matcher.start() + 1;
                    int end = matcher.end() - 1;

                    int color;
                    String packageName;
                    int lastPosition = mCrashText.lastIndexOf("", start);
                    if (lastPosition != -1) {
                        packageName = builder.subSequence(lastPosition, start).toString();
                        // An empty package text skips this match and leaves it unstyled.
                        if (TextUtils.isEmpty(packageName)) {
                            continue;
                        }
                        // Blue by default, switched to grey when the package text starts with an
                        // ignored prefix, for example one beginning with androidx.
                        color = 0xFF287BDE;

                        for (String prefix : IGNORED_PACKAGE_PREFIXES) {
                            if (packageName.startsWith("" + prefix)) {
                                color = 0xFF999999;
                                break;
                            }
                        }
                    } else {
                        // When no earlier position is found, the match is drawn grey.
                        color = 0xFF999999;
                    }

                    // Exclusive bounds keep the colour and underline from spreading to text
                    // inserted at either edge.
                    builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mMessageView.setText(builder);
            }
        } else {
            return;
        }

        // 获取屏幕宽高
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // The shorter side decides the smallest width, so a 1080 by 2400 px screen at density 3.0
        // gives 360 dp.
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // dp = px / density
        float sWidth = (float) Math.min(widthPixels, heightPixels) / displayMetrics.density;

        // density = dpi / 160
        int densityDpi = displayMetrics.densityDpi;
        // Picks one label per dpi band, checked from the top: above 480, above 320, above 240,
        // above 160, above 120, then the rest. For example, 440 dpi falls in the above-320 band.
        String densityDesc = densityDpi > 480 ? "" : (densityDpi > 320 ? "" : (densityDpi > 240 ? "" : (densityDpi > 160 ? "" : (densityDpi > 120 ? ""
                : ""))));

        StringBuilder info = new StringBuilder();
        // Appends, in this order: brand, model, screen size class, pixel width and height, dpi,
        // density, density band, smallest width, Android release, API level and the first
        // supported ABI.
        info.append("").append(Build.BRAND)
                .append("").append(Build.MODEL)
                .append("").append(isLargeScreen() ? "" : "")
                .append("").append(widthPixels)
                .append("").append(heightPixels)
                .append("").append(displayMetrics.densityDpi)
                .append("").append(displayMetrics.density)
                .append("").append(densityDesc)
                .append("").append((int) sWidth)
                .append("").append(Build.VERSION.RELEASE)
                .append("").append(Build.VERSION.SDK_INT)
                .append("").append(Build.SUPPORTED_ABIS[0])
                .append("");

        try {
            DateFormat format = new SimpleDateFormat("", Locale.getDefault());

            // GET_PERMISSIONS fills requestedPermissions for the checks below. If the package is
            // not found, the rest of the report is skipped and the info view stays unset.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            info.append("")
                    .append(format.format(new Date(packageInfo.firstInstallTime)))
                    .append("")
                    .append(format.format(new Date(packageInfo.lastUpdateTime)))
                    .append("")
                    .append(format.format(new Date()));

            List<String> permissions = Arrays.asList(packageInfo.requestedPermissions);

            // Each permission line is added only when the manifest requests that permission, and
            // then shows whether it is granted.
            if (permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                    || permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                info.append("")
                        .append(PermissionHelper.isGranted(this, PermissionNames.Groups.STORAGE) ? "" : "");
            }

            if (permissions.contains("android.permission.ACCESS_FINE_LOCATION")
                    || permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {

                // Location has four outcomes, checked in order: both granted, only fine, only
                // coarse, or neither.
                info.append("").append(PermissionHelper.isGranted(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION") ? "" :
                        (
                                PermissionHelper.isGranted(this, "android.permission.ACCESS_FINE_LOCATION") ? "" : (PermissionHelper.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION") ? "" : "")
                        ));
            }

            if (permissions.contains("android.permission.CAMERA")) {
                info.append("")
                        .append(PermissionHelper.isGranted(this, "android.permission.CAMERA") ? "" : "");
            }
            if (permissions.contains("android.permission.RECORD_AUDIO")) {
                info.append("")
                        .append(PermissionHelper.isGranted(this, "android.permission.RECORD_AUDIO") ? "" : "");
            }

            if (permissions.contains("android.permission.SYSTEM_ALERT_WINDOW")) {
                info.append("")
                        .append(PermissionHelper.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW") ? "" : "");
            }

            if (permissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")) {
                info.append("")
                        .append(PermissionHelper.isGranted(this, "android.permission.REQUEST_INSTALL_PACKAGES") ? "" : "");
            }

            if (permissions.contains("android.permission.INTERNET")) {
                // finalInfo is the same builder as info, so the background task appends to the
                // report already built and then shows it.
                StringBuilder finalInfo = info.append("\n\u5f53\u524d\u7f51\u7edc\u8bbf\u95ee\uff1a\t");
                // The host lookup is network work, so it runs on the ThreadPool executor. The
                // result is appended first, and the view is updated back on the UI thread through
                // post.
                ThreadPool.getExecutor().execute(() -> {
                    try {
                        InetAddress.getByName("");
                        finalInfo.append("");
                    } catch (UnknownHostException ignored) {
                        finalInfo.append("");
                    }
                    post(() -> mInfoView.setText(finalInfo));
                });
            } else {
                // Without INTERNET the report is shown at once, with no lookup.
                mInfoView.setText(info);
            }


        } catch (PackageManager.NameNotFoundException e) {
            Logger.d("initData", "err:" + e);
        }

    }

    @NonNull
    @Override
    public ImmersionBar createLoadingHelper() {
        // Keeps the parent's bar setup but sets the navigation bar colour to white.
        return super.createLoadingHelper().navigationBarColor(R.color.white);
    }

    public boolean isLargeScreen() {
        // Size bucket values grow with screen size, so both large and extra-large layouts pass the
        // comparison.
        return (this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the crashed screen: it starts RestartActivity and then finishes
        // this one.
        RestartActivity.start(this);
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_crash_info) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        } else if (v.getId() == R.id.iv_crash_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, mCrashText);
            startActivity(Intent.createChooser(intent, ""));
        } else if (v.getId() == R.id.iv_crash_restart) {
            // The restart button reuses the back behaviour, so both paths open RestartActivity.
            onBackPressed();
        }
    }
}
