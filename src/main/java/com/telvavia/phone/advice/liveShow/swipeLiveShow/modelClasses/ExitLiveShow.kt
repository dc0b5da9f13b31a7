package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of leaving the show.
 */
class ExitLiveShow
