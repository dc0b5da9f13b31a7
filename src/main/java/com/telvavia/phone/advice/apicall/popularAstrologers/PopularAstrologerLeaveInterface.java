/*
 * Callback contract that receives either the parsed leave response or an error message.
 */
package com.telvavia.phone.advice.apicall.popularAstrologers;

public interface PopularAstrologerLeaveInterface {
    void getPopularAstrologerResponse(PopularAstrologerLeaveResponse listData );
    void getPopularAstrologerError(String errorStatus);
}
