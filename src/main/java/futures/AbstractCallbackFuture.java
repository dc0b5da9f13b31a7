/*
 * Adds no members of its own; all behavior comes from MediaUtils.
 */
package futures;

import futures.base.MediaUtils;

public abstract class AbstractCallbackFuture extends MediaUtils {
}
