/*
 * Preview source that also receives the selected item list from a PickBridge.
 */
package com.synolix.scaffold.pick;

import com.synolix.scaffold.pick.loader.MediaItem;

import java.util.List;

public interface IPickSource extends IPreviewSource{
    void onSelectionChanged(PickBridge bridge, List<MediaItem> selected);
}
