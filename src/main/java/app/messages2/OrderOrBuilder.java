package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Declares no members, so implementers need only satisfy k2_2.
 */
public interface OrderOrBuilder extends
        k2_2 {
}
