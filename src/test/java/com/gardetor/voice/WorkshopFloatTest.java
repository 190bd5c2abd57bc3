package com.gardetor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.gardetor.voice.StartTest.texts;
import static com.gardetor.voice.Ui.advance;
import static com.gardetor.voice.Ui.clickChild;
import static com.gardetor.voice.Ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.MediaRecorder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.WorkshopTmpApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.service.MicroService;
import com.gardetor.voice.ui.activity.SplashActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.home.ShopFavoriteActivity;
import com.gardetor.voice.ui.activity.home.WorkshopActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.FloatDialogUtil;
import com.gardetor.voice.utils.login.UserUtils;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ai.dalravio.UserWorkerFragment;
import app.voice.adapter.WorkshopTmpAdapter;
import standin.ApiServer;

/** Issue 16: the voice workshop (J19), the floating window (J20), their gates and MicroService's loop. */
public class WorkshopFloatTest extends AppTestBase {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void closeEverything() {
        closeAll();
    }

    /** Closes the float window and the activities the test opened (they would get later tests' events). */
    static void closeAll() {
        FloatDialogUtil.getInstance().dismissFloat();
        Collections.reverse(OPENED);
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        OPENED.clear();
    }

    @Test
    public void theWorkshopListsClipsByTypePlaysOneAndCollectsItIntoTheFavourites() {
        String phone = "13800001901";
        HomeActivity home = startHome();
        signIn(phone);
        WorkshopActivity shop = openWorkshop(home);

        waitUntil("the clip types", () -> shop.typeAdapter.getData().size() == 2);
        waitUntil("the clips of the first type", () -> texts(shop.adapter.getData()).equals("哈哈哈，笑死我了。|你在干什么呀？"));
        assertEquals(0, ApiServer.lastCall("ai/voicePlant").get("pid").getAsInt());

        // play the first clip: its row shows the playing animation and the share bar
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.ivStartPlay);
        assertTrue(shop.adapter.getItem(0).isPlaying());
        assertEquals(View.VISIBLE, holder(shop.binding.rcvWorkshopType, 0).itemView.findViewById(R.id.sclBottomView).getVisibility());
        assertTrue(shop.adapter.getItem(0).getAudioUrl().startsWith(server.baseUrl()));
        // tapping its animation pauses it; a second tap plays it again
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.gifImageView);
        assertFalse(WorkshopTmpAdapter.getGifDrawable(shop.adapter).isPlaying());
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.gifImageView);
        assertTrue(WorkshopTmpAdapter.getGifDrawable(shop.adapter).isPlaying());

        // collect it: the server keeps it (user/collect type 2) and the heart is filled
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.ivFavorite);
        waitUntil("the clip is collected", () -> ApiServer.userInfo(phone).get("tmp_collect_num").getAsInt() == 1);
        waitUntil("the heart is filled", () -> shop.adapter.getItem(0).getIsCollect() == 1);
        assertEquals(shop.getString(R.string.collect_success), latestToastText());

        // the second type lists its own clips
        tapRow(shop.binding.rcvWorkshopTemp, 1);
        waitUntil("the clips of the second type", () -> texts(shop.adapter.getData()).equals("大家准备好，开始了！|赢了，太厉害了！"));

        // the favourites list the collected clip; taking it out asks first, then the server drops it
        shop.binding.tvFavorite.performClick();
        ShopFavoriteActivity favourites = open(ShopFavoriteActivity.class);
        waitUntil("the favourite", () -> texts(favourites.adapter.getData()).equals("哈哈哈，笑死我了。"));
        clickChild(favourites.binding.workshopList, 0, R.id.ivFavorite);
        View confirm = popupContent();
        assertNotNull("the cancel is confirmed first", confirm);
        assertEquals(1, ApiServer.userInfo(phone).get("tmp_collect_num").getAsInt());
        confirm.findViewById(R.id.tv_right).performClick();
        waitUntil("the clip is no longer collected", () -> ApiServer.userInfo(phone).get("tmp_collect_num").getAsInt() == 0);
        waitUntil("the favourites are empty", () -> favourites.adapter.getData().isEmpty());
    }

    @Test
    public void sharingAClipToQqOrWeChatTeachesFirstThenHandsTheClipToMicroService() {
        HomeActivity home = startHome();
        signIn("13800001902");
        WorkshopActivity shop = openWorkshop(home);
        waitUntil("the clips", () -> shop.adapter.getData().size() == 2);
        String clip = shop.adapter.getItem(0).getAudioUrl();
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.ivStartPlay);

        // QQ: the teaching dialog comes first; "send" starts MicroService with the clip and opens QQ
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.tvShareQQ);
        assertNull("nothing is sent before the teaching dialog", startedService(MicroService.class));
        popupContent().findViewById(R.id.ivSend).performClick();
        Intent service = startedService(MicroService.class);
        assertNotNull(service);
        assertEquals(clip, service.getStringExtra("MEDIA_URL"));
        assertEquals("未安装QQ哦", latestToastText());

        // WeChat: the same with its own teaching dialog
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.tvShareWx);
        popupContent().findViewById(R.id.ivSend).performClick();
        service = startedService(MicroService.class);
        assertEquals(clip, service.getStringExtra("MEDIA_URL"));
        assertEquals("未安装微信哦", latestToastText());
    }

    @Test
    public void collectingNeedsASignInAndAVipOnlyClipAsksANonVipToUpgrade() {
        HomeActivity home = startHome();
        WorkshopActivity shop = openWorkshop(home);
        waitUntil("the clips", () -> shop.adapter.getData().size() == 2);

        // signed out: the heart opens the login screen and nothing is collected
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.ivFavorite);
        assertStarted(LoginActivity.class);
        assertEquals(0, shop.adapter.getItem(0).getIsCollect());

        signIn("13800001903");
        clearStarted();
        tapRow(shop.binding.rcvWorkshopTemp, 1);
        waitUntil("the clips of the second type", () -> texts(shop.adapter.getData()).equals("大家准备好，开始了！|赢了，太厉害了！"));
        WorkshopTmpApi.WorkshopTmpData vipClip = shop.adapter.getItem(1);
        assertEquals(1, vipClip.getIsVip());
        assertEquals(View.VISIBLE, holder(shop.binding.rcvWorkshopType, 1).itemView.findViewById(R.id.ivVipLabel).getVisibility());
        assertEquals(View.GONE, holder(shop.binding.rcvWorkshopType, 0).itemView.findViewById(R.id.ivVipLabel).getVisibility());

        // playing the VIP clip shows no share bar to a non-VIP
        clickChild(shop.binding.rcvWorkshopType, 1, R.id.ivStartPlay);
        assertEquals(View.GONE, holder(shop.binding.rcvWorkshopType, 1).itemView.findViewById(R.id.sclBottomView).getVisibility());

        // its web share meets the upgrade prompt, which leads to the VIP screen
        clickChild(shop.binding.rcvWorkshopType, 1, R.id.ivTopShare);
        View upgrade = popupContent();
        assertNotNull("the upgrade prompt", upgrade.findViewById(R.id.ivUpgradeClose));
        upgrade.findViewById(R.id.tvConfirm).performClick();
        assertStarted(VipActivity.class);

        // a free clip's web share goes straight to the share panel
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.ivTopShare);
        View share = popupContent();
        assertNotNull(share);
        assertNull("no upgrade prompt for a free clip", share.findViewById(R.id.ivUpgradeClose));
    }

    @Test
    public void aVipTurnsOnTheFloatWindowWithFavouritesAndWorksAndItsCloseButtonClearsTheFlag() {
        String phone = "13800002001";
        HomeActivity home = startHome();
        signIn(phone);
        makeFinishedWork(home, phone);
        makeVipInTestOnly();
        ShadowSettings.setCanDrawOverlays(true);
        WorkshopActivity shop = openWorkshop(home);
        waitUntil("the clips", () -> shop.adapter.getData().size() == 2);
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.ivFavorite);
        waitUntil("the clip is collected", () -> ApiServer.userInfo(phone).get("tmp_collect_num").getAsInt() == 1);
        shadowOf(Looper.getMainLooper()).idle();

        shop.binding.tvStartFloat.performClick();
        View window = waitForFloatWindow();
        assertTrue(MMKV.defaultMMKV().getBoolean("START_FLOAT", false));
        assertTrue(shop.binding.tvStartFloat.isSelected());

        // the window lists the favourites and the finished works
        RecyclerView favouritesList = window.findViewById(R.id.rcvFavorite);
        RecyclerView worksList = window.findViewById(R.id.rcvUserWork);
        waitUntil("the favourites", () -> favouritesList.getAdapter().getItemCount() == 1);
        waitUntil("the works", () -> worksList.getAdapter().getItemCount() == 1);
        WorkshopTmpApi.WorkshopTmpData favourite = (WorkshopTmpApi.WorkshopTmpData) ((BaseQuickAdapter<?, ?>) favouritesList.getAdapter()).getData().get(0);
        assertEquals("哈哈哈，笑死我了。", favourite.getText());
        TaskListData work = (TaskListData) ((BaseQuickAdapter<?, ?>) worksList.getAdapter()).getData().get(0);
        assertEquals(ApiServer.tasks(phone).get(0).get("task_id").getAsString(), work.getTaskId());

        // "use" on a favourite plays it through MicroService
        clickChild(favouritesList, 0, R.id.tvUse);
        Intent service = startedService(MicroService.class);
        assertNotNull(service);
        assertEquals(favourite.getAudioUrl(), service.getStringExtra("MEDIA_URL"));
        // and on a work, its audio
        worksList.setVisibility(View.VISIBLE);
        clickChild(worksList, 0, R.id.tvUse);
        assertEquals(work.getTextToVoice().getAudioUrl(), startedService(MicroService.class).getStringExtra("MEDIA_URL"));

        // Home, opened again, keeps the one window
        launch(HomeActivity.class);
        assertEquals(1, floatWindows().size());

        // the close button clears the flag, closes the window and turns the switch off
        window.findViewById(R.id.tvCloseFloat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MMKV.defaultMMKV().getBoolean("START_FLOAT", true));
        assertTrue(floatWindows().isEmpty());
        assertFalse(shop.binding.tvStartFloat.isSelected());
        launch(HomeActivity.class);
        settle(300);
        assertTrue("Home does not bring it back once closed", floatWindows().isEmpty());
    }

    @Test
    public void theFloatWindowsWorksListRefreshedShorterStillSelectsTheTappedRow() {
        String phone = "13800002005";
        HomeActivity home = startHome();
        signIn(phone);
        makeFinishedWork(home, phone);
        makeFinishedWork(home, phone);
        waitUntil("both works are made", () -> ApiServer.tasks(phone).size() == 2
                && ApiServer.tasks(phone).stream().allMatch(t -> t.get("status").getAsInt() == 2));
        makeVipInTestOnly();
        ShadowSettings.setCanDrawOverlays(true);
        WorkshopActivity shop = openWorkshop(home);
        shop.binding.tvStartFloat.performClick();
        View window = waitForFloatWindow();
        window.findViewById(R.id.rbUserWorker).performClick();
        RecyclerView worksList = window.findViewById(R.id.rcvUserWork);
        waitUntil("the works", () -> worksList.getAdapter().getItemCount() == 2);
        tapRow(worksList, 1);

        // one work is deleted in the works tab; pulling that list down reloads the window's list too
        UserWorkerFragment works = WorksEffectsTest.worksTab(home);
        waitUntil("the works tab lists both", () -> works.adapter.getData().size() == 2);
        WorksEffectsTest.row(works.binding.workerList, 0).findViewById(R.id.ivWorkerMore).performClick();
        works.moreDialog.findViewById(R.id.tv_worker_delete).performClick();
        Ui.popupView().findViewById(R.id.tv_right).performClick();
        waitUntil("deleted", () -> ApiServer.tasks(phone).size() == 1);
        WorksEffectsTest.pullToRefresh(works);
        waitUntil("the window lists one work", () -> worksList.getAdapter().getItemCount() == 1);

        tapRow(worksList, 0);
        assertTrue(((TaskListData) ((BaseQuickAdapter<?, ?>) worksList.getAdapter()).getData().get(0)).isSelected());
    }

    @Test
    public void theStoredFloatFlagBringsTheWindowBackWhenHomeStartsForASignedInUserOnly() {
        startHome();
        ShadowSettings.setCanDrawOverlays(true);
        // the flag a previous run stored with the switch on
        MMKV.defaultMMKV().encode("START_FLOAT", true);
        launch(HomeActivity.class);
        settle(500);
        assertTrue("signed out: no window", floatWindows().isEmpty());

        signIn("13800002002");
        launch(HomeActivity.class);
        waitForFloatWindow();
    }

    @Test
    public void theFloatSwitchNeedsASignInThenVipThenTheOverlayPermission() {
        HomeActivity home = startHome();
        WorkshopActivity shop = openWorkshop(home);

        // signed out: the login screen
        shop.binding.tvStartFloat.performClick();
        assertStarted(LoginActivity.class);

        // signed in, not VIP: the upgrade prompt, leading to the VIP screen
        signIn("13800002003");
        clearStarted();
        shop.binding.tvStartFloat.performClick();
        View upgrade = popupContent();
        assertNotNull("the upgrade prompt", upgrade.findViewById(R.id.ivUpgradeClose));
        upgrade.findViewById(R.id.tvConfirm).performClick();
        assertStarted(VipActivity.class);
        assertFalse(MMKV.defaultMMKV().getBoolean("START_FLOAT", false));

        // VIP without the overlay permission: the permission sheet, then the system's overlay settings
        makeVipInTestOnly();
        ShadowSettings.setCanDrawOverlays(false);
        shop.binding.tvStartFloat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = null;
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.mOpenPermissionTv) != null) {
                sheet = f.getView();
            }
        }
        assertNotNull("the overlay permission sheet", sheet);
        sheet.findViewById(R.id.mOpenPermissionTv).performClick();
        advance(300);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (settings == null) {
            settings = shadowOf(shop).getNextStartedActivity();
        }
        assertNotNull("the overlay settings page", settings);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        // no gate passed: no window, no flag, the switch stays off
        assertTrue(floatWindows().isEmpty());
        assertFalse(MMKV.defaultMMKV().getBoolean("START_FLOAT", false));
        assertFalse(shop.binding.tvStartFloat.isSelected());
    }

    @Test
    public void microServicePlaysTheSharedClipOnlyWhileAnotherAppRecords() {
        HomeActivity home = startHome();
        signIn("13800002004");
        WorkshopActivity shop = openWorkshop(home);
        waitUntil("the clips", () -> shop.adapter.getData().size() == 2);
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.ivStartPlay);
        clickChild(shop.binding.rcvWorkshopType, 0, R.id.tvShareWx);
        popupContent().findViewById(R.id.ivSend).performClick();
        Intent intent = startedService(MicroService.class);

        // the system starts the service: it runs in the foreground with its notification
        ServiceController<MicroService> controller = Robolectric.buildService(MicroService.class, intent).create().startCommand(0, 1);
        MicroService service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);

        // nobody records: the clip is loaded (its length known) but held back
        idleUntil("the clip is loaded", () -> service.player.getDurationSeconds() > 0);
        advance(2000);
        assertFalse(service.isPlaying());

        // WeChat records a voice message: the clip plays into it from the start
        List<AudioRecordingConfiguration> recording = new ArrayList<>();
        recording.add(shadowOf(audio).createActiveRecordingConfiguration(1, MediaRecorder.AudioSource.MIC, "com.tencent.mm"));
        shadowOf(audio).setActiveRecordingConfigurations(recording, true);
        idleUntil("the clip plays while recording", service::isPlaying);

        // the recording stops: so does the clip
        shadowOf(audio).setActiveRecordingConfigurations(new ArrayList<>(), true);
        idleUntil("the clip pauses", () -> !service.isPlaying());

        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertFalse("the player is let go", service.player.isPrepared());
    }

    // ---- helpers (PurchaseTest uses them too) ----

    /** From the launcher through the first-run agreement to Home; the popups the start shows are closed. */
    static HomeActivity startHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        OPENED.add(splash);
        if (splash.get().agreementDialog != null) {
            splash.get().agreementDialog.findViewById(R.id.tv_agree).performClick();
        }
        waitUntil("Home is opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        HomeActivity home = open(HomeActivity.class);
        closePopups();
        clearStarted();
        return home;
    }

    /** Closes the popups shown over the screen (the daily notice, offers...). */
    static void closePopups() {
        advance(600);
        PopupWindow popup;
        while ((popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup.isShowing()) {
            popup.dismiss();
            advance(600);
        }
    }

    /** Home's first tab → the workshop. */
    static WorkshopActivity openWorkshop(HomeActivity home) {
        clearStarted();
        ai.dalravio.AiVoiceHomeFragment first = (ai.dalravio.AiVoiceHomeFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.HOME);
        first.binding.tvWorkshop.performClick();
        return open(WorkshopActivity.class);
    }

    /** Builds the activity the app started last, as the system would, and keeps it for closing after the test. */
    static <T extends Activity> T open(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), expected);
        } else {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        OPENED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the activity afresh (as when the app comes to it again) and keeps it for closing after the test. */
    static <T extends Activity> T launch(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        OPENED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static void assertStarted(Class<? extends Activity> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started; expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** The next start of this service the app asked for (others started before it are skipped), or null. */
    static Intent startedService(Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the app started before
        }
    }

    /**
     * Test-only: no order is ever paid here, so the stand-in server never makes a user VIP. The test stores the
     * signed-in user with vip_status 1 through the app's own UserUtils, as a user/info answer of a VIP would.
     */
    static void makeVipInTestOnly() {
        UserInfo user = UserUtils.getUserInfo();
        user.setVipStatus(1);
        UserUtils.saveUserInfo(user);
        assertTrue(UserUtils.isVip());
    }

    /** A text-to-speech work made through the app's own request, waited for until the server has made it. */
    static void makeFinishedWork(HomeActivity home, String phone) {
        ApiUtil.getInstance().createAiTaskWithSpeed(home, 104, "你好", "", 1f, null, data -> { }, error -> { });
        waitUntil("the work is made", () -> !ApiServer.tasks(phone).isEmpty()
                && ApiServer.tasks(phone).get(0).get("status").getAsInt() == 2);
    }

    /** The views the floating window put on the screen (the float layout's root). */
    static List<View> floatWindows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> found = new ArrayList<>();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v.findViewById(R.id.rcvFavorite) != null) {
                found.add(v);
            }
        }
        return found;
    }

    static View waitForFloatWindow() {
        waitUntil("the float window", () -> !floatWindows().isEmpty());
        return floatWindows().get(0);
    }

    /** The content of the popup on top, or null. */
    static View popupContent() {
        advance(100);
        return Ui.popupView();
    }

    /** Like waitUntil, but lets the clock run (players and timers move with it). */
    static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            advance(10);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String texts(List<WorkshopTmpApi.WorkshopTmpData> clips) {
        StringBuilder b = new StringBuilder();
        for (WorkshopTmpApi.WorkshopTmpData c : clips) {
            b.append(b.length() == 0 ? "" : "|").append(c.getText());
        }
        return b.toString();
    }

    static JsonObject lastOrder(String phone) {
        List<JsonObject> orders = ApiServer.orders(phone);
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }
}
