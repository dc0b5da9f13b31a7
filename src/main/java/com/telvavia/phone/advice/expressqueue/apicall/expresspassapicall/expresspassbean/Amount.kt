/*
 * Gson model of a monetary amount: an integer value plus several preformatted string forms and
 * currency fields, each read from the JSON key in its SerializedName annotation. Every field is
 * nullable and stays null when its key is absent.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Amount {

    @SerializedName("Value")
    @Expose
    var value: Int? = null

    @SerializedName("ValueWholeStr")
    @Expose
    var valueWholeStr: String? = null

    @SerializedName("CurrencySign")
    @Expose
    var currencySign: String? = null

    @SerializedName("Currency")
    @Expose
    var currency: String? = null

    @SerializedName("ValueStr")
    @Expose
    var valueStr: String? = null

    @SerializedName("ValueCurrencyStr")
    @Expose
    var valueCurrencyStr: String? = null

}
