/*
 * Drives the voice-clone, cloned-speech, cover-song and singing-voice screens under Robolectric
 * and checks what reaches ApiServer: the tasks each tap creates, their request fields and the gold
 * left on the account. Helpers tap Home's navigation to reach a fragment, answer the audio-import
 * request with a generated spoken sample, and filter the server's tasks by type so waits can poll
 * them. A nested microphone feeds ffmpeg-converted PCM to ShadowAudioRecord at real-time pace, so
 * recordings take their true length in wall time. The chosen channel lives in the ConfigUtil
 * singleton and the microphone in ShadowAudioRecord, so the @After method resets both for the next
 * test.
 */
package com.gardetor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gardetor.voice.data.AudioData;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.UserWorkerListApi;
import com.gardetor.voice.ui.dialog.ai.RecordNewDialog;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.ui.activity.ai.SongReprintActivity;
import com.gardetor.voice.ui.activity.ai.SoundReprintActivity;
import com.gardetor.voice.ui.activity.user.CustomRecordActivity;
import com.gardetor.voice.ui.activity.home.ExtractAudioActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import ai.dalravio.AiDalraVioFragment;
import ai.dalravio.CustomizeFragment;
import standin.ApiServer;

/** Issue 14: voice clone, cloned speech, cover song, custom singing voice (J11–J15) and the rules they rest on. */
public class CloneSongTest extends AppTestBase {

    /** A spoken sample (espeak-ng, padded with ffmpeg to the given seconds), as a person would import. */
    static File spokenSample(String text, int seconds) throws Exception {
        // Each call writes sample.mp3 into its own new temp directory, so samples never overwrite
        // each other and an imported song shows the name "sample"; "cmn" is the language passed to
        // Media.speech and seconds is the padded length.
        return Media.speech(text, "cmn", seconds, new File(Files.createTempDirectory("sample").toFile(), "sample.mp3"));
    }

    /**
     * Runs an external command to its end; its output is discarded so a full pipe cannot stall the
     * process, and a non-zero exit fails the test with the joined command line as the message.
     */
    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(String.join(" ", cmd), 0, p.waitFor());
    }

    /** Taps a tab of Home's navigation and returns its fragment. */
    static <T> T fragment(HomeActivity home, int tab, Class<T> type) {
        // The 300 ms settle lets the tab switch and the fragment come up before it is read; the
        // cast throws ClassCastException if the tab holds a fragment of another type.
        tapRow(home.binding.navigationList, tab);
        settle(300);
        return type.cast(home.fragmentAdapter.getItem(tab));
    }

    /**
     * Reads the phone's whole task list from ApiServer on every call and keeps those whose
     * task_type equals type, so it can be polled inside waitUntil and always sees new tasks.
     */
    static List<JsonObject> tasksOfType(String phone, int type) {
        return ApiServer.tasks(phone).stream().filter(t -> t.get("task_type").getAsInt() == type).collect(Collectors.toList());
    }

    static void importAudio(Activity host, int importType, File file, long durationMs) {
        // getNextStartedActivity removes the request the import tap started, so each import tap
        // needs exactly one importAudio call; an extra call would read a later or null request.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExtractAudioActivity.class.getName(), request.getComponent().getClassName());
        // -1 is the default when IMPORT_TYPE is absent, so a request without the extra always
        // fails here; the clone screen asks with 3 and the song fragment with 5.
        assertEquals(importType, request.getIntExtra("IMPORT_TYPE", -1));
        // The result is delivered by hand to host, the activity that made the request: the clone
        // screen itself, or Home when the song fragment asked, since a fragment's results come
        // through its activity.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("AUDIO_DATA", new AudioData(file.getPath(), durationMs)));
        // Gives the screen 200 ms to handle the returned AudioData before the caller checks its
        // views.
        settle(200);
    }

    @Test
    public void voiceCloneUploadsTheSamplesAndMakesAGroupWithOneTaskPerSample() throws Exception {
        String phone = "13900000011";
        HomeActivity home = launchHomeSignedIn(phone);
        CustomizeFragment customize = fragment(home, HomeActivity.TabIndex.SOUND, CustomizeFragment.class);
        tapRow(customize.binding.rcvCustomizeList, 0);
        SoundReprintActivity clone = nextActivity(SoundReprintActivity.class);
        // A new account starts with 100 gold on ApiServer (80 is left after the 20 charged below);
        // waiting for it means the price shown later is computed against a loaded balance.
        waitUntil("the balance", () -> "100".equals(clone.binding.tvCoinBalance.getText().toString()));

        File sample = spokenSample("今天天气很好，我们一起去公园散步吧。", 12);
        clone.binding.tvImportVoice.performClick();
        // The same file imported twice still makes two samples, which is why countValidEmo is 2.
        importAudio(clone, 3, sample, 12000);
        clone.binding.tvImportVoice.performClick();
        importAudio(clone, 3, sample, 12000);
        assertEquals(2, clone.countValidEmo());
        // the second sample's emotion gets a name
        clone.binding.ivEmoEdit.performClick();
        clone.editEmoDialog.nicknameEdit.setText("开心");
        clone.editEmoDialog.findViewById(R.id.ivConfirm).performClick();
        assertEquals("开心", clone.binding.tvEmoName.getText().toString());
        clone.binding.cbShare.setChecked(true);
        // 2 samples x 20 gold, half off when shared
        assertEquals("20", clone.binding.tvUseGoldNum.getText().toString());
        clone.binding.tvNickName.setText("我的声音");
        // Confirm creates one task of type 9 per sample and one group task of type 1009 holding
        // the nickname and the share flag.
        clone.binding.btnCustomConfirm.performClick();

        // The group is read only after both sample tasks exist, so get(0) finds it.
        waitUntil("the clone tasks", () -> tasksOfType(phone, 9).size() == 2);
        JsonObject group = tasksOfType(phone, 1009).get(0);
        assertEquals("我的声音", group.get("title").getAsString());
        assertEquals(1, group.get("share").getAsInt());
        // The first sample keeps its default emotion title 情绪1 and the second the name set above;
        // TreeSet makes the comparison ignore order.
        assertEquals(new java.util.TreeSet<>(java.util.Arrays.asList("情绪1", "开心")),
                tasksOfType(phone, 9).stream().map(t -> t.get("title").getAsString()).collect(Collectors.toCollection(java.util.TreeSet::new)));
        for (JsonObject t : tasksOfType(phone, 9)) {
            // Every sample points at its group through p_task_id, sends the sample file's byte
            // length as size, and carries serve_type 1 on the default channel (the channel test
            // expects 2 after choosing another).
            assertEquals(group.get("task_id").getAsString(), t.get("p_task_id").getAsString());
            assertEquals(sample.length(), t.getAsJsonObject("request").get("size").getAsLong());
            assertEquals(1, t.get("serve_type").getAsInt());
        }
        waitUntil("the samples are made", () -> tasksOfType(phone, 1009).get(0).get("status").getAsInt() == 2);
        // Status 2 on the group marks the clone as made; 100 gold less 2 x 20 halved for sharing
        // leaves 100 - 20 = 80.
        assertEquals(80, ApiServer.userInfo(phone).get("currency").getAsInt());
    }

    /** Clones a voice through SoundReprintActivity (one imported sample) and brings Home the screen's result. */
    static void cloneVoice(HomeActivity home, String phone, String name) throws Exception {
        CustomizeFragment customize = fragment(home, HomeActivity.TabIndex.SOUND, CustomizeFragment.class);
        tapRow(customize.binding.rcvCustomizeList, 0);
        // Peeking leaves the start request in place; it is kept so the same request can be
        // answered to Home later with the clone screen's result.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SoundReprintActivity clone = nextActivity(SoundReprintActivity.class);
        // Waits only for some balance text, not for 100, since the calling test may have spent
        // gold before.
        waitUntil("the balance", () -> !"".equals(clone.binding.tvCoinBalance.getText().toString()));
        clone.binding.tvImportVoice.performClick();
        importAudio(clone, 3, spokenSample("春天来了，小草从地里钻了出来。", 12), 12000);
        clone.binding.tvNickName.setText(name);
        // The count taken before confirming lets the wait find the new group at index before, even
        // when the account already has voices.
        int before = tasksOfType(phone, 1009).size();
        clone.binding.btnCustomConfirm.performClick();
        waitUntil("the making dialog", () -> clone.makingDialog != null && clone.makingDialog.isShowing());
        waitUntil("the clone is made", () -> tasksOfType(phone, 1009).size() == before + 1
                && tasksOfType(phone, 1009).get(before).get("status").getAsInt() == 2);
        // Confirming the making dialog finishes the screen; Robolectric does not pass results back
        // on its own, so the result code and intent are handed to Home, which then reloads the
        // fragment's list.
        clone.makingDialog.confirmView.performClick();
        assertTrue(clone.isFinishing());
        shadowOf(home).receiveResult(opened, shadowOf(clone).getResultCode(), shadowOf(clone).getResultIntent());
        waitUntil("the list is reloaded", () -> customize.taskAdapter.getData().stream().anyMatch(t -> name.equals(t.getTitle())));
    }

    @Test
    public void aClonedVoiceSpeaksTypedTextAndCanBeSharedRenamedAndDeleted() throws Exception {
        String phone = "13900000012";
        HomeActivity home = launchHomeSignedIn(phone);
        cloneVoice(home, phone, "小明的声音");
        // The same fragment instance cloneVoice used, fetched again from Home's adapter.
        CustomizeFragment customize = (CustomizeFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.SOUND);
        String sampleId = tasksOfType(phone, 9).get(0).get("task_id").getAsString();
        String groupId = tasksOfType(phone, 1009).get(0).get("task_id").getAsString();

        // Row 0 is the entry that opens the clone screen (cloneVoice taps it), so the new voice is
        // row 1; tapping it opens the bottom panel with its name.
        tapRow(customize.binding.rcvCustomizeList, 1);
        assertEquals(View.VISIBLE, customize.binding.sclBottomView.getVisibility());
        assertEquals("小明的声音", customize.binding.tvVoiceName.getText().toString());
        String text = "你好，这是我自己的声音。";
        customize.binding.etInputText.setText(text);
        customize.binding.tvComposition.performClick();
        waitUntil("the speech task", () -> tasksOfType(phone, 8).size() == 1);
        JsonObject speech = tasksOfType(phone, 8).get(0);
        // Speech in a cloned voice goes as type 8 with sub_type 2, and its request names the
        // sample task (type 9), not the group; size is the text's character count, 12 here.
        assertEquals(2, speech.get("sub_type").getAsInt());
        assertEquals(sampleId, speech.getAsJsonObject("request").get("task_id").getAsString());
        assertEquals(text, speech.getAsJsonObject("request").get("text").getAsString());
        assertEquals(text.length(), speech.getAsJsonObject("request").get("size").getAsInt());
        // The making dialog is dismissed below before managing, so the list's buttons can be
        // tapped.
        waitUntil("the making dialog", () -> customize.makingDialog != null && customize.makingDialog.isShowing());
        waitUntil("the speech is made", () -> tasksOfType(phone, 8).get(0).get("status").getAsInt() == 2);

        // manage: share, rename, delete
        customize.makingDialog.dismiss();
        customize.binding.tvTmpManage.performClick();
        // In manage mode each row shows share, edit and delete buttons; share opens a confirm
        // popup whose tv_right answer sends it, as the 已共享 toast shows.
        Ui.holder(customize.binding.rcvCustomizeList, 1).itemView.findViewById(R.id.ivTopShare).performClick();
        Ui.popupView().findViewById(R.id.tv_right).performClick();
        waitUntil("shared", () -> "已共享".equals(latestToastText()));
        assertEquals(1, tasksOfType(phone, 1009).get(0).get("share").getAsInt());

        Ui.holder(customize.binding.rcvCustomizeList, 1).itemView.findViewById(R.id.ivTopEdit).performClick();
        ((TextView) customize.editDialog.findViewById(R.id.et_nickname)).setText("小明");
        customize.editDialog.findViewById(R.id.tvSave).performClick();
        // The rename is checked twice: first on ApiServer, then in the adapter's row 1.
        waitUntil("renamed", () -> "小明".equals(tasksOfType(phone, 1009).get(0).get("title").getAsString()));
        waitUntil("the list shows it", () -> "小明".equals(customize.taskAdapter.getItem(1).getTitle()));

        Ui.holder(customize.binding.rcvCustomizeList, 1).itemView.findViewById(R.id.imgDelete).performClick();
        Ui.popupView().findViewById(R.id.tv_right).performClick();
        // Deleting the group removes its sample tasks as well, so neither type 1009 nor type 9 is
        // left.
        waitUntil("deleted", () -> tasksOfType(phone, 1009).isEmpty());
        assertTrue(tasksOfType(phone, 9).isEmpty());
        waitUntil("the list shows it", () -> customize.taskAdapter.getData().stream().noneMatch(t -> groupId.equals(t.getTaskId())));

        // the deleted voice is no longer the chosen one: composing asks for a voice
        customize.binding.etInputText.setText(text);
        customize.binding.tvComposition.performClick();
        assertEquals(home.getString(R.string.please_select_sound), latestToastText());
        settle(300);
        // The toast comes instead of a request: after 300 ms there is still only the one speech
        // task made before the delete.
        assertEquals(1, tasksOfType(phone, 8).size());
    }

    /**
     * Linear search by title over the voice adapter that skips null items; -1 means not listed
     * yet, which waitUntil calls use to poll until the list loads. It takes any
     * BaseTimbreFragment, so it serves the song fragment too.
     */
    static int indexOfVoice(ai.dalravio.BaseTimbreFragment<?> f, String title) {
        for (int i = 0; i < f.voiceAdapter.getData().size(); i++) {
            if (f.voiceAdapter.getItem(i) != null && title.equals(f.voiceAdapter.getItem(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aCoverSongSingsTheImportedSongWithTheChosenSinger() throws Exception {
        String phone = "13900000013";
        HomeActivity home = launchHomeSignedIn(phone);
        AiDalraVioFragment song = fragment(home, HomeActivity.TabIndex.SONG, AiDalraVioFragment.class);
        // Type index 2 must be loaded and non-null before it is read or tapped; it is the 歌手 type
        // holding the listed singers.
        waitUntil("the types", () -> song.typeAdapter.getData().size() > 2 && song.typeAdapter.getItem(2) != null);
        assertEquals("歌手", song.typeAdapter.getItem(2).getName());
        tapRow(song.rvTimbreType, 2);
        waitUntil("the singers", () -> indexOfVoice(song, "高音歌手") >= 0);

        song.binding.ivImportSong.performClick();
        File tune = spokenSample("啦啦啦，啦啦啦，我是卖报的小行家。", 12);
        // The song fragment asks with import type 5, and the result goes to Home because the
        // fragment's host receives it.
        importAudio(home, 5, tune, 12000);
        // The imported file is sample.mp3, so the music name is its file name without the
        // extension.
        assertEquals("sample", song.binding.tvMusicName.getText().toString());
        tapRow(song.rvTimbreList, indexOfVoice(song, "高音歌手"));
        song.binding.tvComposition.performClick();

        waitUntil("the cover task", () -> tasksOfType(phone, 57).size() == 1);
        JsonObject cover = tasksOfType(phone, 57).get(0);
        // A cover by a listed singer is type 57 with sub_type 0 and tmp_id 201 for 高音歌手; the
        // request's file_url under uploads/ shows the song was uploaded before the task was made.
        assertEquals(0, cover.get("sub_type").getAsInt());
        assertEquals(201, cover.getAsJsonObject("request").get("tmp_id").getAsInt());
        assertTrue(cover.getAsJsonObject("request").get("file_url").getAsString().startsWith("uploads/"));
        waitUntil("the making dialog", () -> song.makingDialog != null && song.makingDialog.isShowing());
        waitUntil("the cover is made", () -> tasksOfType(phone, 57).get(0).get("status").getAsInt() == 2);
        // a free singer takes a free cover: no gold is spent
        assertEquals(100, ApiServer.userInfo(phone).get("currency").getAsInt());
    }

    @Test
    public void composingASongWithNoSingerOrTimbreChosenAsksForOne() throws Exception {
        String phone = "13900000017";
        HomeActivity home = launchHomeSignedIn(phone);
        AiDalraVioFragment song = fragment(home, HomeActivity.TabIndex.SONG, AiDalraVioFragment.class);
        waitUntil("the types", () -> song.typeAdapter.getData().size() > 2 && song.typeAdapter.getItem(2) != null);
        song.binding.ivImportSong.performClick();
        importAudio(home, 5, spokenSample("啦啦啦，啦啦啦，我是卖报的小行家。", 12), 12000);

        // the singers show, none is chosen
        tapRow(song.rvTimbreType, 2);
        // The singers are listed but none is tapped, so composing stops at the please_select_sound
        // toast.
        waitUntil("the singers", () -> indexOfVoice(song, "高音歌手") >= 0);
        song.binding.tvComposition.performClick();
        assertEquals(home.getString(R.string.please_select_sound), latestToastText());

        // none of my timbres is chosen: the song is uploaded, then a timbre is asked for
        tapRow(song.rvTimbreType, 1);
        song.binding.tvComposition.performClick();
        // The earlier toast had the same text, so the count is taken before the tap and the wait
        // looks for a new toast rather than for the latest text.
        int shown = ShadowToast.shownToastCount();
        Ui.popupView().findViewById(R.id.ivToMake).performClick();
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > shown);
        assertEquals(home.getString(R.string.please_select_sound), latestToastText());
        settle(300);
        // Neither attempt makes a cover task, even 300 ms later.
        assertTrue(tasksOfType(phone, 57).isEmpty());
    }

    @Test
    public void aRecordedSingingVoiceBecomesMyTimbreAndSingsACover() throws Exception {
        String phone = "13900000014";
        HomeActivity home = launchHomeSignedIn(phone);
        AiDalraVioFragment song = fragment(home, HomeActivity.TabIndex.SONG, AiDalraVioFragment.class);
        // Type 1 must be loaded: it is the user's own timbres, shown in rcvCustomizeList, whose
        // row 0 opens the singing-voice screen.
        waitUntil("the types", () -> song.typeAdapter.getData().size() > 2 && song.typeAdapter.getItem(1) != null);
        tapRow(song.rvTimbreType, 1);
        assertEquals(View.VISIBLE, song.binding.rcvCustomizeList.getVisibility());
        tapRow(song.binding.rcvCustomizeList, 0);
        // Kept before nextActivity so the screen's result can be handed back to Home after it
        // finishes.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SongReprintActivity singer = nextActivity(SongReprintActivity.class);

        // record through the recorder, the "microphone" playing a sung sample
        File voice = spokenSample("啦啦啦，春天在哪里呀，春天在那青翠的山林里。", 14);
        // The permission and the microphone source are set before the record tap, so the recorder
        // reads the sung sample from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Microphone.play(voice);
        singer.binding.startRecordIcon.performClick();
        ((android.widget.CheckBox) Ui.popupView().findViewById(R.id.cbRuleAgreement)).setChecked(true);
        Ui.popupView().findViewById(R.id.ivRecord).performClick();
        Ui.popupView().findViewById(R.id.ivRecordConfirm).performClick();
        View recordDialog = Ui.popupView();
        recordDialog.findViewById(R.id.tv_record).performClick();
        // Lets 11.5 s of real time pass while the paced microphone delivers audio, enough for this
        // screen to accept the recording and set audioPath.
        settle(11_500);
        recordDialog.findViewById(R.id.tv_record_save).performClick();
        waitUntil("the recording is taken", () -> singer.audioPath != null);
        assertTrue(singer.binding.confirmButton.isEnabled());

        singer.binding.shareBox.setChecked(true);
        singer.binding.confirmButton.performClick();
        waitUntil("the singing voice task", () -> tasksOfType(phone, 58).size() == 1);
        JsonObject made = tasksOfType(phone, 58).get(0);
        assertEquals(1, made.get("share").getAsInt());
        // More than 40_000 bytes shows the uploaded request carries the recorded audio rather than
        // a near-empty file.
        assertTrue(made.getAsJsonObject("request").get("size").getAsInt() > 40_000);
        waitUntil("the singing voice is made", () -> tasksOfType(phone, 58).get(0).get("status").getAsInt() == 2);
        waitUntil("the making dialog", () -> singer.makingDialog != null && singer.makingDialog.isShowing());
        // shared: the share percent of the price (30 x 50%)
        assertEquals(85, ApiServer.userInfo(phone).get("currency").getAsInt());
        singer.makingDialog.confirmView.performClick();
        // Handing the result to Home makes the fragment reload, which then lists the entry row and
        // the new timbre.
        shadowOf(home).receiveResult(opened, shadowOf(singer).getResultCode(), shadowOf(singer).getResultIntent());
        waitUntil("my timbre is listed", () -> song.adapter.getData().size() == 2);

        // my timbre sings an imported song
        tapRow(song.binding.rcvCustomizeList, 1);
        song.binding.ivImportSong.performClick();
        importAudio(home, 5, spokenSample("一闪一闪亮晶晶，满天都是小星星。", 12), 12000);
        song.binding.tvComposition.performClick();
        // the price prompt: 40 gold, 32 for a VIP (the upgrade offer); this user is no VIP
        assertEquals("40", ((TextView) Ui.popupView().findViewById(R.id.tvRawConsumes)).getText().toString());
        assertEquals("32", ((TextView) Ui.popupView().findViewById(R.id.tvVipConsumes)).getText().toString());
        assertEquals(View.VISIBLE, Ui.popupView().findViewById(R.id.groupNeedVip).getVisibility());
        Ui.popupView().findViewById(R.id.ivToMake).performClick();
        waitUntil("the cover task", () -> tasksOfType(phone, 57).size() == 1);
        JsonObject cover = tasksOfType(phone, 57).get(0);
        // A cover by one's own timbre is sub_type 1 and names the singing-voice task (type 58) by
        // task_id instead of a tmp_id.
        assertEquals(1, cover.get("sub_type").getAsInt());
        assertEquals(made.get("task_id").getAsString(), cover.getAsJsonObject("request").get("task_id").getAsString());
        waitUntil("the cover is made", () -> tasksOfType(phone, 57).get(0).get("status").getAsInt() == 2);
        // The non-VIP price of 40 is charged: 85 - 40 = 45.
        assertEquals(45, ApiServer.userInfo(phone).get("currency").getAsInt());
    }

    @Test
    public void theRecordAndCloneScreenRecordsUploadsAndCanCancel() throws Exception {
        String phone = "13900000015";
        // Home is launched only to sign in; the record screen is built straight from its intent.
        launchHomeSignedIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        com.tencent.mmkv.MMKV.mmkvWithID("APP_CACHE").putBoolean("USER_RECORD_RULE", true);
        CustomRecordActivity record = Robolectric.buildActivity(CustomRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomRecordActivity.class)).setup().get();
        // Waits for the screen's model to load its data before dismissing the first popup.
        waitUntil("the sample script", () -> record.userInfoModel.getData().size() > 0);
        Ui.popupView().findViewById(R.id.ivRecordConfirm).performClick();

        Microphone.play(spokenSample("请保持安静，认真读完这一段文字。", 14));
        record.binding.tvRecord.performClick();
        // With the real-time microphone this wait lasts about 10 s of wall time.
        waitUntil("10 s recorded", () -> record.recordedSeconds >= 10);
        record.binding.cbRecord.setPressed(true);
        record.binding.cbRecord.performClick();
        assertEquals(View.VISIBLE, record.binding.tvRecordSave.getVisibility());
        record.binding.tvRecordSave.performClick();

        waitUntil("the clone task", () -> tasksOfType(phone, 9).size() == 1);
        JsonObject sample = tasksOfType(phone, 9).get(0);
        // The sample from this screen reaches ApiServer shared.
        assertEquals(1, sample.get("share").getAsInt());
        waitUntil("the making dialog", () -> record.makingDialog != null && record.makingDialog.isShowing());
        record.makingDialog.findViewById(R.id.tvCancel).performClick();
        waitUntil("cancelled", () -> record.getString(R.string.cancel_success).equals(latestToastText())
                || record.getString(R.string.cancel_failed).equals(latestToastText()));
        int status = tasksOfType(phone, 9).get(0).get("status").getAsInt();
        // Cancelling races the server finishing the task, so either toast is accepted and the
        // status may be 5 (cancelled) or 2 (made).
        assertTrue("cancelled or already made: " + status, status == 5 || status == 2);
    }

    @After
    public void backToTheFirstChannel() {
        // the chosen channel lives in the ConfigUtil singleton, beyond one test
        ConfigUtil.getInstance().setChannel(null);
        // Limits are recomputed for the default channel, and the microphone source removed so a
        // later test does not hear this one's audio.
        ConfigUtil.getInstance().updateAudioTimeLimits();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void theChannelSetsTheSampleLimitsAndThePriceAndAShortBalanceLeadsToRecharge() throws Exception {
        String phone = "13900000016";
        HomeActivity home = launchHomeSignedIn(phone);
        CustomizeFragment customize = fragment(home, HomeActivity.TabIndex.SOUND, CustomizeFragment.class);
        tapRow(customize.binding.rcvCustomizeList, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SoundReprintActivity clone = nextActivity(SoundReprintActivity.class);
        // The default channel allows samples of 10 to 300 s.
        assertTrue(clone.binding.tvAudioTimeTip.getText().toString().contains("最长不超过300秒，最短不低于10秒"));

        clone.binding.scbChannel.setChecked(true);
        assertEquals(View.VISIBLE, clone.binding.rcvChannel.getVisibility());
        // Row 1 of the channel list is 高清, which narrows the limits to 20 to 120 s and changes the
        // price.
        tapRow(clone.binding.rcvChannel, 1);
        assertEquals("高清", clone.binding.scbChannel.getText().toString());
        assertTrue(clone.binding.tvAudioTimeTip.getText().toString().contains("最长不超过120秒，最短不低于20秒"));
        assertEquals(20, ConfigUtil.getInstance().getMinTime(3));
        // The record dialog for type 3 caps at 118 s under the 120 s maximum; the type-5 maximum
        // stays at 600.
        assertEquals(118, new RecordNewDialog(clone, 3).maxSeconds);
        assertEquals(600, ConfigUtil.getInstance().getMaxTime(5));

        // this channel (serve type 2) sends what each sample says: the recogniser here knows English
        String[] says = {"I like to listen to music and I like to sing", "the weather is good today", "please open the window"};
        for (String words : says) {
            clone.binding.tvImportVoice.performClick();
            // Each English sample is padded to 22 s, above this channel's 20 s minimum.
            importAudio(clone, 3, Media.speech(words, "en-us", 22, new File(Files.createTempDirectory("sample").toFile(), "sample.mp3")), 22000);
        }
        clone.binding.tvNickName.setText("高清的我");
        // 3 x 40 gold on this channel; the VIP discount is not for this user
        assertEquals("120", clone.binding.tvUseGoldNum.getText().toString());
        clone.binding.btnCustomConfirm.performClick();
        // 3 x 40 = 120 gold is more than the 100 held, so a recharge popup shows and no task of
        // any type is made.
        assertTrue("recharge is offered", Ui.popupView().findViewById(R.id.tvRecharge) != null);
        settle(300);
        assertTrue(ApiServer.tasks(phone).isEmpty());

        Ui.popupView().findViewById(R.id.ivClose).performClick();
        clone.binding.cbShare.setChecked(true);
        // Sharing halves the price: 120 / 2 = 60.
        assertEquals("60", clone.binding.tvUseGoldNum.getText().toString());
        clone.binding.btnCustomConfirm.performClick();
        waitUntil("the clone tasks", () -> tasksOfType(phone, 9).size() == 3);
        // All three samples carry serve_type 2, this channel's value.
        tasksOfType(phone, 9).forEach(t -> assertEquals(2, t.get("serve_type").getAsInt()));
        // recognised together, each sample keeps its own text (a word the recogniser hears in it)
        java.util.Map<String, String> heard = java.util.Map.of("情绪1", "music", "情绪2", "weather", "情绪3", "window");
        tasksOfType(phone, 9).forEach(t -> assertTrue(t.toString(), t.getAsJsonObject("request").get("ref_text").getAsString()
                .contains(heard.get(t.get("title").getAsString()))));
        // 100 - 60 leaves 40.
        assertEquals(40, ApiServer.userInfo(phone).get("currency").getAsInt());
        waitUntil("the clone is made", () -> tasksOfType(phone, 1009).get(0).get("status").getAsInt() == 2);
        waitUntil("the making dialog", () -> clone.makingDialog != null && clone.makingDialog.isShowing());
        clone.makingDialog.confirmView.performClick();
        shadowOf(home).receiveResult(opened, shadowOf(clone).getResultCode(), shadowOf(clone).getResultIntent());
        // Two rows: the entry that opens the clone screen and the new voice.
        waitUntil("the list is reloaded", () -> customize.taskAdapter.getData().size() == 2);

        // speech is priced by length on the voice's channel (10 characters a gold): 450 characters are more than 40 gold
        tapRow(customize.binding.rcvCustomizeList, 1);
        assertTrue(customize.binding.tvCustomizeMakeTip.getText().toString().contains("声音定制需花费40金币/次"));
        StringBuilder text = new StringBuilder();
        // The 18-character sentence is appended 25 times, stopping at exactly 450 characters,
        // which at 10 a gold costs 45 gold against 40 held.
        while (text.length() < 450) {
            text.append("今天天气很好，我们一起去公园散步吧。");
        }
        customize.binding.etInputText.setText(text);
        customize.binding.tvComposition.performClick();
        waitUntil("recharge is offered", () -> Ui.popupView() != null && Ui.popupView().findViewById(R.id.tvRecharge) != null);
        assertTrue(tasksOfType(phone, 8).isEmpty());
        // No speech task is made and the balance is unchanged.
        assertEquals(40, ApiServer.userInfo(phone).get("currency").getAsInt());
    }

    @Test
    public void aVoiceGroupTakesItsStatusFromItsSamples() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        int success = UserWorkerListApi.TaskStatus.SUCCESS.getType();
        int doing = UserWorkerListApi.TaskStatus.DOING.getType();
        int failed = UserWorkerListApi.TaskStatus.FAILED.getType();
        String group = "{\"task_id\":\"1\",\"task_type\":1009,\"status\":%d,\"spk_reprint_group\":{\"status\":%d,\"list\":[]}}";
        // Outer 1 with group 1 gives SUCCESS; outer 2 with group 0 gives DOING; outer 2 with group
        // 2 gives FAILED.
        assertEquals(success, gson.fromJson(String.format(group, 1, 1), TaskListData.class).getStatus());
        assertEquals(doing, gson.fromJson(String.format(group, 2, 0), TaskListData.class).getStatus());
        assertEquals(failed, gson.fromJson(String.format(group, 2, 2), TaskListData.class).getStatus());
        // Without a spk_reprint_group object, a group with status 2 reads as FAILED.
        assertEquals(failed, gson.fromJson("{\"task_type\":1009,\"status\":2}", TaskListData.class).getStatus());
        // a single sample keeps its own status
        assertEquals(doing, gson.fromJson("{\"task_type\":9,\"status\":1,\"spk_reprint_group\":{\"status\":1}}", TaskListData.class).getStatus());
    }

    /** The recorder's microphone under Robolectric: plays a file's audio (16-bit mono PCM) in real time, then silence. */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * The whole sample as 16-bit little-endian mono PCM at the app's AUDIO_SAMPLE_RATE, read
         * front to back.
         */
        private final byte[] pcm;
        /**
         * Next byte to hand out; it only grows and is guarded by the synchronized read.
         */
        private int at;

        private Microphone(byte[] pcm) {
            this.pcm = pcm;
        }

        static void play(File audio) throws Exception {
            // The raw PCM is written next to the sample as mic.pcm, replacing any earlier one in
            // that directory.
            File raw = new File(audio.getParentFile(), "mic.pcm");
            run("ffmpeg", "-v", "error", "-y", "-i", audio.getPath(), "-f", "s16le", "-ac", "1", "-ar",
                    String.valueOf(com.gardetor.voice.utils.record.AudioParam.AUDIO_SAMPLE_RATE), raw.getPath());
            ShadowAudioRecord.setSource(new Microphone(Files.readAllBytes(raw.toPath())));
            // External storage is also reported as mounted whenever the microphone is installed.
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        }

        @Override
        public synchronized int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            // At most 8820 bytes per read; past the end of the sample zeros are returned, so reads
            // never run dry and the recorder hears silence.
            int n = Math.min(size, 8820);
            for (int k = 0; k < n; k++) {
                data[offset + k] = at < pcm.length ? pcm[at++] : 0;
            }
            try {
                // Sleeps as long as the bytes would take to play: 8820 bytes are 4410 two-byte
                // samples, and 4410 * 1000 / rate ms, so a recording takes its true length in wall
                // time.
                Thread.sleep(n * 1000L / (2 * com.gardetor.voice.utils.record.AudioParam.AUDIO_SAMPLE_RATE));
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the recorder thread still sees it.
                Thread.currentThread().interrupt();
            }
            return n;
        }
    }
}
