/*
 * Batch check reply: which candidate ids were checked and which of them are followed.
 */
package com.synolix.scaffold.follow;

import com.synolix.scaffold.api.Api;

import java.util.List;

public class CheckFollowedResult implements Api.ApiResult {

    public int type;
    public NetProvider netProvider;
    public List<Long> candidateIds;
    public List<Long> followedIds;
}
