/*
 * Contract for resources that can be flushed and closed.
 */
package app.lifecycle3;

public interface ResourceHandle {
    void close();

    void flush();
}
