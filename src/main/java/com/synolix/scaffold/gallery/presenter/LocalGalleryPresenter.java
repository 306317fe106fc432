/*
 * Loads the device's local albums and the chosen album's media, then turns them into the flat
 * DataWrapper list that FragmentLocalAlbum shows. loadData with action 1 rebuilds both collections
 * and starts the album query. onAlbumLoad picks the current album on the main thread, and
 * onAlbumChosen either reports only the recent section or asks the media collection to load.
 * onAlbumMediaLoad hands the cursor to the view and reports the list through the listener saved by
 * loadData, so that listener is state shared between the request and the later callbacks.
 */
package com.synolix.scaffold.gallery.presenter;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.gallery.PickManager;
import com.synolix.scaffold.gallery.entity.Album;
import com.synolix.scaffold.gallery.entity.PickEntity;
import com.synolix.scaffold.gallery.model.AlbumCollection;
import com.synolix.scaffold.gallery.model.AlbumMediaCollection;
import com.synolix.scaffold.gallery.ui.FragmentLocalAlbum;

import java.util.ArrayList;
import java.util.List;

public class LocalGalleryPresenter extends OXPresent<FragmentLocalAlbum>
        implements IDataLoader<DataWrapper>, AlbumCollection.AlbumCallbacks, AlbumMediaCollection.AlbumMediaCallbacks {

    private FragmentLocalAlbum fragment;
    /**
     * Replaced on every loadData call and read by the later callbacks; results are dropped while
     * it is null.
     */
    private RecyclerViewHelper.IDataLoadedListener<DataWrapper> listener;
    private AlbumCollection albumCollection;
    private AlbumMediaCollection mediaCollection;

    public LocalGalleryPresenter(FragmentLocalAlbum fragment) {
        this.fragment = fragment;
    }

    @Override
    public void destroy() {
        // Both collections stay null until the first loadData with action 1, hence the null checks
        // before releasing them.
        super.destroy();
        if (mediaCollection != null) {
            mediaCollection.onDestroy();
        }
        if (albumCollection != null) {
            albumCollection.onDestroy();
        }
    }

    @Override
    public void loadData(int action, final RecyclerViewHelper.IDataLoadedListener<DataWrapper> listener) {
        this.listener = listener;
        // Only action 1 reloads; any other action just replaces the listener and reports nothing.
        if (action == 1) {
            // The previous collections are released before new ones replace them.
            if (albumCollection != null) {
                albumCollection.onDestroy();
            }
            if (mediaCollection != null) {
                mediaCollection.onDestroy();
            }
            albumCollection = new AlbumCollection(true);
            mediaCollection = new AlbumMediaCollection();
            mediaCollection.setEnabled(true);
            // The media collection is set up before loadAlbums starts, because onAlbumChosen calls
            // mediaCollection.load as soon as an album is picked.
            mediaCollection.onCreate(fragment.getActivity(), this);
            albumCollection.onCreate(fragment.getActivity(), this);
            albumCollection.loadAlbums();
        }
    }

    /**
     * Builds the recent section, a title followed by one recentType entry per picked entity, or an
     * empty list when nothing is picked.
     */
    private List<DataWrapper> buildRecentItems() {
        // 最近使用
        List<DataWrapper> items = new ArrayList<>();
        List<PickEntity> pickEntities = PickManager.getInstance().getPickedEntities();
        if (!Kits.Empty.isEmpty(pickEntities)) {
            items.add(new DataWrapper(FragmentLocalAlbum.titleType, Kits.Res.getString(R.string.recent_use)));
            for (int i = 0; i < pickEntities.size(); i++) {
                items.add(new DataWrapper(FragmentLocalAlbum.recentType, pickEntities.get(i)));
            }
        }
        return items;
    }

    @Override
    public void onAlbumMediaLoad(Cursor data) {
        // The cursor goes to the view first, because localType entries carry only row indices that
        // the fragment resolves against this cursor when binding.
        getView().setCursor(data);
        List<DataWrapper> items = buildRecentItems();

        // With 2 picked entities, multi-select on and a 5-row cursor, the list is title, 2 recent,
        // title, capture, then 5 local entries: 10 in all. A null, closed or empty cursor leaves
        // only the recent section.
        if (isCursorValid(data)) {
            int count = data.getCount();
            if (count > 0) {
                items.add(new DataWrapper(FragmentLocalAlbum.titleType, Kits.Res.getString(R.string.photo_title)));
                if (PickManager.getInstance().isMultiSelect()) {
                    items.add(new DataWrapper(FragmentLocalAlbum.captureType, ""));
                }
                for (int i = 0; i < count; i++) {
                    items.add(new DataWrapper(FragmentLocalAlbum.localType, i));
                }
            }
        }

        if (listener != null) {
            listener.onDataLoaded(1, items);
        }
    }

    @Override
    public void onAlbumMediaReset() {

    }

    private boolean isCursorValid(Cursor data) {
        return data != null && !data.isClosed();
    }

    @Override
    public void onAlbumReset() {

    }

    @Override
    public void onAlbumLoad(final Cursor cursor) {
        // The runnable is posted to the main looper, so reading the selected row, choosing the
        // album and starting the media load all run on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cursor.moveToPosition(albumCollection.getCurrentSelection());
                Album album = Album.valueOf(cursor);
                onAlbumChosen(album);
            }
        });
    }

    private void onAlbumChosen(Album album) {
        // An all-media album with nothing in it skips the media query and reports only the recent
        // section, which may itself be empty.
        if (album.isAll() && album.isEmpty()) {
            List<DataWrapper> items = buildRecentItems();
            if (listener != null) {
                listener.onDataLoaded(1, items);
            }
        } else {
            mediaCollection.load(album, false);
        }
    }
}
