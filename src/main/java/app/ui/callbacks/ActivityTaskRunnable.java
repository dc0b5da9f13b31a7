/*
 * Applies one queued update to an AstroProfile screen. The integer mode fixed at construction
 * picks the branch, and the payload arrives as a string. Modes 0, 1, 4 and 5, and any value
 * outside 0 to 6, parse the string as JSON with Gson into chat status, recharge, redial, promotion
 * or tarot responses. They then open, close or replace the profile's dialogs. Modes 2, 3 and 6
 * treat the string as HTML or a status word and restyle the status message, chat button or call
 * button. Every branch reads and writes the profile's public fields directly, so the profile is
 * both the input state and the only output.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.popularAstro.PromotionFreeStatusResponse;
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog;
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse;
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse;
import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse;
import com.telvavia.phone.advice.tarotSelection.pusherResponse.TarotPusherResponse;
import com.telvavia.phone.advice.voip.VoipCallingRepository;

import app.preferences.AppPreferences;
import reporting.CrashReporter;

public final class ActivityTaskRunnable implements Runnable {

  /**
   * Selects the branch of run(): 0 chat status, 1 recharge, 2 status message, 3 chat button, 4
   * redial, 5 promotion, 6 call button. Any other value handles a tarot event.
   */
  public final int i;

  /**
   * The profile screen every branch reads and writes. It is also passed as the Context for
   * colours, drawables, preferences and new dialogs.
   */
  public final AstroProfile accept;

  /**
   * The payload: JSON for the parsing modes, an HTML string for mode 2, or a status word such as
   * Online, Busy, Offline or Join Queue for modes 3 and 6.
   */
  public final String chatStatusPusherResponse;

  public ActivityTaskRunnable(AstroProfile astroProfile, String str, int mode) {
    this.i = mode;
    this.accept = astroProfile;
    this.chatStatusPusherResponse = str;
  }

  @Override
  public final void run() {
    // Copied into locals so modes 3 and 6 can rewrite str when they turn Join Queue into Busy,
    // without touching the final field.
    AstroProfile astroProfile = this.accept;
    String str = this.chatStatusPusherResponse;
    switch (this.i) {
      // Mode 0: a chat status event. Any accept dialog from an earlier event is closed and dropped
      // first, so a new one never stacks on an old one while the screen is live.
      case 0: {
        int defaultValue = AstroProfile.DEFAULT_VALUE;
        try {
          // A payload that fails to parse throws here or at the first call on response. The outer
          // catch prints it and the event is dropped.
          ChatStatusPusherResponse response =
              new Gson().fromJson(str, ChatStatusPusherResponse.class);
          // Skipped while the activity is finishing; in that case the old acceptChatDialog
          // reference is kept rather than cleared.
          if (astroProfile.acceptChatDialog != null && !astroProfile.isFinishing()) {
            if (astroProfile.acceptChatDialog.isShowing()) {
              astroProfile.acceptChatDialog.dismiss();
            }
            astroProfile.acceptChatDialog = null;
          }
          // An ended chat leaves every other dialog alone. Otherwise the chat-wait, call-wait,
          // pending-request and queue dialogs are all closed before the accept decision below.
          if (!response.isChatEnded()) {
            Dialog chatWaitDialog = astroProfile.chatWaitDialog;
            if (chatWaitDialog != null && chatWaitDialog.isShowing()) {
              astroProfile.chatWaitDialog.dismiss();
            }
            Dialog callWaitDialog = astroProfile.callWaitDialog;
            if (callWaitDialog != null && callWaitDialog.isShowing()) {
              astroProfile.callWaitDialog.dismiss();
            }
            Dialog pendingRequestDialog = astroProfile.pendingRequestDialog;
            if (pendingRequestDialog != null && pendingRequestDialog.isShowing()) {
              astroProfile.pendingRequestDialog.dismiss();
            }
            Dialog queueJoinDialog = astroProfile.queueJoinDialog;
            if (queueJoinDialog != null && queueJoinDialog.isShowing()) {
              astroProfile.queueJoinDialog.dismiss();
            }
            Dialog queueLeaveDialog = astroProfile.queueLeaveDialog;
            if (queueLeaveDialog != null && queueLeaveDialog.isShowing()) {
              astroProfile.queueLeaveDialog.dismiss();
            }
            // User acceptance takes priority over astrologer acceptance: the chat goes straight to
            // onChatAccepted with TRUE and no prompt is shown.
            if (response.isUserAccepted()) {
              Dialog joinDialog = astroProfile.queueJoinDialog;
              if (joinDialog != null && joinDialog.isShowing()) {
                astroProfile.queueJoinDialog.dismiss();
              }
              Dialog leaveDialog = astroProfile.queueLeaveDialog;
              if (leaveDialog != null && leaveDialog.isShowing()) {
                astroProfile.queueLeaveDialog.dismiss();
              }
              astroProfile.onChatAccepted(response, Boolean.TRUE);
            } else if (response.isAstrologerAccepted() && response.getAstrologerName() != null
                && !response.getAstrologerName().trim().isEmpty()) {
              Dialog joinDialog = astroProfile.queueJoinDialog;
              if (joinDialog != null && joinDialog.isShowing()) {
                astroProfile.queueJoinDialog.dismiss();
              }
              Dialog leaveDialog = astroProfile.queueLeaveDialog;
              if (leaveDialog != null && leaveDialog.isShowing()) {
                astroProfile.queueLeaveDialog.dismiss();
              }
              // Astrologer acceptance also needs a non-blank name; for example, a name of two
              // spaces trims to empty and nothing is shown. The dialog's callback forwards its
              // status and accept choice to onChatAccepted, so both answers go through the same
              // method.
              AcceptChatDialog acceptChatDialog = astroProfile.acceptChatDialog =
                  new AcceptChatDialog(astroProfile, response.getAstrologerName(),
                      (isAccept, isVideo, status) -> astroProfile.onChatAccepted(status, isAccept), response);
              try {
                // Shown only while the activity is live and dataLoaded2 is set; otherwise the
                // dialog stays stored in acceptChatDialog unshown. A failure inside show() goes to
                // CrashReporter instead of reaching the outer catch.
                if (!acceptChatDialog.isShowing() && !astroProfile.isFinishing()
                    && astroProfile.dataLoaded2) {
                  astroProfile.acceptChatDialog.show();
                }
              } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
              }
            }
          }
        } catch (Exception e) {
          // Parse errors and anything thrown above are only printed. No state is rolled back, so
          // dialogs closed before the failure stay closed.
          e.printStackTrace();
        }
        return;
      }
      // Mode 1: a recharge event. The two show paths exclude each other: when the try-buy
      // extension is active the ROTG path is not reached, even if its flag is also set. Both paths
      // need dataLoaded2 and a non-null astrologer login id.
      case 1: {
        int defaultValue = AstroProfile.DEFAULT_VALUE;
        RechargeOnTheGoResponse response =
            new Gson().fromJson(str, RechargeOnTheGoResponse.class);
        if (response.getIsTnbExtActive() && astroProfile.dataLoaded2
            && response.getAstrologerLoginId() != null) {
          VoipCallingRepository.INSTANCE.emitPlayTryBuyAudio(true);
          if (astroProfile.dataLoaded2) {
            // The try-buy path only asks the recharge view model for a pack id for this call
            // session and astrologer; it opens no dialog here.
            astroProfile.rechargeViewModel.getRechargePackID(
                response.getCallSessionId(), response.getAstrologerLoginId());
          }
        } else if (response.getIsRotgActive() && astroProfile.dataLoaded2
            && response.getAstrologerLoginId() != null) {
          VoipCallingRepository.INSTANCE.emitPlayROTGAudio(true);
          if (astroProfile.dataLoaded2) {
            // The flag is set before show(), and any earlier ROTG dialog is closed and replaced by
            // the new one.
            astroProfile.rotgDialogShown = true;
            if (astroProfile.rotgAlertDialog != null && astroProfile.rotgAlertDialog.isShowing()) {
              astroProfile.rotgAlertDialog.dismiss();
            }
            (astroProfile.rotgAlertDialog = new ROTGAlertDialog(astroProfile, astroProfile))
                .setAstrologerLoginId(response.getAstrologerLoginId());
            if (!astroProfile.rotgAlertDialog.isShowing() && astroProfile.dataLoaded2) {
              astroProfile.rotgAlertDialog.show();
            }
          }
        }
        // The closing steps run even when neither show path ran. For example, with both flags
        // false and login id A, a showing try-buy dialog and a showing ROTG dialog are each closed
        // only if they hold id A; a dialog for another astrologer stays open.
        if (!response.getIsTnbExtActive()) {
          Dialog dialog = astroProfile.tryBuyDialog;
          if (dialog != null && dialog.isShowing()
              && astroProfile.tryBuyDialog.getAstrologerLoginId() != null
              && response.getAstrologerLoginId() != null
              && astroProfile.tryBuyDialog.getAstrologerLoginId()
                  .equals(response.getAstrologerLoginId())) {
            astroProfile.tryBuyDialog.dismiss();
          }
        }
        if (!response.getIsRotgActive()) {
          Dialog dialog = astroProfile.rotgAlertDialog;
          if (dialog != null && dialog.isShowing()
              && astroProfile.rotgAlertDialog.getAstrologerLoginId() != null
              && response.getAstrologerLoginId() != null
              && astroProfile.rotgAlertDialog.getAstrologerLoginId()
                  .equals(response.getAstrologerLoginId())) {
            astroProfile.rotgAlertDialog.dismiss();
          }
        }
        return;
      }
      // Mode 2: the availability flags are checked first, so the text's emptiness only matters
      // when both are false. A non-empty text is then rendered as HTML and shown.
      case 2:
        if (astroProfile.isAstroAvailable
            || astroProfile.freeConsultationShown
            || str.isEmpty()) {
          astroProfile.binding.statusMessageText.setVisibility(View.GONE);
        } else {
          astroProfile.binding.statusMessageText.setVisibility(View.VISIBLE);
          astroProfile.binding.statusMessageText.setText(Html.fromHtml(str));
        }
        return;
      // Mode 3: restyles the chat button from a status word. While the astrologer is available or
      // a free consultation was shown, Join Queue in any letter case is rewritten to Busy, so the
      // queue state is never drawn then.
      case 3:
        if (astroProfile.isAstroAvailable
            || astroProfile.freeConsultationShown) {

          if ("Join Queue".equalsIgnoreCase(str)) {

            str = "Busy";

          }

        }

        // Stored before styling; the switch below reads this field, not str.
        astroProfile.astrologerStatus = str;

        // Hidden up front, so only the unavailable Offline branch below can leave the chat notify
        // layout visible.
        astroProfile.binding.chatNotifyLayout.setVisibility(View.GONE);
        // The logged-in layout needs both isDialogShown and a token from AppPreferences; if either
        // is missing, it is hidden.
        if (astroProfile.isDialogShown && AppPreferences.getRealToken(
            astroProfile) != null) {
          astroProfile.binding.loggedInLayout.setVisibility(View.VISIBLE);

        } else {
          astroProfile.binding.loggedInLayout.setVisibility(View.GONE);

        }

        // Without exclusiveFlag the status word is still stored, but the button gets one fixed
        // look whatever the status.
        if (astroProfile.exclusiveFlag) {

          // Matching is case-sensitive. For example, "online" matches no case and falls to
          // default, which leaves the previous text, colours and background in place.
          switch (astroProfile.astrologerStatus) {
            case "Online":
              astroProfile.binding.chatStatusText.setText(
                  astroProfile.getApplicationContext().getResources().getString(2132017658));

              if (astroProfile.exclusiveFlag) {
                astroProfile.binding.chatIcon.setImageDrawable(
                    ContextCompat.getDrawable(astroProfile, 2131232123));
                astroProfile.binding.chatButton.setBackground(
                    ContextCompat.getDrawable(
                        astroProfile.binding.chatStatusText.getContext(), 2131232454));
                astroProfile.binding.chatStatusText.setTextColor(
                    ContextCompat.getColor(astroProfile, 2131100855));
                astroProfile.binding.chatIcon.setColorFilter(
                    ContextCompat.getColor(astroProfile, 2131100855),
                    PorterDuff.Mode.SRC_IN);
              }
              break;

            case "Busy":
              astroProfile.binding.chatButton.setBackground(
                  ContextCompat.getDrawable(
                      astroProfile.binding.chatStatusText.getContext(), 2131232658));
              astroProfile.binding.chatStatusText.setTextColor(
                  ContextCompat.getColor(astroProfile, 2131101511));
              astroProfile.binding.chatStatusText.setText(
                  astroProfile.getApplicationContext().getResources().getString(2132017592));
              astroProfile.binding.chatIcon.setColorFilter(
                  ContextCompat.getColor(astroProfile, 2131101511), PorterDuff.Mode.SRC_IN);
              astroProfile.binding.chatNotifyLayout.setVisibility(View.GONE);
              break;

            // Offline splits on the same availability flags as the Join Queue rewrite. The
            // available look hides the call notify layout; the unavailable look shows the chat
            // notify layout.
            case "Offline":
              if (astroProfile.isAstroAvailable
                  || astroProfile.freeConsultationShown) {
                astroProfile.binding.chatStatusText.setText(
                    astroProfile.getApplicationContext().getResources().getString(2132018814));
                astroProfile.binding.chatStatusText.setTextColor(
                    ContextCompat.getColor(astroProfile, 2131100868));

                astroProfile.binding.chatIcon.setImageDrawable(
                    ContextCompat.getDrawable(astroProfile, 2131232123));
                astroProfile.binding.chatIcon.setColorFilter(
                    ContextCompat.getColor(astroProfile, 2131100868), PorterDuff.Mode.SRC_IN);

                astroProfile.binding.chatButton.setBackground(
                    astroProfile.binding.chatStatusText.getContext().getDrawable(2131232473));
                astroProfile.binding.callNotifyLayout.setVisibility(View.GONE);
              } else {
                astroProfile.binding.chatStatusText.setText(
                    astroProfile.getApplicationContext().getResources().getString(2132018428));
                astroProfile.binding.chatNotifyLayout.setVisibility(View.VISIBLE);
                astroProfile.binding.chatStatusText.setTextColor(
                    ContextCompat.getColor(astroProfile, 2131101509));
                astroProfile.binding.chatIcon.setImageDrawable(
                    ContextCompat.getDrawable(astroProfile, 2131232123));
                astroProfile.binding.chatIcon.setColorFilter(
                    ContextCompat.getColor(astroProfile, 2131101509), PorterDuff.Mode.SRC_IN);

                astroProfile.binding.chatButton.setBackground(
                    ContextCompat.getDrawable(
                        astroProfile.binding.chatStatusText.getContext(), 2131231478));
              }
              break;
            // Drawn exactly like the Busy case when the astrologer detail offers a free
            // consultation or one was shown. astroDetail is read without a null check, so it must
            // be loaded before a Join Queue status arrives.
            case "Join Queue":
              if (astroProfile.astroDetail.isProvideFreeConsultation()
                  || astroProfile.freeConsultationShown) {
                astroProfile.binding.chatButton.setBackground(
                    ContextCompat.getDrawable(
                        astroProfile.binding.chatStatusText.getContext(), 2131232658));
                astroProfile.binding.chatStatusText.setTextColor(
                    ContextCompat.getColor(astroProfile, 2131101511));
                astroProfile.binding.chatStatusText.setText(
                    astroProfile.getApplicationContext().getResources().getString(2132017592));
                astroProfile.binding.chatIcon.setColorFilter(
                    ContextCompat.getColor(astroProfile, 2131101511),
                    PorterDuff.Mode.SRC_IN);
                astroProfile.binding.chatNotifyLayout.setVisibility(View.GONE);
              } else {
                astroProfile.binding.chatStatusText.setText(
                    astroProfile.getApplicationContext().getResources().getString(2132018428));
                if (astroProfile.exclusiveFlag) {
                  astroProfile.binding.chatIcon.setImageDrawable(
                      ContextCompat.getDrawable(astroProfile, 2131232123));
                  astroProfile.binding.chatIcon.setColorFilter(
                      ContextCompat.getColor(astroProfile, 2131101509),
                      PorterDuff.Mode.SRC_IN);
                  astroProfile.binding.chatButton.setBackground(
                      ContextCompat.getDrawable(
                          astroProfile.binding.chatStatusText.getContext(), 2131232650));
                  astroProfile.binding.chatStatusText.setTextColor(
                      ContextCompat.getColor(astroProfile, 2131101509));
                }
              }
              break;
            default:
              break;
          }

        } else {

          // The fixed look uses the same text as Online but a different background and colour.
          astroProfile.binding.chatStatusText.setText(
              astroProfile.getApplicationContext().getResources().getString(2132017658));
          astroProfile.binding.chatIcon.setImageDrawable(
              ContextCompat.getDrawable(astroProfile, 2131232123));
          astroProfile.binding.chatButton.setBackground(
              ContextCompat.getDrawable(astroProfile, 2131232192));
          astroProfile.binding.chatStatusText.setTextColor(
              ContextCompat.getColor(astroProfile, 2131100847));
          astroProfile.binding.chatIcon.setColorFilter(
              ContextCompat.getColor(astroProfile, 2131100847),
              PorterDuff.Mode.SRC_IN);
        }
        return;
      // Mode 4: a redial event, parsed and handed whole to newCallCheckRedialMethod. Failures
      // there or in parsing are only printed.
      case 4: {
        int defaultValue = AstroProfile.DEFAULT_VALUE;
        try {
          MultiQueueRedialResponse multiQueueRedialResponse =
              new Gson().fromJson(
                  str, MultiQueueRedialResponse.class);
          astroProfile.newCallCheckRedialMethod(multiQueueRedialResponse);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }
      // Mode 5: a promotion status event for a single astrologer.
      case 5:
        try {
          int defaultValue = AstroProfile.DEFAULT_VALUE;
          PromotionFreeStatusResponse response =
              new Gson().fromJson(
                  str, PromotionFreeStatusResponse.class);
          // promotionalStatusOffline is a boxed Boolean. A null value means no change, and only an
          // explicit false continues.
          if (response != null
              && response.getPromotionalStatusOffline() != null
              && !response.getPromotionalStatusOffline()) {
            if (response.getAstrologerLoginId() != null && astroProfile.astroDetail != null && astroProfile.astroDetail.getAstrologerLoginId() != null) {
              // Events for another astrologer are ignored; for example, id B arriving while this
              // profile shows A does nothing. A match marks the astrologer unavailable, then
              // reloads through loadProfileData.
              if (response.getAstrologerLoginId().equals(astroProfile.astroDetail.getAstrologerLoginId())) {
                astroProfile.isAstroAvailable =
                    false;
                astroProfile.loadProfileData();
              }
            }
          }
        } catch (Exception e) {

          e.printStackTrace();
        }
        return;
      // Mode 6: the call-button counterpart of mode 3. It applies the same Join Queue to Busy
      // rewrite, but keys the styling on freeConsultationFlag and stores the word in
      // lastRequestSource.
      case 6:
        if (astroProfile.isAstroAvailable
            || astroProfile.freeConsultationShown) {
          if ("Join Queue".equalsIgnoreCase(str)) {
            str = "Busy";
          }
        }
        astroProfile.lastRequestSource = str;
        // Every call status update makes the call button layout visible and hides its notify
        // layout; only the unavailable Offline branch shows that layout again.
        astroProfile.binding.callButtonLayout.setVisibility(View.VISIBLE);
        astroProfile.binding.callNotifyLayout.setVisibility(View.GONE);
        if (astroProfile.isDialogShown && AppPreferences.getRealToken(
            astroProfile) != null) {
          astroProfile.binding.loggedInLayout.setVisibility(View.VISIBLE);

        } else {
          astroProfile.binding.loggedInLayout.setVisibility(View.GONE);

        }

        // Without freeConsultationFlag the call button gets one fixed look whatever the status.
        if (astroProfile.freeConsultationFlag) {

          switch (astroProfile.lastRequestSource) {
            case "Online":
              astroProfile.binding.callStatusText.setText(
                  astroProfile.getApplicationContext().getResources().getString(2132017597));

              if (astroProfile.freeConsultationFlag) {
                astroProfile.binding.callStatusText.setTextColor(
                    ContextCompat.getColor(astroProfile, 2131100855));
                astroProfile.binding.callIcon.setImageDrawable(
                    ContextCompat.getDrawable(astroProfile, 2131232097));
                astroProfile.binding.callButton.setBackground(
                    astroProfile.binding.chatStatusText.getContext().getDrawable(2131232454));
                astroProfile.binding.callIcon.setColorFilter(
                    ContextCompat.getColor(astroProfile, 2131100855),
                    PorterDuff.Mode.SRC_IN);
              }
              break;

            case "Busy":
              astroProfile.binding.callButton.setBackground(
                  astroProfile.binding.chatStatusText.getContext().getDrawable(2131232658));
              astroProfile.binding.callStatusText.setTextColor(
                  ContextCompat.getColor(astroProfile, 2131101511));
              astroProfile.binding.callStatusText.setText(
                  astroProfile.getApplicationContext().getResources().getString(2132017592));
              astroProfile.binding.callIcon.setImageDrawable(
                  ContextCompat.getDrawable(astroProfile, 2131232097));
              astroProfile.binding.callIcon.setColorFilter(
                  ContextCompat.getColor(astroProfile, 2131101511), PorterDuff.Mode.SRC_IN);

              astroProfile.binding.callNotifyLayout.setVisibility(View.GONE);
              break;

            case "Offline":
              // Same split as the chat Offline case: the available look hides the call notify
              // layout and the unavailable look shows it.
              if (astroProfile.isAstroAvailable
                  || astroProfile.freeConsultationShown) {
                astroProfile.binding.callStatusText.setText(
                    astroProfile.getApplicationContext().getResources().getString(2132018814));
                astroProfile.binding.callStatusText.setTextColor(
                    ContextCompat.getColor(astroProfile, 2131100868));

                astroProfile.binding.callIcon.setImageDrawable(
                    ContextCompat.getDrawable(astroProfile, 2131232097));
                astroProfile.binding.callIcon.setColorFilter(
                    ContextCompat.getColor(astroProfile, 2131100868), PorterDuff.Mode.SRC_IN);

                astroProfile.binding.callButton.setBackground(
                    astroProfile.binding.chatStatusText.getContext().getDrawable(2131232473));

                astroProfile.binding.callNotifyLayout.setVisibility(View.GONE);

              } else {
                astroProfile.binding.callStatusText.setText(
                    astroProfile.getApplicationContext().getResources().getString(2132018428));
                astroProfile.binding.callStatusText.setTextColor(
                    ContextCompat.getColor(astroProfile, 2131101509));
                astroProfile.binding.callIcon.setImageDrawable(
                    ContextCompat.getDrawable(astroProfile, 2131232097));
                astroProfile.binding.callIcon.setColorFilter(
                    ContextCompat.getColor(astroProfile, 2131101509), PorterDuff.Mode.SRC_IN);

                astroProfile.binding.callButton.setBackground(
                    astroProfile.binding.chatStatusText.getContext().getDrawable(2131231478));

                astroProfile.binding.callNotifyLayout.setVisibility(View.VISIBLE);
              }
              break;
            // As in mode 3, Join Queue is drawn like Busy when a free consultation applies, and
            // astroDetail must be non-null here.
            case "Join Queue":
              if (astroProfile.astroDetail.isProvideFreeConsultation()
                  || astroProfile.freeConsultationShown) {
                astroProfile.binding.callButton.setBackground(
                    astroProfile.binding.chatStatusText.getContext().getDrawable(2131232658));
                astroProfile.binding.callStatusText.setTextColor(
                    ContextCompat.getColor(astroProfile, 2131101511));
                astroProfile.binding.callStatusText.setText(
                    astroProfile.getApplicationContext().getResources().getString(2132017592));
                astroProfile.binding.callIcon.setImageDrawable(
                    ContextCompat.getDrawable(astroProfile, 2131232097));
                astroProfile.binding.callIcon.setColorFilter(
                    ContextCompat.getColor(astroProfile, 2131101511),
                    PorterDuff.Mode.SRC_IN);

                astroProfile.binding.callNotifyLayout.setVisibility(View.GONE);

              } else {
                astroProfile.binding.callStatusText.setText(
                    astroProfile.getApplicationContext().getResources().getString(2132018428));

                astroProfile.binding.callStatusText.setText(
                    astroProfile.getApplicationContext().getResources().getString(2132018428));
                if (astroProfile.freeConsultationFlag) {
                  astroProfile.binding.callIcon.setImageDrawable(
                      ContextCompat.getDrawable(astroProfile, 2131232097));
                  astroProfile.binding.callIcon.setColorFilter(
                      ContextCompat.getColor(astroProfile, 2131101509),
                      PorterDuff.Mode.SRC_IN);
                  astroProfile.binding.callStatusText.setTextColor(
                      ContextCompat.getColor(astroProfile, 2131101509));
                  astroProfile.binding.callButton.setBackground(
                      astroProfile.binding.chatStatusText.getContext().getDrawable(2131232650));
                }
              }
              break;
            default:
              break;
          }

        } else {

          // Uses the same background and colour that mode 3's fixed look gives the chat button,
          // with its own text and icon.
          astroProfile.binding.callStatusText.setText(
              astroProfile.getApplicationContext().getResources().getString(2132017597));
          astroProfile.binding.callIcon.setImageDrawable(
              ContextCompat.getDrawable(astroProfile, 2131232097));
          astroProfile.binding.callStatusText.setTextColor(
              ContextCompat.getColor(astroProfile, 2131100847));
          astroProfile.binding.callIcon.setColorFilter(
              ContextCompat.getColor(astroProfile, 2131100847),
              PorterDuff.Mode.SRC_IN);
          astroProfile.binding.callButton.setBackground(
              ContextCompat.getDrawable(astroProfile, 2131232192));
        }
        return;
      // Any other mode: a tarot card selection event.
      default:
        int defaultValue = AstroProfile.DEFAULT_VALUE;
        TarotPusherResponse tarotPusherResponse = null;
        try {
          tarotPusherResponse = new Gson().fromJson(
              str, TarotPusherResponse.class);
          // Each level is checked because any part of the event may be missing. An empty
          // selectedCards list skips everything, and no views change.
          if (tarotPusherResponse != null && tarotPusherResponse.getData()
              != null && tarotPusherResponse.getData().getSelectedCards() != null && !tarotPusherResponse
              .getData().getSelectedCards().isEmpty() && tarotPusherResponse.getData()
              .getSelectedCards().get(0) != null) {
            // The first card's call session id is compared with the one saved in AppPreferences.
            // An event for a session already handled shows the loading and error views instead of
            // a second request dialog.
            if (tarotPusherResponse.getData().getSelectedCards().get(
                0).getCallSessionId() != AppPreferences.getTarotCardCallId(astroProfile)) {
              // layoutNumber is updated for every new session, even when the dialog cannot be
              // shown yet; TarotCardSelectionListener2 later sends it to TarotCardActivity.
              astroProfile.layoutNumber = tarotPusherResponse
                  .getData().getLayoutNumber();
              if (astroProfile.dataLoaded2) {
                // The id is saved only on the path that shows the dialog. While dataLoaded2 is
                // false nothing is saved, so a repeat of the same event can still open the dialog
                // later.
                AppPreferences.setTarotCardCallId(tarotPusherResponse.getData().getSelectedCards().get(0).getCallSessionId(), astroProfile);
                // totalCards is read from the last card in the list, while the session id came
                // from the first. For example, with three cards it comes from index 2.
                int totalCards = tarotPusherResponse.getData().getSelectedCards()
                    .get(tarotPusherResponse.getData().getSelectedCards().size() - 1).getTotalCards();
                int maxCard = tarotPusherResponse.getData().getMaxCard();
                // Falls back to the fixed name Astrologer when the profile has no name yet.
                if (astroProfile.astrologerName != null && !astroProfile.astrologerName.isEmpty()) {
                  astroProfile.showTarotRequestDialog(astroProfile.astrologerName, totalCards, maxCard);
                } else {
                  astroProfile.showTarotRequestDialog("Astrologer", totalCards, maxCard);
                }
                astroProfile.binding.tarotLayout.loadingView.setVisibility(View.GONE);
                astroProfile.binding.tarotLayout.errorView.setVisibility(View.INVISIBLE);
              } else {
                astroProfile.binding.tarotLayout.loadingView.setVisibility(View.VISIBLE);
                astroProfile.binding.tarotLayout.errorView.setVisibility(View.VISIBLE);
              }

            }else {
              astroProfile.binding.tarotLayout.loadingView.setVisibility(View.VISIBLE);
              astroProfile.binding.tarotLayout.errorView.setVisibility(View.VISIBLE);

            }

          }



        } catch (Exception e) {
          // Parse errors and failures in the steps above are only printed.
          e.printStackTrace();
        }
        return;
    }
  }
}
