/*
 * Callback through which a popular-astrologer click passes that astrologer's id.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

public interface ConsultPopularAstrologerClickInterface {
    void clickPopularAstrologer(Integer astrologerId);
}
