/*
 * Callbacks the archive preview presenter uses to report a failure or a completed upload URL.
 */
package com.synolix.scaffold.archives.presenter;

import com.synolix.ox.ui.IView;

public interface IArchivePreviewView extends IView {
    void showError(String message);

    void showCompleted(String url);
}
