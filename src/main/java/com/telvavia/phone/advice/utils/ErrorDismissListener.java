/*
 * Single-method callback interface whose implementers are notified through onErrorDismiss.
 */
package com.telvavia.phone.advice.utils;

public interface ErrorDismissListener {
    void onErrorDismiss();
}
