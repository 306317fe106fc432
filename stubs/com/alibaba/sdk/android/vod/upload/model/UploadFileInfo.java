// Stand-in for the Aliyun VOD upload SDK (not served): a small working replacement that stores files in a local folder.
package com.alibaba.sdk.android.vod.upload.model;

/** One queued file: the local path and where it is stored (bucket, object key). */
public class UploadFileInfo {
    private final String filePath;
    private final String bucket;
    private final String object;

    public UploadFileInfo(String filePath, String bucket, String object) {
        this.filePath = filePath;
        this.bucket = bucket;
        this.object = object;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObject() {
        return object;
    }
}
