/*
 * Drives the text-to-speech home fragment, the template lists, the voice-change screen and the
 * rules around them under Robolectric, checking the tasks, reports and favourites that reach
 * ApiServer and what the screens then show. Most tests sign in with their own phone, find
 * templates by title through index helpers that return -1 until a list loads, and tap views
 * through the binding fields. A nested microphone hands ShadowAudioRecord the PCM of a generated
 * sample once, then nothing. @Before gives each test a new device id and mounted storage; @After
 * restores the locale, device id and microphone and empties the recordings folder, since each of
 * these outlives a single test.
 */
package com.gardetor.voice;

import static com.gardetor.voice.Ui.advance;
import static com.gardetor.voice.Ui.clickChild;
import static com.gardetor.voice.Ui.holder;
import static com.gardetor.voice.Ui.popupText;
import static com.gardetor.voice.Ui.popupView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.ui.activity.ai.AudioMakeActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.user.ReportActivity;
import com.gardetor.voice.ui.activity.user.WorkerDetailActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.ui.dialog.ai.ChoiceTimbreDialog;
import com.gardetor.voice.utils.record.AudioFileUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;

import ai.dalravio.AiVoiceHomeFragment;
import ai.dalravio.UserWorkerFragment;
import sdk.share.SdkHelper;
import standin.ApiServer;

/** Issue 12: text to speech (J5), templates (J6), voice change (J7) and the gates they rest on. */
public class DubbingTest extends AppTestBase {

    private static final Locale LOCALE = Locale.getDefault();

    /** Each test is another device, so the free uses the server counts per device start from zero. */
    @Before
    public void newDevice() {
        // System.nanoTime makes the id differ on each test.
        SdkHelper.storeOaid("dubbing-device-" + System.nanoTime());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void forgetDevice() {
        Locale.setDefault(LOCALE);
        // null removes the stored id so later tests do not reuse it.
        SdkHelper.storeOaid(null);
        ShadowAudioRecord.clearSource();
        // the recordings folder is named once per test run, so each test leaves it empty
        File[] recordings = new File(AudioFileUtils.AUDIO_MP3_BASE_PATH).listFiles();
        // listFiles gives null when the folder does not exist, which is treated as an empty
        // folder.
        for (File f : recordings == null ? new File[0] : recordings) {
            f.delete();
        }
    }

    @Test
    public void textToSpeechMakesAWorkThatIsListedUnderMyWorksAndPlays() {
        // a device that writes decimals with a comma
        Locale.setDefault(Locale.GERMANY);
        String phone = "13800000501";
        signIn(phone);
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        // The 晓晓 template must be listed before rows are bound or tapped.
        waitUntil("voice templates", () -> voiceIndex(tts, "晓晓") >= 0);
        // a row that showed a shared template, bound again to one nobody shared, drops the sharer's name
        com.chad.library.adapter.base.viewholder.BaseViewHolder row =
                (com.chad.library.adapter.base.viewholder.BaseViewHolder) holder(tts.binding.rcvTimbreList, voiceIndex(tts, "晓晓"));
        // The row is bound by hand first to a template parsed from JSON that has a sharer, then
        // back to 晓晓, which has none, to check a reused view resets tvShareFrom.
        tts.voiceAdapter.convert(row, new com.google.gson.Gson().fromJson(
                "{\"title\":\"小王的声音\",\"share_task_id\":\"t1\",\"share_nickname\":\"小王\"}", AiVoiceTmpApi.AiVoiceTmpData.class));
        assertEquals(View.VISIBLE, row.getView(R.id.tvShareFrom).getVisibility());
        tts.voiceAdapter.convert(row, tts.voiceAdapter.getItem(voiceIndex(tts, "晓晓")));
        assertEquals(View.GONE, row.getView(R.id.tvShareFrom).getVisibility());

        tts.binding.inputEditText.setText("今天天气很好");
        tapRow(tts.binding.rcvTimbreList, voiceIndex(tts, "晓晓"));
        // the voice's emotions show; pick 开心
        assertEquals(View.VISIBLE, tts.binding.rcvEmo.getVisibility());
        // emotionIndex throws if 开心 is missing, so a missing emotion fails here rather than
        // tapping row -1.
        tapRow(tts.binding.rcvEmo, emotionIndex(tts, "开心"));
        // drag the speed bar to 50 (speed 1 + (50 - 30) / 100)
        SeekBar bar = tts.binding.speedSeekBar;
        assertEquals("the bar starts at speed 1.0", 30, bar.getProgress());
        // setProgress from code is not a touch, so the start and stop callbacks that a real drag
        // sends are made by hand with the bar already at 50.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(50);
        drag.onStartTrackingTouch(bar);
        drag.onStopTrackingTouch(bar);
        advance(200);
        // With the German locale set, the label still reads 1.2 with a point, not 1,2.
        assertEquals("1.2", tts.binding.tvSpeed.getText().toString());

        tts.binding.tvComposition.performClick();
        waitUntil("the task is made", () -> !ApiServer.tasks(phone).isEmpty());
        JsonObject task = ApiServer.tasks(phone).get(0);
        // Text to speech is type 8 with sub_type 0; tmp_id 101 is the 晓晓 template chosen above.
        assertEquals(8, task.get("task_type").getAsInt());
        assertEquals(0, task.get("sub_type").getAsInt());
        JsonObject request = task.getAsJsonObject("request");
        assertEquals(101, request.get("tmp_id").getAsInt());
        assertEquals("今天天气很好", request.get("text").getAsString());
        // size counts characters: 今天天气很好 is 6.
        assertEquals(6, request.get("size").getAsInt());
        // The emotion shown as 开心 is sent as happy, and speed goes as a number, 1.2, not as locale
        // text.
        assertEquals("happy", request.get("emo").getAsString());
        assertEquals(1.2, request.get("speed").getAsDouble(), 0.001);
        waitUntil("the making dialog", () -> tts.makingDialog != null && tts.makingDialog.isShowing());

        // the dialog counts down and then shows My works
        advance(5100);
        assertFalse(tts.makingDialog.isShowing());
        waitUntil("the works tab", () -> home.binding.homePager.getCurrentItem() == HomeActivity.TabIndex.WORK);
        UserWorkerFragment works = (UserWorkerFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.WORK);
        String taskId = task.get("task_id").getAsString();
        waitUntil("the work is listed", () -> works.adapter.getData().stream().anyMatch(t -> taskId.equals(t.getTaskId())));
        waitUntil("the work is made", () -> ApiServer.tasks(phone).get(0).get("status").getAsInt() == 2);
        // The list was loaded while the task was still being made, so it is refreshed to pick up
        // the finished status.
        works.onRefresh(works.binding.refreshLayout);
        waitUntil("the work is listed as done", () -> works.adapter.getData().get(0).isCompleted());
        TaskListData work = works.adapter.getData().get(0);
        assertEquals(taskId, work.getTaskId());

        // the work opens and plays its audio
        clickChild(works.binding.workerList, 0, R.id.parentView);
        WorkerDetailActivity detail = nextActivity(WorkerDetailActivity.class);
        // Waits until the detail screen has its task and the player is prepared before reading the
        // audio URL.
        waitUntil("the work plays", () -> detail.task != null && detail.player.isPrepared());
        String url = detail.getAudioUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "works/"));
        // The downloaded work must be longer than 0.5 s, so it holds speech rather than an empty
        // file.
        assertTrue("the work is speech of some length", Media.seconds(Media.download(url)) > 0.5);

        // back on Home (its view was destroyed on the way to My works), a second dubbing is made
        detail.finish();
        tapRow(home.binding.navigationList, HomeActivity.TabIndex.HOME);
        // Home's view was rebuilt, so the wait also needs the recycler's adapter to have rows
        // again, not only the fragment's data.
        waitUntil("voice templates again", () -> voiceIndex(tts, "晓晓") >= 0 && tts.binding.rcvTimbreList.getAdapter().getItemCount() > 0);
        tts.binding.inputEditText.setText("再来一次");
        tapRow(tts.binding.rcvTimbreList, voiceIndex(tts, "晓晓"));
        tts.binding.tvComposition.performClick();
        waitUntil("the second task is made", () -> ApiServer.tasks(phone).size() == 2);
    }

    @Test
    public void templatesListByTypeAndKeywordAndAreCollectedEditedReportedAndPlayed() throws Exception {
        String phone = "13800000502";
        signIn(phone);
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        waitUntil("voice templates", () -> voiceIndex(tts, "晓晓") >= 0);

        // the types: favourites first, then the server's (text voices only, so no singers)
        assertEquals(List.of(home.getString(R.string.user_collect), "推荐", "特色"), typeTitles(tts));
        // Row 2 is 特色, whose voices are 童童 and 老陈.
        tapRow(tts.binding.rcvTimbreType, 2);
        waitUntil("the voices of 特色", () -> voiceTitles(tts).equals(List.of("童童", "老陈")));

        // search by keyword
        tts.binding.searchEditText.setText("云");
        tts.binding.tvSearch.performClick();
        waitUntil("the search result", () -> voiceTitles(tts).equals(List.of("云扬")));
        // a voice plays its sample when picked
        tapRow(tts.binding.rcvTimbreList, 0);
        // Picking a voice prepares its sample in the player and shows its name.
        assertTrue(tts.aiPlayer.isPrepared());
        assertEquals("云扬", tts.binding.tvVoiceName.getText().toString());

        // long-press collects, long-press again uncollects
        holder(tts.binding.rcvTimbreList, 0).itemView.performLongClick();
        // tmp_collect_num on ApiServer counts the user's favourites, so 1 shows the long-press
        // reached the server.
        waitUntil("collected", () -> ApiServer.userInfo(phone).get("tmp_collect_num").getAsInt() == 1);
        waitUntil("marked collected", () -> tts.voiceAdapter.getItem(0).getIsCollect() == 1);
        assertEquals(home.getString(R.string.collect_success), latestToastText());
        // The search is closed before switching to row 0, the favourites type.
        tts.binding.ivSearchClose.performClick();
        tapRow(tts.binding.rcvTimbreType, 0);
        waitUntil("the favourites", () -> voiceTitles(tts).equals(List.of("云扬")));
        holder(tts.binding.rcvTimbreList, 0).itemView.performLongClick();
        waitUntil("uncollected", () -> ApiServer.userInfo(phone).get("tmp_collect_num").getAsInt() == 0);
        // Uncollecting from inside favourites also removes the row, leaving the list empty.
        waitUntil("the favourites are empty", () -> tts.voiceAdapter.getData().isEmpty());

        // edit: a remark and a cover of one's own
        tapRow(tts.binding.rcvTimbreType, 1);
        waitUntil("the voices of 推荐", () -> voiceIndex(tts, "云扬") >= 0);
        // With edit mode on, tapping a row opens the edit dialog instead of choosing the voice.
        tts.binding.tvStartEditBg.performClick();
        tapRow(tts.binding.rcvTimbreList, voiceIndex(tts, "云扬"));
        assertTrue(tts.editTimbreDialog.isShowing());
        tts.editTimbreDialog.nicknameInput.setText("我的云扬");
        tts.editTimbreDialog.headerView.performClick();
        File cover = Media.image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png"));
        LocalMedia picked = new LocalMedia();
        picked.setPath(cover.getPath());
        picked.setRealPath(cover.getPath());
        // The image picker is answered by calling the selector's result listener directly with a
        // LocalMedia for the generated cover.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        tts.editTimbreDialog.findViewById(R.id.tvSave).performClick();
        waitUntil("the remark is saved", () -> voiceTitles(tts).contains("我的云扬") && home.getString(R.string.modify_success).equals(latestToastText()));
        AiVoiceTmpApi.AiVoiceTmpData edited = tts.voiceAdapter.getItem(voiceIndex(tts, "我的云扬"));
        assertTrue(edited.getIcon(), edited.getIcon().startsWith("uploads/"));
        // The stored cover is downloaded and must have the same byte length as the picked file.
        assertTrue("the cover is stored", Media.download(server.baseUrl() + edited.getIcon()).length() == cover.length());
        // the server keeps them: a refresh lists the remark
        tts.binding.tvStartEditBg.performClick();
        // Edit mode is switched off and the list refreshed, so the titles come from ApiServer
        // again.
        tts.onRefresh(tts.binding.smartRefreshLayout);
        waitUntil("the remark from the server", () -> voiceTitles(tts).contains("我的云扬") && !voiceTitles(tts).contains("云扬"));

        // report the voice
        tapRow(tts.binding.rcvTimbreList, voiceIndex(tts, "我的云扬"));
        tts.binding.ivReport.performClick();
        ReportActivity report = nextActivity(ReportActivity.class);
        report.binding.etReport.setText("声音不合适");
        // The report is sent from ReportActivity with the typed reason.
        report.binding.tvCommit.performClick();
        waitUntil("the report", () -> !ApiServer.reports().isEmpty());
        JsonObject sent = ApiServer.reports().get(0);
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals(102, sent.get("obj_id").getAsInt());
        // The report carries type 2 and obj_id 102 for this template, and its reason begins with
        // the typed text.
        assertTrue(sent.get("reason").getAsString().startsWith("声音不合适"));
    }

    @Test
    public void voiceChangeOfARecordingMakesAWorkUnderMyWorks() throws Exception {
        String phone = "13800000503";
        signIn(phone);
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        tts.binding.tvChangeAudio.performClick();
        // Kept so the voice-change screen's result can be handed to Home later.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AudioMakeActivity make = nextActivity(AudioMakeActivity.class);

        // record: the microphone hears 12 s of speech
        File speech = Media.speech("hello, this is my own voice speaking", "en-us", 12,
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "mic.wav"));
        // The microphone is installed before recording starts, so the recorder reads the 12 s
        // sample.
        Microphone mic = Microphone.play(speech);
        make.binding.startRecordText.performClick();
        View record = popupView();
        record.findViewById(R.id.tv_record).performClick();
        // Waits until every PCM byte has been handed out, then 500 ms more for the recorder to
        // take the last buffer before saving.
        waitUntil("the microphone is heard", mic::done);
        settle(500);
        record.findViewById(R.id.tv_record_save).performClick();
        // A format such as "X%d" becomes "X", the start of the new recording's file name.
        String prefix = make.getString(R.string.new_record_prefix).replace("%d", "");
        waitUntil("the recording is listed", () -> fileIndex(make, prefix) >= 0);
        int row = fileIndex(make, prefix);
        File recording = new File(make.adapter.getItem(row).getPath());
        // The saved recording must last 12 s within 0.5 s, the sample's length.
        assertEquals(12, Media.seconds(recording), 0.5);

        // choose a voice for it
        clickChild(make.binding.voiceList, row, R.id.tv_start_changer);
        ChoiceTimbreDialog choice = make.choiceTimbreDialog;
        // Lets the dialog request its types and voices before they are polled.
        advance(300);
        waitUntil("the voices to choose from", () -> choiceIndex(choice, "晓晓") >= 0);
        // long-press collects a voice, and the favourites tab lists only the collected ones
        holder(choice.timbreList, choiceIndex(choice, "晓晓")).itemView.performLongClick();
        waitUntil("marked collected", () -> choice.timbreAdapter.getItem(choiceIndex(choice, "晓晓")).getIsCollect() == 1);
        // Type 0 in the dialog is favourites, which must now hold only 晓晓.
        tapRow(choice.typeList, 0);
        waitUntil("the favourites", () -> choice.timbreAdapter.getData().size() == 1 && choiceIndex(choice, "晓晓") == 0);
        tapRow(choice.timbreList, choiceIndex(choice, "晓晓"));
        choice.findViewById(R.id.tvComposition).performClick();
        waitUntil("the task is made", () -> !ApiServer.tasks(phone).isEmpty());
        JsonObject task = ApiServer.tasks(phone).get(0);
        assertEquals(8, task.get("task_type").getAsInt());
        // Voice change is type 8 with sub_type 1, and its request carries the uploaded recording's
        // file_url.
        assertEquals(1, task.get("sub_type").getAsInt());
        assertEquals(101, task.getAsJsonObject("request").get("tmp_id").getAsInt());
        String uploaded = task.getAsJsonObject("request").get("file_url").getAsString();
        // The uploaded file must have the same byte length as the local recording.
        assertEquals("the recording is uploaded", recording.length(), Media.download(server.baseUrl() + uploaded).length());

        // the making dialog counts down, the screen closes and Home shows My works
        waitUntil("the making dialog", () -> make.makingDialog != null && make.makingDialog.isShowing());
        // Past the 5 s countdown the screen closes itself.
        advance(5100);
        assertTrue(make.isFinishing());
        // Robolectric does not return results on its own, so the screen's result is handed to
        // Home, which switches to the works tab.
        shadowOf(home).receiveResult(asked, shadowOf(make).getResultCode(), shadowOf(make).getResultIntent());
        waitUntil("the works tab", () -> home.binding.homePager.getCurrentItem() == HomeActivity.TabIndex.WORK);
        UserWorkerFragment works = (UserWorkerFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.WORK);
        // the voice change works are under the audio tab
        waitUntil("the works list", () -> works.getView() != null);
        // Tab child 1 is the audio list, subType 1, where voice-change works are shown.
        works.binding.tabContainer.getChildAt(1).performClick();
        waitUntil("the work is listed", () -> works.subType == 1 && works.adapter.getData().stream()
                .anyMatch(t -> task.get("task_id").getAsString().equals(t.getTaskId())));
        waitUntil("the work is made", () -> ApiServer.tasks(phone).get(0).get("status").getAsInt() == 2);
        String made = ApiServer.tasks(phone).get(0).getAsJsonObject("text_to_voice_transition").get("file_url").getAsString();
        // The made audio is read from text_to_voice_transition and must last 12 s within 1 s.
        assertEquals(12, Media.seconds(Media.download(made)), 1);
    }

    // ---- the rules J5-J7 rest on ----

    @Test
    public void theTextMustBeThereAndIsCutAt2000() {
        String phone = "13800000504";
        signIn(phone);
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        waitUntil("voice templates", () -> voiceIndex(tts, "晓晓") >= 0);

        // Empty text is refused first with please_enter_copy; only then is a missing voice
        // reported.
        tts.binding.tvComposition.performClick();
        assertEquals(home.getString(R.string.please_enter_copy), latestToastText());
        tts.binding.inputEditText.setText("有字没有声音");
        tts.binding.tvComposition.performClick();
        assertEquals(home.getString(R.string.please_select_sound), latestToastText());

        StringBuilder longText = new StringBuilder();
        // The 10-character sentence repeats 210 times, making 2100 characters; the field keeps
        // 2000, the counter reads 2000/2000, and the request sends those first 2000.
        while (longText.length() < 2100) {
            longText.append("这是一段很长的文字。");
        }
        tts.binding.inputEditText.setText(longText);
        assertEquals(2000, tts.binding.inputEditText.getText().length());
        assertEquals("2000/2000", tts.binding.tvInputContentCount.getText().toString());
        tapRow(tts.binding.rcvTimbreList, voiceIndex(tts, "晓晓"));
        tts.binding.tvComposition.performClick();
        waitUntil("the task is made", () -> !ApiServer.tasks(phone).isEmpty());
        JsonObject request = ApiServer.tasks(phone).get(0).getAsJsonObject("request");
        assertEquals(2000, request.get("size").getAsInt());
        assertEquals(longText.substring(0, 2000), request.get("text").getAsString());
    }

    @Test
    public void theFreeUsesRunOutAndThenTheUpgradePromptShows() {
        String phone = "13800000505";
        signIn(phone);
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        waitUntil("voice templates", () -> voiceIndex(tts, "晓晓") >= 0);
        tts.binding.inputEditText.setText("你好");
        tapRow(tts.binding.rcvTimbreList, voiceIndex(tts, "晓晓"));
        // Five makes, each closing its making dialog; n is a final copy of made so the lambda can
        // use it.
        for (int made = 1; made <= 5; made++) {
            int n = made;
            tts.binding.tvComposition.performClick();
            waitUntil("task " + n, () -> ApiServer.tasks(phone).size() == n && tts.makingDialog != null && tts.makingDialog.isShowing());
            tts.makingDialog.findViewById(R.id.tvConfirm).performClick();
        }
        tts.binding.tvComposition.performClick();
        // The sixth tap shows the upgrade prompt, and after 300 ms ApiServer still holds only 5
        // tasks.
        waitUntil("the upgrade prompt", () -> popupView() != null && popupView().findViewById(R.id.ivUpgradeClose) != null);
        settle(300);
        assertEquals("no sixth task", 5, ApiServer.tasks(phone).size());
    }

    @Test
    public void vipVoicesAskNonVipUsersToUpgradeWhenMakingAndWhenChangingAVoice() throws Exception {
        String phone = "13800000506";
        signIn(phone);
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        waitUntil("voice templates", () -> voiceIndex(tts, "晓晓") >= 0);
        tapRow(tts.binding.rcvTimbreType, 2);
        waitUntil("the voices of 特色", () -> voiceIndex(tts, "童童") >= 0);
        tts.binding.inputEditText.setText("你好");
        // 童童 in 特色 asks a non-VIP user to upgrade instead of making a task.
        tapRow(tts.binding.rcvTimbreList, voiceIndex(tts, "童童"));
        tts.binding.tvComposition.performClick();
        waitUntil("the upgrade prompt", () -> popupView() != null && popupView().findViewById(R.id.ivUpgradeClose) != null);
        // Confirming the upgrade prompt starts VipActivity.
        popupView().findViewById(R.id.tvConfirm).performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // the voice change: a recording made before, the VIP voice picked for it
        File changer = new File(AudioFileUtils.AUDIO_MP3_BASE_PATH);
        changer.mkdirs();
        // An 11 s recording is placed in the recordings folder so the voice-change screen lists
        // it; @After deletes it.
        Media.speech("an earlier recording", "en-us", 11, new File(changer, "earlier.mp3"));
        tts.binding.tvChangeAudio.performClick();
        AudioMakeActivity make = nextActivity(AudioMakeActivity.class);
        clickChild(make.binding.voiceList, fileIndex(make, "earlier"), R.id.tv_start_changer);
        ChoiceTimbreDialog choice = make.choiceTimbreDialog;
        advance(300);
        // All three types must be loaded and the 推荐 voices shown before switching types.
        waitUntil("the voice types", () -> choice.typeAdapter.getData().size() == 3 && choice.typeAdapter.getItem(2) != null);
        waitUntil("the voices of 推荐", () -> choiceIndex(choice, "晓晓") >= 0);
        // 特色 left for 推荐 before its voices arrive: they don't replace those of 推荐
        holder(choice.typeList, 2).itemView.performClick();
        tapRow(choice.typeList, 1);
        // 500 ms lets any late reply for 特色 arrive; the list must still hold 推荐's voices only.
        settle(500);
        assertTrue(choiceIndex(choice, "晓晓") >= 0 && choiceIndex(choice, "童童") < 0);
        tapRow(choice.typeList, 2);
        waitUntil("the voices of 特色", () -> choiceIndex(choice, "童童") >= 0);
        tapRow(choice.timbreList, choiceIndex(choice, "童童"));
        choice.findViewById(R.id.tvComposition).performClick();
        waitUntil("the upgrade prompt", () -> popupView() != null && popupView().findViewById(R.id.ivUpgradeClose) != null);
        settle(300);
        // With 童童 chosen the upgrade prompt shows again and no task reaches ApiServer.
        assertTrue("nothing is made", ApiServer.tasks(phone).isEmpty());

        // with a voice picked, a search whose results are left unchosen asks for a voice
        popupView().findViewById(R.id.ivUpgradeClose).performClick();
        // The dialog is reopened for the same recording after closing the prompt.
        clickChild(make.binding.voiceList, fileIndex(make, "earlier"), R.id.tv_start_changer);
        ((EditText) choice.findViewById(R.id.etSearch)).setText("云");
        choice.findViewById(R.id.tvSearch).performClick();
        waitUntil("the search result", () -> choice.timbreAdapter.getData().size() == 1 && choiceIndex(choice, "云扬") == 0);
        choice.findViewById(R.id.tvComposition).performClick();
        // The search lists 云扬 but nothing is picked, so composing shows please_select_sound and
        // makes no task.
        assertEquals(make.getString(R.string.please_select_sound), latestToastText());
        settle(300);
        assertTrue("nothing is made", ApiServer.tasks(phone).isEmpty());
    }

    @Test
    public void theLanguageGoesWithTheTextAndOnlyChineseAllowsTextExtractionAndVoiceChange() {
        String phone = "13800000507";
        signIn(phone);
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        waitUntil("voice templates", () -> voiceIndex(tts, "晓晓") >= 0);

        // Switching to English reloads the voices, which then include Amy.
        chooseLanguage(tts, "English");
        assertEquals("English", tts.binding.tvLanguage.getText().toString());
        assertTrue(popupText(), popupText().contains("已切换至English配音"));
        waitUntil("the voices are loaded again", () -> voiceIndex(tts, "Amy") >= 0);
        tts.binding.inputEditText.setText("Hello there");
        tapRow(tts.binding.rcvTimbreList, voiceIndex(tts, "Amy"));
        tts.binding.tvComposition.performClick();
        waitUntil("the task is made", () -> !ApiServer.tasks(phone).isEmpty());
        // The request carries spk_language en for English text.
        assertEquals("en", ApiServer.tasks(phone).get(0).getAsJsonObject("request").get("spk_language").getAsString());
        waitUntil("the making dialog", () -> tts.makingDialog != null && tts.makingDialog.isShowing());
        tts.makingDialog.findViewById(R.id.tvConfirm).performClick();
        // The making dialog is closed and Home's first tab shown again before trying the other
        // actions.
        tapRow(home.binding.navigationList, HomeActivity.TabIndex.HOME);

        tts.binding.tvChangeAudio.performClick();
        // In English both voice change and text extraction show a popup instead of opening a
        // screen; ivSwitchConfirm closes the first popup.
        assertTrue(popupText(), popupText().contains("音频变声不可用"));
        popupView().findViewById(R.id.ivSwitchConfirm).performClick();
        tts.binding.tvTextExtract.performClick();
        assertTrue(popupText(), popupText().contains("文字提取不可用"));
        // null shows neither tap started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        chooseLanguage(tts, "中文");
        // Back in 中文, the same tap opens AudioMakeActivity.
        tts.binding.tvChangeAudio.performClick();
        assertEquals(AudioMakeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutPeopleAreSentToSignInBeforeMakingOrCollecting() {
        // No signIn here, so the user is signed out.
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        waitUntil("voice templates", () -> voiceIndex(tts, "晓晓") >= 0);
        tts.binding.inputEditText.setText("你好");
        tapRow(tts.binding.rcvTimbreList, voiceIndex(tts, "晓晓"));
        tts.binding.tvComposition.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        holder(tts.binding.rcvTimbreList, voiceIndex(tts, "云扬")).itemView.performLongClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        settle(300);
        // After 300 ms the long-pressed voice is still not collected.
        assertTrue(tts.voiceAdapter.getItem(voiceIndex(tts, "云扬")).getIsCollect() == 0);
    }

    // ---- helpers ----

    static void chooseLanguage(AiVoiceHomeFragment tts, String name) {
        // Opens the language popup and scans its rows by the shown name; a match is tapped and the
        // clock moved 300 ms, and no match throws.
        tts.binding.tvLanguage.performClick();
        RecyclerView list = popupView().findViewById(R.id.rcvLanguage);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(((android.widget.TextView) holder(list, i).itemView.findViewById(R.id.tvLanguageName)).getText().toString())) {
                tapRow(list, i);
                advance(300);
                return;
            }
        }
        throw new AssertionError("no language " + name);
    }

    /**
     * Null items are kept as null so the list's positions match the adapter's.
     */
    static List<String> voiceTitles(AiVoiceHomeFragment tts) {
        List<String> titles = new ArrayList<>();
        tts.voiceAdapter.getData().forEach(v -> titles.add(v == null ? null : v.getTitle()));
        return titles;
    }

    static List<String> typeTitles(AiVoiceHomeFragment tts) {
        List<String> titles = new ArrayList<>();
        tts.typeAdapter.getData().forEach(t -> titles.add(t == null ? null : t.getName()));
        return titles;
    }

    /**
     * Compares only the file name, not the full path, against the prefix; -1 means no such file is
     * listed.
     */
    static int fileIndex(AudioMakeActivity make, String namePrefix) {
        for (int i = 0; i < make.adapter.getData().size(); i++) {
            if (new File(make.adapter.getItem(i).getPath()).getName().startsWith(namePrefix)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Linear search by title over the dialog's voices, skipping null items; -1 lets waits poll
     * until the list loads.
     */
    static int choiceIndex(ChoiceTimbreDialog choice, String title) {
        List<AiVoiceTmpApi.AiVoiceTmpData> data = choice.timbreAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && title.equals(data.get(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** Robolectric's microphone: it hears the PCM of a sound file once, then silence. */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * The whole sample as 16-bit mono PCM, handed out from the start once.
         */
        final byte[] pcm;
        /**
         * Next byte to hand out; read and written only under the object's lock.
         */
        int at;

        /**
         * Converts to raw PCM at 44100 Hz next to the sound file; the process output is read to
         * its end before waitFor so a full pipe cannot block it, and a non-zero exit fails the
         * test.
         */
        static Microphone play(File sound) throws Exception {
            File raw = new File(sound.getPath() + ".pcm");
            Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", sound.getPath(), "-f", "s16le", "-ac", "1",
                    "-ar", "44100", raw.getPath()).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            assertEquals(0, p.waitFor());
            Microphone mic = new Microphone(java.nio.file.Files.readAllBytes(raw.toPath()));
            ShadowAudioRecord.setSource(mic);
            return mic;
        }

        Microphone(byte[] pcm) {
            this.pcm = pcm;
        }

        /**
         * True once every byte has been handed out, which tests poll to know the recording has
         * heard the whole sample.
         */
        synchronized boolean done() {
            return at >= pcm.length;
        }

        @Override
        public synchronized int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            // Hands out no more than what is left of the sample.
            int n = Math.min(sizeInBytes, pcm.length - at);
            if (n <= 0) {
                try {
                    // Past the end, wait(20) releases the lock for up to 20 ms so a recorder
                    // reading in a loop does not spin, and 0 bytes are returned.
                    wait(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
            // No pacing: bytes arrive as fast as the recorder reads them.
            System.arraycopy(pcm, at, audioData, offsetInBytes, n);
            at += n;
            return n;
        }
    }

    /**
     * Linear search by title over the fragment's voices, skipping null items; -1 means not listed
     * yet, which waits poll on.
     */
    static int voiceIndex(AiVoiceHomeFragment tts, String title) {
        List<AiVoiceTmpApi.AiVoiceTmpData> data = tts.voiceAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && title.equals(data.get(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike the voice helpers this throws when the emotion is missing, since emotions are
     * expected to be shown once a voice is tapped.
     */
    static int emotionIndex(AiVoiceHomeFragment tts, String name) {
        List<AiVoiceTmpApi.EmoEntity> data = tts.emotionAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).getName())) {
                return i;
            }
        }
        throw new AssertionError("no emotion " + name);
    }
}
