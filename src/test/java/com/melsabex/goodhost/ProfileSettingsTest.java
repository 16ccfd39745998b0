/*
 * Robolectric tests that drive the profile tab through the real activities, against the local test
 * server inherited from AppRun. Together they cover the avatar header, the camera and album avatar
 * with cropping and upload, feedback, the version update download, cache clearing, the about and
 * hotline links, and sharing. Each test logs in its own phone number, so records on the shared
 * server never collide. Permission prompts are recorded as started activities with the
 * REQUEST_PERMISSIONS action, and answer feeds each one a result. The goodhost.server and
 * goodhost.serverVersion properties point the app elsewhere and are restored in finally blocks so
 * later tests see the defaults.
 */
package com.melsabex.goodhost;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsabex.goodhost.activities.CropActivity;
import com.melsabex.goodhost.activities.EditPersonalDataActivity;
import com.melsabex.goodhost.activities.FeedbackActivity;
import com.melsabex.goodhost.activities.MainActivity;
import com.melsabex.goodhost.activities.VersionUpdateActivity;
import com.melsabex.goodhost.config.StoragePaths;
import com.melsabex.goodhost.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, settings and sharing: header, avatar, feedback, updates, cache, about/hotline, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatar is decoded, cropped and shown from real pixels
public class ProfileSettingsTest extends AppRun {

    /**
     * Extra key that carries the requested permission names, both in the prompt intent and in the
     * result that answer sends back.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /**
     * The header shows the avatar served for the member first, then reloads from the locally saved
     * avatar file when the icon_changed broadcast arrives.
     */
    @Test
    public void headerShowsNameAndAvatarAndRefreshesOnAvatarChange() throws Exception {
        server.addMember("13916000001", "王货主").addProperty("headimg", "img/driver501.png");
        logIn(toLogin(), "13916000001");
        MainActivity main = next(MainActivity.class);
        mine(main);
        ImageView photo = (ImageView) find(main, R.id.photo);
        // The username view holds the phone number, not the member name given to the server.
        assertEquals("13916000001", ((TextView) find(main, R.id.username)).getText().toString());
        // The image served at img/driver501.png is expected to be this purple, so it being shown
        // proves the server copy was loaded.
        waitFor("the avatar from the server", () -> looks(photo, Color.parseColor("#8E44AD")));
        // Overwriting the saved avatar with a green picture before the broadcast makes the second
        // check distinguishable from the first.
        jpeg(new File(StoragePaths.picturesDir, "avatar.png"), Color.GREEN);
        main.sendBroadcast(new Intent("icon_changed"));
        waitFor("the saved avatar", () -> looks(photo, Color.GREEN));
    }

    /**
     * Camera path: the permission is granted, the test plays the camera, the crop screen uploads,
     * and the result comes back to the profile screen.
     */
    @Test
    public void avatarByCameraIsCroppedUploadedAndSaved() throws Exception {
        EditPersonalDataActivity profile = profile(mine(mainAs("13916000002")).getActivity());
        assertEquals("13916000002", text(profile, R.id.phoneTV));
        click(profile, R.id.photoLayout);
        dialog().findViewById(R.id.takePhoto).performClick();
        answer(profile, Manifest.permission.CAMERA, true);
        // The capture intent must carry EXTRA_OUTPUT, because the test writes the fake photo at
        // that path instead of returning data.
        Intent camera = started(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(output.getPath()), Color.RED);
        // Null data with RESULT_OK matches a camera that wrote to the given output URI.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);

        CropActivity crop = next(CropActivity.class);
        // Gives the crop view time to load the bitmap before Done is pressed.
        idle(200);
        click(crop, R.id.buttonDone);
        waitFor("the upload", crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String head = user().get("headimg").getAsString();
        File avatar = new File(StoragePaths.picturesDir, "avatar.png");
        // The server copy of the uploaded file must equal the saved avatar.png byte for byte.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), served(head));
        // The crop's result is handed to the profile screen by hand, since the test delivers each
        // result itself.
        shadowOf(profile).receiveResult(crop.getIntent(), Activity.RESULT_OK, null);
        waitFor("the new avatar", () -> looks(profile.findViewById(R.id.icon), Color.RED));
    }

    /**
     * Runs three rounds in order: camera denied, album rationale refused, then album rationale
     * agreed and the picked image cropped and uploaded.
     */
    @Test
    public void cameraAndAlbumPermissionPaths() throws Exception {
        EditPersonalDataActivity profile = profile(mine(mainAs("13916000003")).getActivity());
        click(profile, R.id.photoLayout);
        dialog().findViewById(R.id.takePhoto).performClick();
        answer(profile, Manifest.permission.CAMERA, false);
        assertEquals("不再允许询问该权限，该功能不可用", toast());

        // Forcing the rationale makes the app show its explanation dialog before asking for
        // storage.
        shadowOf(profile.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE, true);
        click(profile, R.id.photoLayout);
        dialog().findViewById(R.id.fromAlbum).performClick();
        refuse();
        assertEquals("你拒绝了照相机权限，该功能不可用", toast());
        // After the refusal, no album picker may have been started.
        assertNull(started(Intent.ACTION_PICK));

        click(profile, R.id.photoLayout);
        dialog().findViewById(R.id.fromAlbum).performClick();
        confirm();
        answer(profile, Manifest.permission.READ_EXTERNAL_STORAGE, true);
        Intent pick = started(Intent.ACTION_PICK);
        File picked = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg"), Color.BLUE);
        // The picked URI is answered by the Gallery provider registered below under the media
        // store authority.
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The static path must be set before the provider is queried, because every query reads
        // it.
        Gallery.path = picked.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        CropActivity crop = next(CropActivity.class);
        // The crop screen receives the file path resolved from the DATA column, not the content
        // URI.
        assertEquals(picked.getPath(), crop.getIntent().getStringExtra("file"));
        idle(200);
        click(crop, R.id.buttonDone);
        waitFor("the upload", crop::isFinishing);
        assertArrayEquals(Files.readAllBytes(new File(StoragePaths.picturesDir, "avatar.png").toPath()),
                served(user().get("headimg").getAsString()));
    }

    /**
     * The crop screen is built directly with a file of plain text, so decoding fails.
     */
    @Test
    public void unreadablePictureIsToldAndNotUploaded() throws Exception {
        mainAs("13916000004");
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.jpg");
        Files.write(bad.toPath(), "not a picture".getBytes());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("file", bad.getPath())).setup().get();
        idle(200);
        click(crop, R.id.buttonDone);
        idle(300);
        // The failure toast is shown, the screen stays open, and no headimg reaches the user
        // record.
        assertEquals("图片剪切失败，重新尝试", toast());
        assertFalse(crop.isFinishing());
        assertFalse(user().has("headimg"));
    }

    /**
     * The upload server answers with an error body; the app must show its failure toast, close the
     * loading dialog and keep the crop screen open.
     */
    @Test
    public void refusedUploadIsToldAndClosesTheLoading() throws Exception {
        File picture = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "refused.jpg"), Color.RED);
        // An upload server that answers each upload with an error code.
        com.sun.net.httpserver.HttpServer refusing = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 above lets the system pick a free port, read back through getAddress.
        refusing.createContext("/", ex -> {
            // The request body is read fully before the reply is sent, so the client is not cut
            // off mid-upload.
            ex.getRequestBody().readAllBytes();
            byte[] body = "{\"error\":\"0\"}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        // Points the app at the refusing server; the finally block stops it and restores the
        // shared server's URL.
        System.setProperty("goodhost.server", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        try {
            CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                    new Intent().putExtra("file", picture.getPath())).setup().get();
            idle(200);
            click(crop, R.id.buttonDone);
            waitFor("the refusal", () -> "上传失败，请重新上传".equals(toast()));
            assertFalse(dialog().isShowing());
            assertFalse(crop.isFinishing());
        } finally {
            refusing.stop(0);
            System.setProperty("goodhost.server", server.url());
        }
    }

    /**
     * The feedback text is stored as the feedbacktxt field of the first entry in the user's
     * feedback array.
     */
    @Test
    public void feedbackIsSent() throws Exception {
        FeedbackActivity feedback = feedback("13916000005");
        type(feedback, R.id.content, "司机很准时");
        click(feedback, R.id.confirm);
        waitFor("the answer", () -> "提交成功".equals(toast()));
        assertEquals("司机很准时", user().getAsJsonArray("feedback").get(0).getAsJsonObject().get("feedbacktxt").getAsString());
    }

    @Test
    public void emptyFeedbackIsToldAndNotSent() throws Exception {
        FeedbackActivity feedback = feedback("13916000006");
        click(feedback, R.id.confirm);
        // The empty-content toast is checked at once, with no wait, so the check happens before
        // any network call.
        assertEquals("内容不能为空", toast());
        // Gives a request that should not be sent time to reach the server before its absence is
        // asserted.
        idle(300);
        assertFalse(user().has("feedback"));
    }

    /**
     * A server version of 1.0.1, above the installed v1.0, makes the update button clickable and
     * leads to an APK download and an install intent.
     */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        MainActivity main = mainAs("13916000007");
        System.setProperty("goodhost.serverVersion", "1.0.1");
        try {
            VersionUpdateActivity update = version(main);
            waitFor("the check", () -> "点击更新".equals(text(update, R.id.update)));
            assertEquals("v1.0", text(update, R.id.version_code));
            // Mounted external storage is needed before the download starts.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            click(update, R.id.update);
            assertEquals("1.0.1", ((TextView) dialog().findViewById(R.id.tv_latestVersion)).getText().toString());
            dialog().findViewById(R.id.btn_update).performClick();
            answer(update, Manifest.permission.READ_EXTERNAL_STORAGE, true);
            // A one-slot array lets the polling lambda keep the intent it found, since lambdas
            // cannot assign to locals.
            Intent[] install = new Intent[1];
            waitFor("the installer", () -> (install[0] = started(Intent.ACTION_VIEW)) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The installer must point at a downloaded file that is not empty.
            assertTrue(new File(install[0].getData().getPath()).length() > 0);
        } finally {
            System.clearProperty("goodhost.serverVersion");
        }
    }

    @Test
    public void failedDownloadClosesItsProgressAndOffersTheUpdateAgain() throws Exception {
        MainActivity main = mainAs("13916000014");
        System.setProperty("goodhost.serverVersion", "2.0");
        try {
            VersionUpdateActivity update = version(main);
            waitFor("the check", () -> "点击更新".equals(text(update, R.id.update)));
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            click(update, R.id.update);
            // The server is stopped after the dialog is open, so only the download fails; null
            // tells the next test to start a new one.
            server.stop(); // offline from here on; the next test starts a new server
            server = null;
            dialog().findViewById(R.id.btn_update).performClick();
            answer(update, Manifest.permission.READ_EXTERNAL_STORAGE, true);
            waitFor("the failure", () -> "下载新版本失败".equals(toast()));
            // No progress dialog may still be showing once the failure toast is out.
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                assertFalse(d instanceof android.app.ProgressDialog && d.isShowing());
            }
            // The update dialog stays so the user can retry.
            assertTrue(dialog().findViewById(R.id.btn_update).isShown());
        } finally {
            System.clearProperty("goodhost.serverVersion");
        }
    }

    /**
     * Without the property the server reports the same version, so the update button carries no
     * listener.
     */
    @Test
    public void sameVersionIsLatestAndDeniedStorageStopsDownload() throws Exception {
        VersionUpdateActivity update = version(mainAs("13916000008"));
        waitFor("the check", () -> "已是最新版本".equals(text(update, R.id.update)));
        assertFalse(update.findViewById(R.id.update).hasOnClickListeners());
        // The dialog is opened directly to reach the storage permission path that the button no
        // longer offers.
        update.showUpdateDialog();
        dialog().findViewById(R.id.btn_update).performClick();
        answer(update, Manifest.permission.READ_EXTERNAL_STORAGE, false);
        assertEquals("不再允许询问该权限，该功能不可用", toast());
        assertNull(started(Intent.ACTION_VIEW));
    }

    /**
     * The storage grant comes first, because the prompt is already open once the tab is shown.
     */
    @Test
    public void clearCacheEmptiesAppFolderAndTellsSize() throws Exception {
        MineFragment mine = mine(mainAs("13916000009"));
        answer(mine.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        File dir = new File(StoragePaths.appDir, "cache");
        click(mine.getActivity(), R.id.clearCache);
        // A first clear removes files left by earlier runs, so the size told next counts only this
        // test's files.
        waitFor("what earlier runs left", () -> MineFragment.getFolderSize(new File(StoragePaths.appDir)) == 0);
        dir.mkdirs();
        Files.write(new File(dir, "a.bin").toPath(), new byte[2048]);
        Files.write(new File(StoragePaths.appDir, "b.bin").toPath(), new byte[1024]);
        click(mine.getActivity(), R.id.clearCache);
        // 2048 + 1024 = 3072 bytes, which is 3.00KB at 1024 bytes per KB; the toast is checked at
        // once, while deletion is awaited.
        assertEquals("已清除3.00KB", toast());
        waitFor("the folder emptied", () -> !new File(dir, "a.bin").exists() && !new File(StoragePaths.appDir, "b.bin").exists());
    }

    /**
     * With storage denied, clearing shows the refusal toast and leaves files in the app folder.
     */
    @Test
    public void clearCacheWithoutStoragePermissionIsToldAndDoesNothing() throws Exception {
        MineFragment mine = mine(mainAs("13916000010"));
        answer(mine.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        assertEquals("不再允许询问该权限，该功能不可用", toast());
        File kept = new File(StoragePaths.appDir, "kept.bin");
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), new byte[10]);
        click(mine.getActivity(), R.id.clearCache);
        idle(300);
        assertTrue(kept.exists());
    }

    @Test
    public void aboutUsOpensWebsiteAndHotlineDials() throws Exception {
        Activity main = mine(mainAs("13916000011")).getActivity();
        click(main, R.id.aboutus);
        assertEquals("http://www.official-site.example", started(Intent.ACTION_VIEW).getDataString());
        click(main, R.id.hotline);
        // The hotline dials a tel: URI with no number after the scheme.
        assertEquals("tel:", started(Intent.ACTION_DIAL).getDataString());
    }

    @Test
    public void shareToWechatAfterReadPermission() throws Exception {
        MineFragment mine = mine(mainAs("13916000012"));
        // Without this reset, toast() would return the splash's leftover toast.
        org.robolectric.shadows.ShadowToast.reset(); // the splash's version toast
        click(mine.getActivity(), R.id.share);
        choose("微信好友");
        // No toast before the phone state grant shows the share waits for the permission.
        assertNull(toast());
        answer(mine.getActivity(), Manifest.permission.READ_PHONE_STATE, true);
        waitFor("the share", () -> "分享成功".equals(toast()));
    }

    /**
     * With the rationale forced, the first share is refused with no toast; the second is agreed to
     * and shares; the third, with permissions now held, shares with no prompt.
     */
    @Test
    public void shareRationaleRefusedOrAgreedAndEachTarget() throws Exception {
        MineFragment mine = mine(mainAs("13916000013"));
        org.robolectric.shadows.ShadowToast.reset(); // the splash's version toast
        shadowOf(mine.getActivity().getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE, true);
        click(mine.getActivity(), R.id.share);
        choose("QQ");
        // The rationale dialog names both storage and phone state permissions.
        assertEquals("‘快达出行’申请存储权限和读取电话状态权限", text(dialog(), android.R.id.message));
        refuse();
        idle(200);
        assertNull(toast());
        click(mine.getActivity(), R.id.share);
        choose("QQ");
        confirm();
        answer(mine.getActivity(), Manifest.permission.READ_PHONE_STATE, true);
        waitFor("the share to QQ", () -> "分享成功".equals(toast()));
        // Clears the previous success toast so the last wait cannot pass on it.
        org.robolectric.shadows.ShadowToast.reset();
        click(mine.getActivity(), R.id.share);
        choose("微信朋友圈");
        waitFor("the share to Moments", () -> "分享成功".equals(toast()));
    }

    // --- helpers ---

    private static MineFragment mine(MainActivity main) {
        // Switches to the mine tab and lets the fragment attach before searching the platform
        // fragment manager; throws if none is found.
        click(main, R.id.main_tab_mine);
        idle(200);
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no MineFragment");
    }

    private static EditPersonalDataActivity profile(Activity main) {
        click(main, R.id.photo);
        return next(EditPersonalDataActivity.class);
    }

    private static FeedbackActivity feedback(String phone) throws Exception {
        click(mine(mainAs(phone)).getActivity(), R.id.feedback);
        return next(FeedbackActivity.class);
    }

    private static VersionUpdateActivity version(MainActivity main) {
        click(mine(main).getActivity(), R.id.version);
        return next(VersionUpdateActivity.class);
    }

    /** Answers the app's open permission prompt that asks for the permission, as the system would. */
    private static void answer(Activity host, String permission, boolean granted) {
        // Started intents are consumed until a permission prompt that lists the permission
        // appears; earlier prompts are dropped, and the assertion fails if the queue runs out.
        Intent prompt;
        do {
            prompt = started("android.content.pm.action.REQUEST_PERMISSIONS");
            assertTrue("no prompt for " + permission, prompt != null);
        } while (!java.util.Arrays.asList(prompt.getStringArrayExtra(NAMES)).contains(permission));
        String[] names = prompt.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        // Every requested name gets the same answer, so a prompt for several permissions is
        // granted or denied as a whole.
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting in the shadow application makes later permission checks pass; a denial
            // leaves the state untouched.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(host).receiveResult(prompt, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Lets the app's permission callback and its follow-up work run.
        idle(100);
    }

    /** The next activity the app started with the action, or null. */
    private static Intent started(String action) {
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        // Reads the recorded started activities in order and drops the ones with other actions, so
        // a later call cannot find them; returns null when none is left.
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    private static void refuse() {
        ((android.app.AlertDialog) dialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
    }

    private static void choose(String target) {
        View root = dialog().getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches views whose text contains the label; the first match is clicked, and none at all
        // throws.
        root.findViewsWithText(found, target, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle(100);
    }

    private static String text(android.app.Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Whether the image view shows a picture of about that colour (JPEG shifts colours a little). */
    private static boolean looks(View v, int color) {
        // Anything but a bitmap, such as a placeholder, counts as no match, so waitFor keeps
        // polling.
        if (!(((ImageView) v).getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Sums the channel differences of the centre pixel; for green (0,255,0) against (5,250,8)
        // the sum is 18, below 24, so it matches.
        return Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                + Math.abs(Color.blue(c) - Color.blue(color)) < 24;
    }

    /** Writes a one-colour JPEG, as the camera or the album would hold it. */
    private static File jpeg(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        // A 160 by 120 picture filled with one colour, compressed at quality 100, keeps the centre
        // pixel close to that colour.
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private static byte[] served(String path) throws Exception {
        // The stored path is added straight after the server URL to fetch the served bytes.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The media store (another app): answers a picked image's row with its file path in the DATA column. */
    public static final class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is queried; shared by every instance.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Each query returns one row whose DATA column holds path, whatever URI, columns or
            // filter are asked for.
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            rows.addRow(new Object[]{path});
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update are no-ops; the app only queries.
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }
}
