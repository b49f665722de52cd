/*
 * Stand-in for com.wfs.util.ImageUtil of the private "wfs" utility library (not served by any
 * registry). getPath turns an image Uri (a picker's content Uri, a document Uri or a file Uri) into
 * a readable file path: the media store's file path where it has one, otherwise a copy of the
 * content in the app's cache directory.
 */
package com.wfs.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtil {

    private ImageUtil() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            String[] parts = docId.split(":", 2);
            if ("com.android.externalstorage.documents".equals(authority) && parts.length == 2
                    && "primary".equalsIgnoreCase(parts[0])) {
                path = Environment.getExternalStorageDirectory() + "/" + parts[1];
            } else if ("com.android.providers.media.documents".equals(authority) && parts.length == 2) {
                Uri table = "video".equals(parts[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(parts[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                path = queryDataColumn(context, table, "_id=?", new String[]{parts[1]});
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri download = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = queryDataColumn(context, download, null, null);
                } catch (NumberFormatException ignored) {
                    // "raw:/path" style ids
                    if (docId.startsWith("raw:")) {
                        path = docId.substring(4);
                    }
                }
            }
        } else {
            path = queryDataColumn(context, uri, null, null);
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        // No readable file behind the Uri: copy its content into the cache directory.
        String copy = copyToCache(context, uri);
        return copy != null ? copy : path;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // provider without a _data column or without access
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File dir = new File(context.getCacheDir(), "picked_images");
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
                // nothing left to do
            }
        }
    }
}
