/*
 * A transform returns a Transformer, and withContext binds one to a SequenceContext.
 */
package futures;

import sequences.SequenceContext;

public interface Transformer {

    Transformer transform(Object o);

    Transformer withContext(SequenceContext externalContext);
}
