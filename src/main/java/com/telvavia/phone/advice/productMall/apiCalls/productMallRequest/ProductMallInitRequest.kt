/*
 * Request body for the product mall init call, serialised by Gson under the capitalised keys given
 * in @SerializedName. Every field is nullable and defaults to null, and the two cart ids are var
 * so they can be set after construction.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallRequest

import com.google.gson.annotations.SerializedName

data class ProductMallInitRequest(
    @SerializedName("ShoppingCartId")
    var shoppingCartId: Int? = null,
    @SerializedName("ExpressCartId")
    var expressCartId: Int? = null,
    @SerializedName("DeviceType")
    val deviceType : String? = null,
    @SerializedName("JusPayCallBackUrl")
    val jusPayCallBackUrl : String? = null,
    @SerializedName("UserToken")
    val userToken : String? = null,
    @SerializedName("UtmParam")
    val utmParam : ProductMallUtmParam? = null
)
