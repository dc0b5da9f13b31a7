/*
 * Routes clicks from many screens through one View.OnClickListener: each instance pairs a target
 * object with an integer code, and onClick picks the branch by that code. Codes 0 to 3 do their
 * work inline on view holders for chat, recharge and audio rows, while 4 to 28 and every other
 * value hand the target and the clicked view to a static handler. The code given at construction
 * must match the target's runtime type, because each branch casts target without checking and a
 * mismatch throws ClassCastException at click time.
 */
package com.telvavia.phone.advice.adapters;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveThankyouActivity;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.MultiQueueNewFreeFiveCallChatDialog;
import com.telvavia.phone.advice.baseCode.utils.Pinview;
import com.telvavia.phone.advice.expressqueue.dialog.UseEPassDialog;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivity;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeFragmentyearone;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeFragmentyeartwo;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeActivity;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities.CashbackListActivity;
import com.telvavia.phone.advice.liveShow.bottomSheet.PriceDetailsBottomSheet;
import com.telvavia.phone.advice.liveShow.bottomSheet.ViewWaitingListBottomSheet;
import com.telvavia.phone.advice.liveShow.dialogs.CallSummariesBottomSheetDialog;
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog;
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndDialog;
import com.telvavia.phone.advice.main.model.RechargePackDetails;
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog;
import com.telvavia.phone.advice.main.ui.dialog.PlayAudioBottomSheet;
import com.telvavia.phone.advice.multiQueue.MultiQueueListAdapter;
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog;
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog;
import com.telvavia.phone.advice.newProfile.ui.FollowedAstrologersActivity;
import com.telvavia.phone.advice.numerology.ui.activity.EnterDOB;
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash;
import com.telvavia.phone.advice.ratingReview.AllRatingFragment;
import com.telvavia.phone.advice.tarotSelection.ChatScreenTarotClickListener;

import playeritems.PlayerBinding;
import player.PlayerItemBinding;

import java.util.ArrayList;
import java.util.HashMap;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 28, negatives included, fall to the
     * default branch and are treated as an AllRatingFragment target.
     */
    public final int eventType;
    /**
     * Object the chosen branch acts on; its type is fixed by eventType, for example code 2 needs a
     * RadioGroupViewHolder and code 21 a PopupWindow.
     */
    public final Object target;

    /**
     * Takes the target first and the code second; both fields are final, so one listener always
     * performs the same action.
     */
    public ClickDispatcher(Object target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }


    /**
     * Reads only the two fields; view is passed on to the static handlers of codes 4 and up but is
     * ignored by codes 0 to 3.
     */
    @Override
    public void onClick(View view) {
        switch (eventType) {
            case 0: {
                // Reaches the listener through the holder's adapter, so the call goes to whatever
                // listener that adapter holds at click time; a null listener makes the click do
                // nothing.
                ChatScreenTarotClickListener listener = ((ProgressViewHolder) target).adapter.chatListener;
                if (listener != null) {
                    listener.continueExtension();
                }
                break;
            }
            case 1: {
                // Cycles the speed label and applies the matching playback params while playing.
                AudioViewHolder holder = (AudioViewHolder) target;
                // State and label move in a three-step ring: state 1 shows 1x and becomes 2, state
                // 2 shows 1.5x and becomes 3, state 3 shows 2x and becomes 1; any other value
                // leaves label, player and state untouched.
                int speedState = holder.state;
                PlayerBinding binding = holder.binding;
                if (speedState != 1) {
                    if (speedState != 2) {
                        if (speedState == 3) {
                            binding.speedText.setText("2x");
                            // Playback params are replaced only while the player is playing; when
                            // it is paused the label and state still advance without touching the
                            // player.
                            if (holder.mediaPlayer.isPlaying()) {
                                MediaPlayer mediaPlayer = holder.mediaPlayer;
                                // The current params go through a helper and the returned object
                                // is applied; the 2x, 1.5x and 1x branches each use a different
                                // helper.
                                mediaPlayer.setPlaybackParams(com.adjust.sdk.sig.f.D(mediaPlayer.getPlaybackParams()));
                            }
                            holder.state = 1;
                        }
                    } else {
                        binding.speedText.setText("1.5x");
                        if (holder.mediaPlayer.isPlaying()) {
                            MediaPlayer mediaPlayer = holder.mediaPlayer;
                            mediaPlayer.setPlaybackParams(com.adjust.sdk.sig.f.z(mediaPlayer.getPlaybackParams()));
                        }
                        holder.state = 3;
                    }
                } else {
                    binding.speedText.setText("1x");
                    if (holder.mediaPlayer.isPlaying()) {
                        MediaPlayer mediaPlayer = holder.mediaPlayer;
                        mediaPlayer.setPlaybackParams(com.adjust.sdk.sig.f.d(mediaPlayer.getPlaybackParams()));
                    }
                    holder.state = 2;
                }
                break;
            }
            case 2: {
                RadioGroupViewHolder holder = (RadioGroupViewHolder) target;
                ArrayList rechargePacks = holder.items;
                // Does nothing while the pack list is null or empty, so no recharge can start
                // before packs are loaded.
                if (rechargePacks != null && !rechargePacks.isEmpty()) {
                    HashMap packsByButtonId = holder.data;
                    PlayerItemBinding binding = holder.binding;
                    // The checked button id is boxed and looked up in the map of packs by button
                    // id; with no button checked RadioGroup returns -1, which finds no pack unless
                    // -1 is a key.
                    if (packsByButtonId.containsKey(binding.radioGroup.getCheckedRadioButtonId())) {
                        // Only reached when a pack is mapped to the checked button; a null chat
                        // listener drops the click.
                        ChatScreenTarotClickListener listener = holder.adapter.chatListener;
                        if (listener != null) {
                            // The map value is cast to RechargePackDetails, so every value stored
                            // in data must be of that type.
                            listener.proceedToRecharge((RechargePackDetails) holder.data.get((binding.radioGroup)
                                    .getCheckedRadioButtonId()));
                        }
                    }
                }
                break;
            }
            case 3: {
                // Cycles the speed label and applies the matching playback params while playing.
                PlayerViewHolder holder = (PlayerViewHolder) target;
                int speedState = holder.state;
                PlayerItemBinding binding = holder.binding;
                if (speedState != 1) {
                    if (speedState != 2) {
                        if (speedState == 3) {
                            binding.speedText.setText("2x");
                            if (holder.mediaPlayer.isPlaying()) {
                                MediaPlayer mediaPlayer = holder.mediaPlayer;
                                mediaPlayer.setPlaybackParams(com.adjust.sdk.sig.f.D(mediaPlayer.getPlaybackParams()));
                            }
                            holder.state = 1;
                        }
                    } else {
                        binding.speedText.setText("1.5x");
                        if (holder.mediaPlayer.isPlaying()) {
                            MediaPlayer mediaPlayer = holder.mediaPlayer;
                            mediaPlayer.setPlaybackParams(com.adjust.sdk.sig.f.z(mediaPlayer.getPlaybackParams()));
                        }
                        holder.state = 3;
                    }
                } else {
                    binding.speedText.setText("1x");
                    if (holder.mediaPlayer.isPlaying()) {
                        MediaPlayer mediaPlayer = holder.mediaPlayer;
                        mediaPlayer.setPlaybackParams(com.adjust.sdk.sig.f.d(mediaPlayer.getPlaybackParams()));
                    }
                    holder.state = 2;
                }
                break;
            }
            case 4:
                // Codes 4 to 28 pass the target and the clicked view to a static method of the
                // target's class, so the click logic for each screen lives in that class.
                FreeFiveThankyouActivity.onContactButtonClick((FreeFiveThankyouActivity) target, view);
                break;
            case 5:
                MultiQueueNewFreeFiveCallChatDialog.onViewClick((MultiQueueNewFreeFiveCallChatDialog) target, view);
                break;
            case 6:
                Pinview.onViewClick((Pinview) target, view);
                break;
            case 7:
                UseEPassDialog.onUseEPassClick((UseEPassDialog) target, view);
                break;
            case 8:
                ChineseHoroscopeActivity.onViewClick((ChineseHoroscopeActivity) target, view);
                break;
            case 9:
                ChineseHoroscopeFragmentyearone.onTabClick((ChineseHoroscopeFragmentyearone) target, view);
                break;
            case 10:
                ChineseHoroscopeFragmentyeartwo.onViewClick((ChineseHoroscopeFragmentyeartwo) target, view);
                break;
            case 11:
                DailyHoroscopeActivity.onViewClick((DailyHoroscopeActivity) target, view);
                break;
            case 12:
                LoveCompatibilityActivity.onViewClick((LoveCompatibilityActivity) target, view);
                break;
            case 13:
                CashbackListActivity.onViewClick((CashbackListActivity) target, view);
                break;
            case 14:
                PriceDetailsBottomSheet.dismissOnClick((PriceDetailsBottomSheet) target, view);
                break;
            case 15:
                ViewWaitingListBottomSheet.handleCloseClick((ViewWaitingListBottomSheet) target, view);
                break;
            case 16:
                CallSummariesBottomSheetDialog.onViewClick((CallSummariesBottomSheetDialog) target, view);
                break;
            case 17:
                GiftingBottomSheetDialog.onViewClick((GiftingBottomSheetDialog) target, view);
                break;
            case 18:
                LiveStreamEndDialog.onViewClick((LiveStreamEndDialog) target, view);
                break;
            case 19:
                ExtensionDialog.onDismissClick((ExtensionDialog) target, view);
                break;
            case 20:
                PlayAudioBottomSheet.onViewClick((PlayAudioBottomSheet) target, view);
                break;
            case 21:
                // Unlike its neighbours, this code's target is a PopupWindow and the handler sits
                // on MultiQueueListAdapter, not on the target's class.
                MultiQueueListAdapter.onPopupViewClick((PopupWindow) target, view);
                break;
            case 22:
                ConsultPopularAstrologerDialog.onViewClick((ConsultPopularAstrologerDialog) target, view);
                break;
            case 23:
                HoldQueueDialog.onViewClick((HoldQueueDialog) target, view);
                break;
            case 24:
                MultiQueueErrorDialog.onViewClick((MultiQueueErrorDialog) target, view);
                break;
            case 25:
                MultiQueueSuccessDialog.onViewClick((MultiQueueSuccessDialog) target, view);
                break;
            case 26:
                FollowedAstrologersActivity.onViewClick((FollowedAstrologersActivity) target, view);
                break;
            case 27:
                EnterDOB.onSubmitDateClicked((EnterDOB) target, view);
                break;
            case 28:
                NumerologySplash.onViewClick((NumerologySplash) target, view);
                break;
            default:
                // Catch-all for any value not listed above, so a new screen must get its own case
                // before default or its target will be cast to AllRatingFragment.
                AllRatingFragment.onDismissClick((AllRatingFragment) target, view);
        }
    }
}
