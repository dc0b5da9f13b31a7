// Stand-in for a minified file part of a multipart request (L3_2; under a Firebase Auth internal
// package, not served): the form key, the file's name, its local path and its type.
package com.google.android.gms.internal.firebase_auth_api;

public class L3_2 {
    public final String key;
    public final String name;
    public final String path;
    public final String type;

    public L3_2(String key, String name, String path, String type) {
        this.key = key;
        this.name = name;
        this.path = path;
        this.type = type;
    }
}
