package listeners;

import app.listeners4.LiveShowListener;

import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowResponse;

/** Told of the ongoing live shows request's answer: the shows, or null and the error. */
public interface OnLiveShowListener extends LiveShowListener {
    void onLiveShowResponse(OnGoingLiveShowResponse response, String error);

    /** An answer without an error. */
    @Override
    default void onLiveShowResponse(OnGoingLiveShowResponse response) {
        onLiveShowResponse(response, null);
    }
}
