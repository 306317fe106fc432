/*
 * Broadcast of one follow or unfollow change for an id, with the view that triggered it.
 */
package com.synolix.scaffold.follow;

import android.view.View;

import com.synolix.scaffold.api.Api;

public class FollowChangedResult implements Api.ApiResult {

    public int type;
    public NetProvider netProvider;
    public long id;
    public View actionView;
    public boolean followed;
}
