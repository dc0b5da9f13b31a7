/*
 * Declares a FeedbackUseCase class that has no state or behavior.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer

class FeedbackUseCase {

}
