/*
 * Supplies temporary storage credentials per OSS type from MemoryExpireCache until they expire,
 * otherwise requesting them through OcLiveApi.aliyunSts2. fetchToken blocks its calling thread on
 * a lock until the request's observer reports success or failure, then returns what the observer
 * stored.
 */
package com.synolix.scaffold.util;

import android.util.Log;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AliyunStsRsp;
import com.synolix.ox.cache.MemoryExpireCache;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.scaffold.api.OcLiveApi;
import com.dallevex.oss.OSSUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * OSS FETCH_TOKEN 网络请求封装
 */
public class OssTokenProvider implements IOSSService.IOssTokenProvider {
    private final String cacheKey = "OSS_TOKEN_KEY";

    private final Object lock = new Object();

    @Override
    public IOSSService.OssTokenResult fetchToken(int ossType) {
        // Each type has its own entry, e.g. type 2 uses OSS_TOKEN_KEY2.
        final String key = cacheKey + ossType;
        Object value = MemoryExpireCache.getInstance().get(key);
        if (value != null) {
            return (IOSSService.OssTokenResult) value;
        }
        // One-element arrays let the anonymous observer write values this method reads after
        // waiting.
        final boolean[] answered = {false};
        final IOSSService.OssTokenResult[] result = {null};
        OcLiveApi.aliyunSts2(OcLiveApi.buildAliyunStsReq(ossType)).observeOn(Schedulers.io()).subscribe(new ArkObserver<AliyunStsRsp>() {
            @Override
            public void handleError(int code, String desc) {
                super.handleError(code, desc);
                synchronized (lock) {
                    answered[0] = true;
                    lock.notifyAll();
                }
            }

            @Override
            public void onSuccess(AliyunStsRsp aliyunStsRsp) {
                // Cache lifetime is expiry minus now: a credential expiring in 30 minutes is
                // cached for 1,800,000 ms; an expired one is neither cached nor returned.
                long duration = OSSUtil.parseExpiration(aliyunStsRsp.getResult().expiration) - new Date().getTime();
                if (duration > 0) {
                    result[0] = toTokenResult(aliyunStsRsp);
                    MemoryExpireCache.getInstance().put(key, result[0], duration);
                } else {
                    Log.w("err", "getOssToken invalid cache duration:" + duration);
                }

                synchronized (lock) {
                    answered[0] = true;
                    lock.notifyAll();
                }
            }
        });

        synchronized (lock) {
            try {
                // The flag is set under the same lock and rechecked in a loop, so a reply arriving
                // before wait() or a spurious wakeup neither hangs nor ends the wait early. On
                // interruption the thread's interrupt flag is restored and the current result is
                // returned.
                while (!answered[0]) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
        // null when the request failed, the credential had expired or the wait was interrupted.
        return result[0];
    }


    public IOSSService.OssTokenResult toTokenResult(AliyunStsRsp rsp) {
        IOSSService.OssTokenResult token = new IOSSService.OssTokenResult();
        token.accessKeyId = rsp.getResult().getAccessKeyId();
        token.accessKeySecret = rsp.getResult().getAccessKeySecret();
        token.expiration = rsp.getResult().getExpiration();
        token.securityToken = rsp.getResult().getSecurityToken();
        token.path = rsp.getResult().path;
        return token;
    }

}
