package callbacks;

import app.listeners4.CallbackMarkerH;

/**
 * The blog screen as the blog-description request's listener (the request hands its answer back
 * to BlogDescription). Declares no methods of its own.
 */
public interface BlogDataListener extends CallbackMarkerH {
}
