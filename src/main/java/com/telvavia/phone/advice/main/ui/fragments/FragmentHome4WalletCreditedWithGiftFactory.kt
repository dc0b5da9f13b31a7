/*
 * A singleton producer that builds a new WalletCreditedWithGiftBottomSheetDialogFragment with its
 * no-argument constructor on every invoke, so callers never share one dialog instance.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.WalletCreditedWithGiftBottomSheetDialogFragment

internal object FragmentHome4WalletCreditedWithGiftFactory : Function0<WalletCreditedWithGiftBottomSheetDialogFragment> {
  override fun invoke(): WalletCreditedWithGiftBottomSheetDialogFragment = WalletCreditedWithGiftBottomSheetDialogFragment()
}
