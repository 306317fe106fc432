/*
 * Callbacks a PickBridge target receives: a selection list, one item's pick state change, and a
 * bucket's loaded media batch.
 */
package com.synolix.scaffold.pick;

import com.synolix.scaffold.pick.bridge.ITarget;
import com.synolix.scaffold.pick.loader.MediaItem;

import java.util.List;

public interface IPickTarget extends ITarget{
    void onItemsSelected(PickBridge bridge, List<MediaItem> items);

    void onBucketMediaLoaded(List<MediaItem> items, PhotoBucket bucket);

    void onItemPicked(PickBridge bridge, MediaItem item, boolean picked);
}
