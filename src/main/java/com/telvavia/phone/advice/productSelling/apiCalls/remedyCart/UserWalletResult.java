/*
 * Holds a wallet balance from JSON, mapped by Gson: WalletAmount as a double and its Currency as
 * text, exposed through getters only.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.remedyCart;

import com.google.gson.annotations.SerializedName;

public class UserWalletResult {



	@SerializedName("Currency")
	private String currency;

	@SerializedName("WalletAmount")
	private double walletAmount;

	public String getCurrency(){
		return currency;
	}

	public double getWalletAmount(){
		return walletAmount;
	}
}
