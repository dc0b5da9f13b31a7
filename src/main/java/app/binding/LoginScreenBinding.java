/*
 * Binds the login_screen layout, which gathers many controls under one FrameLayout root: login
 * inputs with their error texts, birth-detail and gender inputs, a feedback and five-star rating
 * block, banner pagers, a toolbar and progress views. inflate builds the layout and passes its
 * root through bind to the private constructor, which finds every view with required, one full
 * subtree search per field. Any absent id or view of an unexpected type stops the constructor, so
 * this layout must carry each id the constructor lists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for login_screen.
 */
public final class LoginScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final EditText birthDateInput;

  @NonNull
  public final EditText birthPlaceInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText birthTimeInput;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final RelativeLayout countryCodeLayout;

  /**
   * Plain View, like imagePager, rememberMeToggle, submitButton, progressBar and viewPager: no
   * cast is applied to these, so any view type under their ids is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final TextView feedbackLabel;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View imagePager;

  @NonNull
  public final TextView labelText;

  /**
   * A RelativeLayout acting as the button; its label is the separate loginButtonText view.
   */
  @NonNull
  public final RelativeLayout loginButton;

  @NonNull
  public final TextView loginButtonText;

  @NonNull
  public final TextView loginErrorText;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final RadioButton othersRadioButton;

  /**
   * Cast to AppCompatEditText, as are primaryInput and secondaryInput, so a plain EditText under
   * these ids fails the cast.
   */
  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final Button playStoreButton;

  @NonNull
  public final LinearLayout playStoreLayout;

  @NonNull
  public final ImageView ratingImage;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView regularLabel;

  @NonNull
  public final TextView regularTextView;

  @NonNull
  public final View rememberMeToggle;

  @NonNull
  public final EditText reviewEditText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView semiBoldLabel;

  @NonNull
  public final TextView semiBoldTextView;

  /**
   * An ImageView, not a Button, so it can be clicked but has no button text.
   */
  @NonNull
  public final ImageView signUpButton;

  @NonNull
  public final TextView skipText;

  /**
   * The five stars are separate fields, each with its own id; nothing groups them, so code rating
   * with them addresses each one by name.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final View submitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the result of SharedViewBinding.bindToolbar on the found view, not the view itself.
   */
  @NonNull
  public final SharedViewBinding toolbarLayout;

  @NonNull
  public final ImageView bannerPlaceholder;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView genderErrorText;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView primaryErrorText;

  @NonNull
  public final AppCompatEditText primaryInput;

  @NonNull
  public final View progressBar;

  @NonNull
  public final TextView secondaryErrorText;

  @NonNull
  public final AppCompatEditText secondaryInput;

  @NonNull
  public final TextView submitButtonText;

  /**
   * A TextView, not an EditText like birthTimeInput; the two are different views under different
   * ids.
   */
  @NonNull
  public final TextView timeInput;

  @NonNull
  public final View viewPager;

  private LoginScreenBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.actionIcon = (ImageView) required(root, R.id.actionIcon);
    this.backButton = (ImageView) required(root, R.id.backButton);
    this.bannerImage = (ImageView) required(root, R.id.bannerImage);
    this.birthDateInput = (EditText) required(root, R.id.birthDateInput);
    this.birthPlaceInput = (EditText) required(root, R.id.birthPlaceInput);
    this.birthTimeInput = (EditText) required(root, R.id.birthTimeInput);
    this.bottomSheet = (FrameLayout) required(root, R.id.bottomSheet);
    this.captionText = (TextView) required(root, R.id.captionText);
    // Looked up after captionText although declared after birthPlaceInput; constructor order
    // decides which missing id is named first.
    this.clearIcon = (ImageView) required(root, R.id.clearIcon);
    this.closeIcon = (ImageView) required(root, R.id.closeIcon);
    this.copyIcon = (ImageView) required(root, R.id.copyIcon);
    this.countryCodeLayout = (RelativeLayout) required(root, R.id.countryCodeLayout);
    this.divider = required(root, R.id.divider);
    this.emailEditText = (EditText) required(root, R.id.emailEditText);
    this.emailErrorText = (TextView) required(root, R.id.emailErrorText);
    this.feedbackButton = (Button) required(root, R.id.feedbackButton);
    this.feedbackEditText = (EditText) required(root, R.id.feedbackEditText);
    this.feedbackLabel = (TextView) required(root, R.id.feedbackLabel);
    // The id here is radioFemale, not the field name; the same holds for radioMale and radioOthers
    // below, so renaming an id in the layout means changing its lookup line, not the field.
    this.femaleRadioButton = (RadioButton) required(root, R.id.radioFemale);
    this.genderRadioGroup = (RadioGroup) required(root, R.id.genderRadioGroup);
    this.headerText = (TextView) required(root, R.id.headerText);
    this.imagePager = required(root, R.id.imagePager);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.loginButton = (RelativeLayout) required(root, R.id.loginButton);
    this.loginButtonText = (TextView) required(root, R.id.loginButtonText);
    this.loginErrorText = (TextView) required(root, R.id.loginErrorText);
    this.maleRadioButton = (RadioButton) required(root, R.id.radioMale);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.nameInput = (EditText) required(root, R.id.nameInput);
    this.othersRadioButton = (RadioButton) required(root, R.id.radioOthers);
    this.passwordEditText = (AppCompatEditText) required(root, R.id.passwordEditText);
    this.passwordErrorText = (TextView) required(root, R.id.passwordErrorText);
    this.playStoreButton = (Button) required(root, R.id.playStoreButton);
    this.playStoreLayout = (LinearLayout) required(root, R.id.playStoreLayout);
    this.ratingImage = (ImageView) required(root, R.id.ratingImage);
    this.ratingLabel = (TextView) required(root, R.id.ratingLabel);
    this.regularLabel = (TextView) required(root, R.id.regularLabel);
    this.regularTextView = (TextView) required(root, R.id.regularTextView);
    this.rememberMeToggle = required(root, R.id.rememberMeToggle);
    this.reviewEditText = (EditText) required(root, R.id.reviewEditText);
    // A LinearLayout below the root; required never returns root, so this is always a different
    // view from root.
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.semiBoldLabel = (TextView) required(root, R.id.semiBoldLabel);
    this.semiBoldTextView = (TextView) required(root, R.id.semiBoldTextView);
    this.signUpButton = (ImageView) required(root, R.id.signUpButton);
    this.skipText = (TextView) required(root, R.id.skipText);
    this.star1 = (ImageView) required(root, R.id.star1);
    this.star2 = (ImageView) required(root, R.id.star2);
    this.star3 = (ImageView) required(root, R.id.star3);
    this.star4 = (ImageView) required(root, R.id.star4);
    this.star5 = (ImageView) required(root, R.id.star5);
    this.submitButton = required(root, R.id.submitButton);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
    // required runs first, so a missing toolbarLayout throws before bindToolbar is called.
    this.toolbarLayout = SharedViewBinding.bindToolbar(required(root, R.id.toolbarLayout));
    this.bannerPlaceholder = (ImageView) required(root, R.id.bannerPlaceholder);
    this.errorText = (TextView) required(root, R.id.errorText);
    // The add-profile form's gender error, which its showError fills as tvErrorMessageGender and its gender
    // listener hides under this name once a gender is picked.
    this.genderErrorText = (TextView) required(root, R.id.tvErrorMessageGender);
    this.overlayLayout = (RelativeLayout) required(root, R.id.overlayLayout);
    this.primaryErrorText = (TextView) required(root, R.id.primaryErrorText);
    this.primaryInput = (AppCompatEditText) required(root, R.id.primaryInput);
    this.progressBar = required(root, R.id.progressBar);
    this.secondaryErrorText = (TextView) required(root, R.id.secondaryErrorText);
    this.secondaryInput = (AppCompatEditText) required(root, R.id.secondaryInput);
    this.submitButtonText = (TextView) required(root, R.id.submitButtonText);
    this.timeInput = (TextView) required(root, R.id.timeInput);
    this.viewPager = required(root, R.id.viewPager);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated login_screen; a missing view fails with its resource name. */
  @NonNull
  public static LoginScreenBinding bind(@NonNull View root) {
    return new LoginScreenBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are tried in index order, so if the id sits under several children the copy
        // under the lowest index is bound.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
