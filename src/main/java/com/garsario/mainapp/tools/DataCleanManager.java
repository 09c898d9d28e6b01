/*
 * Empties the app's cache directories by walking each tree depth first, deleting files and then
 * the emptied folders. The cache roots themselves are kept.
 */
package com.garsario.mainapp.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存
 */
public class DataCleanManager {

    /**
     * Deletes everything in the internal cache dir and, when mounted, the external cache dir.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a missing directory or an I/O error, and both end this branch
        // silently.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first because File.delete fails on a directory that is not empty.
                deleteContents(child);
            }
            // The result is ignored, so a file that cannot be deleted is simply left in place.
            child.delete();
        }
    }
}
