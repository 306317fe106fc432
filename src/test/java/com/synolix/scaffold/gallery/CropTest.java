package com.synolix.scaffold.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.synolix.scaffold.App;
import com.synolix.scaffold.util.PhotoUtil;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The crop: PhotoUtil opens CustomCropActivity, which cuts the centred frame of the asked ratio
 * out of the photo and hands the file back as UCrop's output.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class CropTest {

    private Bitmap crop(int width, int height, boolean square) throws Exception {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        for (int x = 197; x <= 203; x++) {
            for (int y = 147; y <= 153; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoUtil.startCropWithFlag(Uri.fromFile(file), width, height, square, host);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CustomCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        Activity cropper = Robolectric.buildActivity(CustomCropActivity.class, started.intent).create().get();
        assertTrue(cropper.isFinishing());
        Intent result = shadowOf(cropper).getResultIntent();
        assertEquals(String.valueOf(UCrop.getError(result)), Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        byte[] bytes = Files.readAllBytes(new File(UCrop.getOutput(result).getPath()).toPath());
        Bitmap cropped = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // the centre of the photo stays the centre of the crop
        assertEquals(Color.BLUE, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2));
        return cropped;
    }

    @Test
    public void cropsTheCentredFrameOfTheRatio() throws Exception {
        Bitmap wide = crop(16, 9, false);
        assertEquals(400, wide.getWidth());
        assertEquals(225, wide.getHeight());
        Bitmap tall = crop(1, 2, false);
        assertEquals(150, tall.getWidth());
        assertEquals(300, tall.getHeight());
    }

    @Test
    public void squareFlagWinsOverTheRatio() throws Exception {
        Bitmap square = crop(16, 9, true);
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
    }
}
