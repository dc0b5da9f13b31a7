package com.telvavia.phone.advice.apicall.getconsultationreview.databean;

/**
 * One size variant of a profile image. Nothing reads its content, so no JSON key is mapped.
 */
public class VariantConsultation {
}
