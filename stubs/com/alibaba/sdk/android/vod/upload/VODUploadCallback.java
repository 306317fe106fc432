// Stand-in for the Aliyun VOD upload SDK (not served): a small working replacement that stores files in a local folder.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

/** Events of a VODUploadClient, called on the client's upload thread. */
public interface VODUploadCallback {
    void onUploadStarted(UploadFileInfo info);

    void onUploadSucceed(UploadFileInfo info);

    void onUploadFailed(UploadFileInfo info, String code, String message);

    void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize);

    void onUploadTokenExpired();

    void onUploadRetry(String oldAccessKeyIdMasked, String newAccessKeyIdMasked);

    void onUploadRetryResume();
}
