/*
 * Gson type token for an ArrayList of ProductFilterLookupsItem, keeping the element type that
 * erasure would otherwise lose during deserialization.
 */
package com.telvavia.phone.advice.utils;

import com.google.gson.reflect.TypeToken;
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFilterLookupsItem;

import java.util.ArrayList;

class ProductFilterListType extends TypeToken<ArrayList<ProductFilterLookupsItem>> {
    public ProductFilterListType() {}
}
