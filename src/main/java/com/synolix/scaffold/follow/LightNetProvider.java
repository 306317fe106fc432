/*
 * NetProvider whose follow, unfollow and batch-check calls go to the OcLiveApi light endpoints,
 * all scoped to the owner id given at construction; the type argument is ignored.
 */
package com.synolix.scaffold.follow;

import com.synolix.scaffold.api.OcLiveApi;

import io.reactivex.Observable;

import java.util.List;

public class LightNetProvider extends NetProvider {

    private final long ownerId;
    private final String key;

    public LightNetProvider(long owner) {
        this.ownerId = owner;
        // The name combines class and owner, so owner 42 gives "LightNetProvider42".
        key = getClass().getSimpleName() + owner;
    }

    @Override
    public Observable<?> followObservable(int type, long targetId) {
        return OcLiveApi.userLight(ownerId, targetId);
    }

    @Override
    public Observable<?> unfollowObservable(int type, long targetId) {
        return OcLiveApi.cancelLight2(ownerId, targetId);
    }

    @Override
    public Observable<?> batchCheckObservable(int type, List<Long> candidateList) {
        return OcLiveApi.batchCheckLight2(ownerId, candidateList);
    }

    @Override
    public String getProviderName() {
        return key;
    }
}
