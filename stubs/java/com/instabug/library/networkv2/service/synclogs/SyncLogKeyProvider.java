/*
 * Stand-in for the bug-report SDK's native key provider of log syncing (its native library is not
 * served): the prefixes and suffixes the SDK's log sync puts around an email or uuid before hashing
 * it. Without the library every key is empty, so the hash is of the lower-cased value alone.
 */
package com.instabug.library.networkv2.service.synclogs;

public final class SyncLogKeyProvider {

    private SyncLogKeyProvider() {
    }

    public static String getNativeMatchingEmailPrefix() {
        return "";
    }

    public static String getNativeMatchingEmailSuffix() {
        return "";
    }

    public static String getNativeMatchingUuidPrefix() {
        return "";
    }

    public static String getNativeMatchingUuidSuffix() {
        return "";
    }

    public static String getNativeSyncingEmailPrefix() {
        return "";
    }

    public static String getNativeSyncingEmailSuffix() {
        return "";
    }

    public static String getNativeSyncingUuidPrefix() {
        return "";
    }

    public static String getNativeSyncingUuidSuffix() {
        return "";
    }
}
