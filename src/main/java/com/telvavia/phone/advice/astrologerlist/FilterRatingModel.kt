package com.telvavia.phone.advice.astrologerlist

/**
 * One choice of the filter dialog's single-choice rating list ("All Ratings", "3 Star And Above",
 * ...); isSelected is set by the dialog and mirrored by the radio icon.
 */
data class FilterRatingModel(
    var filterName: String,
    var isSelected: Boolean
)
