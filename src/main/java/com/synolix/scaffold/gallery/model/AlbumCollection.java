/*
 * Scans the media store's images on a single background thread, groups them by bucket into an
 * in-memory cursor and delivers it to the callbacks on the main thread. onCreate must come before
 * loadAlbums, and onDestroy ends the instance. The class owns each delivered cursor: it closes the
 * previous one after a newer load and the current one on destroy. A null callbacks field is the
 * stop flag, so a load that finishes after onDestroy closes its own cursor instead of delivering
 * it.
 */
package com.synolix.scaffold.gallery.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.synolix.scaffold.gallery.entity.Album;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the image buckets of the media store off the main thread and hands a cursor of albums
 * (newest first; with withAll the "all" album ahead of them) to its callbacks.
 */
public class AlbumCollection {
    public static final String COLUMN_BUCKET_ID = MediaStore.Images.ImageColumns.BUCKET_ID;
    public static final String COLUMN_BUCKET_NAME = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME;
    public static final String COLUMN_COVER_ID = "cover_id";
    public static final String COLUMN_COUNT = "count";

    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID, COLUMN_BUCKET_ID, COLUMN_BUCKET_NAME};

    private final boolean withAll;
    /**
     * A single thread, so queued loads run one after another and post their results in the order
     * they were started.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private AlbumCallbacks callbacks;
    private Cursor cursor;
    private int currentSelection;

    public AlbumCollection(boolean withAll) {
        this.withAll = withAll;
    }

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        this.context = activity.getApplicationContext();
        this.callbacks = callbacks;
    }

    public void onDestroy() {
        AlbumCallbacks old = callbacks;
        callbacks = null;
        // shutdownNow drops queued loads; a query already running may still post its result, which
        // the null check in the posted block then closes.
        executor.shutdownNow();
        if (cursor != null) {
            cursor.close();
            cursor = null;
            if (old != null) {
                // Fires only if a cursor had been delivered, telling the old callbacks to let go
                // of it now that it is closed.
                old.onAlbumReset();
            }
        }
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    public void loadAlbums() {
        if (callbacks == null) {
            return;
        }
        executor.execute(() -> {
            final Cursor albums = queryAlbums(context, withAll);
            mainHandler.post(() -> {
                if (callbacks == null) {
                    albums.close();
                    return;
                }
                Cursor previous = cursor;
                cursor = albums;
                callbacks.onAlbumLoad(albums);
                // Closed after the callback so the receiver has already switched to the new
                // cursor; the identity check keeps the one just handed over open.
                if (previous != null && previous != albums) {
                    previous.close();
                }
            });
        });
    }

    /**
     * Counts images per bucket; the first image seen of a bucket (the newest) is its cover.
     */
    static Cursor queryAlbums(Context context, boolean withAll) {
        // LinkedHashMap keeps buckets in first-seen order, so the albums come out ordered by their
        // newest image.
        Map<String, long[]> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        long allCover = 0;
        int all = 0;
        // Only images larger than zero bytes, newest modified first; the single pass both counts
        // and picks covers, so this sort order decides every cover.
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.MediaColumns.SIZE + ">?", new String[]{"0"}, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                long id = c.getLong(0);
                String bucket = c.getString(1);
                long[] entry = counts.get(bucket);
                if (entry == null) {
                    counts.put(bucket, new long[]{id, 1});
                    names.put(bucket, c.getString(2));
                } else {
                    entry[1]++;
                }
                // all counts every row, and the first row, the newest, becomes the cover of the
                // all album. E.g. rows A in bucket x, B in y, C in x give x with cover A and count
                // 2, y with cover B and count 1, and all with cover A and count 3.
                if (all++ == 0) {
                    allCover = id;
                }
            }
        }
        MatrixCursor albums = new MatrixCursor(new String[]{COLUMN_BUCKET_ID, COLUMN_BUCKET_NAME, COLUMN_COVER_ID, COLUMN_COUNT});
        if (withAll) {
            albums.addRow(new Object[]{Album.ALBUM_ID_ALL, "All", allCover, all});
        }
        for (Map.Entry<String, long[]> e : counts.entrySet()) {
            albums.addRow(new Object[]{e.getKey(), names.get(e.getKey()), e.getValue()[0], e.getValue()[1]});
        }
        return albums;
    }

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }
}
