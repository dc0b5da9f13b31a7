/*
 * Declares one method that takes a ProductRatingReviewActivity to inject.
 */
package com.telvavia.phone.advice.productMall.ui;

public interface ProductRatingReviewActivity_GeneratedInjector {
  void injectProductRatingReviewActivity(ProductRatingReviewActivity ratingReviewActivity);
}
