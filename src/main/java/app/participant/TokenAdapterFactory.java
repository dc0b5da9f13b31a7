/*
 * A ModelFactory preset with User.INSTANCE; it adds nothing else.
 */
package app.participant;

import app.factory.ModelFactory;

public final class TokenAdapterFactory extends ModelFactory {
    public TokenAdapterFactory() {
        super(User.INSTANCE);
    }
}
