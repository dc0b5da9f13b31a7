package listeners;

import com.telvavia.phone.advice.apicall.callinghistory.CallingList;

/**
 * Told when a call's rating has been saved, so the call history row can show it: the row's call, its
 * position, that the rating came from the feedback dialog, and the stars given.
 */
public interface CallRatingUpdateListener {
    void onUpdateClickRatingUi(CallingList callingList, int position, boolean fromFeedBackCall, int rating);
}
