package app.comments.models;

import java.util.ArrayList;
import java.util.List;

/** The comments of a feature request as the comments request returned them. */
public final class CommentsResult {
    public final List<Object> comments = new ArrayList<>();
}
