/*
 * Callback from KeyboardHeightProvider giving the keyboard height in pixels and the Configuration
 * orientation.
 */
package com.synolix.ox.utils;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
