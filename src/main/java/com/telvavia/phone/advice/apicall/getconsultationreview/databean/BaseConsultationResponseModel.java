package com.telvavia.phone.advice.apicall.getconsultationreview.databean;

/**
 * Reply of the consultation-for-review request; it reaches the listener whole. Nothing reads its
 * content yet, so no JSON key is mapped.
 */
public class BaseConsultationResponseModel {
}
