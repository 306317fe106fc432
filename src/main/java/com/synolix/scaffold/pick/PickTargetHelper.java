/*
 * Static hook that pick targets call when bucket media has loaded.
 */
package com.synolix.scaffold.pick;

import java.util.List;

public final class PickTargetHelper {
    public static void onBucketMediaLoaded(IPickTarget target, List buckets, PhotoBucket currentBucket) {
    }
}
