/*
 * Presenter for GalleryPickFragment whose only behavior is disposing its disposable, when one is
 * set, after the base class destroy has run.
 */
package com.synolix.scaffold.pick;

import com.synolix.ox.ui.OXPresent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GalleryPickPresenter extends OXPresent<GalleryPickFragment> {
    String tag = "GalleryPickPresenter";
    private String columnCountKey = "COLUMN_NAME_COUNT";
    protected List<PhotoBucket> buckets = new ArrayList<>();
    private Disposable disposable;

    @Override
    public void destroy() {
        super.destroy();
        if (disposable != null) disposable.dispose();
    }
}
