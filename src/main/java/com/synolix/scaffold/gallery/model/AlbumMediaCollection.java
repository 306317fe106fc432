/*
 * Runs one media store query per load call on a single background thread and posts the resulting
 * cursor to the callbacks on the main thread, keeping it as the current cursor and closing the one
 * it replaces. load does nothing until both setEnabled(true) and onCreate have been called.
 * onDestroy clears the callbacks, stops the executor and closes the current cursor, and a result
 * arriving after that is closed rather than delivered.
 */
package com.synolix.scaffold.gallery.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.synolix.scaffold.gallery.entity.Album;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the images of one album, newest first, off the main thread and hands the cursor to its
 * callbacks. With capture on, a row of id -1 (the capture tile) comes first.
 */
public class AlbumMediaCollection {
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private AlbumMediaCallbacks callbacks;
    private Cursor cursor;
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onCreate(FragmentActivity activity, AlbumMediaCallbacks callbacks) {
        this.context = activity.getApplicationContext();
        this.callbacks = callbacks;
    }

    public void onDestroy() {
        AlbumMediaCallbacks old = callbacks;
        callbacks = null;
        executor.shutdownNow();
        if (cursor != null) {
            cursor.close();
            cursor = null;
            if (old != null) {
                old.onAlbumMediaReset();
            }
        }
    }

    public void load(final Album album, final boolean capture) {
        // Both gates are checked when the load is requested; the posted block checks callbacks
        // again because onDestroy may run while the query is in flight.
        if (!enabled || callbacks == null) {
            return;
        }
        executor.execute(() -> {
            final Cursor media = queryMedia(context, album, capture);
            mainHandler.post(() -> {
                if (callbacks == null) {
                    media.close();
                    return;
                }
                Cursor old = cursor;
                cursor = media;
                callbacks.onAlbumMediaLoad(media);
                // The old cursor is closed only after the callback has received the new one, so
                // the receiver swaps before its previous cursor goes away.
                if (old != null) {
                    old.close();
                }
            });
        });
    }

    static Cursor queryMedia(Context context, Album album, boolean capture) {
        String selection = MediaStore.MediaColumns.SIZE + ">?";
        String[] args = {"0"};
        // For a real bucket the bucket id becomes a second bound argument; the all album filters
        // on size alone.
        if (!album.isAll()) {
            selection += " AND " + MediaStore.Images.ImageColumns.BUCKET_ID + "=?";
            args = new String[]{"0", album.id};
        }
        Cursor images = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null query result becomes an empty cursor with the same columns, so this method
        // returns a cursor in every case.
        if (images == null) {
            images = new MatrixCursor(PROJECTION);
        }
        if (!capture) {
            return images;
        }
        MatrixCursor captureRow = new MatrixCursor(PROJECTION);
        // The capture row has id -1, an empty mime type and size 0; MergeCursor lists it before
        // every image, so position 0 is the capture tile.
        captureRow.addRow(new Object[]{-1L, "", 0L});
        return new MergeCursor(new Cursor[]{captureRow, images});
    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
