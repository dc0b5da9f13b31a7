package com.telvavia.phone.advice.apicall.callinghistory;

/**
 * The astrologer's earning for a call. Nothing reads its content, so no JSON key is mapped.
 */
public class AstrologerEarningInr {
}
