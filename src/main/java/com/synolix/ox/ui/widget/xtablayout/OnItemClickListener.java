/*
 * Callback that receives the index of a clicked item.
 */
package com.synolix.ox.ui.widget.xtablayout;

public interface OnItemClickListener {
    void onItemClick(int index);
}
