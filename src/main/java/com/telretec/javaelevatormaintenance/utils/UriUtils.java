/*
 * getFileAbsolutePath tries three sources in order: the path of a file Uri, then the MediaStore
 * DATA column if that path is readable, and last a byte copy into the cache directory named after
 * the provider's display name. queryColumn catches provider errors and returns null, so each step
 * can fall through to the next. getUri goes the other way, turning a file into a FileProvider Uri.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked content into files the app can read by path, and files into shareable Uris.
 */
public class UriUtils {

    /**
     * The file path behind a file or content Uri. Content without a readable path (documents,
     * other apps' providers) is copied into the cache directory first. Null when nothing can be read.
     */
    public static String getFileAbsolutePath(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            return null;
        }
        // A file Uri's own path is returned without checking whether it can be read.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryColumn(activity, uri, MediaStore.MediaColumns.DATA);
        // DATA may be missing, empty, or point at a file this app cannot open under scoped
        // storage; any of these leads to the copy.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(activity, uri);
    }

    public static Uri getUri(Activity activity, String authority, File file) {
        // authority has to match a FileProvider declared in the manifest, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, authority, file);
    }

    private static String queryColumn(Activity activity, Uri uri, String column) {
        // try-with-resources closes the cursor even when reading fails, and a null cursor is
        // skipped by the check below.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex returns -1 when the provider left the column out.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Providers without this column throw; the caller falls back to copying.
        }
        return null;
    }

    private static String copyToCache(Activity activity, Uri uri) {
        String name = queryColumn(activity, uri, OpenableColumns.DISPLAY_NAME);
        // Keeps only the last path segment, e.g. a/b.jpg becomes b.jpg, so the copy lands directly
        // in the cache directory.
        name = name == null ? null : new File(name).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            // A name that is empty, or would resolve to the directory itself or its parent, is
            // replaced by the current time in milliseconds.
            name = String.valueOf(System.currentTimeMillis());
        }
        // A file with the same name is overwritten, so two picks of files with equal names end up
        // sharing one copy.
        File file = new File(activity.getCacheDir(), name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream gives null, the same result as a failed copy.
            if (in == null) {
                return null;
            }
            // Copies 8 KiB at a time, so a large file is never held in memory all at once.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure, such as an unreadable provider or a full disk, is logged and reported
            // to the caller as null.
            LogUtil.e("UriUtils", "复制文件失败");
            return null;
        }
    }
}
