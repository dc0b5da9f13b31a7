package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Adds no members; it exists only as a named subtype of k2_2.
 */
public interface UserOrBuilder extends
        k2_2 {
}
