/*
 * bind, not the constructor, does the lookups here: it finds fourteen views by id into an array,
 * fails at the first missing one, and hands them by position to the private constructor, which
 * copies some of them into more than one field. Only the three-argument inflate exists, and with
 * the constructor private, bind is the only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration;

/**
 * View binding for activity_login_sign_up, the phone login screen. The screen's helpers name some
 * views twice (the flag as flagImage and countryFlag, the dial code as countryCodeText,
 * countryCodeLabel and phoneCodeText, the number as phoneEditText and phoneInput, the banner pager
 * as bannerViewPager and viewPager): each such name holds the same view.
 */
public final class LoginSignUpBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /** The phone entry block, slid out while the OTP sheet is up. */
  @NonNull
  public final RelativeLayout slidingLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Comes from the id tvPhoneCode, the third entry of bind's array, and is cast to ImageView, so
   * the layout must put an ImageView under that id.
   */
  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView countryFlag;

  /**
   * Comes from the id tvPhoneCode_number, the fourth array entry.
   */
  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView countryCodeLabel;

  @NonNull
  public final TextView phoneCodeText;

  @NonNull
  public final RelativeLayout countryCodeLayout;

  @NonNull
  public final LinearLayout phoneContainer;

  /**
   * Comes from the id etvMobileNumber.
   */
  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final ImageView bannerPlaceholder;

  @NonNull
  public final ViewPagerCustomDuration bannerViewPager;

  @NonNull
  public final ViewPagerCustomDuration viewPager;

  @NonNull
  public final ViewPagerCustomDuration testimonialViewPager;

  @NonNull
  public final TextView messageText;

  /**
   * A TextView from the id tvLogin, not a Button; it is clickable only as the layout sets it.
   */
  @NonNull
  public final TextView continueButton;

  @NonNull
  public final CheckBox whatsAppCheck;

  @NonNull
  public final TextView termsText;

  private LoginSignUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout slidingLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView flagImage, @NonNull TextView countryCodeText,
      @NonNull RelativeLayout countryCodeLayout, @NonNull LinearLayout phoneContainer,
      @NonNull AppCompatEditText phoneEditText, @NonNull ImageView bannerPlaceholder,
      @NonNull ViewPagerCustomDuration bannerViewPager,
      @NonNull ViewPagerCustomDuration testimonialViewPager, @NonNull TextView messageText,
      @NonNull TextView continueButton, @NonNull CheckBox whatsAppCheck,
      @NonNull TextView termsText) {
    this.rootView = rootView;
    this.slidingLayout = slidingLayout;
    this.progressBar = progressBar;
    this.flagImage = flagImage;
    // countryFlag and flagImage are one object, so a change made through either name shows through
    // the other; the same goes for the other aliases below.
    this.countryFlag = flagImage;
    this.countryCodeText = countryCodeText;
    this.countryCodeLabel = countryCodeText;
    this.phoneCodeText = countryCodeText;
    this.countryCodeLayout = countryCodeLayout;
    this.phoneContainer = phoneContainer;
    this.phoneEditText = phoneEditText;
    this.phoneInput = phoneEditText;
    this.bannerPlaceholder = bannerPlaceholder;
    this.bannerViewPager = bannerViewPager;
    this.viewPager = bannerViewPager;
    this.testimonialViewPager = testimonialViewPager;
    this.messageText = messageText;
    this.continueButton = continueButton;
    this.whatsAppCheck = whatsAppCheck;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing view fails at once, with its resource name in the message. */
  @NonNull
  public static LoginSignUpBinding bind(@NonNull View root) {
    // Positions here must match the casts and constructor parameters below: index 0 relMainLogin
    // becomes slidingLayout, index 2 tvPhoneCode becomes flagImage, index 3 tvPhoneCode_number
    // becomes countryCodeText. Moving an id without moving its cast binds the wrong field or
    // throws ClassCastException.
    int[] ids = {R.id.relMainLogin, R.id.progressBar, R.id.tvPhoneCode, R.id.tvPhoneCode_number,
        R.id.relMobileCountryCode, R.id.phoneContainer, R.id.etvMobileNumber,
        R.id.bannerPlaceholder, R.id.bannerViewPager, R.id.testimonialViewPager,
        R.id.tvErrorMessage, R.id.tvLogin, R.id.cbWhatsApp, R.id.tvTermAndCondetion};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // ViewBindings.findChildViewById searches only root's children and their subtrees, so root
      // itself never matches.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The loop stops at the first null, so with several ids missing only the earliest in the
      // array is named.
      if (views[i] == null) {
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // root is cast to CoordinatorLayout only after every lookup succeeds, so a missing id is
    // reported before a wrong root type.
    return new LoginSignUpBinding((CoordinatorLayout) root, (RelativeLayout) views[0],
        (ProgressBar) views[1], (ImageView) views[2], (TextView) views[3],
        (RelativeLayout) views[4], (LinearLayout) views[5], (AppCompatEditText) views[6],
        (ImageView) views[7], (ViewPagerCustomDuration) views[8],
        (ViewPagerCustomDuration) views[9], (TextView) views[10], (TextView) views[11],
        (CheckBox) views[12], (TextView) views[13]);
  }
}
