package listeners;

import app.listeners4.CallbackMarkerH;

import com.telvavia.phone.advice.apicall.blogdiscriptionapicall.MainBlogDiscriptionData;

/**
 * A screen that can be handed to the blog-description request as its listener (the request
 * hands its answer back to the screen): the article's data, or null and the error.
 */
public interface BlogListListener extends CallbackMarkerH {
    default void onBlogDataLoaded(MainBlogDiscriptionData response, String error) {
    }
}
