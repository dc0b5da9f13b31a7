/*
 * Stand-in for the bug-report SDK's file cache directory (not served by a registry): a directory
 * a feature keeps its cached files in, deleted with its contents on request.
 */
package com.instabug.commons.caching;

import java.io.File;

public interface FileCacheDirectory {

    File getFileDirectory();

    default void deleteFileDir() {
        File directory = getFileDirectory();
        if (directory != null) {
            deleteRecursively(directory);
        }
    }

    static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
