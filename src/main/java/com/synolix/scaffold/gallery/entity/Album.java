/*
 * Wraps one row of the album cursor that AlbumCollection.queryAlbums builds into an immutable
 * value; valueOf reads the four columns by name, so it works on any cursor that has them, whatever
 * their column order.
 */
package com.synolix.scaffold.gallery.entity;

import android.database.Cursor;

import com.synolix.scaffold.gallery.model.AlbumCollection;

/**
 * One bucket of images, read from the current row of AlbumCollection's cursor. The "all" album
 * (id ALBUM_ID_ALL) holds every image.
 */
public class Album {
    /**
     * Kept as the string "-1" so it can share the bucket id column with real bucket ids; isAll
     * compares against it by string equality.
     */
    public static final String ALBUM_ID_ALL = String.valueOf(-1);

    public final String id;
    public final String displayName;
    public final long coverId;
    public final long count;

    private Album(String id, String displayName, long coverId, long count) {
        this.id = id;
        this.displayName = displayName;
        this.coverId = coverId;
        this.count = count;
    }

    public static Album valueOf(Cursor cursor) {
        return new Album(cursor.getString(cursor.getColumnIndex(AlbumCollection.COLUMN_BUCKET_ID)),
                cursor.getString(cursor.getColumnIndex(AlbumCollection.COLUMN_BUCKET_NAME)),
                cursor.getLong(cursor.getColumnIndex(AlbumCollection.COLUMN_COVER_ID)),
                cursor.getLong(cursor.getColumnIndex(AlbumCollection.COLUMN_COUNT)));
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean isEmpty() {
        return count == 0;
    }
}
