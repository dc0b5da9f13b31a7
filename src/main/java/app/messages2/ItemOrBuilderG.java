package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Declares no members; GeneratedMessageF is the implementing class shown.
 */
public interface ItemOrBuilderG extends k2_2 {
}
