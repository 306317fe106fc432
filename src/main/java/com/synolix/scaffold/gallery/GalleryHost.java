/*
 * Declares the callbacks through which gallery UI reports a picked item, a deselection, a preview
 * pick or a camera request to its host.
 */
package com.synolix.scaffold.gallery;

import com.synolix.scaffold.gallery.entity.Item;
import com.synolix.scaffold.gallery.entity.PickEntity;

public interface GalleryHost {
    void onItemSelected(Item item, int position);

    void onPickDeselected(PickEntity pickEntity, int position);

    void onPreviewPicked(PickEntity pickEntity, int position);

    void openCamera();
}
