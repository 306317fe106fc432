package com.synolix.scaffold.util;

import android.util.Pair;

import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.ACallbackOKP;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class UploadUtil {

    /**
     * 创建上传监听器
     */
    public static IOSSService.BatchUploadListener createBatchListener(final ACallbackOKP<String> resultCallback) {
        // The first argument is a progress code: 100 with the OSS URL in both values on success,
        // the progress value with nulls while uploading, and -1 with nulls on error. The second
        // argument is always 0.
        IOSSService.BatchUploadListener uploadListener = new IOSSService.BatchUploadListener() {
            @Override
            public void onFileUploaded(String localPath, String extra, String ossUrl, int mediaType) {
                resultCallback.onResult(100, 0, ossUrl, localPath);
            }

            @Override
            public void onUploadProgress(String localPath, String extra, int progress, int index) {
                resultCallback.onResult(progress, 0, null, null);
            }

            @Override
            public void onUploadError(String localPath, String extra, String message, int index) {
                resultCallback.onResult(-1, 0, null, null);
            }
        };
        return uploadListener;
    }

    /**
     * 上传文件至 oss
     */
    public static void uploadBatch(String path, int type, IOSSService.BatchUploadListener listener) {
        // batchUpload takes the type before the path.
        RouteServiceManager.getOssService().batchUpload(type, path, listener);
    }

    public static void uploadBatchWithCallback(String path, int type, final ACallbackOKP<String> resultCallback) {
        uploadBatch(path, type, createBatchListener(resultCallback));
    }


    /**
     * 上传一个文件，并返回含oss地址和本地地址的Observable
     *
     * @param path 本地地址
     */
    public static Observable<Pair<String, String>> uploadAsObservable(final String path) {
        // The upload starts on each subscription, so subscribing twice uploads twice.
        return Observable.create(new ObservableOnSubscribe<Pair<String, String>>() {
            @Override
            public void subscribe(final ObservableEmitter<Pair<String, String>> emitter) throws Exception {
                // Type 1 is fixed. Each uploaded file emits its OSS URL as both values. onComplete
                // is never called, so the stream ends only through an error or disposal.
                uploadBatch(path, 1, new IOSSService.BatchUploaderListenerAdapter() {
                    @Override
                    public void onFileUploaded(String localPath, String extra, String ossUrl, int mediaType) {
                        emitter.onNext(new Pair<>(ossUrl, localPath));
                    }

                    @Override
                    public void onUploadError(String localPath, String extra, String message, int index) {
                        // The upload message is dropped; every failure becomes
                        // IllegalArgumentException("uploadFailed").
                        emitter.onError(new IllegalArgumentException("uploadFailed"));
                    }
                });
            }
        });
    }

    public static void upload(String path, int type, IOSSService.BatchUploadListener listener) {
        uploadBatch(path, type, listener);
    }
}
