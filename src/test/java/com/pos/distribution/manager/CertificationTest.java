/*
 * Drives the real-name certification screens against the shared BackendServer from AppHarness,
 * checking both what the app shows and what the server stored. Each test starts from a reset
 * server with storage and camera permissions granted and a camera activity registered. It then
 * signs in a seed user and works the screens through AppHarness clicks, toasts and waits. pick
 * carries one photo through the whole chain: slot tap, PermissionsActivity, source dialog,
 * PhotoActivity, the camera or gallery intent answered with JPEG bytes, optional
 * ClipImageActivity, the result back to the form, then the upload and reload. Assertions compare
 * server state (certificat_status, uploads, cert rows) with the app's prefs, toasts and next
 * started activities.
 */
package com.pos.distribution.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TabHost;

import com.pos.backend.BackendServer;
import com.pos.distribution.manager.activity.ClipImageActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.MyShouYiActivity;
import com.pos.distribution.manager.activity.PhotoActivity;
import com.pos.distribution.manager.activity.ShiMingRenZhenActivity;
import com.pos.distribution.manager.activity.ShiMingRenZhengResultActivity;
import com.pos.distribution.manager.activity.YaoQingMengYouActivity;
import com.wfs.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: real-name certification: three photos (camera, gallery, crop), upload, submit, review, result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationTest {

    /**
     * Seed phone numbers on the server; the refusal test expects NEW_USER's certificat_status to
     * stay -1, and IN_REVIEW is moved between review outcomes with server.review.
     */
    private static final String NEW_USER = "13800000002", IN_REVIEW = "13800000003";

    private BackendServer server;

    @Before
    public void setUp() {
        // The server is one per JVM, so reset is needed here; without it the uploads counted by
        // pick and the users' statuses would carry over from earlier tests.
        server = AppHarness.server();
        server.reset();
        // the host's part: public folders lie in external storage (Robolectric keeps them apart),
        // the user grants the permissions and a camera app is installed
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // With these granted, answerPermission's PermissionsActivity can be answered with a grant
        // and the flow goes on to the source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registers an activity for ACTION_IMAGE_CAPTURE so that a lookup for a camera app on the
        // package manager finds one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.host.camera";
        camera.activityInfo.name = "com.host.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    @Config(shadows = UnmadePublicFolder.class)
    public void photosFromCameraGalleryAndCropAreUploadedAndShown() {
        AppHarness.signIn(NEW_USER, "123456");
        ShiMingRenZhenActivity form = AppHarness.launch(ShiMingRenZhenActivity.class);
        assertEquals("实名认证", AppHarness.text(form, R.id.tv_top_tittle));
        // the folder the app makes at start is missing when the app started before the storage right was granted
        new File(Environment.getExternalStorageDirectory(), "posmanager/cache").delete();
        pick(form, R.id.shenfenzheng_z, "摄像头拍摄", picture(800, 600), false);
        // a small gallery picture goes up as it is
        Bitmap shown = pick(form, R.id.shenfenzheng_f, "从相册获取", picture(400, 300), false);
        assertEquals(400, shown.getWidth());
        // JPEG compression shifts colours slightly, so the red channel is compared with the 200
        // that picture paints, within a margin of 8.
        assertTrue(Math.abs(Color.red(shown.getPixel(10, 10)) - 200) < 8);
        // the crop screen hands back the square under its frame
        shown = pick(form, R.id.shenfenzheng_bank, "从相册获取", picture(600, 400), true);
        assertEquals(shown.getWidth(), shown.getHeight());
        // One upload per pick, on a store that setUp left empty: three slots give three.
        assertEquals(3, server.store().uploads.size());
    }

    @Test
    public void submitPutsTheUserUnderReviewAndTheHomeTileSaysSo() {
        AppHarness.signIn(NEW_USER, "123456");
        ShiMingRenZhenActivity form = AppHarness.launch(ShiMingRenZhenActivity.class);
        pickAll(form);
        fill(form, "王五", "11010119980404456X");
        AppHarness.click(form, R.id.bt_save);
        // The submit reply arrives on another thread, so this waits until the form finishes
        // itself.
        AppHarness.waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", AppHarness.toast());
        // Under review shows as status 0 on the server, and the shimingtype pref mirrors it; its
        // default of -1 makes a missing pref fail the check.
        assertEquals(0, server.user(NEW_USER).certificat_status);
        assertEquals("王五", server.store().cert(server.user(NEW_USER).id).name);
        assertEquals(0, SharedPreferencesUtils.getParam(form, "shimingtype", -1));
        MainActivity main = AppHarness.launch(MainActivity.class);
        AppHarness.click(main, R.id.layout_shiming_renzheng);
        // A tile tap while the user is under review only shows this toast.
        assertEquals("实名认证审核中", AppHarness.toast());
    }

    @Test
    public void resultScreenInvitesOrGoesToTheUserCentre() {
        // This seed user's tile opens the result screen, and its invite link carries code A10001.
        AppHarness.signIn("13800000000", "123456");
        MainActivity main = AppHarness.launch(MainActivity.class);
        AppHarness.click(main, R.id.layout_shiming_renzheng);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShiMingRenZhengResultActivity.class.getName(), next.getComponent().getClassName());
        ShiMingRenZhengResultActivity result = AppHarness.launch(ShiMingRenZhengResultActivity.class, next);
        AppHarness.click(result, R.id.bt_yaoqing);
        Intent invite = shadowOf(result).getNextStartedActivity();
        assertEquals(YaoQingMengYouActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(server.host() + "page/invite?code=A10001", invite.getStringExtra("url"));
        assertTrue(result.isFinishing());
        // The first result screen finished after the invite tap, so the same intent launches a
        // fresh one to try the other button.
        ShiMingRenZhengResultActivity again = AppHarness.launch(ShiMingRenZhengResultActivity.class, next);
        AppHarness.click(again, R.id.bt_userinfo);
        AppHarness.settle();
        // The earlier MainActivity is still alive, and the user-centre button switches it to the
        // "forth" tab.
        assertEquals("forth", ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        assertTrue(again.isFinishing());
    }

    @Test
    public void submitIsRefusedWhileAFieldOrPhotoIsMissingOrWrong() {
        AppHarness.signIn(NEW_USER, "123456");
        ShiMingRenZhenActivity form = AppHarness.launch(ShiMingRenZhenActivity.class);
        // Each pass clicks save, expects message i, then fills the fields so the next check fails.
        // Pass 0 finds no name, then gets a name and an empty number. Pass 1 finds no number, then
        // gets "123". Pass 2 finds no front photo.
        String[] says = {"请输入您的真实姓名", "请输入您的身份证号", "请上传身份证正面照片"};
        for (int i = 0; i < says.length; i++) {
            AppHarness.click(form, R.id.bt_save);
            assertEquals(says[i], AppHarness.toast());
            fill(form, "王五", i == 0 ? "" : "123");
        }
        pick(form, R.id.shenfenzheng_z, "从相册获取", picture(200, 100), false);
        AppHarness.click(form, R.id.bt_save);
        assertEquals("请上传身份证背面照片", AppHarness.toast());
        pick(form, R.id.shenfenzheng_f, "从相册获取", picture(200, 100), false);
        AppHarness.click(form, R.id.bt_save);
        assertEquals("请上传银行卡照片", AppHarness.toast());
        pick(form, R.id.shenfenzheng_bank, "从相册获取", picture(200, 100), false);
        // the server checks the number and that nobody holds it certified already
        String[][] cases = {{"123", "身份证号格式不正确"}, {"110101199001011234", "该身份证号已被认证"}};
        for (String[] c : cases) {
            fill(form, "王五", c[0]);
            AppHarness.click(form, R.id.bt_save);
            // These refusals come from the server, so the toast is waited for rather than read at
            // once.
            AppHarness.waitFor(() -> c[1].equals(AppHarness.toast()));
        }
        // A refused submit leaves the server status at -1 and the form open.
        assertEquals(-1, server.user(NEW_USER).certificat_status);
        assertTrue(!form.isFinishing());
    }

    @Test
    public void reviewRefusalReopensTheFormAndApprovalUnlocksTheTiles() {
        AppHarness.signIn(IN_REVIEW, "123456");
        MainActivity main = AppHarness.launch(MainActivity.class);
        AppHarness.click(main, R.id.layout_wode_shouyi);
        // Under review, the earnings tile is refused with the shiming_notice text.
        assertEquals(main.getString(R.string.shiming_notice), AppHarness.toast());
        server.review(IN_REVIEW, 2);
        reload(main, 2);
        AppHarness.click(main, R.id.layout_shiming_renzheng);
        assertEquals("认证失败，请重新提交", AppHarness.toast());
        // A refusal both toasts and opens the form again, read from the next started activity.
        assertEquals(ShiMingRenZhenActivity.class.getName(), AppHarness.opened(main));
        server.review(IN_REVIEW, 1);
        reload(main, 1);
        AppHarness.click(main, R.id.layout_shiming_renzheng);
        assertEquals(ShiMingRenZhengResultActivity.class.getName(), AppHarness.opened(main));
        AppHarness.click(main, R.id.layout_wode_shouyi);
        assertEquals(MyShouYiActivity.class.getName(), AppHarness.opened(main));
    }

    // ---- helpers ----

    /** The host's part as on Android: a public folder is only named, not made (Robolectric's shadow makes it). */
    @Implements(Environment.class)
    public static class UnmadePublicFolder extends ShadowEnvironment {

        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // Only builds the path and never creates the folder, so the app must make it itself.
            return new File(Environment.getExternalStorageDirectory(), type);
        }
    }

    /** The profile tab reloads the user on resume; then back to the home tab. */
    private static void reload(MainActivity main, int status) {
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // Showing the profile tab makes the app reload the user, and the wait lasts until the
        // reloaded status matches the server's review result.
        tabs.setCurrentTabByTag("forth");
        AppHarness.waitFor(() -> MyApplication.getInstance().getLoginUser().getCertificat_status() == status);
        tabs.setCurrentTabByTag("first");
        AppHarness.settle();
    }

    private static void fill(Activity form, String name, String idCard) {
        // type sets the text directly, with no key events.
        AppHarness.type(form, R.id.rela_name, name);
        AppHarness.type(form, R.id.rela_id_cart, idCard);
    }

    private void pickAll(ShiMingRenZhenActivity form) {
        int[] slots = {R.id.shenfenzheng_z, R.id.shenfenzheng_f, R.id.shenfenzheng_bank};
        for (int slot : slots) {
            pick(form, slot, "从相册获取", picture(200, 100), false);
        }
    }

    /** A picture the host's camera or gallery app makes: a red field. */
    private static byte[] picture(int w, int h) {
        // Paints a solid rgb(200, 40, 40) field and encodes it as JPEG at quality 95; the colour
        // assertions rely on that red.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 40, 40));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /**
     * Taps a slot, lets the permission screen answer, picks the source in the sheet and answers the
     * camera's or gallery's intent with the picture; crop asks PhotoActivity for the crop screen
     * (no caller of today asks for it). Answers the bitmap the slot shows once the upload is loaded back.
     */
    private Bitmap pick(ShiMingRenZhenActivity form, int slot, String source, byte[] jpeg, boolean crop) {
        ImageView view = form.findViewById(slot);
        // Counted before the tap, so the wait below needs exactly one more upload.
        int uploads = server.store().uploads.size();
        AppHarness.click(view);
        AppHarness.answerPermission(form, true);
        AppHarness.clickInDialog(source);
        Intent start = shadowOf(form).getNextStartedActivityForResult().intent;
        // A copy of the form's intent with the crop flag runs as PhotoActivity, which leaves start
        // unchanged for handing the result back at the end.
        Intent photoIntent = new Intent(start).putExtra("if-shear", crop);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, photoIntent).setup().get();
        Intent app = shadowOf(photo).getNextStartedActivityForResult().intent;
        Intent reply = new Intent();
        try {
            // For the camera branch, the JPEG is written to the URI the app gave in EXTRA_OUTPUT.
            // For the gallery branch, it is served from a content URI named after its byte length
            // and returned as the reply's data.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(app.getAction())) {
                Uri out = app.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream o = form.getContentResolver().openOutputStream(out)) {
                    o.write(jpeg);
                }
            } else {
                assertEquals(Intent.ACTION_PICK, app.getAction());
                Uri picked = Uri.parse("content://media/external/images/media/" + jpeg.length);
                shadowOf(form.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg));
                reply.setData(picked);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Delivers RESULT_OK to PhotoActivity as if the camera or gallery app had finished.
        shadowOf(photo).receiveResult(app, Activity.RESULT_OK, reply);
        if (crop) {
            // With crop on, PhotoActivity starts ClipImageActivity. Tapping tv_sure makes it set a
            // result, and answer passes that result back to PhotoActivity.
            Intent clipIntent = shadowOf(photo).getNextStartedActivityForResult().intent;
            ClipImageActivity clip = AppHarness.launch(ClipImageActivity.class, clipIntent);
            AppHarness.click(clip, R.id.tv_sure);
            AppHarness.answer(photo, clipIntent, clip);
        }
        // PhotoActivity must have finished with its result before that result is handed to the
        // form.
        assertTrue(photo.isFinishing());
        AppHarness.answer(form, start, photo);
        // the placeholder shows until the stored picture is loaded back (placeholders are small)
        AppHarness.waitFor(() -> server.store().uploads.size() == uploads + 1 && view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() >= 100);
        // The success toast is checked only once the upload is stored and shown.
        assertEquals("上传成功", AppHarness.toast());
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
