/*
 * Callback interface that receives header name and value pairs.
 */
package app.collections;

public interface HeaderSink {
    void addHeader(String name, String value);
}
