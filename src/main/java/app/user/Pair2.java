/*
 * Immutable pair of two W1_2 references, set once in the constructor.
 */
package app.user;

import com.google.android.gms.internal.measurement.W1_2;

public final class Pair2 {
    public final W1_2 first;
    public final W1_2 second;

    public Pair2(W1_2 first, W1_2 second) {
        this.first = first;
        this.second = second;
    }
}
