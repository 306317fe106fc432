/*
 * Hands the shot to a camera app through ACTION_IMAGE_CAPTURE, passing it a FileProvider Uri for a
 * new timestamped file under the capture folder. photoFile is kept in the instance state so that a
 * recreated activity still finds the file when the camera's result arrives. onActivityResult crops
 * the file in place when asked, then sets the result and finishes.
 */
package com.synolix.scaffold.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the device's camera app into a file of the external cache and returns its
 * file Uri as the result data: request 1 as taken, request 2 (square) cut to its centred square.
 * Without a camera app, or when the user backs out, the result is RESULT_CANCELED.
 */
public class ImageCaptureActivity extends AppCompatActivity {
    private static final String EXTRA_SQUARE = "square";
    private static final int REQUEST_CAMERA = 1;
    private File photoFile;

    public static void startCapture(Activity activity) {
        // Request code 1 is what the caller sees in its onActivityResult; startSquareCapture uses
        // 2, so one caller can tell the two apart.
        activity.startActivityForResult(new Intent(activity, ImageCaptureActivity.class), 1);
    }

    public static void startSquareCapture(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ImageCaptureActivity.class).putExtra(EXTRA_SQUARE, true), 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the camera request is already out, so only the file is restored and the
        // result comes back through onActivityResult.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
            return;
        }
        File dir = new File(getExternalCacheDir(), "capture");
        dir.mkdirs();
        photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.dallevex.oclive.FileProvider", photoFile));
        // The write grant lets the camera app write into this app's cache file through the content
        // Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no camera app the activity finishes before any result is set, so the caller gets
        // RESULT_CANCELED.
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A zero-length file means nothing was written, which is treated like a cancel.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photoFile.length() > 0) {
            try {
                if (getIntent().getBooleanExtra(EXTRA_SQUARE, false)) {
                    cropToSquare(photoFile);
                }
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    private static void cropToSquare(File file) throws IOException {
        Bitmap photo = BitmapFactory.decodeFile(file.getPath());
        if (photo == null) {
            throw new IOException("cannot decode " + file);
        }
        // Crops around the centre: e.g. 4000×3000 gives side 3000 and offsets (500, 0), and the
        // square overwrites the original file as JPEG of quality 90.
        int side = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2, (photo.getHeight() - side) / 2, side, side);
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
