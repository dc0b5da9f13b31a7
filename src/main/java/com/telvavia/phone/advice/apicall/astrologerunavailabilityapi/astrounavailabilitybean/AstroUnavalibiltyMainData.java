package com.telvavia.phone.advice.apicall.astrologerunavailabilityapi.astrounavailabilitybean;

/**
 * Reply of the astrologer-unavailability summary; it reaches the listener whole. Nothing reads its content yet, so no JSON key is mapped.
 */
public class AstroUnavalibiltyMainData {
}
