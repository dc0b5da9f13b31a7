package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Declares no members; GeneratedMessageG is the implementing class shown.
 */
public interface ItemOrBuilderH extends k2_2 {
}
