/*
 * Contract that Hilt_CouponListActivity casts its component to, calling injectCouponListActivity
 * once to fill the activity.
 */
package com.telvavia.phone.advice.productMall.ui;

public interface CouponListActivity_GeneratedInjector {
  void injectCouponListActivity(CouponListActivity couponListActivity);
}
