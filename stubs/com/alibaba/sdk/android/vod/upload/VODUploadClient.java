// Stand-in for the Aliyun VOD upload SDK (not served): a small working replacement that stores files in a local folder.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.util.List;

/** An upload queue: files are added, then start() stores them one after another. */
public interface VODUploadClient {
    enum Status { INIT, STARTED, STOPPED, FINISHED }

    void init(String accessKeyId, String accessKeySecret, String securityToken, String expiration,
              VODUploadCallback callback);

    void addFile(String filePath, String endpoint, String bucket, String object);

    void start();

    void stop();

    void clearFiles();

    List<UploadFileInfo> listFiles();

    Status getStatus();
}
