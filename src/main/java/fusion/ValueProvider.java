/*
 * Single-method source that returns a Result2 from each provide call.
 */
package fusion;

import app.threads.Result2;

public interface ValueProvider {
    Result2 provide();
}
