/*
 * A ModelFactory preset with AstroProfileActionListener.INSTANCE; it adds nothing else.
 */
package app.participant;

import app.factory.ModelFactory;

public final class ThreadAdapterFactory extends ModelFactory {
    public ThreadAdapterFactory() {
        super(AstroProfileActionListener.INSTANCE);
    }
}
