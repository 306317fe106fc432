/*
 * Tests the upload path. It configures OssModule with the endpoint and bucket from resources and a
 * fresh token provider, writes a 64×64 blue PNG into the cache directory, and then uploads that
 * file, with every result going to the caller's listener.
 */
package com.dallevex.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.scaffold.util.OssTokenProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 上传模块自测：生成一张测试图片，以应用服务端下发的 STS 凭证上传到 oss_end_point / oss_bucket_out。
 */
public class OSSTest {

    public static void startUpload(IOSSService.BatchUploadListener listener) {
        Context context = OXBaseApplication.getInstance();
        // Configuring on every call means each test uses the current resource values and a new
        // token provider.
        OssModule.getInstance().configure(context.getString(R.string.oss_end_point),
                context.getString(R.string.oss_bucket_out), new OssTokenProvider());
        File file = new File(context.getCacheDir(), "oss_test.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // try-with-resources closes the stream, flushing the PNG to disk, before the upload opens
        // the file.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // uploadFile reports the missing file to the listener
            Log.e("OSSTest", "write test image failed", e);
        }
        OssModule.getInstance().uploadFile(1, file.getAbsolutePath(), listener);
    }
}
