package com.telvavia.phone.advice.ratingReview

/** The delayed step of the post-consultation gift: the gift goes out after the recharge. */
object PostConsultGiftAction {
    @JvmStatic
    fun runPostConsultGift(dialog: RatingAndGiftingBottomSheetDialog) {
        dialog.sendGiftAfterRecharge()
    }
}
