package listeners;

import com.telvavia.phone.advice.apicall.callinghistory.CallingList;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryBean;

/**
 * The rate-and-review dialog's listener: told when the dialog is left without a review, and when a
 * review is saved (the session's call or chat, its id, the stars, and the names it was shown with).
 */
public interface RatingListener {
    void onRatingDialogExit();

    void onUpdateClickRatingUi(CallingList callingList, int sessionId, boolean fromFeedBackCall, int rating,
                               ChatHistoryBean chatHistory, String firstName, String lastName, Boolean ratingFlag);
}
