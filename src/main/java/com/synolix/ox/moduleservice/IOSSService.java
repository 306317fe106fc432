/*
 * Declares an ARouter provider that uploads a batch of files once initOss has been given a CDN, a
 * token URL and a token provider, and reports each file to a BatchUploadListener. The listener's
 * onSuccess, onProgress and onFailure defaults forward to the onFileUploaded, onUploadProgress and
 * onUploadError overloads, so a listener overrides only the forms it needs. OssTokenResult carries
 * the credentials a token provider returns. DefaultService is a no-op fallback that never calls
 * the listener.
 */
package com.synolix.ox.moduleservice;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.synolix.ox.base.BaseBean;

import timber.log.Timber;

public interface IOSSService extends IProvider {

    void batchUpload(int businessType, String files, BatchUploadListener listener);


    void initOss(String cdn, String uploadTokenUrl,
            IOssTokenProvider tokenProvider);


    /**
     * The upload module calls onSuccess, onProgress and onFailure; they hand on to the callbacks that
     * listeners override: progress to the form that reports a percent, errors in both forms that
     * listeners use for them.
     */
    interface BatchUploadListener {
        /**
         * Gets the uploaded URL both first and third (listeners read it at either place), with the
         * object key second.
         */
        default void onFileUploaded(String file, String url, String objectKey, int businessType) {
        }

        default void onUploadError(String file, String uploadTokenUrl, int code, int subCode) {
        }

        default void onUploadError(String file, String objectKey, String message, int index) {
        }

        /**
         * The String-progress overload is not reached by any default here. onProgress forwards to
         * the int-percent overload.
         */
        default void onUploadProgress(String file, String uploadTokenUrl, String prog, int subCode) {
        }

        default void onUploadProgress(String file, String objectKey, int percent, int index) {
        }

        default void onSuccess(String objectKey, String file, String url, int index) {
            onFileUploaded(url, objectKey, url, index);
        }

        default void onProgress(String objectKey, String file, int percent, int index) {
            onUploadProgress(file, objectKey, percent, index);
        }

        /**
         * Both error overloads run in order. The int form gets code -1 and the index as subCode,
         * then the message form follows. For example, failing index 2 gives onUploadError(file,
         * key, -1, 2) and then onUploadError(file, key, message, 2).
         */
        default void onFailure(String objectKey, String file, String message, int index) {
            onUploadError(file, objectKey, -1, index);
            onUploadError(file, objectKey, message, index);
        }
    }

    /**
     * Subclasses get a default int-code error handler that logs under the BatchUploader tag.
     * onFailure calls that overload first, so each failure is logged before the message overload
     * runs.
     */
    abstract class BatchUploaderListenerAdapter implements BatchUploadListener {
        @Override
        public void onUploadError(String file, String path, int code, int subCode) {
            Timber.tag("BatchUploader").d("%s %s %d %d", file, path, code, subCode);
        }
    }


    interface IOssTokenProvider {
        OssTokenResult fetchToken(int businessType);
    }

    class OssTokenResult implements BaseBean {
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
        public String expiration;
        public String path;

        @Override
        public boolean equals(Object obj) {
            // Equality compares accessKeyId, accessKeySecret, securityToken and expiration. path
            // is ignored.
            return obj != null && obj instanceof OssTokenResult && accessKeyId
                    .equals(((OssTokenResult) obj).accessKeyId)
                    && accessKeySecret
                    .equals(((OssTokenResult) obj).accessKeySecret)
                    && securityToken
                    .equals(((OssTokenResult) obj).securityToken)
                    && expiration.equals(((OssTokenResult) obj).expiration);
        }

        /**
         * Only accessKeyId and securityToken are required to be non-empty. accessKeySecret and
         * expiration are not checked.
         */
        public boolean isOk() {
            return !TextUtils.isEmpty(accessKeyId) && !TextUtils.isEmpty(securityToken);
        }

        @Override
        public String toString() {
            return "OssTokenResult { " +
                    "accessKeyId:" + accessKeyId +
                    ", accessKeySecret:" + accessKeySecret +
                    ", securityToken:" + securityToken +
                    ", expiration:" + expiration +
                    " }";
        }
    }

    class DefaultService implements IOSSService {

        @Override
        public void batchUpload(int businessType, String files, BatchUploadListener listener) {

        }

        @Override
        public void initOss(String cdn, String uploadTokenUrl,
                IOssTokenProvider tokenProvider) {

        }

        @Override
        public void init(Context context) {

        }


    }
}
