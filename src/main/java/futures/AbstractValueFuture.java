package futures;

import app.media.MediaUtils;

/**
 * Adds no members; all of its behavior comes from MediaUtils.
 */
public abstract class AbstractValueFuture extends MediaUtils {
}
