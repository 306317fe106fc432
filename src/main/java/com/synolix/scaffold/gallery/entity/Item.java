/*
 * Wraps one row of an image cursor from AlbumMediaCollection into an immutable value whose content
 * Uri is built once, in the constructor, from the row id.
 */
package com.synolix.scaffold.gallery.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.synolix.scaffold.gallery.util.MimeType;

/**
 * One image of an album, read from the current row of AlbumMediaCollection's cursor.
 */
public class Item {
    public final long id;
    public final String mimeType;
    public final long size;
    public final Uri uri;

    private Item(long id, String mimeType, long size) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        // The id is appended to the external images table, so every Item refers to that
        // collection, whatever its mime type.
        this.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * Columns are found by name, so a merged cursor that puts extra rows ahead of the images works
     * as long as it carries the same three columns.
     */
    public static Item valueOf(Cursor cursor) {
        return new Item(cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)));
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }
}
