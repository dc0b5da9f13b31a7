/*
 * Captures the generic type ArrayList<RechargePackDetails> for Gson, which reads it from this
 * subclass's superclass type argument.
 */
package com.telvavia.phone.advice.adapters;

import com.google.gson.reflect.TypeToken;
import com.telvavia.phone.advice.main.model.RechargePackDetails;

import java.util.ArrayList;

class RechargePackListTypeToken extends TypeToken<ArrayList<RechargePackDetails>> {
    public RechargePackListTypeToken() {}
}
