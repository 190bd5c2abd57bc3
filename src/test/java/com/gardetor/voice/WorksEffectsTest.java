/*
 * Exercises the works tab, the work detail page and the effect pages end to end against the API
 * server, plus the FFmpeg command strings they rest on. Each scenario signs in, creates works
 * through the app's own request, drives the screens, and checks both the server's task list and
 * the adapter's data. Setup registers an mp3 decoder that outputs zeros and pins Robolectric's
 * external storage root to the path the app fixed at first use; teardown releases any task hold.
 * Media checks run the ffprobe binary, and waits involving players or FFmpeg use waitRunning so
 * wall time passes as well.
 */
package com.gardetor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardetor.voice.data.EffectInfo;
import com.gardetor.voice.service.MicroService;
import com.gardetor.voice.ui.activity.ai.EffectSaveActivity;
import com.gardetor.voice.ui.activity.ai.EffectSetActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.user.WorkerDetailActivity;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.CoreServiceImpl;
import com.gardetor.voice.utils.FFmpegCommand;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import ai.dalravio.BackgroundEffectFragment;
import ai.dalravio.EffectBaseFragment;
import ai.dalravio.EffectNearbyFragment;
import ai.dalravio.UserWorkerFragment;
import standin.ApiServer;

/** Issue 15: my works, the work's detail, effects (J16–J18) and the rules they rest on. */
public class WorksEffectsTest extends AppTestBase {

    /**
     * Granted just before each save to the album, so the save can write to the public Movies
     * folder.
     */
    private static final String[] STORAGE = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_AUDIO"};

    /** The device's mp3 decoder: ExoPlayer needs one to read a file's format (sample rate, length). */
    @Before
    public void mp3Decoder() {
        // Registers a codec list entry for audio/mpeg and a decoder under the same name, so a
        // lookup by that MIME type finds a decoder it can create.
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.mp3.decoder").setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false).build())
                .build());
        ShadowMediaCodec.addDecoder("device.mp3.decoder", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> {
            // n is the smaller of input left and output room; e.g. 8192 in and 4096 out writes
            // 4096 zeros and moves the input on by 4096, so each call makes progress and decoding
            // reaches the end.
            int n = Math.min(in.remaining(), out.remaining());
            for (int i = 0; i < n; i++) {
                out.put((byte) 0);
            }
            in.position(in.position() + n);
        }));
    }

    /**
     * The app fixes its FFmpeg folders at first use, for the life of the process (EditVideoUtil); a phone keeps
     * one storage for that long, while Robolectric gives each test its own. So the tests keep the storage where
     * the app first found it.
     */
    @Before
    public void oneStorageForTheProcess() throws Exception {
        // The folder path is taken from the app, and the part before /Android/data/ is the storage
        // root, e.g. /x/y/Android/data/app/files gives /x/y; a path without that segment makes
        // indexOf return -1 and substring throw, failing setup.
        String dir = com.gardetor.voice.utils.EditVideoUtil.Companion.getMergeAudioDir();
        // Reflection sets ShadowEnvironment's static EXTERNAL_FILES_DIR, so this test resolves
        // external files under the same root the app cached.
        java.lang.reflect.Field files = org.robolectric.shadows.ShadowEnvironment.class.getDeclaredField("EXTERNAL_FILES_DIR");
        files.setAccessible(true);
        files.set(null, java.nio.file.Paths.get(dir.substring(0, dir.indexOf("/Android/data/"))));
    }

    @After
    public void releaseTheQueue() {
        // Runs after each test, even a failing one, so a hold set by one test never carries into
        // the next.
        ApiServer.holdTasks(false);
    }

    /** Like waitUntil, but the app's clock moves on with real time (players and animations run on it). */
    static void waitRunning(String what, BooleanSupplier condition) {
        // Each round moves the main looper's clock 20 ms and also sleeps 20 ms of wall time, so
        // delayed looper posts and background threads both advance; after 30 s of wall time it
        // fails naming what was awaited.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** A dubbing work (the free template 104), asked for through the app's request as the Home tab sends it. */
    static void dub(HomeActivity home, String phone, String text) {
        // Counting before the request and waiting for exactly one more task ties the wait to this
        // request; the empty callbacks ignore the reply.
        int before = ApiServer.tasks(phone).size();
        ApiUtil.getInstance().createAiTaskWithSpeed(home, 104, text, "", 1f, null, r -> { }, e -> { });
        waitUntil("the work " + text, () -> ApiServer.tasks(phone).size() == before + 1);
    }

    static JsonObject task(String phone, String title) {
        // Exact title match, first hit in server order; null when none has it, which callers use
        // to see a rename land or a work disappear.
        return ApiServer.tasks(phone).stream().filter(t -> title.equals(t.get("title").getAsString())).findFirst().orElse(null);
    }

    static UserWorkerFragment worksTab(HomeActivity home) {
        // Taps the WORK row, then reads that tab's fragment from the adapter by the same index.
        tapRow(home.binding.navigationList, HomeActivity.TabIndex.WORK);
        settle(300);
        return (UserWorkerFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.WORK);
    }

    /** Pulls the list down once the last refresh has settled. */
    static void pullToRefresh(UserWorkerFragment works) {
        // autoRefresh is issued only once the layout's state is None, so no refresh or load is
        // still in progress when it starts.
        waitRunning("the list at rest", () -> works.binding.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        works.binding.refreshLayout.autoRefresh();
    }

    static View row(RecyclerView list, int position) {
        // Goes through Ui.holder, which scrolls to the row and lays the list out at 1080x1920
        // first, so rows below the fold can be found too.
        return Ui.holder(list, position).itemView;
    }

    static int indexOf(UserWorkerFragment works, String title) {
        // Linear scan of the adapter data; the expected title goes first in equals because an
        // item's title can be null. Returns -1 when no row matches.
        for (int i = 0; i < works.adapter.getData().size(); i++) {
            if (title.equals(works.adapter.getItem(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** Drags a seek bar as a person does: touch, move to progress, let go. */
    static void drag(SeekBar bar, int progress) {
        // The listener is called in a touch's order: start, progress marked as from the user,
        // stop; setting the bar's progress first keeps getProgress in line with the callback.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        l.onProgressChanged(bar, progress, true);
        l.onStopTrackingTouch(bar);
        // the pages publish a moment after the finger lifts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static File album(String name) {
        // The folder named after the app inside the public Movies directory, where saved videos
        // are looked for.
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                com.blankj.utilcode.util.AppUtils.getAppName()), name);
    }

    /** The streams of a media file (ffprobe): e.g. "video,audio". */
    static String streams(File f) throws Exception {
        // Runs ffprobe from the machine's PATH, printing one codec_type per stream; stderr is
        // merged into the output so a failure message shows in the assertion.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", f.getPath())
                .redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot stall the process;
        // newlines become commas, e.g. a video stream then an audio stream gives video,audio.
        String out = new String(p.getInputStream().readAllBytes()).trim().replace("\n", ",");
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** Opens the detail of a made work from the works tab, as a person taps "点击查看". */
    static WorkerDetailActivity openDetail(UserWorkerFragment works, String title) {
        // Waits for the row to exist and reach status 2, the made state whose row shows the detail
        // button; indexOf is re-run each poll because rows can move while the list refreshes.
        waitRunning("the made work in the list", () -> indexOf(works, title) >= 0
                && works.adapter.getItem(indexOf(works, title)).getStatus() == 2);
        row(works.binding.workerList, indexOf(works, title)).findViewById(R.id.tvWorkerDetail).performClick();
        WorkerDetailActivity detail = nextActivity(WorkerDetailActivity.class);
        // A positive duration means the player has read the file's length, which needs the mp3
        // decoder registered in setup.
        waitRunning("the work is loaded and ready to play", () -> detail.task != null && detail.duration > 0);
        return detail;
    }

    @Test
    public void myWorksListByStatusAndCanBeCancelledRemadeRenamedAndDeleted() {
        String phone = "13900000021";
        HomeActivity home = launchHomeSignedIn(phone);
        // Holding tasks keeps both works in the making, so each row shows a cancel button.
        ApiServer.holdTasks(true);
        dub(home, phone, "第一条作品");
        dub(home, phone, "第二条作品");
        UserWorkerFragment works = worksTab(home);
        waitUntil("both works listed", () -> works.adapter.getData().size() == 2);
        // newest first, both in the making
        assertEquals("第二条作品", works.adapter.getItem(0).getTitle());
        assertNotNull(row(works.binding.workerList, 0).findViewById(R.id.tvWorkerCancel));
        assertNotNull(row(works.binding.workerList, 1).findViewById(R.id.tvWorkerCancel));

        // Row 1 is the older work; once cancelled it has status 5 on the server and its row offers
        // remaking instead of cancelling.
        row(works.binding.workerList, 1).findViewById(R.id.tvWorkerCancel).performClick();
        waitUntil("cancelled", () -> home.getString(R.string.cancel_success).equals(latestToastText()));
        assertEquals(5, task(phone, "第一条作品").get("status").getAsInt());
        waitRunning("the list shows it", () -> works.adapter.getItem(1).getStatus() == 5);
        assertNotNull(row(works.binding.workerList, 1).findViewById(R.id.tvWorkerMake));

        // Releasing the hold lets the second work finish; the list shows the new status only after
        // a pull to refresh.
        ApiServer.holdTasks(false);
        waitUntil("the second is made", () -> task(phone, "第二条作品").get("status").getAsInt() == 2);
        pullToRefresh(works);
        waitRunning("the list shows it made", () -> works.adapter.getItem(0).getStatus() == 2);
        assertEquals("点击查看", ((TextView) row(works.binding.workerList, 0).findViewById(R.id.tvWorkerDetail)).getText().toString());

        // remake the cancelled one from its request
        row(works.binding.workerList, 1).findViewById(R.id.tvWorkerMake).performClick();
        // The remake is a third server task carrying the first work's text and template 104 in its
        // request.
        waitUntil("the remade work", () -> ApiServer.tasks(phone).size() == 3);
        JsonObject remade = ApiServer.tasks(phone).get(2);
        assertEquals("第一条作品", remade.getAsJsonObject("request").get("text").getAsString());
        assertEquals(104, remade.getAsJsonObject("request").get("tmp_id").getAsInt());
        waitUntil("the making dialog", () -> works.makingDialog != null && works.makingDialog.isShowing());
        works.makingDialog.confirmView.performClick();
        String remadeId = remade.get("task_id").getAsString();
        waitUntil("the list shows it", () -> remadeId.equals(works.adapter.getItem(0).getTaskId()));

        // rename through "more"
        int second = indexOf(works, "第二条作品");
        // The more dialog and then the rename dialog are fragment fields set by these clicks; the
        // rename is checked on the server by the new title.
        row(works.binding.workerList, second).findViewById(R.id.ivWorkerMore).performClick();
        works.moreDialog.findViewById(R.id.tv_worker_rename).performClick();
        ((TextView) works.renameDialog.findViewById(R.id.etName)).setText("我的开场白");
        works.renameDialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil("renamed", () -> task(phone, "我的开场白") != null);
        waitUntil("the list shows it", () -> indexOf(works, "我的开场白") >= 0);

        // delete the cancelled one
        String cancelledId = task(phone, "第一条作品").get("task_id").getAsString();
        // task() returns the first server task with that title, the one cancelled before the
        // remake; the row is then found by that task_id so the remade work is not picked.
        int cancelled = -1;
        for (int i = 0; i < works.adapter.getData().size(); i++) {
            if (cancelledId.equals(works.adapter.getItem(i).getTaskId())) {
                cancelled = i;
            }
        }
        row(works.binding.workerList, cancelled).findViewById(R.id.tvWorkerDelete).performClick();
        // Ui.popupView idles the main looper before reading the latest popup, so the confirmation
        // just opened is the one found.
        Ui.popupView().findViewById(R.id.tv_right).performClick();
        waitUntil("deleted", () -> ApiServer.tasks(phone).stream().noneMatch(t -> cancelledId.equals(t.get("task_id").getAsString())));
        waitUntil("the list shows it", () -> works.adapter.getData().stream().noneMatch(t -> cancelledId.equals(t.getTaskId())));

        // the song tab lists the covers only
        ApiUtil.getInstance().createCoverSongTask(home, 201, "sample/bgm_1.mp3", r -> { });
        // The cover task for template 201 is looked up by title; the song tab must then list it
        // alone.
        waitUntil("the cover", () -> task(phone, "高音歌手") != null);
        works.binding.songTab.performClick();
        waitUntil("the covers", () -> works.adapter.getData().size() == 1 && "高音歌手".equals(works.adapter.getItem(0).getTitle()));
        works.binding.txtTab.performClick();
        waitUntil("the texts again", () -> indexOf(works, "我的开场白") >= 0);

        // a made work opens its detail
        row(works.binding.workerList, indexOf(works, "我的开场白")).findViewById(R.id.tvWorkerDetail).performClick();
        // getNextStartedActivity consumes the intent; its TASK_ID extra must be the renamed work's
        // id.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(task(phone, "我的开场白").get("task_id").getAsString(), detail.getStringExtra("TASK_ID"));
    }

    @Test
    public void aWorkPlaysIsSharedSavedAsVideoSentToAFriendAndRated() throws Exception {
        String phone = "13900000022";
        HomeActivity home = launchHomeSignedIn(phone);
        dub(home, phone, "今天天气很好，我们一起去公园散步吧。");
        UserWorkerFragment works = worksTab(home);
        pullToRefresh(works);
        // The title looked up is the first 12 characters of the dubbed text.
        WorkerDetailActivity detail = openDetail(works, "今天天气很好，我们一起去");
        String audio = detail.getAudioUrl();
        assertTrue(audio, audio.endsWith(".mp3"));

        // play, then stop: the rating prompt comes once a day
        detail.binding.pauseIcon.performClick();
        assertEquals(View.VISIBLE, detail.binding.gifView.getVisibility());
        detail.binding.gifView.performClick();
        assertEquals(View.GONE, detail.binding.gifView.getVisibility());
        assertTrue("rating prompt", detail.commentDialog.isShowing());
        detail.commentDialog.findViewById(R.id.tvCancel).performClick();
        waitRunning("the prompt closes", () -> !detail.commentDialog.isShowing());
        // A second play and stop on the same day must leave the prompt closed.
        detail.binding.pauseIcon.performClick();
        detail.binding.gifView.performClick();
        settle(300);
        assertFalse("not twice a day", detail.commentDialog.isShowing());

        // share the link: the share sheet lists the platforms; none is installed here
        detail.binding.shareAudioButton.performClick();
        RecyclerView platforms = Ui.popupView().findViewById(R.id.rv_share_list);
        assertEquals(4, platforms.getAdapter().getItemCount());
        // Row 2 is the third of the four platforms; with no share target installed the answer is a
        // not-installed toast.
        tapRow(platforms, 2);
        waitUntil("the share answer", () -> latestToastText() != null && latestToastText().contains("not installed"));

        // save as video: the work's audio under the making animation, into the album
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        File video = album(detail.task.getTitle() + ".mp4");
        detail.binding.saveVideoButton.performClick();
        waitRunning("saved to the album", () -> detail.getString(R.string.saved_to_album).equals(latestToastText()));
        assertTrue(video.isFile());
        assertEquals("video,audio", streams(video));
        // The saved video's length must be within one second of the work's duration.
        assertEquals(detail.duration, Media.seconds(video), 1.0);

        // send to a WeChat friend: the voice plays into the chat's recording, WeChat opens
        installWeChat();
        detail.binding.shareFriendButton.performClick();
        Ui.popupView().findViewById(R.id.tvSendWx).performClick();
        Ui.popupView().findViewById(R.id.ivSend).performClick();
        // Started services are drained until MicroService's intent appears, skipping any other
        // service started earlier; null means it never started.
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !MicroService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull("the voice player service is started", service);
        // The service is handed the same audio URL the detail page plays.
        assertEquals(audio, service.getStringExtra("MEDIA_URL"));
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());

        // a listed work deleted meanwhile never loads: share, save and effects then do nothing
        ApiUtil.getInstance().deleteTasks(home, detail.task.getTaskId(), r -> { });
        waitUntil("deleted", () -> ApiServer.tasks(phone).isEmpty());
        row(works.binding.workerList, indexOf(works, "今天天气很好，我们一起去")).findViewById(R.id.tvWorkerDetail).performClick();
        WorkerDetailActivity gone = nextActivity(WorkerDetailActivity.class);
        gone.binding.shareAudioButton.performClick();
        gone.binding.saveVideoButton.performClick();
        gone.binding.addEffectIcon.performClick();
        // None of the three buttons may start an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A phone with WeChat: its launcher activity. */
    static void installWeChat() {
        // Registers an activity for the package com.tencent.mm with a MAIN/LAUNCHER filter, so
        // looking up a launch intent for that package resolves.
        android.content.ComponentName launcher = new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        android.content.IntentFilter main = new android.content.IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, main);
    }

    @Test
    public void effectsArePreviewedThenFfmpegExportsThemForSharingAndSavingAsVideo() throws Exception {
        String phone = "13900000023";
        HomeActivity home = launchHomeSignedIn(phone);
        dub(home, phone, "春天来了，小草从地里钻了出来，花儿也开了。");
        UserWorkerFragment works = worksTab(home);
        pullToRefresh(works);
        WorkerDetailActivity detail = openDetail(works, "春天来了，小草从地里钻了");
        // The source length is measured on a downloaded copy of the work's audio, to compare with
        // the export later.
        double sourceSeconds = Media.seconds(Media.download(detail.getAudioUrl()));

        detail.binding.addEffectIcon.performClick();
        EffectSetActivity effect = nextActivity(EffectSetActivity.class);
        // The effect page is ready once it has read the source's sample rate; saving with no
        // effect only shows a toast.
        waitRunning("the source is read", () -> effect.effectInfo.getSourceSampleRateHz() > 0);
        effect.binding.tvSaveEffect.performClick();
        assertEquals(effect.getString(R.string.no_effect_added), latestToastText());

        // page 1: speed 1.5, pitch 0.8
        EffectBaseFragment base = (EffectBaseFragment) fragmentOf(effect, EffectBaseFragment.class);
        // Progress 15 on the speed bar and 6 on the pitch bar give speed 1.5 and pitch 0.8.
        drag(base.binding.speedSeekBar, 15);
        drag(base.binding.pitchSeekBar, 6);
        assertEquals(1.5f, effect.effectInfo.getSpeed(), 0.001f);
        assertEquals(0.8f, effect.effectInfo.getPitch(), 0.001f);

        // page 2: the first background music, at half volume
        tapRow(effect.binding.rcvEffectTab, 1);
        settle(300);
        BackgroundEffectFragment bg = (BackgroundEffectFragment) fragmentOf(effect, BackgroundEffectFragment.class);
        // The online music list holds three entries; row 1 is the one whose file is bgm_1.mp3.
        waitUntil("the music list", () -> bg.onlineAdapter.getData().size() == 3);
        tapRow(bg.binding.materialList, 1);
        waitUntil("the music is chosen", () -> effect.effectInfo.getBgm().endsWith("bgm_1.mp3"));
        row(bg.binding.materialList, 1).findViewById(R.id.ivEdit).performClick();
        // Progress 50 on the volume dialog's bar gives a background volume of 0.5 once confirmed.
        drag(effect.volumeDialog.findViewById(R.id.sbVolume), 50);
        effect.volumeDialog.findViewById(R.id.ivConfirm).performClick();
        assertEquals(0.5f, effect.effectInfo.getBgmVolume(), 0.001f);

        // a local file can be added to the music too
        bg.binding.addAudioButton.performClick();
        Ui.popupView().findViewById(R.id.tvExtractAudio).performClick();
        // The picker intent carries import type 1 and the video-sound table item; receiveResult
        // then answers it as the picker would, with a generated speech clip.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("IMPORT_TYPE", -1));
        assertEquals("the sound of a video", com.gardetor.voice.data.ExtractType.VIDEO.getType(), pick.getIntExtra("TABLE_ITEM", -1));
        File mine = Media.speech("我自己的音乐", "cmn", 3, File.createTempFile("mine", ".mp3"));
        shadowOf(effect).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putExtra("AUDIO_DATA", new com.gardetor.voice.data.AudioData(mine.getPath(), 3000)));
        waitUntil("the local music", () -> bg.localAdapter.getData().size() == 1);

        // page 3: rain
        tapRow(effect.binding.rcvEffectTab, 2);
        settle(300);
        EffectNearbyFragment nearby = (EffectNearbyFragment) fragmentOf(effect, EffectNearbyFragment.class);
        waitUntil("the sounds", () -> nearby.adapter.getData().size() == 3);
        tapRow(nearby.binding.materialList, 1);
        waitUntil("the sound is chosen", () -> effect.effectInfo.getNearBy().endsWith("amb_1.mp3"));

        effect.binding.tvSaveEffect.performClick();
        // Saving runs the export; an activity queued afterwards is the save page, opened with the
        // exported file's path.
        waitRunning("the export", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        EffectSaveActivity save = nextActivity(EffectSaveActivity.class);
        File exported = new File(save.getIntent().getStringExtra("MEDIA_URL"));
        assertTrue(exported.isFile());
        // ffprobe must report a single audio stream.
        assertEquals("audio", streams(exported));
        // 1.5 times as fast; the music and the rain run as long as the voice
        assertEquals(sourceSeconds / 1.5, Media.seconds(exported), 0.6);

        // share the file through the app's FileProvider, on the system's share sheet
        android.content.ComponentName sheet = new android.content.ComponentName("android", "com.android.internal.app.ChooserActivity");
        // Registers a chooser activity so ACTION_CHOOSER resolves; the share goes out as a chooser
        // wrapping a send intent whose stream Uri uses the app's FileProvider authority.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sheet);
        android.content.IntentFilter chooser = new android.content.IntentFilter(Intent.ACTION_CHOOSER);
        chooser.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sheet, chooser);
        save.binding.tvShareAudio.performClick();
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gardetor.voice.provider", uri.getAuthority());
        // Reading one byte through the content resolver shows the Uri opens a file with content;
        // read() returns -1 only at end of stream.
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).read() >= 0);

        // save as video
        waitRunning("the player knows the length", () -> shadowOf(save.binding.tvPlayTime).innerText().matches("00:00/00:0[1-9]"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // a save that fails (here the cached animation is unreadable) keeps the exported audio
        com.tencent.mmkv.MMKV cache = com.tencent.mmkv.MMKV.mmkvWithID("APP_CACHE");
        // The cached animation path is kept so it can be restored after the failing save.
        String animation = cache.getString("VIDEO_MAKING_URL", "");
        File junk = File.createTempFile("animation", ".gif");
        // A three-byte .gif cannot be decoded, so the save fails while its popup shows.
        java.nio.file.Files.write(junk.toPath(), new byte[] {1, 2, 3});
        cache.putString("VIDEO_MAKING_URL", junk.getPath());
        save.binding.tvSaveVideo.performClick();
        android.widget.PopupWindow saving = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(saving.isShowing());
        // The popup closing marks the end of the save; the exported audio must still be on disk.
        waitRunning("the save gives up", () -> !saving.isShowing());
        assertTrue("the audio is kept", exported.isFile());
        cache.putString("VIDEO_MAKING_URL", animation);
        File video = album(save.getIntent().getStringExtra("WORK_TITLE") + ".mp4");
        save.binding.tvSaveVideo.performClick();
        waitRunning("saved to the album", () -> save.getString(R.string.saved_to_album).equals(latestToastText()));
        assertEquals("video,audio", streams(video));
    }

    @Test
    public void eachStatusHasItsViewAndExpiredWorksAreMarkedAndCleared() {
        String phone = "13900000024";
        HomeActivity home = launchHomeSignedIn(phone);
        dub(home, phone, "很久以前的作品");
        waitUntil("made", () -> task(phone, "很久以前的作品").get("status").getAsInt() == 2);
        // Ages the made work by 8; it is later listed after the expired marker and labelled 已失效.
        ApiServer.ageTasks(phone, 8);
        // Blank text gives a work that ends with status 3.
        dub(home, phone, " ");
        dub(home, phone, "刚做好的作品");
        waitUntil("made and failed", () -> task(phone, "刚做好的作品").get("status").getAsInt() == 2
                && task(phone, " ").get("status").getAsInt() == 3);
        ApiServer.holdTasks(true);
        dub(home, phone, "还在做的作品");
        dub(home, phone, "取消的作品");
        String cancelId = task(phone, "取消的作品").get("task_id").getAsString();
        ApiUtil.getInstance().cancelTask(home, cancelId, r -> { });
        waitUntil("cancelled", () -> task(phone, "取消的作品").get("status").getAsInt() == 5);

        UserWorkerFragment works = worksTab(home);
        // Five works on the server give six rows: the expired section adds a marker row whose
        // title is null, read back as "null" through String.valueOf.
        waitUntil("listed", () -> works.adapter.getData().size() == 6);
        // cancelled, in the making, made, failed, then the expired ones after their marker
        List<String> titles = works.adapter.getData().stream().map(t -> String.valueOf(t.getTitle())).collect(Collectors.toList());
        assertEquals(Arrays.asList("取消的作品", "还在做的作品", "刚做好的作品", " ", "null", "很久以前的作品"), titles);
        RecyclerView list = works.binding.workerList;
        // The view expected per row, in list order: remake for cancelled, cancel for in making,
        // detail for made, remake for failed, textView56 for the marker, detail for the expired
        // work.
        int[] views = {R.id.tvWorkerMake, R.id.tvWorkerCancel, R.id.tvWorkerDetail, R.id.tvWorkerMake, R.id.textView56, R.id.tvWorkerDetail};
        for (int i = 0; i < views.length; i++) {
            assertNotNull("row " + i + " of status " + works.adapter.getItem(i).getStatus(), row(list, i).findViewById(views[i]));
        }
        TextView expired = row(list, 5).findViewById(R.id.tvWorkerDetail);
        assertEquals("已失效", expired.getText().toString());
        // The expired work's detail label is disabled, and clicking its row starts nothing.
        assertFalse(expired.isEnabled());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tvWorkerMake).getVisibility());
        // an expired work does not open
        row(list, 5).findViewById(R.id.parentView).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // in edit mode, ticking as many works as there are expired entries (work and marker) ticks those only
        works.binding.titleBar.getLeftView().performClick();
        Ui.clickChild(list, 0, R.id.itemChecked);
        Ui.clickChild(list, 2, R.id.itemChecked);
        assertFalse("select all stays unticked", works.binding.selectAllBox.isChecked());
        assertFalse(((CheckBox) row(list, 3).findViewById(R.id.itemChecked)).isChecked());
        works.binding.titleBar.getLeftView().performClick();

        // Fast delete, once confirmed, removes only the expired work, leaving four tasks on the
        // server.
        works.binding.fastDeleteText.performClick();
        Ui.popupView().findViewById(R.id.tv_right).performClick();
        waitUntil("the expired work is gone", () -> task(phone, "很久以前的作品") == null);
        assertEquals(4, ApiServer.tasks(phone).size());
        waitUntil("the list too", () -> works.adapter.getData().size() == 4 && indexOf(works, "很久以前的作品") < 0);

        // after select all, unticking one work keeps the others ticked, and they alone are deleted
        works.binding.titleBar.getLeftView().performClick();
        // Select all, then untick row 0, the cancelled work; the others stay ticked and are
        // deleted, so the cancelled one alone is left.
        works.binding.selectAllBox.performClick();
        Ui.clickChild(list, 0, R.id.itemChecked);
        assertTrue("the others stay ticked", ((CheckBox) row(list, 2).findViewById(R.id.itemChecked)).isChecked());
        works.binding.deleteButton.performClick();
        Ui.popupView().findViewById(R.id.tv_right).performClick();
        waitUntil("the others are deleted", () -> ApiServer.tasks(phone).size() == 1);
        assertNotNull(task(phone, "取消的作品"));
    }

    @Test
    public void worksLoadTwentyAPageAndManyAreDeletedAtOnce() {
        String phone = "13900000025";
        HomeActivity home = launchHomeSignedIn(phone);
        ApiServer.holdTasks(true);
        // Twenty-one held works exceed one page of 20; the oldest, 作品1, arrives only with the next
        // page.
        for (int i = 1; i <= 21; i++) {
            dub(home, phone, "作品" + i);
        }
        UserWorkerFragment works = worksTab(home);
        waitUntil("the first page", () -> works.adapter.getData().size() == 20);
        works.binding.refreshLayout.autoLoadMore();
        waitRunning("the next page", () -> works.adapter.getData().size() == 21);
        assertEquals("作品1", works.adapter.getItem(20).getTitle());

        works.binding.titleBar.getLeftView().performClick();
        assertEquals(View.VISIBLE, works.binding.bottomContainer.getVisibility());
        // setChecked is used instead of a click; delete must still take every loaded row, all 21.
        works.binding.selectAllBox.setChecked(true);
        works.binding.deleteButton.performClick();
        Ui.popupView().findViewById(R.id.tv_right).performClick();
        waitUntil("all deleted", () -> ApiServer.tasks(phone).isEmpty());
        waitUntil("the list is empty", () -> works.adapter.getData().isEmpty());
    }

    @Test
    public void theExportCommandsFollowSpeedPitchAndVolumes() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("effect files").toFile();
        File voice = Media.speech("我喜欢听音乐，也喜欢唱歌。", "cmn", 6, new File(dir, "voice.mp3"));
        File music = Media.speech("啦啦啦", "cmn", 2, new File(dir, "music.mp3"));
        EffectInfo info = new EffectInfo();
        info.setSource(voice.getPath());
        info.setSourceSampleRateHz(44100);
        info.setSpeed(1.5f);
        info.setPitch(0.8f);
        List<String> clip = Arrays.asList(FFmpegCommand.INSTANCE.buildAudioClipCommand(info, "out.mp3"));
        // Pitch 0.8 at 44100 Hz sets the rate to 35280, resamples back to 44100, then atempo 1.25
        // (1 / 0.8) undoes the tempo change the pitch shift caused and atempo 1.5 applies the
        // speed.
        assertEquals("asetrate=35280,aresample=44100,atempo=1.25,atempo=1.5", clip.get(clip.indexOf("-af") + 1));
        // Six seconds of speech at 1.5 times lasts about four seconds.
        assertEquals(6 / 1.5, Media.seconds(export(info, false)), 0.3);

        info.setSpeed(1f);
        info.setPitch(1f);
        info.setBgm(music.getPath());
        info.setBgmVolume(0.5f);
        List<String> mix = Arrays.asList(FFmpegCommand.INSTANCE.buildMergeAudioCommand(info, "out.mp3"));
        // amix divides by its input count, so each volume is scaled by it: two inputs give voice 2
        // and music 2 × 0.5 = 1.0; aloop with loop=-1 repeats the music and duration=first ends
        // with the voice.
        assertEquals("[0:a]volume=2[a0];[1:a]volume=1.0,aloop=loop=-1:size=2e+09[a1];[a0][a1]amix=inputs=2:duration=first",
                mix.get(mix.indexOf("-filter_complex") + 1));
        info.setNearBy(music.getPath());
        info.setNearByVolume(0.2f);
        // With a third input, the voice gets 3, the music 3 × 0.5 = 1.5 and the nearby sound 3 ×
        // 0.2 = 0.6.
        mix = Arrays.asList(FFmpegCommand.INSTANCE.buildMergeAudioCommand(info, "out.mp3"));
        assertTrue(mix.get(mix.indexOf("-filter_complex") + 1), mix.get(mix.indexOf("-filter_complex") + 1).startsWith(
                "[0:a]volume=3[a0];[1:a]volume=1.5,aloop=loop=-1:size=2e+09[a1];[2:a]volume=0.6"));
        // the mix lasts as long as the voice, the short music looping under it
        assertEquals(6, Media.seconds(export(info, true)), 0.3);
    }

    /** Runs the export as EffectSetActivity does (CoreServiceImpl on FFmpeg) and returns the file it made. */
    static File export(EffectInfo info, boolean mix) {
        // One-element arrays let the anonymous listener hand back its result; the wait ends on
        // either success or failure, and a failure fails the test.
        File[] out = new File[1];
        boolean[] failed = new boolean[1];
        CoreServiceImpl.OnFFmpegExecuteListener listener = new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(File file) {
                out[0] = file;
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        };
        // mix true runs applyEffect, false runs applyEffectOverlay; both report to the same
        // listener.
        if (mix) {
            new CoreServiceImpl().applyEffect(info, listener);
        } else {
            new CoreServiceImpl().applyEffectOverlay(info, listener);
        }
        waitUntil("ffmpeg", () -> out[0] != null || failed[0]);
        assertFalse("ffmpeg failed", failed[0]);
        return out[0];
    }

    static Object fragmentOf(EffectSetActivity effect, Class<?> type) {
        // First attached fragment of the given type, or null when there is none.
        return effect.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }
}
