package com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata;

/**
 * Reply of the older FAQ request; it reaches the listener whole. Nothing reads its content yet, so no JSON key is mapped.
 */
public class FaqMainData {
}
