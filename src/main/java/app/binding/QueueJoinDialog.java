/*
 * Groups the 43 views of the join-queue sheet in public final fields and exposes the root through
 * getRoot. Unlike the layout bindings in this package, it has no inflate or bind method and does
 * no id lookup. The caller locates every view and passes it to the public constructor, which only
 * stores each reference. Nothing checks them, so the binding is only as correct as the argument
 * order at the call site.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the join-queue sheet (bottom sheet of the multi-queue e-pass flow), built by the
 * sheet from the views it found, in this order.
 */
public final class QueueJoinDialog implements ViewBinding {
  /**
   * This is also the view that getRoot returns. It shares the ConstraintLayout type with
   * viewExpressBottom, viewNormalBottom and viewChatBottom, so mixing up arguments among these
   * four still compiles.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout viewBar2;

  /**
   * This is the only MaterialButton parameter, so btnJoinQueue cannot be confused with another
   * argument at compile time.
   */
  @NonNull
  public final MaterialButton btnJoinQueue;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final MaterialCardView cardLayoutOffline;

  @NonNull
  public final TextView tvChat;

  /**
   * checkBoxActive, radioExpressJoin, radioChatJoin and radioNormalJoin are all AppCompatCheckBox
   * despite the radio names. Nothing in this class makes them exclusive, so any one-at-a-time
   * choice is up to the code that toggles them.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxActive;

  @NonNull
  public final MaterialCardView epassCardConstraint;

  @NonNull
  public final ConstraintLayout viewExpressBottom;

  /**
   * cardLayoutOffline, epassCardConstraint, cardLayoutExpressJoin and cardNormalJoin share the
   * MaterialCardView type. The constructor takes them at positions 5, 8, 10 and 13, so a swap
   * among them still compiles.
   */
  @NonNull
  public final MaterialCardView cardLayoutExpressJoin;

  @NonNull
  public final AppCompatCheckBox radioExpressJoin;

  /**
   * linearLayoutEpassInfo, viewChatHighlight, viewNormalHighlight and viewExpressHighlight are
   * typed as plain View. Any view class can be passed for them, and only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View linearLayoutEpassInfo;

  @NonNull
  public final MaterialCardView cardNormalJoin;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView imgCloseBtn;

  @NonNull
  public final ConstraintLayout viewNormalBottom;

  @NonNull
  public final AppCompatCheckBox radioChatJoin;

  @NonNull
  public final ConstraintLayout viewChatBottom;

  @NonNull
  public final AppCompatCheckBox radioNormalJoin;

  @NonNull
  public final View viewChatHighlight;

  /**
   * From here on, most fields are TextView: 22 of the 43 fields are, and this is the second after
   * tvChat. Any two of them can be swapped at the call site without a compile error.
   */
  @NonNull
  public final TextView tvOfflineNumber;

  @NonNull
  public final TextView tvLabelBalance;

  @NonNull
  public final TextView tvLabelTalkTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvLabelQueueNumber;

  @NonNull
  public final TextView tvLabelWaitTime;

  @NonNull
  public final TextView tvLabelExpressQueue;

  @NonNull
  public final TextView tvExpressLabelWaitTime;

  @NonNull
  public final TextView tvLabelQueueNumberExpress;

  @NonNull
  public final TextView textViewWalletAmount;

  @NonNull
  public final TextView tvEpassBalance;

  @NonNull
  public final TextView normalQueueNumberStrike;

  @NonNull
  public final TextView normalQueueWaitTimeStrike;

  @NonNull
  public final TextView tvBuyEpass;

  @NonNull
  public final TextView tvExpressWaitTime;

  @NonNull
  public final TextView tvExpressQueueNumber;

  @NonNull
  public final TextView tvNormalQueueNumber;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTalkTime;

  @NonNull
  public final TextView tvWaitTime;

  @NonNull
  public final View viewNormalHighlight;

  @NonNull
  public final View viewExpressHighlight;

  @NonNull
  public final TextView tvOfflineWaitTime;

  public QueueJoinDialog(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout viewBar2,
      @NonNull MaterialButton btnJoinQueue,
      @NonNull ImageView ivChat,
      @NonNull MaterialCardView cardLayoutOffline,
      @NonNull TextView tvChat,
      @NonNull AppCompatCheckBox checkBoxActive,
      @NonNull MaterialCardView epassCardConstraint,
      @NonNull ConstraintLayout viewExpressBottom,
      @NonNull MaterialCardView cardLayoutExpressJoin,
      @NonNull AppCompatCheckBox radioExpressJoin,
      @NonNull View linearLayoutEpassInfo,
      @NonNull MaterialCardView cardNormalJoin,
      @NonNull ImageView ivPhone,
      @NonNull ImageView imgCloseBtn,
      @NonNull ConstraintLayout viewNormalBottom,
      @NonNull AppCompatCheckBox radioChatJoin,
      @NonNull ConstraintLayout viewChatBottom,
      @NonNull AppCompatCheckBox radioNormalJoin,
      @NonNull View viewChatHighlight,
      @NonNull TextView tvOfflineNumber,
      @NonNull TextView tvLabelBalance,
      @NonNull TextView tvLabelTalkTime,
      @NonNull TextView tvPhone,
      @NonNull TextView tvLabelQueueNumber,
      @NonNull TextView tvLabelWaitTime,
      @NonNull TextView tvLabelExpressQueue,
      @NonNull TextView tvExpressLabelWaitTime,
      @NonNull TextView tvLabelQueueNumberExpress,
      @NonNull TextView textViewWalletAmount,
      @NonNull TextView tvEpassBalance,
      @NonNull TextView normalQueueNumberStrike,
      @NonNull TextView normalQueueWaitTimeStrike,
      @NonNull TextView tvBuyEpass,
      @NonNull TextView tvExpressWaitTime,
      @NonNull TextView tvExpressQueueNumber,
      @NonNull TextView tvNormalQueueNumber,
      @NonNull TextView tvRecharge,
      @NonNull TextView tvTalkTime,
      @NonNull TextView tvWaitTime,
      @NonNull View viewNormalHighlight,
      @NonNull View viewExpressHighlight,
      @NonNull TextView tvOfflineWaitTime) {
    // These are plain assignments with no copying or validation, in the same order as the
    // parameter list.
    this.root = root;
    this.viewBar2 = viewBar2;
    this.btnJoinQueue = btnJoinQueue;
    this.ivChat = ivChat;
    this.cardLayoutOffline = cardLayoutOffline;
    this.tvChat = tvChat;
    this.checkBoxActive = checkBoxActive;
    this.epassCardConstraint = epassCardConstraint;
    this.viewExpressBottom = viewExpressBottom;
    this.cardLayoutExpressJoin = cardLayoutExpressJoin;
    this.radioExpressJoin = radioExpressJoin;
    this.linearLayoutEpassInfo = linearLayoutEpassInfo;
    this.cardNormalJoin = cardNormalJoin;
    this.ivPhone = ivPhone;
    this.imgCloseBtn = imgCloseBtn;
    this.viewNormalBottom = viewNormalBottom;
    this.radioChatJoin = radioChatJoin;
    this.viewChatBottom = viewChatBottom;
    this.radioNormalJoin = radioNormalJoin;
    this.viewChatHighlight = viewChatHighlight;
    this.tvOfflineNumber = tvOfflineNumber;
    this.tvLabelBalance = tvLabelBalance;
    this.tvLabelTalkTime = tvLabelTalkTime;
    this.tvPhone = tvPhone;
    this.tvLabelQueueNumber = tvLabelQueueNumber;
    this.tvLabelWaitTime = tvLabelWaitTime;
    this.tvLabelExpressQueue = tvLabelExpressQueue;
    this.tvExpressLabelWaitTime = tvExpressLabelWaitTime;
    this.tvLabelQueueNumberExpress = tvLabelQueueNumberExpress;
    this.textViewWalletAmount = textViewWalletAmount;
    this.tvEpassBalance = tvEpassBalance;
    this.normalQueueNumberStrike = normalQueueNumberStrike;
    this.normalQueueWaitTimeStrike = normalQueueWaitTimeStrike;
    this.tvBuyEpass = tvBuyEpass;
    this.tvExpressWaitTime = tvExpressWaitTime;
    this.tvExpressQueueNumber = tvExpressQueueNumber;
    this.tvNormalQueueNumber = tvNormalQueueNumber;
    this.tvRecharge = tvRecharge;
    this.tvTalkTime = tvTalkTime;
    this.tvWaitTime = tvWaitTime;
    this.viewNormalHighlight = viewNormalHighlight;
    this.viewExpressHighlight = viewExpressHighlight;
    this.tvOfflineWaitTime = tvOfflineWaitTime;
  }

  /**
   * Returns the root passed first to the constructor, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
