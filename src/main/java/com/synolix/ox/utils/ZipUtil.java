/*
 * Writes a flat zip archive from a collection of files or from a directory listing. zipFiles
 * deletes any existing file at the target path and creates a new one. It then adds each existing
 * input under its bare file name, copying it in 1 KB chunks. It returns the zip File on success
 * and null on invalid input or any failure. zipDirectory checks the directory and passes the
 * listing from Kits.File to zipFiles.
 */
package com.synolix.ox.utils;

import com.dallevex.mtp.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

public class ZipUtil {

    /**
     * The constructor throws, so the class is used only through its static methods.
     */
    private ZipUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 压缩一组文件
     */
    public static File zipFiles(Collection<File> resFileList, String zipFilePath) {
        // A null or empty collection, or a null target path, returns null before the disk is
        // touched.
        if (resFileList == null || resFileList.size() <= 0 || zipFilePath == null) {
            return null;
        }
        final int BUF_SIZE = 1024;
        byte[] buffer = new byte[BUF_SIZE];
        FileOutputStream os = null;
        ZipOutputStream zos = null;
        try {
            Timber.tag("zipUtil").d("zipPath = " + zipFilePath);
            File zipFile = new File(zipFilePath);
            // An existing archive is replaced, not added to. If it cannot be deleted, the method
            // stops and returns null.
            if (zipFile.exists()) {
                boolean delete = zipFile.delete();
                if (!delete) {
                    Timber.tag("zipUtil").e("can not delete a exists file : " + zipFilePath);
                    return null;
                }
            }

            boolean newFile = zipFile.createNewFile();
            if (!newFile) {
                Timber.tag("zipUtil").e("can not create a new zip file : " + zipFilePath);
                return null;
            }
            os = new FileOutputStream(zipFilePath);
            zos = new ZipOutputStream(os);
            for (File resFile : resFileList) {
                if (resFile == null || !resFile.exists()) {
                    continue;
                } else {
                    Timber.tag("zipUtil").d("zip file %s", resFile.getAbsolutePath());
                }
                // Entries use only the file name, so folder structure is flattened. Two inputs
                // with the same name make putNextEntry throw a duplicate-entry ZipException, which
                // the outer catch turns into null.
                String resFileName = resFile.getName();
                ZipEntry ze = new ZipEntry(resFileName);
                zos.putNextEntry(ze);
                FileInputStream is = null;
                try {
                    is = new FileInputStream(resFile);
                    int readlen;
                    while ((readlen = is.read(buffer)) > 0) {
                        zos.write(buffer, 0, readlen);
                    }
                } catch (FileNotFoundException e) {
                    // A file that disappears between the exists check and opening keeps its entry,
                    // now empty, and zipping continues with the next file.
                    Timber.tag("zipUtil").e("compress logs file not found");
                } finally {
                    IOUtils.close(is);
                }
            }
            // putNextEntry already closes each earlier entry, so this call only ends the last one
            // before the stream is closed.
            zos.closeEntry();
            zos.close();
            return zipFile;
        } catch (Exception e) {
            // On failure both streams are closed and null is returned. The partly written file at
            // zipFilePath stays on disk.
            Timber.tag("zipUtil").e("compress logs file error = " + e.getMessage());
            IOUtils.close(zos);
            IOUtils.close(os);
        }

        return null;
    }

    /**
     * 压缩文件夹
     */
    public static File zipDirectory(String resDir, String zipFilePath) {
        // Kits.File.directoryExists decides. A missing directory gives null and no zip file is
        // created.
        if (!Kits.File.directoryExists(resDir)) {
            return null;
        }
        Collection<File> fList = Kits.File.listFiles(resDir);
        // An empty or null listing also ends in null through the first check in zipFiles.
        return zipFiles(fList, zipFilePath);
    }

}
