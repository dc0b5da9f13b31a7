package com.telvavia.phone.advice.apicall.isauthorizetoreviewapi.authorizebean;

/**
 * Reply of the review-authorization check; it reaches the listener whole. Nothing reads its content yet, so no JSON key is mapped.
 */
public class IsAuthorizeForReviewData {
}
