/*
 * Callback pair reporting the press and the release of an item by its index.
 */
package com.synolix.ox.ui.widget.xtablayout;

public interface OnTapListener {
    void onTapDown(int index);

    void onTapUp(int index);
}
