// Stand-in for the Aliyun VOD upload SDK (not served): a small working replacement that stores files in a local folder.
package com.alibaba.sdk.android.vod.upload.model;

/** One queued file: the local path and where it is stored (endpoint, bucket, object key). */
public class UploadFileInfo {
    private final String filePath;
    private final String endpoint;
    private final String bucket;
    private final String object;

    public UploadFileInfo(String filePath, String endpoint, String bucket, String object) {
        this.filePath = filePath;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.object = object;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObject() {
        return object;
    }
}
