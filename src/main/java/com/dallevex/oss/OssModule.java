/*
 * Uploads local files to an object storage bucket through the VOD upload client and reports each
 * file's progress, success or failure to a listener by the file's index in the input list. A batch
 * runs on an RxJava IO thread. It gives each file a random object key, groups the files by a
 * derived media type, fetches one token and builds one client per group, and then starts every
 * client. Client callbacks map a file path back to its index, and every listener call is posted to
 * the application's handler. When a token expires, the unfinished files of that client are
 * restarted up to three times. A retry that does not resume within thirty seconds reports the
 * whole batch as failed.
 */
package com.dallevex.oss;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MediaUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;

public class OssModule {

    // 将文件的媒体类型转换为获取token所用的类型
    static int mapMediaType(int inType) {
        // Example: 2 becomes 4, 3 stays 3, and any other value, including 0 or a negative one,
        // becomes 2.
        switch (inType) {
            case 2:
                return 4;
            case 3:
                return 3;
            default:
                return 2;
        }
    }

    /**
     * Timeout task for a client whose retry has started. It holds the batch's file list, keys and
     * listener so that it can fail the batch if the retry never resumes.
     */
    final class PendingUpload implements Runnable {
        VODUploadClient client;
        List<String> files;
        SparseArray<String> keys;
        IOSSService.BatchUploadListener listener;

        @Override
        public void run() {
            Log.d(TAG, "stop pending upload, status:" + client.getStatus());
            client.stop();
            client.clearFiles();
            // 所有文件上传失败
            for (int i = 0, len = files.size(); i < len; i++) {
                // Index i of files matches key i because both come from the same loop in
                // doBatchUpload. Files already reported as succeeded are reported again here.
                listener.onFailure(keys.get(i), files.get(i), "", i);
            }
            Log.d(TAG, "the pending upload gets stopped!");
        }
    }

    private static final String TAG = "OssModule";

    /**
     * Shared by every client this instance creates, so token expiries across batches draw on one
     * budget of three restarts. It returns to zero only when that budget runs out.
     */
    private int retryCount = 0;
    /**
     * Pending retry timeouts, keyed by the client's hash code as a string. A second entry for the
     * same client replaces the first in the map.
     */
    private Map<String, PendingUpload> pendingUploads = new HashMap<>();

    private void addPendingUpload(PendingUpload pendingUpload) {
        // The key must match the one removePendingUpload derives from the same client, or the
        // timeout cannot be cancelled.
        String key = String.valueOf(pendingUpload.client.hashCode());
        pendingUploads.put(key, pendingUpload);
        // 等待超时处理
        int timeout = 30 * 1000;
        // Runs PendingUpload.run on the application handler after 30000 ms unless
        // removePendingUpload cancels it first.
        OXBaseApplication.getInstance().getHandler().postDelayed(pendingUpload, timeout);
        Log.d(TAG, "there is a new pending uploads, pending count:" + pendingUploads.size());
    }

    /**
     * Builds the client for one media-type group and wires its callbacks to the batch's full files
     * and keys lists, so the indexes given to the listener are batch indexes. mediaType is the
     * batch's requested type and is used only when a token expiry restarts the upload.
     */
    private VODUploadClient createUploadClient(int mediaType,
                                               final IOSSService.OssTokenResult token,
                                               final List<String> files,
                                               final SparseArray<String> keys,
                                               final IOSSService.BatchUploadListener listener) {
        // 当前批次上传完成的文件列表
        final List<String> uploadDoneFiles = new ArrayList<>();
        final VODUploadClient VODUploadClient = new VODUploadClientImpl(OXBaseApplication.getInstance());
        // The token's four credential fields configure the client. The callback object receives
        // the events for the files that doBatchUpload adds to this client.
        VODUploadClient.init(token.accessKeyId, token.accessKeySecret, token.securityToken, token.expiration, new VODUploadCallback() {
            // Tracks the most recently started file.
            int currentIndex = 0;

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                currentIndex = files.indexOf(info.getFilePath());
                Log.w(TAG, "onUploadStarted file:" + info.getFilePath());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // indexOf returns the first match, so if a path is listed twice, every event for
                // it is reported under the earlier index.
                int fileIndex = files.indexOf(info.getFilePath());
                // A path that is not in the batch list is only logged, and no listener call is
                // made.
                if (fileIndex < 0) {
                    Log.w(TAG, "could not find upload file path:" + info.getFilePath());
                    return;
                }
                String key = keys.get(fileIndex);
                // 拼接文件访问地址
                String url = String.format(Locale.ENGLISH, "http://%s.%s/%s",
                        info.getBucket(),
                        endPoint.substring("http://".length()),
                        buildObjectKey(token, key));
                // Recorded so that a later token expiry on this client neither restarts nor fails
                // this file.
                uploadDoneFiles.add(info.getFilePath());
                // Success passes the full object key including the token path, while progress and
                // failure pass the bare generated key.
                notifySuccess(buildObjectKey(token, key), files.get(fileIndex), url, fileIndex, listener);
                Log.d(TAG, "onUploadSucceed path:" + info.getFilePath() + ", url:" + url);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                int fileIndex = files.indexOf(info.getFilePath());
                if (fileIndex < 0) {
                    Log.w(TAG, "could not find upload file path:" + info.getFilePath());
                    return;
                }
                // The error text joins code and message with no separator; for example, code E1
                // and message timeout give E1timeout.
                String key = keys.get(fileIndex);
                // 上传失败
                notifyFailure(key, files.get(fileIndex), code + message, fileIndex, listener);
                Log.d(TAG, "onUploadFailed path:" + info.getFilePath());
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                int fileIndex = files.indexOf(info.getFilePath());
                if (fileIndex < 0) {
                    Log.w(TAG, "could not find upload file path:" + info.getFilePath());
                    return;
                }
                String key = keys.get(fileIndex);
                // Computed in long arithmetic before the cast and truncated: 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                int percent = (int)(uploadedSize * 100 / totalSize);
                notifyProgress(key, files.get(fileIndex), percent, fileIndex, listener);
                // 上传进度
            }

            /**
             * token过期，token过期后，如果不需要继续上传，请调用 stop 停止上传
             */
            @Override
            public void onUploadTokenExpired() {
                Log.d(TAG, "onUploadTokenExpired");
                VODUploadClient.stop();//出现token过期错误，停止当前上传
                // The post-increment compares the old count. Counts 0, 1 and 2 allow three
                // restarts, and the fourth expiry fails the files instead.
                if (retryCount++ < 3) {
                    // 这里重新上传当前Client中尚未完成的文件，其它文件跳过
                    List<String> skipFiles = new ArrayList<>(files);
                    // skipFiles starts as the whole batch and loses this client's unfinished
                    // files, so passing it as the done list restarts only those. For example, with
                    // batch a, b, c, where this client holds b and c and b is done, the skip list
                    // is a, b and only c is uploaded again.
                    for (UploadFileInfo fileInfo : VODUploadClient.listFiles()) {
                        if (!uploadDoneFiles.contains(fileInfo.getFilePath())) {
                            skipFiles.remove(fileInfo.getFilePath());
                        }
                    }
                    // The restart goes through doBatchUpload again, so it fetches fresh tokens and
                    // gives the restarted files new random keys. This stopped client is not
                    // reused.
                    startBatchUpload(mediaType, files, skipFiles, listener);
                } else {
                    // Resets the counter for the next expiry, then reports every unfinished file
                    // of this client as failed.
                    retryCount = 0;
                    for (UploadFileInfo fileInfo : VODUploadClient.listFiles()) {
                        int fileIndex = files.indexOf(fileInfo.getFilePath());
                        if (fileIndex >= 0 && !uploadDoneFiles.contains(fileInfo.getFilePath())) {
                            notifyFailure(keys.get(fileIndex), files.get(fileIndex), "", fileIndex, listener);
                        }
                    }
                }
            }

            /**
             * 上传重试开始
             */
            @Override
            public void onUploadRetry(String oldAccessKeyIdMasked, String newAccessKeyIdMasked) {
                Log.w(TAG, "onUploadRetry s:" + oldAccessKeyIdMasked + ", s1:" + newAccessKeyIdMasked);
                // 加入超时检测列表，当超时时认为此次上传失败
                PendingUpload pendingUpload = new PendingUpload();
                // If onUploadRetryResume does not arrive within 30 seconds, the timeout fails the
                // entire batch list, not only this client's files.
                pendingUpload.client = VODUploadClient;
                pendingUpload.files = files;
                pendingUpload.keys = keys;
                pendingUpload.listener = listener;
                addPendingUpload(pendingUpload);
            }

            /**
             * 上传重试结束
             */
            @Override
            public void onUploadRetryResume() {
                Log.w(TAG, "onUploadRetryResume");
                // 移除超时检查
                removePendingUpload(VODUploadClient);
            }
        });
        return VODUploadClient;
    }

    /**
     * Example: path /img/ and key ab.jpg give img/ab.jpg. Only one leading slash is removed.
     */
    private String buildObjectKey(IOSSService.OssTokenResult tokenResult, String key) {
        String path = tokenResult.path + key;
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static OssModule instance;
    /**
     * endPoint and bucket are static and shared. configure must set both before any batch, or
     * doBatchUpload throws.
     */
    private static String endPoint = "";
    private static String bucket = "";
    /**
     * Queried once per media-type group per batch, so configure must set it before a batch starts.
     */
    private IOSSService.IOssTokenProvider tokenProvider;

    /**
     * Lazily creates the single instance. The method is synchronized so that concurrent first
     * calls get the same object.
     */
    public static synchronized OssModule getInstance() {
        if (instance == null) {
            instance = new OssModule();
        }

        return instance;
    }

    /**
     * Returns true once every group's client has started, and false after a token failure has
     * already been reported. Files in uploadDoneFiles are neither uploaded nor reported.
     */
    private Boolean doBatchUpload(final List<String> files,
                                  final IOSSService.BatchUploadListener listener,
                                  final int mediaType, final List<String> uploadDoneFiles) throws Exception {
        // 文件和key索引有强对应关系
        final SparseArray<String> keys = new SparseArray<>();
        int idx = 0;
        for (String file : files) {
            String ext = Kits.File.getExtension(file);
            // Keys are random on every call, so a restart after token expiry uploads under new
            // object names. Only the original file's extension is kept.
            keys.put(idx, Kits.Codec.MD5.getMessageDigest(UUID.randomUUID().toString()) + "." + ext);
            idx++;
        }

        // 参数检测
        if (Kits.Empty.isEmpty(endPoint)) {
            throw new RuntimeException("invalid params oss_end_point is null");
        }

        if (Kits.Empty.isEmpty(bucket)) {
            throw new RuntimeException("invalid params oss_bucket_out is null");
        }

        // Each check throws, and startBatchUpload turns the exception into a failure report with a
        // null key for each unfinished file.
        if (files.size() == 0 || keys.size() == 0 || listener == null) {
            throw new RuntimeException("invalid params");
        }

        if (keys.size() != files.size()) {
            throw new RuntimeException("invalid keys and paths");
        }

        SparseArray<IOSSService.OssTokenResult> tokens = new SparseArray<>();
        SparseArray<VODUploadClient> clients = new SparseArray<>();
        for (int index = 0; index < files.size(); index ++) {
            Log.d(TAG, "syncBatchUpload file:" + files.get(index) + " and key:" + keys.get(index));
            String filePath = files.get(index);
            String key = keys.get(index);
            String ossBucket = bucket;
            int fileMediaType;
            String ext = FilenameUtils.getExtension(filePath);
            // With mediaType 0 the type comes from the file's extension. Any other requested value
            // puts every file in group 1.
            if (mediaType == 0) {
                fileMediaType = MediaUtil.isVideo(ext) ? 5 :
                        mapMediaType(MediaUtil.getMediaType(ext));
            } else {
                fileMediaType = 1;
            }
            // 该文件已经已经上传完成，跳过
            if (uploadDoneFiles != null && uploadDoneFiles.contains(filePath)) {
                Log.w(TAG, "retry upload done size:" + uploadDoneFiles.size());
                continue;
            } else {
                // Tokens and clients are cached per derived type within one call. For example,
                // three files whose types work out to 5, 2 and 2 need two tokens and two clients.
                IOSSService.OssTokenResult tokenResult = tokens.get(fileMediaType);
                if (tokenResult == null) {
                    tokenResult = this.tokenProvider.fetchToken(fileMediaType);
                    if (tokenResult == null || !tokenResult.isOk()) {
                        Log.e(TAG, "syncBatchUpload get oss token failed!");
                        // Reports the failure for every unfinished file by index. Clients already
                        // created for this batch are never started.
                        notifyBatchFailure(files, keys, uploadDoneFiles, "Get token failed", listener);
                        return false;
                    } else {
                        tokens.put(fileMediaType, tokenResult);
                    }
                }

                VODUploadClient client = clients.get(fileMediaType);
                if (client == null) {
                    client = createUploadClient(mediaType, tokenResult, files, keys, listener);
                    clients.put(fileMediaType, client);
                }
                // Each file goes to its group's client with the shared endpoint and bucket and an
                // object key made of the token path plus the random key.
                client.addFile(files.get(index), endPoint, ossBucket, buildObjectKey(tokenResult, key));
            }
        }

        // Clients start only after every file is queued, so a token failure partway through leaves
        // no client running. keyAt visits the groups in ascending type order.
        for (int index = 0; index < clients.size(); index ++) {
            VODUploadClient client = clients.get(clients.keyAt(index));
            client.start();
        }
        return true;
    }

    /**
     * keys is null when called from the exception path, and each failure then carries a null key.
     * Index i always refers to the files list.
     */
    private void notifyBatchFailure(List<String> files, SparseArray<String> keys,
                                    List<String> uploadDoneFiles, String err,
                                    IOSSService.BatchUploadListener listener) {
        for (int i = 0; i < files.size(); i++) {
            String filePath = files.get(i);
            if (uploadDoneFiles == null || !uploadDoneFiles.contains(filePath)) {
                notifyFailure(keys == null ? null : keys.get(i), filePath, err, i, listener);
            }
        }
    }

    /**
     * Posting to the application handler moves each listener call onto the handler's thread in
     * posting order, and a null listener drops the event. notifyFailure and notifyProgress work
     * the same way.
     */
    private void notifySuccess(final String objectKey, final String filePath, final String url,
                               final int idx, final IOSSService.BatchUploadListener listener) {
        if (listener != null) {
            OXBaseApplication.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(objectKey, filePath, url, idx);
                }
            });
        }
    }

    private void notifyFailure(final String key, final String filePath, final String err,
                               final int idx, final IOSSService.BatchUploadListener listener) {
        if (listener != null) {
            OXBaseApplication.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(key, filePath, err, idx);
                }
            });
        }
    }

    private void notifyProgress(final String key, final String filePath, final int percent,
                                final int idx, final IOSSService.BatchUploadListener listener) {
        if (listener != null) {
            OXBaseApplication.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(key, filePath, percent, idx);
                }
            });
        }
    }

    /**
     * Cancels the timeout by removing its runnable from the handler. If this client has no entry,
     * only the log line runs.
     */
    private void removePendingUpload(VODUploadClient VODUploadClient) {
        String key = String.valueOf(VODUploadClient.hashCode());
        PendingUpload pendingUpload = pendingUploads.remove(key);
        if (pendingUpload != null) {
            OXBaseApplication.getInstance().getHandler().removeCallbacks(pendingUpload);
        }
        Log.d(TAG, "the pending uploads get removed, pending count:" + pendingUploads.size());
    }

    /**
     * Must run before the first upload. A later call affects only batches whose doBatchUpload runs
     * afterwards, since that method reads the static fields when it runs.
     */
    public void configure(String endPoint, String bucket, IOSSService.IOssTokenProvider tokenProvider) {
        OssModule.endPoint = endPoint;
        OssModule.bucket = bucket;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Returns at once while doBatchUpload runs on an RxJava IO thread. uploadDoneFiles lists paths
     * to skip and may be null.
     */
    public void startBatchUpload(final int mediaType,
                                 final List<String> files,
                                 final List<String> uploadDoneFiles,
                                 final IOSSService.BatchUploadListener listener) {
        // A false result needs no handling because doBatchUpload has already reported it. An
        // exception is reported here for every file not in uploadDoneFiles, with null keys and the
        // exception message, or the text null when the exception has no message.
        Observable.fromCallable(() -> doBatchUpload(files, listener, mediaType, uploadDoneFiles))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, throwable -> {
                    Log.e(TAG, "startBatchUpload failed", throwable);
                    notifyBatchFailure(files, null, uploadDoneFiles,
                            String.valueOf(throwable.getMessage()), listener);
                });
    }

    public void uploadFile(int mediaType, String filePath, IOSSService.BatchUploadListener listener) {
        // The MD5 helper's digest of the path is used only for the argument check and the
        // missing-file report. The actual upload gets a random key from doBatchUpload.
        String key = Kits.Codec.MD5.getMessageDigest(filePath);
        // 参数检查
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(filePath)) {
            // An empty path or empty digest throws on the caller's thread instead of reaching the
            // listener.
            throw new IllegalArgumentException("invalid params for upload, bucket:, key:"
                    + key + ", path:" + filePath);
        }
        File file = new File(filePath);
        // 文件错误检查
        if (file.length() > 0 && file.exists()) {
            // Only a non-empty, existing file is sent, as a one-item batch with nothing to skip. A
            // missing or zero-length file gets a failure at index 0.
            List<String> files = new ArrayList<>();
            files.add(filePath);
            startBatchUpload(mediaType, files, null, listener);
        } else {
            android.util.Log.e("OSS", "OssModule upload with un-existed file!");
            notifyFailure(key, filePath, "File not exists", 0, listener);
        }
    }
}
