package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Adds no members; implementers get exactly the contract of k2_2.
 */
public interface ConfigOrBuilder extends
        k2_2 {
}
