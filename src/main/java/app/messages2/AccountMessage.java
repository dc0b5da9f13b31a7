/*
 * Final builder whose only constructor passes a GeneratedMessageLite to the superclass.
 */
package app.messages2;

public final class AccountMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements AccountOrBuilder {
    public AccountMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
