/*
 * Callback delivering a submitted rating, review text, anonymity flag, order detail id and item
 * position.
 */
package com.telvavia.phone.advice.productMall

interface ProductMallRatingInterface {
    fun onProductRatingClick(
        ratingCount:Double,
        reviewData:String,
        isAnonymousUser:Boolean,
        orderDetailId:Int,
        itemPosition:Int,
    )
}
