/*
 * One callback delivering an OnGoingLiveShowResponse object to the implementer.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowResponse;

public interface LiveShowListener {
    void onLiveShowResponse(OnGoingLiveShowResponse onGoingLiveShowResponse);
}
