package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Declares nothing of its own, so it only narrows k2_2 by name.
 */
public interface ListOrBuilder extends
        k2_2 {
}
