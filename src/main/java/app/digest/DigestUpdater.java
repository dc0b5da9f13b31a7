package app.digest;

import java.security.MessageDigest;

/**
 * Feeds input into a message digest (writing the result to output where it keeps one).
 */
public interface DigestUpdater {
    void updateDigest(byte[] input, Object output, MessageDigest md);
}
