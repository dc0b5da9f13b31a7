/*
 * Fragment-level injection component that sits under an ActivityComponentImpl and implements the
 * per-screen injector interfaces for the app's fragments, dialogs and bottom sheets. Every inject
 * method has an empty body, so injecting a screen reads nothing, sets nothing and reaches no
 * provider. The only behavior it passes on is the view-model factory, which comes from the parent
 * activity component. Each instance is made with its parent passed to the constructor and holds no
 * other state.
 */
package app.di2;

import app.wallet.FragmentComponent;

import screens.DialogEntryPoint;
import app.onboarding.screens.DialogClickListener;
import app.onboarding.screens.DialogInjector;
import app.onboarding.screens.FragmentEntryPointP;
import screens.FragmentEntryPoint;
import app.onboarding.screens.ScreenInjector;
import app.onboarding.screens.ViewAnimationListener;
import screens.SheetEntryPoint;

import app.blog.ContentInjector;
import app.blog.StateInjector;

import app.livestream.HomeInjector;

import fragmentinject.FragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import viewinject.ViewInjector;

import com.telvavia.phone.advice.astrologerlist.Astrologerslist;
import com.telvavia.phone.advice.astrologerlist.Astrologerslist_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveUsedBottomSheetFragment;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveUsedBottomSheetFragment_GeneratedInjector;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment.FreeFiveAstrologerListFragment;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment.FreeFiveAstrologerListFragment_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.EPassAppliedDialog;
import com.telvavia.phone.advice.epass.dialog.EPassAppliedDialog_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.EPassFilterBottomSheet;
import com.telvavia.phone.advice.epass.dialog.EPassFilterBottomSheet_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialog;
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialogSuccess;
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialogSuccess_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialog_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.EPassJoinQueueBottomSheet;
import com.telvavia.phone.advice.epass.dialog.EPassJoinQueueBottomSheet_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.EPassPaymentConfirmDialog;
import com.telvavia.phone.advice.epass.dialog.EPassPaymentConfirmDialog_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.EPassPaymentOptionBottomSheet;
import com.telvavia.phone.advice.epass.dialog.EPassPaymentOptionBottomSheet_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.EPassPurchaseSuccessDialog;
import com.telvavia.phone.advice.epass.dialog.EPassPurchaseSuccessDialog_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.EPassUpGradeDialog;
import com.telvavia.phone.advice.epass.dialog.EPassUpGradeDialog_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentConfirmDialog;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentConfirmDialog_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet;
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentOptionBottomSheet_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.MQEPassUpGradeDialog;
import com.telvavia.phone.advice.epass.dialog.MQEPassUpGradeDialog_GeneratedInjector;
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet;
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet_GeneratedInjector;
import com.telvavia.phone.advice.epass.fragment.ActiveEPassFragment;
import com.telvavia.phone.advice.epass.fragment.ActiveEPassFragment_GeneratedInjector;
import com.telvavia.phone.advice.epass.fragment.EPassCardFragment;
import com.telvavia.phone.advice.epass.fragment.EPassCardFragment_GeneratedInjector;
import com.telvavia.phone.advice.epass.fragment.ExpireEPassFragment;
import com.telvavia.phone.advice.epass.fragment.ExpireEPassFragment_GeneratedInjector;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertLessThan4mCallChatBottomSheetDialogFragment;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertLessThan4mCallChatBottomSheetDialogFragment_GeneratedInjector;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment_GeneratedInjector;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.WalletCreditedWithGiftBottomSheetDialogFragment;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.WalletCreditedWithGiftBottomSheetDialogFragment_GeneratedInjector;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment_GeneratedInjector;
import com.telvavia.phone.advice.main.ui.fragments.FragmentHome4;
import com.telvavia.phone.advice.main.ui.fragments.FragmentHome4_GeneratedInjector;
import com.telvavia.phone.advice.main.ui.fragments.FreeFragment;
import com.telvavia.phone.advice.main.ui.fragments.FreeFragment_GeneratedInjector;
import com.telvavia.phone.advice.main.ui.fragments.MyAccountFragment;
import com.telvavia.phone.advice.main.ui.fragments.MyAccountFragment_GeneratedInjector;
import com.telvavia.phone.advice.numerology.ui.activity.EnterDOB;
import com.telvavia.phone.advice.numerology.ui.activity.EnterDOB_GeneratedInjector;
import com.telvavia.phone.advice.panchang.fragments.PanchangMainFragment;
import com.telvavia.phone.advice.panchang.fragments.PanchangMainFragment_GeneratedInjector;
import com.telvavia.phone.advice.productSelling.ui.SizeGuideDialog;
import com.telvavia.phone.advice.productSelling.ui.SizeGuideDialog_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.dialogs.DateSlotsBottomSheet;
import com.telvavia.phone.advice.session_booking.ui.dialogs.DateSlotsBottomSheet_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.fragment.CancelledSessionsFragments;
import com.telvavia.phone.advice.session_booking.ui.fragment.CancelledSessionsFragments_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.fragment.CompletedSessionsFragments;
import com.telvavia.phone.advice.session_booking.ui.fragment.CompletedSessionsFragments_GeneratedInjector;
import com.telvavia.phone.advice.session_booking.ui.fragment.UpcomingSessionsFragments;
import com.telvavia.phone.advice.session_booking.ui.fragment.UpcomingSessionsFragments_GeneratedInjector;

/**
 * The Hilt FragmentComponent is written with its full name because app.wallet.FragmentComponent is
 * imported under the same simple name; this class implements both.
 */
public final class FragmentComponentImpl implements Astrologerslist_GeneratedInjector, FreeFiveUsedBottomSheetFragment_GeneratedInjector,
        FreeFiveAstrologerListFragment_GeneratedInjector, EPassAppliedDialog_GeneratedInjector, EPassFilterBottomSheet_GeneratedInjector,
        EPassGiftDialogSuccess_GeneratedInjector, EPassGiftDialog_GeneratedInjector,
        EPassJoinQueueBottomSheet_GeneratedInjector, EPassPaymentConfirmDialog_GeneratedInjector,
        EPassPaymentOptionBottomSheet_GeneratedInjector, EPassUpGradeDialog_GeneratedInjector,
        EPassPurchaseSuccessDialog_GeneratedInjector, MQEPassPaymentConfirmDialog_GeneratedInjector,
        MQEPassPaymentOptionBottomSheet_GeneratedInjector, MQEPassUpGradeDialog_GeneratedInjector,
        MultiQueueEPassJoinQueueBottomSheet_GeneratedInjector, ActiveEPassFragment_GeneratedInjector,
        EPassCardFragment_GeneratedInjector, ExpireEPassFragment_GeneratedInjector,
        CashbackAlertLessThan4mCallChatBottomSheetDialogFragment_GeneratedInjector,
        CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment_GeneratedInjector,
        WalletCreditedWithGiftBottomSheetDialogFragment_GeneratedInjector, ContentInjector, StateInjector,
        LiveDetailFragment_GeneratedInjector, HomeInjector, FragmentHome4_GeneratedInjector, FreeFragment_GeneratedInjector,
        MyAccountFragment_GeneratedInjector, EnterDOB_GeneratedInjector, PanchangMainFragment_GeneratedInjector, FragmentComponent,
        SizeGuideDialog_GeneratedInjector, DateSlotsBottomSheet_GeneratedInjector,
        CancelledSessionsFragments_GeneratedInjector, CompletedSessionsFragments_GeneratedInjector,
        UpcomingSessionsFragments_GeneratedInjector, DialogInjector, ScreenInjector, DialogClickListener,
        FragmentEntryPointP, ViewAnimationListener, FragmentEntryPoint, DialogEntryPoint,
        SheetEntryPoint, FragmentInjector, ViewInjector, dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent {
    // The parent activity component; only getHiltInternalFactoryFactory reads it.
    public final ActivityComponentImpl component;

    // Stores the parent as given, with no null check; a null parent surfaces only when the
    // view-model factory is requested.
    public FragmentComponentImpl(ActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * Fragments share the view-model factory of their activity's component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return component.getHiltInternalFactoryFactory();
    }

    // The fragment is neither read nor stored, so calling this any number of times has no effect.
    @Override
    public void injectActiveEPassFragment(ActiveEPassFragment activeEPassFragment) {

    }

    // No member of the list screen is set, and the argument may be null because it is never
    // dereferenced.
    @Override
    public void injectAstrologerslist(Astrologerslist astrologerslist) {

    }

    // Leaves the cancelled-sessions fragment untouched; no provider of the parent components is
    // consulted.
    @Override
    public void injectCancelledSessionsFragments(CancelledSessionsFragments cancelledSessionsFragments) {

    }

    // The body is empty, so nothing the sheet holds is set by this component.
    @Override
    public void injectCashbackAlertLessThan4mCallChatBottomSheetDialogFragment(CashbackAlertLessThan4mCallChatBottomSheetDialogFragment cashbackAlertLessThan4mCallChatBottomSheetDialogFragment) {

    }

    // Same as its less-than counterpart: the argument is ignored, and nothing is returned or
    // changed.
    @Override
    public void injectCashbackAlertMoreThan4mCallChatBottomSheetDialogFragment(CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment cashbackAlertMoreThan4mCallChatBottomSheetDialogFragment) {

    }

    // The completed-sessions fragment receives nothing here; the call returns at once.
    @Override
    public void injectCompletedSessionsFragments(CompletedSessionsFragments completedSessionsFragments) {

    }

    // No dependency reaches the date-slots sheet through this method; its argument is unused.
    @Override
    public void injectDateSlotsBottomSheet(DateSlotsBottomSheet dateSlotsBottomSheet) {

    }

    // Ignores the dialog, and the parent component field is not read either.
    @Override
    public void injectEPassAppliedDialog(EPassAppliedDialog ePassAppliedDialog) {

    }

    // Returns immediately without touching the card fragment or any shared state, so it has no
    // ordering needs against other calls.
    @Override
    public void injectEPassCardFragment(EPassCardFragment ePassCardFragment) {

    }

    // The filter sheet is passed in and dropped; no provider is created or cached as a result.
    @Override
    public void injectEPassFilterBottomSheet(EPassFilterBottomSheet ePassFilterBottomSheet) {

    }

    // No fields of the gift dialog are assigned, so repeated calls are equivalent to none.
    @Override
    public void injectEPassGiftDialog(EPassGiftDialog ePassGiftDialog) {

    }

    // The success dialog is left exactly as it was passed in.
    @Override
    public void injectEPassGiftDialogSuccess(EPassGiftDialogSuccess ePassGiftDialogSuccess) {

    }

    // The join-queue sheet gets no members from this component, and a null argument does not
    // throw.
    @Override
    public void injectEPassJoinQueueBottomSheet(EPassJoinQueueBottomSheet ePassJoinQueueBottomSheet) {

    }

    // Nothing is injected into the payment-confirm dialog; the method has no side effects.
    @Override
    public void injectEPassPaymentConfirmDialog(EPassPaymentConfirmDialog ePassPaymentConfirmDialog) {

    }

    // The payment-option sheet is not read, stored or modified.
    @Override
    public void injectEPassPaymentOptionBottomSheet(EPassPaymentOptionBottomSheet ePassPaymentOptionBottomSheet) {

    }

    // The body is empty: the purchase-success dialog receives no dependencies, and no state
    // changes here.
    @Override
    public void injectEPassPurchaseSuccessDialog(EPassPurchaseSuccessDialog ePassPurchaseSuccessDialog) {

    }

    // The upgrade dialog is ignored, so calling this at any point makes no difference.
    @Override
    public void injectEPassUpGradeDialog(EPassUpGradeDialog ePassUpGradeDialog) {

    }

    // EnterDOB is handed in and left alone; no provider from the app component is touched.
    @Override
    public void injectEnterDOB(EnterDOB enterDOB) {

    }

    // Nothing is set on the expired-pass fragment, and the method returns without reading its
    // argument.
    @Override
    public void injectExpireEPassFragment(ExpireEPassFragment expireEPassFragment) {

    }

    // The home screen gets no injected members from this call.
    @Override
    public void injectFragmentHome4(FragmentHome4 fragmentHome4) {

    }

    // The free-five list fragment is unused here; no network or database provider is requested.
    @Override
    public void injectFreeFiveAstrologerListFragment(FreeFiveAstrologerListFragment freeFiveAstrologerListFragment) {

    }

    // Leaves the used-sheet untouched; null is tolerated because the parameter is never accessed.
    @Override
    public void injectFreeFiveUsedBottomSheetFragment(FreeFiveUsedBottomSheetFragment freeFiveUsedBottomSheetFragment) {

    }

    // No dependency is delivered to FreeFragment; the call only returns.
    @Override
    public void injectFreeFragment(FreeFragment freeFragment) {

    }

    // The live-detail fragment is neither kept nor changed, so this component holds no reference
    // to it afterwards.
    @Override
    public void injectLiveDetailFragment(LiveDetailFragment liveDetailFragment) {

    }

    // The multi-queue payment-confirm dialog is ignored, like its single-queue counterpart.
    @Override
    public void injectMQEPassPaymentConfirmDialog(MQEPassPaymentConfirmDialog mQEPassPaymentConfirmDialog) {

    }

    // The multi-queue payment-option sheet receives nothing, and no state on this component
    // changes.
    @Override
    public void injectMQEPassPaymentOptionBottomSheet(MQEPassPaymentOptionBottomSheet mQEPassPaymentOptionBottomSheet) {

    }

    // Nothing is injected into the multi-queue upgrade dialog.
    @Override
    public void injectMQEPassUpGradeDialog(MQEPassUpGradeDialog mQEPassUpGradeDialog) {

    }

    // The multi-queue join sheet is passed through untouched, and the method throws nothing.
    @Override
    public void injectMultiQueueEPassJoinQueueBottomSheet(MultiQueueEPassJoinQueueBottomSheet multiQueueEPassJoinQueueBottomSheet) {

    }

    // The account fragment receives no fields from this component.
    @Override
    public void injectMyAccountFragment(MyAccountFragment myAccountFragment) {

    }

    // No member of the panchang fragment is set; the argument is dropped.
    @Override
    public void injectPanchangMainFragment(PanchangMainFragment panchangMainFragment) {

    }

    // The size-guide dialog is ignored; nothing is built or cached.
    @Override
    public void injectSizeGuideDialog(SizeGuideDialog sizeGuideDialog) {

    }

    // The upcoming-sessions fragment is left unchanged by this call.
    @Override
    public void injectUpcomingSessionsFragments(UpcomingSessionsFragments upcomingSessionsFragments) {

    }

    // Like every other inject method here, this one has an empty body, so the wallet-credited
    // sheet gets nothing injected.
    @Override
    public void injectWalletCreditedWithGiftBottomSheetDialogFragment(WalletCreditedWithGiftBottomSheetDialogFragment walletCreditedWithGiftBottomSheetDialogFragment) {

    }
}
