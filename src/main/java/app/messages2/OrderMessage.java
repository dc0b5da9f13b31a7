/*
 * Final builder typed as OrderOrBuilder; construction is left entirely to
 * GeneratedMessageLite.Builder.
 */
package app.messages2;

public final class OrderMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements OrderOrBuilder {
    public OrderMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
