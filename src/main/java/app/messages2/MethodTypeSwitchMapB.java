package app.messages2;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps MethodToInvoke constants to switch case labels.
public abstract class MethodTypeSwitchMapB {
  /**
   * Indexed by ordinal, so each slot follows its constant if MethodToInvoke is reordered. Slots for
   * constants not listed here keep 0, which matches no case label.
   */
  public static final int[] $SwitchMap$com$google$protobuf$x1_2 = new int[MethodToInvoke.values().length];

  static {
    // Each assignment has its own catch, so a constant absent from MethodToInvoke at runtime leaves only its
    // slot at 0. Class initialization still succeeds.
    try {
      $SwitchMap$com$google$protobuf$x1_2[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$x1_2[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$x1_2[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$x1_2[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$x1_2[MethodToInvoke.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$x1_2[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$com$google$protobuf$x1_2[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
