package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of the price details being asked for.
 */
class PriceDetailItem
