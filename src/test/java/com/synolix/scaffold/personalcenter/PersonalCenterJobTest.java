/*
 * Robolectric tests that walk the personal center screens against the fake server from
 * SocialTestBase. Each test signs in with signInWithOc, builds a page and clicks through it. It
 * then reads the request the page sent, fetched by method name with request, and uses waitUntil
 * until the screen or the login service's user shows the reply. The about-page test also writes a
 * static field of Kits.Package through reflection, so it sets that field again in a finally block
 * to keep the change out of later tests.
 */
package com.synolix.scaffold.personalcenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.oclive.GetAssetsReq;
import com.duowan.oclive.UserReq;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.gallery.CustomCropActivity;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.setting.AboutActivity;
import com.synolix.scaffold.trend.SocialTestBase;

import com.yalantis.ucrop.UCrop;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal center: the carrot balance is read from the server (none here), a new account's
 * name is made from its id, a new nickname typed on its page is saved on the server and kept as
 * the user's name, a picked photo, cropped, becomes the avatar by its uploaded URL, and the about
 * page's check offers the data file's version only to an older app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PersonalCenterJobTest extends SocialTestBase {

    @Test
    public void theNicknameIsChangedFromThePersonalCenter() throws Exception {
        signInWithOc(1001, "Mia");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        GetAssetsReq assets = request("getAssets");
        // The balance request names asset id 10000; the value shows up on screen only after the
        // asynchronous reply, hence the wait below.
        assertEquals(10000L, assets.assetsId);
        TextView carrots = center.findViewById(R.id.carrot_value);
        waitUntil(() -> "0".contentEquals(carrots.getText()));
        // the phone sign-in gave no name: the account's is made from its id
        assertEquals("用户" + RouteServiceManager.getLoginService().getUser().getUserId(),
                ((TextView) center.findViewById(R.id.nick_name_value)).getText().toString());

        center.findViewById(R.id.nick_name).performClick();
        EditNickNameActivity edit = started(EditNickNameActivity.class);
        ((EditText) edit.findViewById(R.id.nickname_et)).setText("  Momo ");
        // The text was typed with spaces around it ("  Momo "), yet the request below carries
        // "Momo", so the page trims before sending.
        edit.findViewById(R.id.action_tv).performClick();

        UserReq req = request("updateNickName");
        assertEquals("Momo", req.nickName);
        // The user's name is read only after the edit page finishes, once the saved reply has
        // reached the login service.
        waitUntil(edit::isFinishing);
        assertEquals("Momo", RouteServiceManager.getLoginService().getUser().getUserName());
    }

    @Test
    public void theAboutPagesCheckOffersTheNewVersionOnlyToAnOlderApp() throws Exception {
        signInWithOc(1003, "Mia");
        Robolectric.buildActivity(PersonalCenterActivity.class).setup().get().findViewById(R.id.about).performClick();
        AboutActivity about = started(AboutActivity.class);
        // At the installed version, the check ends in the up-to-date toast and opens no dialog.
        about.findViewById(R.id.check_upgrade).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null
                && "当前已经是最新版本".contentEquals(((TextView) ShadowToast.getLatestToast().getView()).getText()));

        // the same app installed at an older version (the app keeps the name it read first)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        // The field is set with a null target, so it is static and outlives this test; the same
        // value is set again in the finally block so the 0.9.0 read done here does not carry over.
        Field cached = Kits.Package.class.getDeclaredField("cachedVersionName");
        cached.setAccessible(true);
        cached.set(null, "");
        try {
            about.findViewById(R.id.check_upgrade).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            ArrayList<View> version = new ArrayList<>();
            // findViewsWithText collects every view in the dialog whose text holds "v1.7.2";
            // exactly one must show the offered version.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(version, "v1.7.2", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, version.size());
        } finally {
            cached.set(null, "");
        }
    }

    @Test
    public void aCroppedPhotoIsSentAsTheAvatarByItsUploadedUrl() throws Exception {
        signInWithOc(1002, "Mia");
        // A 30×40 PNG in the app's external files dir stands as the photo the picker hands over.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // what the picker hands over; the page crops it
        center.personalCenterFragment.onSelectionChanged(null, Collections.singletonList(MediaItem.fromFile(photo.getPath())));
        // The page asks for the crop with startActivityForResult; the test builds
        // CustomCropActivity from that intent, reads its result right after create(), and feeds
        // that result back to the page with receiveResult.
        ShadowActivity.IntentForResult crop = shadowOf(center).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CustomCropActivity.class, crop.intent).create().get();
        shadowOf(center).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        UserReq req = request("updateFace");
        File cropped = new File(UCrop.getOutput(shadowOf(cropper).getResultIntent()).getPath());
        // Opening the uploaded URL must give exactly the cropped file's bytes, which proves the
        // cropped output was the file that was uploaded.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), IOUtils.toByteArray(new URL(req.getFaceUrl())));
        // The user's face URL changes only after the updateFace reply arrives, so it is polled.
        waitUntil(() -> req.getFaceUrl().equals(RouteServiceManager.getLoginService().getUser().getFaceUrl()));
    }
}
