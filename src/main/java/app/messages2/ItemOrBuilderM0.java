package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Declares no members of its own; all of them come from k2_2.
 */
public interface ItemOrBuilderM0 extends k2_2 {
}
