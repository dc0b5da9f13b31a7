/*
 * The host of the redial sheet implements this; pos carries the action code and loginId the
 * astrologer's login id.
 */
package com.telvavia.phone.advice.reDial;

import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;

public interface RedialBottomSheetInterface {
    void multiRedialBottomSheetListener(int pos, int loginId, MultiQueueRedialResponse multiQueueRedialResponse);
}
