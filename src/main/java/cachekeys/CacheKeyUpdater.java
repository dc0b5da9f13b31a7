package cachekeys;

import java.security.MessageDigest;

/** Adds one option's value to a cache key being hashed. */
public interface CacheKeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
