/*
 * A routed service that exposes the upload module. initOss configures the shared OssModule
 * singleton, batchUpload sends a single file path through it, and init does nothing.
 */
package com.dallevex.oss.moduleservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synolix.ox.moduleservice.IOSSService;
import com.dallevex.oss.OssModule;

@Route(
        path = "/oss/service"
)
public class OSSModuleService implements IOSSService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void batchUpload(int mediaType, String filePath, IOSSService.BatchUploadListener listener) {
        OssModule.getInstance().uploadFile(mediaType, filePath, listener);
    }

    @Override
    public void initOss(String endPoint, String bucket, IOssTokenProvider tokenProvider) {
        OssModule.getInstance().configure(endPoint, bucket, tokenProvider);
    }
}
