/*
 * Tests the invite, feedback and report, and help flows by driving real screens under Robolectric
 * and checking both the UI and what the test ApiServer recorded. The nested Gallery provider
 * stands in for the media store, so PictureSelector can list pictures that photos() renders with
 * ffmpeg and the app can save images into it. Small helpers open screens, tap rows, pick pictures
 * and read popup views. Because Gallery.FILES is static and each gallery() call clears it, the
 * pictures a test sees are only those from its latest photos() call.
 */
package com.gardetor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.InviteNodeBean;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.home.ExtractAudioActivity;
import com.gardetor.voice.ui.activity.home.WorkshopActivity;
import com.gardetor.voice.ui.activity.user.ExtractTeachActivity;
import com.gardetor.voice.ui.activity.user.FloatTeachActivity;
import com.gardetor.voice.ui.activity.user.InviteActivity;
import com.gardetor.voice.ui.activity.user.InviteListActivity;
import com.gardetor.voice.ui.activity.user.QuestionActivity;
import com.gardetor.voice.ui.activity.user.ReportActivity;
import com.gardetor.voice.ui.activity.user.TeachActivity;
import com.gardetor.voice.ui.activity.user.WorkerDetailActivity;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ai.dalravio.AiDalraVioFragment;
import ai.dalravio.AiVoiceHomeFragment;
import ai.dalravio.UserFragment;
import ai.dalravio.UserWorkerFragment;
import standin.ApiServer;

/** Issue 18: invite (J24), feedback and reports (J28), help (J29) and the rules they rest on. */
public class InviteReportHelpTest extends AppTestBase {

    /**
     * The phone's gallery (MediaStore): PictureSelector reads the pictures a test puts there, and saving a
     * picture to the album (utilcode's ImageUtils, MIME "image/*", which Robolectric's own fake refuses) adds one.
     */
    public static final class Gallery extends ContentProvider {
        /**
         * Backing list of gallery pictures, shared by every query and insert; a picture's row id
         * is 1000 plus its index here, so id 1003 is FILES.get(3).
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded; it has no other setup to do.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Delegates to the Bundle overload with no query args, so the legacy call always
            // returns every picture from index 0.
            return query(uri, projection, (Bundle) null, null);
        }

        /** Honours the page PictureSelector asks for ("android:query-arg-sql-limit" = "N offset M"). */
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
            // With no projection, only id, path and MIME type are returned.
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type"};
            // Defaults cover the whole list when no page is asked for.
            int limit = Integer.MAX_VALUE;
            int offset = 0;
            String page = queryArgs == null ? null : queryArgs.getString("android:query-arg-sql-limit");
            if (page != null) {
                // Splits a page string such as "10 offset 20" into limit 10 and offset 20; "10"
                // alone gives limit 10 and offset 0.
                String[] parts = page.trim().split("\\s+offset\\s+");
                limit = Integer.parseInt(parts[0].trim());
                offset = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            // one picture (content://media/.../<id>) or a page of them
            boolean one = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
            // A numeric last segment means one item: for a URI ending in 1003, from is 3 and to is
            // 4, so one row is returned.
            int from = one ? (int) ContentUris.parseId(uri) - 1000 : offset;
            // Widening to long keeps offset plus the default Integer.MAX_VALUE limit from
            // overflowing; the result is clipped to the list size, so offset 20 with limit 10 over
            // 25 pictures yields rows 20 to 24.
            int to = one ? from + 1 : (int) Math.min(FILES.size(), offset + (long) limit);
            // The size check also bounds the single-item case, so an id past the end gives an
            // empty cursor.
            for (int i = from; i < to && i < FILES.size(); i++) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    row[c] = value(columns[c], i, FILES.get(i));
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Maps a requested column to a value for picture i; unknown columns become null.
         */
        private static Object value(String column, int i, File f) {
            switch (column) {
                case "_id": return 1000L + i;
                case "_data": return f.getPath();
                case "mime_type": return "image/png";
                // Widths differ by index, so the second picture reports 321 by 240, matching what
                // photos() renders.
                case "width": return 320 + i;
                case "height": return 240;
                case "duration": return 0L;
                case "_size": return f.length();
                case "bucket_display_name": return "Camera";
                case "_display_name": return f.getName();
                case "bucket_id": return 1L;
                case "date_added":
                // Both dates grow with the index, so later pictures sort as newer.
                case "date_modified": return 1700000000L + i;
                case "orientation": return 0;
                // Every row reports the full gallery size as its count.
                case "count": return (long) FILES.size();
                default: return null;
            }
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The saved file lands under external storage at the relative path and display name
            // the saver passes in.
            File f = new File(Environment.getExternalStorageDirectory(),
                    values.getAsString("relative_path") + "/" + values.getAsString("_display_name"));
            // Creates the folder so the stream opened later can write the file.
            f.getParentFile().mkdirs();
            FILES.add(f);
            // The new item's id follows the query scheme, 1000 plus its index, so querying this
            // URI finds the file just added.
            Uri item = ContentUris.withAppendedId(uri, 1000 + FILES.size() - 1);
            // what the saver writes to the item's stream lands in the file
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new java.io.FileOutputStream(f);
                } catch (java.io.FileNotFoundException e) {
                    // A missing parent folder surfaces as an unchecked failure, since the supplier
                    // cannot throw checked exceptions.
                    throw new IllegalStateException(e);
                }
            });
            return item;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes remove nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing but report one affected row.
            return 1;
        }
    }

    /** An empty gallery in place of the system's. */
    private static List<File> gallery() {
        // FILES is static, so it is cleared here to drop pictures left from an earlier test.
        Gallery.FILES.clear();
        // Registers the provider under the "media" authority, so MediaStore URIs resolve to it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        return Gallery.FILES;
    }

    /** Pictures in the gallery, made with ffmpeg (a test pattern, over the 1 KB PictureSelector ignores below). */
    private static List<File> photos(String... names) throws Exception {
        // Each call renders into a fresh temporary folder.
        File dir = Files.createTempDirectory("photos").toFile();
        List<File> files = new ArrayList<>();
        for (String name : names) {
            File f = new File(dir, name + ".png");
            // Renders one frame of the lavfi test pattern; the width grows with each file, so the
            // third name gives 322 by 240 and every picture has different bytes.
            Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=s=" + (320 + files.size()) + "x240",
                    "-frames:v", "1", f.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // A nonzero ffmpeg exit fails the test here, before the missing picture could confuse
            // the picker.
            assertEquals(0, p.waitFor());
            files.add(f);
        }
        // Replaces whatever the gallery held with just these files.
        gallery().addAll(files);
        // Grants both the older storage permissions and the per-media ones, so the picker may read
        // the gallery on any API level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        return files;
    }

    /** Taps the report's add cell, as a person would a moment after the screen opened. */
    private static void tapAddPicture(ReportActivity report) throws ReflectiveOperationException {
        // PictureSelector's double-tap guard keeps the last tap time in a static: a fresh app has none
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is static, so null is passed as the target when setting it.
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Advances the main looper by a second so the tap also lands after the guard's interval.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tapRow(report.binding.rvPhotos, 0);
    }

    /** In the PictureSelector the tap opened: ticks the first n pictures and confirms. */
    private static void pick(int n) {
        // Takes the picker screen that the add tap started.
        PictureSelectorSupporterActivity picker = nextActivity(PictureSelectorSupporterActivity.class);
        settle(500);
        RecyclerView grid = picker.findViewById(com.luck.picture.lib.R.id.recycler);
        // The grid fills asynchronously, so this waits until at least n pictures are listed.
        waitUntil("the gallery", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= n);
        for (int i = 0; i < n; i++) {
            // Laid out again each round, since findViewHolderForAdapterPosition returns null for a
            // list that has not been laid out.
            layout(grid);
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
            settle(100);
        }
        // Confirms the selection, which hands the picked paths back to the calling screen.
        picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        settle(300);
        // A finishing picker shows the confirm went through.
        assertTrue("the picker closes", picker.isFinishing());
    }

    private static void layout(RecyclerView list) {
        // Measures and lays out at a fixed 1080 by 1920 so view holders exist for the visible
        // positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static View popupView(int id) {
        // Reads the most recently shown popup from Robolectric's application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails fast when no dialog is up, rather than returning a view from a closed one.
        assertTrue("a dialog shows", popup != null && popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response body; the stream closes even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static CommonConfigApi.Common common() {
        return ConfigUtil.getInstance().getCommon();
    }

    private static InviteActivity inviteOf(HomeActivity home) {
        // Taps the invite icon on the Me tab and returns the screen it started.
        meTab(home).binding.inviteTipIcon.performClick();
        return nextActivity(InviteActivity.class);
    }

    /** Fills a code through the invite screen's dialog. */
    private static void fillCode(InviteActivity invite, String code) {
        invite.binding.tvFillInviteCode.performClick();
        // Lets the fill-code dialog show before its views are looked up.
        settle(200);
        ((EditText) popupView(R.id.et_input_invite_code)).setText(code);
        popupView(R.id.tvConfirm).performClick();
        settle(300);
    }

    // ---- J24 invite ----

    @Test
    public void theInviteScreenShowsTheCodeAndQrCopiesAndAFriendsCodeCreditsBoth() throws Exception {
        String inviter = "13800000201";
        String friend = "13800000202";
        HomeActivity home = launchHome();
        signIn(inviter);
        // The user's own code comes from the server's record, not from the UI.
        String code = ApiServer.userInfo(inviter).get("invite_code").getAsString();

        InviteActivity invite = inviteOf(home);
        // The code appears in both the visible text and the screenshot area.
        assertEquals(code, invite.binding.tvInviteCode.getText().toString());
        assertEquals(code, invite.binding.tvInviteScreenshotCode.getText().toString());
        // the QR code carries the share page of the config
        Bitmap qr = ((BitmapDrawable) invite.binding.ivQrCode.getDrawable()).getBitmap();
        // Copies the ARGB pixels, which ZXing's luminance source reads row by row.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Binarizes the bitmap and decodes it as a QR code; decode throws if none is found.
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(common().getShareUrl(), scanned);

        invite.binding.tvCopyInviteCode.performClick();
        settle(200);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the code in the clipboard's first item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制邀请码", latestToastText());

        // the friend fills the code in
        signIn(friend);
        fillCode(inviteOf(home), code);
        // The wait ends when the success toast appears, not when any toast appears.
        waitUntil("the code is taken", () -> "补填邀请码成功".equals(latestToastText()));
        // Expected balances after one accepted code: 150 for the inviter and 120 for the friend.
        assertEquals(100 + 50, ApiServer.userInfo(inviter).get("currency").getAsInt());
        assertEquals(100 + 20, ApiServer.userInfo(friend).get("currency").getAsInt());

        // the inviter sees the friend in the list
        signIn(inviter);
        InviteActivity mine = inviteOf(home);
        mine.binding.ivInviteList.performClick();
        InviteListActivity list = nextActivity(InviteListActivity.class);
        // Waits for the list to load exactly one entry, the friend.
        waitUntil("the list", () -> list.adapter.getData().size() == 1);
        InviteNodeBean node = list.adapter.getItem(0);
        // The entry carries the friend's nickname as stored by the server.
        assertEquals(ApiServer.userInfo(friend).get("nickname").getAsString(), node.getToNickname());
    }

    @Test
    public void sharingTheInviteGoesToThePlatformStandInsWhichAreNotInstalled() {
        // An empty gallery is set up because sharing saves the invite picture into it through
        // Gallery.insert.
        gallery();
        HomeActivity home = launchHome();
        signIn("13800000203");
        InviteActivity invite = inviteOf(home);
        // WeChat (row 0): the share stand-in answers "not installed", which the screen leaves unsaid
        tapRow(invite.binding.rcvInvitePlatform, 0);
        settle(300);
        // No activity was started by the first platform row.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Douyin (row 4) shares the invite picture by file
        tapRow(invite.binding.rcvInvitePlatform, 4);
        settle(300);
        assertEquals("未安装抖音", latestToastText());
        // The path stored under SHARE_INVITE_URL names a file that now exists, showing the invite
        // picture was written out.
        assertTrue(new File(com.tencent.mmkv.MMKV.defaultMMKV().getString("SHARE_INVITE_URL", "")).isFile());
    }

    @Test
    public void anInviteCodeIsRefusedWhenEmptyOwnUnknownOrASecondOne() {
        String me = "13800000204";
        String other = "13800000205";
        HomeActivity home = launchHome();
        signIn(other);
        String otherCode = ApiServer.userInfo(other).get("invite_code").getAsString();
        signIn(me);
        String myCode = ApiServer.userInfo(me).get("invite_code").getAsString();
        // Codes are six characters of capitals and the digits 2 to 9.
        assertTrue(myCode.matches("[A-Z2-9]{6}"));
        InviteActivity invite = inviteOf(home);

        invite.binding.tvFillInviteCode.performClick();
        settle(200);
        // Confirming with nothing typed is refused by the screen itself, without a request.
        popupView(R.id.tvConfirm).performClick();
        assertEquals("请输入正确的邀请码", latestToastText());
        // Cancel closes this dialog before fillCode opens a new one.
        popupView(R.id.tvCancel).performClick();

        fillCode(invite, myCode);
        // The server refuses the user's own code.
        waitUntil("refused", () -> "invalid invite code".equals(latestToastText()));
        fillCode(invite, "ZZZZZZ");
        // An unknown code is refused with the same message.
        waitUntil("refused", () -> "invalid invite code".equals(latestToastText()));
        fillCode(invite, otherCode);
        waitUntil("taken", () -> "补填邀请码成功".equals(latestToastText()));
        fillCode(invite, otherCode);
        // A second code is refused once one has been accepted.
        waitUntil("refused", () -> "an invite code was already filled in".equals(latestToastText()));
        // Balances show that only the one accepted code counted.
        assertEquals(100 + 20, ApiServer.userInfo(me).get("currency").getAsInt());
        assertEquals(100 + 50, ApiServer.userInfo(other).get("currency").getAsInt());
    }

    @Test
    public void aCodeGivenOnTheLoginScreenCreditsTheInviterWhenTheNewUserSignsUp() {
        String inviter = "13800000209";
        String newcomer = "13800000210";
        HomeActivity home = launchHome();
        signIn(inviter);
        String code = ApiServer.userInfo(inviter).get("invite_code").getAsString();
        // the inviter logs out in the settings; the login screen that follows takes the newcomer
        meTab(home).binding.settingIcon.performClick();
        com.gardetor.voice.ui.activity.user.SettingActivity settings = nextActivity(com.gardetor.voice.ui.activity.user.SettingActivity.class);
        settings.binding.tvExit.performClick();
        settle(200);
        // Confirms the logout dialog, which leads to the login screen.
        popupView(R.id.tv_right).performClick();
        com.gardetor.voice.ui.activity.login.LoginActivity login = nextActivity(com.gardetor.voice.ui.activity.login.LoginActivity.class);
        settle(200);
        login.binding.stvInviteCode.performClick();
        settle(200);
        ((EditText) popupView(R.id.et_input_invite_code)).setText(code);
        popupView(R.id.tvConfirm).performClick();
        // The code given in the dialog is shown on the login screen until sign-up.
        assertEquals(code, login.binding.stvInviteCode.getText().toString());

        login.binding.tvLoginLabel.performClick();
        login.binding.etPhone.setText(newcomer);
        login.binding.tvGetCode.performClick();
        // The get-code button disabling signals that the request was made, so the server holds a
        // code to read.
        waitUntil("the SMS code", () -> !login.binding.tvGetCode.isEnabled());
        // Reads the code the server sent to this number.
        login.binding.etCode.setText(ApiServer.lastSmsCode(newcomer));
        // The agreement box must be ticked for the login tap to proceed.
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvLogin.performClick();
        // The login screen finishing marks a completed sign-up.
        waitUntil("signed in", login::isFinishing);
        // The newcomer's balance of 120 and the inviter's of 150 match the fill-in flow, so a code
        // given at sign-up credits both sides the same way.
        assertEquals(100 + 20, ApiServer.userInfo(newcomer).get("currency").getAsInt());
        assertEquals(100 + 50, ApiServer.userInfo(inviter).get("currency").getAsInt());
    }

    // ---- J28 feedback and reports ----

    @Test
    public void feedbackWithTextAndPickedPicturesUploadsThemAndReports() throws Exception {
        List<File> files = photos("red", "blue");
        HomeActivity home = launchHome();
        signIn("13800000206");
        meTab(home).binding.reportIcon.performClick();
        ReportActivity report = nextActivity(ReportActivity.class);
        // Counts existing reports so only this test's ones are checked.
        int before = ApiServer.reports().size();

        tapAddPicture(report);
        pick(2);
        // After picking two pictures the adapter holds three entries, with the first picked file
        // at index 1.
        assertEquals(3, report.imageAdapter.getData().size());
        assertEquals(files.get(0).getPath(), report.imageAdapter.getItem(1));
        report.binding.etReport.setText("播放时有杂音");
        report.binding.tvCommit.performClick();
        waitUntil("the report is sent", report::isFinishing);
        assertEquals(report.getString(R.string.report_success), latestToastText());

        // Settles the main looper for half a second before the server's reports are counted.
        settle(500);
        assertEquals("one report: " + ApiServer.reports(), before + 1, ApiServer.reports().size());
        JsonObject sent = ApiServer.reports().get(before);
        // Feedback is sent as type 1 with the typed text as its reason.
        assertEquals(1, sent.get("type").getAsInt());
        assertEquals("播放时有杂音", sent.get("reason").getAsString());
        // Picture keys arrive as one comma-separated string.
        String[] imgs = sent.get("imgs").getAsString().split(",");
        assertEquals(2, imgs.length);
        // both pictures are on the stand-in's OSS under the paths the report names
        for (File f : files) {
            // Each picture's expected key is its file name under uploads/0/.
            String key = "uploads/0/" + f.getName();
            assertTrue(key, java.util.Arrays.asList(imgs).contains(key));
            // The bytes served at that key match the picture on disk.
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(f.toPath()), fetch(server.baseUrl() + key)));
        }

        // two pictures of one name from different folders are uploaded to two keys, each with its own bytes
        List<File> again = photos("red", "green");
        File sameName = new File(Files.createTempDirectory("photos").toFile(), "red.png");
        // Moving the second picture to another folder as red.png gives two gallery files with the
        // same name but different bytes.
        Files.move(again.get(1).toPath(), sameName.toPath());
        // The gallery entry is pointed at the moved file so the picker offers it.
        Gallery.FILES.set(1, sameName);
        meTab(home).binding.reportIcon.performClick();
        ReportActivity second = nextActivity(ReportActivity.class);
        tapAddPicture(second);
        pick(2);
        second.binding.etReport.setText("图片重名");
        second.binding.tvCommit.performClick();
        waitUntil("the second report is sent", second::isFinishing);
        settle(500);
        // The second report follows the first, at index before + 1.
        String[] keys = ApiServer.reports().get(before + 1).get("imgs").getAsString().split(",");
        assertEquals(2, keys.length);
        // Two pictures with one name must not share a key.
        assertFalse("one key for both: " + keys[0], keys[0].equals(keys[1]));
        // Each file's bytes must match one of the two keys, so neither upload overwrote the other.
        for (File f : new File[]{again.get(0), sameName}) {
            byte[] bytes = Files.readAllBytes(f.toPath());
            assertTrue(f.getPath(), java.util.Arrays.equals(bytes, fetch(server.baseUrl() + keys[0]))
                    || java.util.Arrays.equals(bytes, fetch(server.baseUrl() + keys[1])));
        }
    }

    @Test
    public void aTemplateReportCarriesTheTemplateAndTheReason() {
        HomeActivity home = launchHome();
        signIn("13800000207");
        // Switches to the song tab so its fragment loads templates.
        tapRow(home.binding.navigationList, HomeActivity.TabIndex.SONG);
        AiDalraVioFragment songs = (AiDalraVioFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.SONG);
        // Templates load asynchronously, so this waits until the titled one is listed.
        waitUntil("song templates", () -> templateIndex(songs, "高音歌手") >= 0);
        int at = templateIndex(songs, "高音歌手");
        AiVoiceTmpApi.AiVoiceTmpData voice = songs.voiceAdapter.getItem(at);
        RecyclerView grid = songs.rvTimbreList;
        // Scrolls and lays out so the template's row has a view holder to tap.
        grid.scrollToPosition(at);
        layout(grid);
        // The row's more button opens a menu popup with a report entry.
        grid.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.ivMore).performClick();
        settle(200);
        popupView(R.id.tvReport).performClick();
        ReportActivity report = nextActivity(ReportActivity.class);

        report.binding.etReport.setText("声音不像");
        report.binding.tvCommit.performClick();
        waitUntil("the report is sent", report::isFinishing);
        JsonObject sent = ApiServer.reports().get(ApiServer.reports().size() - 1);
        // A template report is sent as type 2, with the template's id as obj_id.
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals(voice.getId(), sent.get("obj_id").getAsInt());
        // The reason joins the typed text and the template title with a comma.
        assertEquals("声音不像," + voice.getTitle(), sent.get("reason").getAsString());
    }

    @Test
    public void anEmptyReportIsRefusedAndAtMostThreePicturesAreTaken() throws Exception {
        photos("red", "green", "blue", "yellow");
        HomeActivity home = launchHome();
        // This test never signs in before opening the report screen.
        meTab(home).binding.reportIcon.performClick();
        ReportActivity report = nextActivity(ReportActivity.class);
        int before = ApiServer.reports().size();
        report.binding.tvCommit.performClick();
        settle(200);
        // Sending with no text and no pictures shows the empty tip and keeps the screen open.
        assertEquals(report.getString(R.string.report_empty_tip), latestToastText());
        assertFalse(report.isFinishing());

        tapAddPicture(report);
        // Four pictures are ticked, one more than the screen keeps.
        pick(4);
        // three pictures and no add cell left
        assertEquals(3, report.imageAdapter.getData().size());
        // With three pictures held, no empty entry remains in the adapter.
        assertFalse(report.imageAdapter.getData().contains(""));
        // Nothing reached the server, since the refused send was the only one tried.
        assertEquals(before, ApiServer.reports().size());
    }

    /**
     * Returns the index of the first template with the given title, skipping null entries, or -1
     * when none matches.
     */
    private static int templateIndex(ai.dalravio.BaseTimbreFragment<?> tts, String title) {
        List<AiVoiceTmpApi.AiVoiceTmpData> data = tts.voiceAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && title.equals(data.get(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    // ---- J29 help ----

    @Test
    public void theMeTabsHelpOpensTheTutorialVideoTheQuestionsPageAndTheStoreAndShowsTheContacts() {
        UserFragment me = meTab(launchHome());
        RecyclerView functions = me.binding.funcList;

        // The first help row opens the tutorial player on the configured video URL.
        tapRow(functions, 0);
        TeachActivity teach = nextActivity(TeachActivity.class);
        assertEquals(common().getTeachVideoUrl(),
                teach.binding.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // Waits until the player has prepared that video.
        waitUntil("the video loads", teach.aiPlayer::isPrepared);

        tapRow(functions, 1);
        QuestionActivity questions = nextActivity(QuestionActivity.class);
        // The second row loads the configured questions page into the screen's web view.
        assertEquals(common().getQuestionUrl(), shadowOf(questions.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());

        tapRow(functions, 2);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The third row opens a market link for the app's own package id.
        assertEquals("market://details?id=com.gardetor.voice", store.getDataString());

        tapRow(functions, 3);
        settle(200);
        // The fourth row shows a contact dialog with both contact groups visible.
        assertEquals(View.VISIBLE, popupView(R.id.groupPhone).getVisibility());
        assertEquals(View.VISIBLE, popupView(R.id.groupWx).getVisibility());
        popupView(R.id.tvContactPhone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the phone entry opens the dialer with the configured number, not a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + common().getPhone(), dial.getDataString());
        popupView(R.id.tvContactQQ).performClick();
        Intent qq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The other contact's link ends with the URL-encoded "k=" followed by the configured
        // value.
        assertTrue(qq.getDataString().endsWith("k%3D" + common().getQq()));
    }

    @Test
    public void theWorkshopAndTheTextExtractionOpenTheirTutorialPages() {
        HomeActivity home = launchHome();
        // Tab 0 is the home fragment that holds the workshop and extraction entries.
        AiVoiceHomeFragment tts = (AiVoiceHomeFragment) home.fragmentAdapter.getItem(0);
        tts.binding.tvWorkshop.performClick();
        WorkshopActivity workshop = nextActivity(WorkshopActivity.class);
        workshop.binding.ivFloatTeach.performClick();
        FloatTeachActivity floatTeach = nextActivity(FloatTeachActivity.class);
        // The workshop's tutorial button loads the configured float tutorial page.
        assertEquals(common().getFloatTeachUrl(), shadowOf(floatTeach.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());

        // the media library may be read
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        // Permissions are granted before the extraction screen opens, since it reads the media
        // library.
        tts.binding.tvTextExtract.performClick();
        ExtractAudioActivity extract = nextActivity(ExtractAudioActivity.class);
        extract.binding.teachButton.performClick();
        ExtractTeachActivity extractTeach = nextActivity(ExtractTeachActivity.class);
        // The extraction screen's teach button loads the configured teaching page.
        assertEquals(common().getTeachUrl(), shadowOf(extractTeach.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void theRatingPromptOfAWorkOpensTheStoreAndThenStaysAway() {
        String phone = "13800000208";
        HomeActivity home = launchHome();
        signIn(phone);
        // a dubbing work, requested as the Home tab requests it (template 101, 晓晓)
        ApiUtil.getInstance().createAiTaskWithSpeed(home, 101, "你好", "", 1.0f, "", made -> { }, failed -> { });
        // Waits for the server to record the task with status 2.
        waitUntil("the work is made", () -> !ApiServer.tasks(phone).isEmpty() && ApiServer.tasks(phone).get(0).get("status").getAsInt() == 2);
        tapRow(home.binding.navigationList, HomeActivity.TabIndex.WORK);
        UserWorkerFragment works = (UserWorkerFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.WORK);
        // Refreshes the works tab so it fetches the finished work.
        works.onRefresh(works.binding.refreshLayout);
        // The first work must be listed and marked completed before it is opened.
        waitUntil("the work is listed as done", () -> !works.adapter.getData().isEmpty() && works.adapter.getData().get(0).isCompleted());
        RecyclerView list = works.binding.workerList;
        layout(list);
        // Opens the work's detail screen from its row.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentView).performClick();
        WorkerDetailActivity detail = nextActivity(WorkerDetailActivity.class);

        // tapping the playing animation stops the work and asks for a rating
        waitUntil("the work plays", () -> detail.binding.gifView.getVisibility() == View.VISIBLE);
        detail.binding.gifView.performClick();
        settle(200);
        // Keeps the rating prompt so the later check can compare against it.
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popupView(R.id.tvComment).performClick();
        // The rating button opens the same market link as the help row.
        assertEquals("market://details?id=com.gardetor.voice",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        settle(200);
        // rated once: the prompt does not come back
        detail.binding.gifView.performClick();
        settle(200);
        // The prompt is not showing after the second tap.
        assertFalse(prompt.isShowing());
        // No new popup was created, so the second tap asked for no rating.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == prompt);
    }
}
