package com.synolix.scaffold.oc;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.gallery.CustomCropActivity;
import com.synolix.scaffold.pick.PickActivity2;
import com.synolix.scaffold.pick.PickerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With no OC: a photo picked on the no-OC page is cropped and opens the OC creation page, where
 * the name is typed in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class CreateOcTest extends OcTestBase {

    private static Fragment noneOc(AddNewOcActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoneOCFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void aPickedPhotoIsCroppedAndOpensTheCreationPage() throws Exception {
        Robolectric.setupContentProvider(PickerTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        File photo = new File(app.getExternalFilesDir(null), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues v = new ContentValues();
        v.put("_id", 1);
        v.put("_data", photo.getPath());
        v.put("bucket_id", 1);
        v.put("bucket_display_name", "Camera");
        v.put("mime_type", "image/png");
        v.put("_size", photo.length());
        v.put("date_added", 1);
        v.put("date_modified", 1);
        PickerTest.FakeMediaStore.db.insert("images", null, v);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("13800138000");

        AddNewOcActivity main = Robolectric.buildActivity(AddNewOcActivity.class).setup().get();
        waitUntil(() -> noneOc(main) != null);
        noneOc(main).getView().findViewById(R.id.create_fl).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        PickActivity2 picker = Robolectric.buildActivity(PickActivity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.cover).performClick();
        waitUntil(() -> ((TextView) picker.findViewById(R.id.confirm)).isEnabled());
        picker.findViewById(R.id.confirm).performClick();

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CustomCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(CustomCropActivity.class, crop.intent).create().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateNewOCActivity.class.getName(), create.getComponent().getClassName());
        File cropped = new File(create.getStringExtra("EXTRA_PATH"));
        assertTrue(cropped.length() > 0);

        CreateNewOCActivity page = Robolectric.buildActivity(CreateNewOCActivity.class, create).setup().get();
        waitUntil(() -> page.findViewById(R.id.name_tv) != null);
        page.findViewById(R.id.name_tv).performClick();
        waitUntil(() -> page.findViewById(R.id.name_et) != null);
        ((EditText) page.findViewById(R.id.name_et)).setText("Mira");
        page.findViewById(R.id.submit_tv).performClick();
        waitUntil(() -> "Mira".equals(((TextView) page.findViewById(R.id.name_tv)).getText().toString()));
    }
}
