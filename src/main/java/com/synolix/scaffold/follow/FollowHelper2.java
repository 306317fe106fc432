/*
 * Holds a static follow-state setter whose body does nothing with its arguments.
 */
package com.synolix.scaffold.follow;

public final class FollowHelper2 {
    // No-op.
    public static void setFollowed(IFollowView view, boolean followed) {}
}
