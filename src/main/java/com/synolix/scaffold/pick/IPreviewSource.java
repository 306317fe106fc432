/*
 * Source told of preview position changes, together with the bridge.
 */
package com.synolix.scaffold.pick;

import com.synolix.scaffold.pick.bridge.ISource;

public interface IPreviewSource extends ISource{
    void onPreviewPositionChanged(final PreviewBridge bridge, final int position);
}
