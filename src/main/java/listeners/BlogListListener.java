package listeners;

import app.listeners4.CallbackMarkerH;

/**
 * A screen that can be handed to the blog-description request as its listener (the request
 * hands its answer back to the screen). Declares no methods of its own.
 */
public interface BlogListListener extends CallbackMarkerH {
}
