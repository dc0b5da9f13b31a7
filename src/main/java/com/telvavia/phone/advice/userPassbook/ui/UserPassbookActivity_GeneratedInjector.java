package com.telvavia.phone.advice.userPassbook.ui;

/**
 * Implemented by the activity component; called from Hilt_UserPassbookActivity.inject().
 */
public interface UserPassbookActivity_GeneratedInjector {
  void injectUserPassbookActivity(UserPassbookActivity arg0);
}
