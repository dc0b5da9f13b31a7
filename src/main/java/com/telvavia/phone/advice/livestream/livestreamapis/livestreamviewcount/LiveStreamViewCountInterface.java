/*
 * Callback contract for a view-count request: it receives the parsed count response on success, or
 * a message string on error.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamviewcount;

import com.telvavia.phone.advice.livestream.livestreamapis.livestreamviewcount.livestreamapicountbean.LiveStreamViewerCountMainResponse;

public interface LiveStreamViewCountInterface {

    void onLiveStreamCountSuccess(LiveStreamViewerCountMainResponse lstViewCount);

    void onLiveStreamCountError(String errorMsg);
}
