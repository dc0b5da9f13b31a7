/*
 * Protobuf lite builder typed as ListOrBuilder; it adds no fields or methods.
 */
package app.messages2;

public final class ListMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements ListOrBuilder {
    public ListMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
