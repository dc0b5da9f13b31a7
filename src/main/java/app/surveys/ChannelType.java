package app.surveys;

import com.google.android.play.core.review.ReviewInfo;

/**
 * The surveys' Google Play in-app review: the ReviewInfo the last review request got, which the
 * review flow is launched with; null until a request succeeded.
 */
public class ChannelType {
    public ReviewInfo reviewInfo;
}
