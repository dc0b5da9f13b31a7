/*
 * Declares one method that takes a WishListActivity to inject.
 */
package com.telvavia.phone.advice.productMall.ui;

public interface WishListActivity_GeneratedInjector {
  void injectWishListActivity(WishListActivity wishListActivity);
}
