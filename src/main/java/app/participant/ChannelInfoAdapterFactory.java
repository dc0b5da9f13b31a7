/*
 * A ModelFactory preset with ActionRunnable.INSTANCE; it adds no behaviour of its own.
 */
package app.participant;

import app.factory.ModelFactory;

public final class ChannelInfoAdapterFactory extends ModelFactory {
    public ChannelInfoAdapterFactory() {
        super(ActionRunnable.INSTANCE);
    }
}
