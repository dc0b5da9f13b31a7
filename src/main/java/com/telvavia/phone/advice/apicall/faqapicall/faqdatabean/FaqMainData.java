package com.telvavia.phone.advice.apicall.faqapicall.faqdatabean;

/**
 * Reply of the FAQ request; it reaches the listener whole. Nothing reads its content yet, so no JSON key is mapped.
 */
public class FaqMainData {
}
