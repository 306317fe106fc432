package com.duowan.ark.preference.file;

/**
 * Storage kept in a file.
 */
public interface InnerFileAction {
}
