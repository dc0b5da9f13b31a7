package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Adds nothing to k2_2; AccountMessage reaches k2_2 through this interface.
 */
public interface AccountOrBuilder extends
        k2_2 {
}
