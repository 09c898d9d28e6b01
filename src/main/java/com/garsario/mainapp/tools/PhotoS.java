/*
 * Prepares picked or captured photos for upload in two steps. First the uri is resolved to a file
 * path through the MediaStore _data column. Then that path is decoded at reduced size and
 * re-encoded as Base64 JPEG text. Unreadable input gives null or "" rather than an exception.
 */
package com.garsario.mainapp.tools;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片路径与上传编码
 */
public class PhotoS {
    /**
     * Upper bound for the longer side in pixels. Sampling only halves, so the decoded image can
     * end up well below it.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The file path behind a picked or shot image: file:// uris, MediaStore uris and the media
     * documents of the system picker (Android 4.4+); null when the provider has no file path.
     */
    public static String getRealPathFromUriAboveApiAndroidK(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file uri already carries its path.
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // "image:1234"
                String id = documentId.substring(documentId.indexOf(':') + 1);
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Download documents carry a numeric id, which is appended to the public
                    // downloads uri. An id that is not a number ends in null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        // Any other uri, such as a plain MediaStore content uri, is queried directly for its path.
        return getDataColumn(context, uri, null, null);
    }

    /**
     * The image at filePath, scaled so its longer side is at most 1280 px, as Base64 of a JPEG;
     * "" when the file is no image.
     */
    public static String bitmapToString(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only decode fills outWidth and outHeight without allocating pixels. Both are
        // -1 when the file cannot be read, which leaves the loop below at size 1.
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Powers of two only. A 4000×3000 photo gives 2000 at size 2 and 1000 at size 4, so it
        // decodes at 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the Base64 text on one line with no newlines.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (IllegalArgumentException e) {
            // the provider has no _data column
        }
        return null;
    }
}
