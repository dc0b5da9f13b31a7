package rating;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the app-rating endpoint: whether the rating was saved and the server's message to
 * show for it.
 */
public class AppRatingResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
