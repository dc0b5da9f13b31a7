package app.messages2;

/**
 * Final and declares no fields, so all state comes from the superclass.
 */
public final class ConfigMessage extends com.google.protobuf.r1_2 implements ConfigOrBuilder {
    public ConfigMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
