/*
 * Turns an on-screen layout into an image and saves it to the device's Pictures collection.
 * Callers first capture the layout with getView1, then pass the bitmap to saveBitmapToSdCard. The
 * save picks its storage path by Android version and always reports back through the callback:
 * onSuccess with a message naming where the file went, or onFailure with the IOException. Both
 * paths must end in writing the same PNG.
 */
package com.garsario.mainapp.tools;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import com.garsario.mainapp.interfaces.HttpCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 截图并保存到相册
 */
public class SimpleUtils {

    /**
     * The layout as drawn on screen, on a white background.
     */
    public static Bitmap getView1(LinearLayout layout) {
        // Bitmap.createBitmap throws when width or height is 0, so call this only after the layout
        // has been measured and laid out.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The fill comes first because areas the layout leaves transparent would otherwise stay
        // transparent in the saved PNG.
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Saves bitmap as fileName.png in the shared Pictures folder (through MediaStore from Android
     * 10) and reports a message naming where it went, or the failure.
     */
    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String fileName, HttpCallback<String> callback) {
        String name = fileName + ".png";
        try {
            String place;
            OutputStream out;
            // From Android 10, the image goes through a MediaStore insert, with RELATIVE_PATH
            // choosing the folder. On older versions, the code writes straight to the public
            // Pictures directory, which needs external-storage write permission there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("MediaStore insert failed");
                }
                out = context.getContentResolver().openOutputStream(uri);
                place = Environment.DIRECTORY_PICTURES + "/" + name;
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The result of mkdirs is not checked; if the folder still doesn't exist, the
                // FileOutputStream below throws FileNotFoundException, which the IOException
                // handler reports.
                dir.mkdirs();
                File file = new File(dir, name);
                out = new FileOutputStream(file);
                place = file.getAbsolutePath();
            }
            // try-with-resources closes the stream whether compress succeeds or not.
            // openOutputStream can return null, which is why the null check is inside the block.
            try (OutputStream stream = out) {
                if (stream == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IOException("write failed");
                }
            }
            callback.onSuccess("图片已保存至" + place);
        } catch (IOException e) {
            // Only IOException is caught here; any other exception from the resolver or the file
            // system reaches the caller instead of the callback.
            callback.onFailure(e, "图片保存失败");
        }
    }
}
