/*
 * Callback raised when the user chooses to log in.
 */
package com.telvavia.phone.advice.productMall

interface ProductMallLoginInterface {
    fun onLoginClick()
}
