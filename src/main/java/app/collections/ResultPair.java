/*
 * Holds a GraphRequest and an untyped result together in two final public fields.
 */
package app.collections;

import com.facebook.GraphRequest;

public final class ResultPair {
    public final GraphRequest first;
    public final Object second;

    public ResultPair(GraphRequest request, Object result) {
        this.first = request;
        this.second = result;
    }
}
