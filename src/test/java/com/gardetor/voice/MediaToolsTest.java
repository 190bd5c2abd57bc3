/*
 * Drives the app under Robolectric through speech-to-text extraction, importing and clipping audio
 * from the phone's media library, and link extraction, then checks the limits those flows enforce.
 * Each test signs in with its own phone number, opens the home screen and reaches the extraction
 * screen from the first home fragment. The result of each started screen is fed back to its caller
 * by hand with receiveResult, using the intent peeked when that screen was asked for. Before each
 * test, storage is mounted, media permissions are granted and an empty Media.Store is installed,
 * which tests fill with files generated by Media; afterwards the recordings folder is emptied.
 */
package com.gardetor.voice;

import static com.gardetor.voice.Ui.advance;
import static com.gardetor.voice.Ui.drag;
import static com.gardetor.voice.Ui.popupView;
import static com.gardetor.voice.Ui.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.gardetor.voice.data.AudioData;
import com.gardetor.voice.ui.activity.ai.AudioMakeActivity;
import com.gardetor.voice.ui.activity.home.ExtractAudioActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.home.SampleActivity;
import com.gardetor.voice.utils.record.AudioFileUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import ai.dalravio.AiVoiceHomeFragment;
import sdk.share.SdkHelper;
import standin.ApiServer;

/** Issue 13: speech to text (J8), importing and clipping audio (J9), link extraction (J10), and their rules. */
public class MediaToolsTest extends AppTestBase {

    private Media.Store store;

    /** A phone whose storage is mounted and readable by the app, with an empty media library. */
    @Before
    public void device() {
        // nanoTime makes the stored value differ on every run.
        SdkHelper.storeOaid("media-device-" + System.nanoTime());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        // Registered under MediaStore.AUTHORITY, so the app's queries on the audio and video
        // content URIs are answered from this store's lists.
        store = Media.Store.install();
    }

    @After
    public void forgetDevice() {
        SdkHelper.storeOaid(null);
        // listFiles returns null when the folder does not exist, so the loop falls back to an
        // empty array.
        File[] recordings = new File(AudioFileUtils.AUDIO_MP3_BASE_PATH).listFiles();
        for (File f : recordings == null ? new File[0] : recordings) {
            // Clips handed to the voice change end up here (see the import test), so they are
            // removed before the next test.
            f.delete();
        }
    }

    @Test
    public void speechToTextPutsTheRecognisedWordsInTheInputBox() throws Exception {
        signIn("13800000601");
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        // Padded to 12 s, which keeps the file above the shortest clip length; the 9 s file in the
        // clip-rules test is not listed at all.
        store.addAudio(Media.speech("three three three", "en-us", 12, new File(folder(Environment.DIRECTORY_MUSIC), "counting.mp3")));

        tts.binding.tvTextExtract.performClick();
        // Kept so the result can be replayed into the home screen against the same request intent.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ExtractAudioActivity extract = nextActivity(ExtractAudioActivity.class);
        // The same screen serves extraction and import; its title tells which mode it was opened
        // in.
        assertEquals(home.getString(R.string.text_extraction), extract.binding.titleText.getText().toString());
        waitUntil("the phone's audio", () -> extract.adapter.getData().size() == 1);
        tapRow(extract.binding.mediaList, 0);
        advance(300);
        // Finishing is the sign that the screen has set its result.
        waitUntil("the speech is recognised", extract::isFinishing);
        assertEquals(home.getString(R.string.extracted_text_success), latestToastText());
        String text = shadowOf(extract).getResultIntent().getStringExtra("recognizerResult");
        // Only the word is checked, since the recogniser's exact wording around it may vary.
        assertTrue(text, text.contains("three"));

        // Hands the extraction result to the home screen, which writes the text into the
        // fragment's input box.
        shadowOf(home).receiveResult(asked, shadowOf(extract).getResultCode(), shadowOf(extract).getResultIntent());
        assertEquals(text, tts.binding.inputEditText.getText().toString());
    }

    @Test
    public void aSampleScriptPutsItsTextInTheInputBox() {
        signIn("13800000602");
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        tts.binding.tvTextExtract.performClick();
        Intent askedExtract = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ExtractAudioActivity extract = nextActivity(ExtractAudioActivity.class);

        extract.binding.exampleButton.performClick();
        Intent askedSample = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SampleActivity sample = nextActivity(SampleActivity.class);
        waitUntil("the script types", () -> sample.typeAdapter.getData().size() == 2);
        // The second list holds the scripts of the first type, which is selected when the screen
        // opens.
        waitUntil("the scripts of 广告", () -> sample.tmpAdapter.getData().size() == 2);
        tapRow(sample.binding.rcvCopywriteType, 1);
        // Waiting for the first title to change proves the list was reloaded for the new type,
        // since both types have two scripts.
        waitUntil("the scripts of 故事", () -> sample.tmpAdapter.getData().size() == 2
                && "小兔子".equals(sample.tmpAdapter.getItem(0).getTitle()));
        tapRow(sample.binding.rcvCopywriteTemp, 0);
        // Picking a script closes the sample screen at once, without any confirmation.
        assertTrue(sample.isFinishing());

        // The result passes along a chain: sample to extraction screen, which finishes and passes
        // it on to home.
        shadowOf(extract).receiveResult(askedSample, shadowOf(sample).getResultCode(), shadowOf(sample).getResultIntent());
        assertTrue(extract.isFinishing());
        shadowOf(home).receiveResult(askedExtract, shadowOf(extract).getResultCode(), shadowOf(extract).getResultIntent());
        assertEquals("从前有一只小兔子，它最喜欢吃胡萝卜。", tts.binding.inputEditText.getText().toString());
    }

    @Test
    public void importTakesTheSoundOfAVideoClipsItAndHandsItToTheVoiceChange() throws Exception {
        signIn("13800000603");
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        // A 20 s video, so the drags below map fractions of the range onto whole seconds.
        store.addVideo(Media.video("this video says something worth keeping", 20, new File(folder(Environment.DIRECTORY_MOVIES), "holiday.mp4")));

        tts.binding.tvChangeAudio.performClick();
        AudioMakeActivity make = nextActivity(AudioMakeActivity.class);
        make.binding.importVoiceText.performClick();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ExtractAudioActivity extract = nextActivity(ExtractAudioActivity.class);
        assertEquals(home.getString(R.string.import_audio), extract.binding.titleText.getText().toString());
        // Switches the list from the phone's audio to its videos.
        press(extract.binding.srbExtractVideo);
        waitUntil("the phone's videos", () -> extract.adapter.getData().size() == 1);
        tapRow(extract.binding.mediaList, 0);

        // the sound is taken out of the video, then the clip dialog asks for the part to keep: 5 s to 15 s
        waitUntil("the clip dialog", () -> popupView() != null && popupView().findViewById(R.id.audioEditView) != null);
        View clip = popupView();
        View range = clip.findViewById(R.id.audioEditView);
        // Start moved from 0 to 0.25 of 20 s = 5 s; the next drag moves the end from 1 to 0.75 =
        // 15 s, keeping 10 s.
        drag(range, 1000, 0f, 0.25f);
        drag(range, 1000, 1f, 0.75f);
        ((com.hjq.bar.TitleBar) clip.findViewById(R.id.titleBar)).getRightView().performClick();
        waitUntil("the clip is handed back", extract::isFinishing);
        AudioData audio = shadowOf(extract).getResultIntent().getParcelableExtra("AUDIO_DATA");
        assertEquals(Activity.RESULT_OK, shadowOf(extract).getResultCode());
        // About 10 s, with 0.5 s of slack for encoder padding.
        assertEquals(10, Media.seconds(new File(audio.getPath())), 0.5);

        shadowOf(make).receiveResult(asked, shadowOf(extract).getResultCode(), shadowOf(extract).getResultIntent());
        String name = new File(audio.getPath()).getName();
        // Compared by file name because the clip is expected under the recordings folder, checked
        // on the next line.
        waitUntil("the clip is listed with the recordings", () -> make.adapter.getData().stream()
                .anyMatch(m -> new File(m.getPath()).getName().equals(name)));
        assertTrue(new File(AudioFileUtils.AUDIO_MP3_BASE_PATH, name).isFile());
    }

    @Test
    public void aLinkOnThisMachineShowsItsVideoSoundAndPicturesForDownload() throws Exception {
        // Kept to look up the requests the server recorded for this account.
        String phone = "13800000604";
        signIn(phone);
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        // One video, one audio and one image, each served by the local server, so all three result
        // panels have something to show.
        String page = put("share/clip.html", ("<html><body><video src=\"/sample/course.mp4\"></video>"
                + "<audio src=\"/sample/bgm_1.mp3\"></audio><img src=\"/icon/plant.png\"></body></html>").getBytes(StandardCharsets.UTF_8));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The address is buried in other words next to the share host, so the paste must pick out
        // the link, and the link passes the share-link check that a plain local address fails (see
        // the last test).
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "看看这个 v.douyin.com 作品 " + page));

        tts.binding.tvTextExtract.performClick();
        ExtractAudioActivity extract = nextActivity(ExtractAudioActivity.class);
        press(extract.binding.srbExtractLink);
        assertEquals(View.VISIBLE, extract.binding.linkPanel.getVisibility());
        extract.binding.pasteButton.performClick();
        extract.binding.extractButton.performClick();
        waitUntil("the media of the link", () -> extract.binding.resultPanel.getVisibility() == View.VISIBLE);
        // The single request must carry the expected task type and the pasted page as its URL.
        JsonObject task = ApiServer.tasks(phone).get(0);
        assertEquals(56, task.get("task_type").getAsInt());
        assertTrue(task.getAsJsonObject("request").get("url").getAsString().endsWith(page));
        assertEquals(View.VISIBLE, extract.binding.videoLayout.videoPanel.getVisibility());
        assertEquals(View.VISIBLE, extract.binding.audioLayout.playerPanel.getVisibility());
        assertEquals(View.VISIBLE, extract.binding.imageLayout.imagePanel.getVisibility());
        // the video panel plays the video, not the sound shown below it
        assertTrue(extract.binding.videoLayout.videoView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("course.mp4"));

        // download the sound, save the video and the picture
        File downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appName());
        // Success is signalled only by the toast, so the test waits for its text.
        extract.binding.audioLayout.downloadButton.performClick();
        waitUntil("the sound is downloaded", () -> "已下载至download目录".equals(latestToastText()));
        File sound = downloads.listFiles()[0];
        // A duration match with a fresh copy from the server stands in for comparing the two
        // files.
        assertEquals(Media.seconds(Media.download(server.baseUrl() + "sample/bgm_1.mp3")), Media.seconds(sound), 0.1);

        extract.binding.videoLayout.saveButton.performClick();
        File movies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), appName());
        // No toast is checked for the video, so the wait is on the folder holding exactly one
        // file.
        waitUntil("the video is saved", () -> movies.listFiles() != null && movies.listFiles().length == 1);
        assertEquals(3, Media.seconds(movies.listFiles()[0]), 0.5);

        extract.binding.imageLayout.imageConfirmButton.performClick();
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName());
        waitUntil("the picture is saved", () -> "下载完毕".equals(latestToastText()));
        assertEquals(1, pictures.listFiles().length);

        // the cover: the video's first frame
        extract.binding.videoLayout.coverButton.performClick();
        waitUntil("the cover is saved", () -> pictures.listFiles().length == 2);
        // The prefix tells the cover apart from the picture saved earlier in the same folder.
        File cover = Arrays.stream(pictures.listFiles()).filter(f -> f.getName().startsWith("video2Images")).findFirst().get();
        // Byte for byte equal to ffmpeg's own first frame of the served video.
        assertArrayEquals(Media.firstFrame(Media.download(server.baseUrl() + "sample/course.mp4")), Files.readAllBytes(cover.toPath()));
    }

    // ---- the rules J8-J10 rest on ----

    @Test
    public void clipsMustLastBetweenTheShortestAndLongestAllowed() throws Exception {
        signIn("13800000605");
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        File music = folder(Environment.DIRECTORY_MUSIC);
        // With the 20 s and 610 s files added after it, this file would be listed last; it is left
        // out because 9 s is below the 10 s minimum.
        store.addAudio(Media.silence(9, new File(music, "too-short.mp3")));
        store.addAudio(Media.silence(20, new File(music, "twenty.mp3")));
        store.addAudio(Media.silence(610, new File(music, "long.mp3")));

        tts.binding.tvChangeAudio.performClick();
        AudioMakeActivity make = nextActivity(AudioMakeActivity.class);
        make.binding.importVoiceText.performClick();
        ExtractAudioActivity extract = nextActivity(ExtractAudioActivity.class);
        // only what lasts longer than the shortest clip is offered
        waitUntil("the phone's audio", () -> extract.adapter.getData().size() == 2);
        // The newest file comes first, so the 610 s track is row 0.
        assertEquals("long", extract.adapter.getItem(0).getName());
        assertEquals("twenty", extract.adapter.getItem(1).getName());

        // 20 s, 5 s kept: too short
        tapRow(extract.binding.mediaList, 1);
        View clip = popupView();
        // Start stays at 0, end moved to 0.25 of 20 s: only 5 s kept, below the 10 s minimum.
        drag(clip.findViewById(R.id.audioEditView), 1000, 1f, 0.25f);
        ((com.hjq.bar.TitleBar) clip.findViewById(R.id.titleBar)).getRightView().performClick();
        assertEquals(String.format(home.getString(R.string.less_than_10second_tip), 10), latestToastText());
        // The dialog stays open after a rejected clip, so the range can be changed again.
        assertTrue(clip.isShown());
        // the whole 20 s: handed back as it is, without clipping
        drag(clip.findViewById(R.id.audioEditView), 1000, 0.25f, 1f);
        ((com.hjq.bar.TitleBar) clip.findViewById(R.id.titleBar)).getRightView().performClick();
        waitUntil("handed back", extract::isFinishing);
        AudioData whole = shadowOf(extract).getResultIntent().getParcelableExtra("AUDIO_DATA");
        // The original path comes back: a full-length selection is not re-encoded.
        assertEquals(new File(music, "twenty.mp3").getPath(), whole.getPath());

        // 610 s kept: too long
        make.binding.importVoiceText.performClick();
        ExtractAudioActivity again = nextActivity(ExtractAudioActivity.class);
        waitUntil("the phone's audio", () -> again.adapter.getData().size() == 2);
        tapRow(again.binding.mediaList, 0);
        View longClip = popupView();
        ((com.hjq.bar.TitleBar) longClip.findViewById(R.id.titleBar)).getRightView().performClick();
        // The untouched range keeps all 610 s, above the 600 s maximum, so nothing is handed back.
        assertEquals(String.format(home.getString(R.string.more_than_5min_tip), 600), latestToastText());
        assertFalse(again.isFinishing());
        // only the start moved on, the end left at the track's end: clipped from there (305 s)
        drag(longClip.findViewById(R.id.audioEditView), 1000, 0f, 0.5f);
        ((com.hjq.bar.TitleBar) longClip.findViewById(R.id.titleBar)).getRightView().performClick();
        waitUntil("the clip is handed back", again::isFinishing);
        AudioData tail = shadowOf(again).getResultIntent().getParcelableExtra("AUDIO_DATA");
        assertEquals(305, Media.seconds(new File(tail.getPath())), 1);
    }

    @Test
    public void silenceGivesNoTextAndTheScreenStaysOpen() throws Exception {
        signIn("13800000606");
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        // Silence, but 12 s long so that it is still listed.
        store.addAudio(Media.silence(12, new File(folder(Environment.DIRECTORY_MUSIC), "quiet.mp3")));
        // Pre-filled so the test can show that an empty result leaves it alone.
        tts.binding.inputEditText.setText("原来的文字");

        tts.binding.tvTextExtract.performClick();
        ExtractAudioActivity extract = nextActivity(ExtractAudioActivity.class);
        waitUntil("the phone's audio", () -> extract.adapter.getData().size() == 1);
        tapRow(extract.binding.mediaList, 0);
        advance(300);
        waitUntil("the recogniser answers", () -> home.getString(R.string.extracted_text_empty).equals(latestToastText()));
        assertFalse(extract.isFinishing());
        // The progress dialog must be closed even though no text came back.
        assertFalse(extract.savingDialog.isShowing());
        assertEquals("原来的文字", tts.binding.inputEditText.getText().toString());
    }

    @Test
    public void onlyShareLinksAreExtractedAndLinksElsewhereFail() {
        String phone = "13800000607";
        signIn(phone);
        HomeActivity home = launchHome();
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        tts.binding.tvTextExtract.performClick();
        ExtractAudioActivity extract = nextActivity(ExtractAudioActivity.class);
        press(extract.binding.srbExtractLink);

        // A plain address on the local server, not a share link.
        extract.binding.linkInput.setText(server.baseUrl() + "sample/course.mp4");
        extract.binding.extractButton.performClick();
        assertEquals("请输入正确的链接", latestToastText());
        // Gives any request time to reach the server before checking that none was sent.
        settle(300);
        assertTrue("nothing is sent", ApiServer.tasks(phone).isEmpty());

        extract.binding.linkInput.setText("https://v.douyin.com/abcdef/");
        extract.binding.extractButton.performClick();
        waitUntil("the extraction fails", () -> home.getString(R.string.extract_failed).equals(latestToastText()));
        // A share-host link is sent, but this address holds nothing to extract.
        assertEquals(1, ApiServer.tasks(phone).size());
        assertEquals(View.GONE, extract.binding.resultPanel.getVisibility());
    }

    // ---- helpers ----

    /** A public folder of the phone's storage (Music, Movies...). */
    static File folder(String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        // Created so generated files can be written there before the app lists them.
        dir.mkdirs();
        return dir;
    }

    static String appName() {
        // The app's name is the subfolder used under Downloads, Movies and Pictures.
        return com.blankj.utilcode.util.AppUtils.getAppName();
    }

    /** Puts a file on the web server of this machine (the stand-in's file store); returns its address. */
    static String put(String path, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        // Any other status means the file was not stored and later fetches would fail.
        assertEquals(200, c.getResponseCode());
        return server.baseUrl() + path;
    }
}
