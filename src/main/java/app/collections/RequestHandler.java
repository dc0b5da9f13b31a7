/*
 * Single-method callback that handles an AttachmentsPresenter and may throw MalformedURLException.
 */
package app.collections;

import java.net.MalformedURLException;

public interface RequestHandler {
    void handle(AttachmentsPresenter writer) throws MalformedURLException;
}
