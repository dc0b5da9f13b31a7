/*
 * Holds the views of two screens in one binding. The private constructor binds the profile_details
 * layout by id, while the public one takes views already found in the language screen layout. On
 * the bind path most fields come from required and fail fast with the missing id's name, but seven
 * extra fields come from plain findViewById and stay null when their id is absent. The public
 * constructor stores its arguments directly and fills its four remaining fields with findViewById.
 * Fields declared as View or ViewGroup let the two layouts supply different widget types under one
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.telvavia.phone.advice.R;

/**
 * View binding for profile_details.
 */
public final class ProfileDetailsBinding implements ViewBinding {
  /**
   * Typed as ViewGroup so it can hold either the FrameLayout root of the bind path or the
   * RelativeLayout root passed to the public constructor.
   */
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final TextView bottomtext;

  @NonNull
  public final View continueCard;

  @NonNull
  public final View continueFinalBottom;

  @NonNull
  public final TextView descriptiontext;

  @NonNull
  public final ViewGroup inlayout;

  @NonNull
  public final ProgressBar languageProgress;

  /**
   * Declared as View because the bind path requires a LottieAnimationView here, while the public
   * constructor receives a RelativeLayout.
   */
  @NonNull
  public final View primaryBlinkLayout;

  @NonNull
  public final CardView primaryLanCard;

  /**
   * Also View-typed: the bind path requires a Button here, while the public constructor passes a
   * RelativeLayout.
   */
  @NonNull
  public final View primaryLanguageButton;

  @NonNull
  public final ImageView primarySelectionImage;

  @NonNull
  public final ImageView primarySelectionSmallImage;

  @NonNull
  public final TextView primarylan;

  @NonNull
  public final TextView pullingErrorPrompt;

  @NonNull
  public final View relativeSecondLangView;

  @NonNull
  public final View relativeView;

  @NonNull
  public final View secondaryBlinkLayout;

  @NonNull
  public final CardView secondaryLanCard;

  @NonNull
  public final View secondaryLanguageButton;

  @NonNull
  public final ImageView secondarySelectionImage;

  @NonNull
  public final ImageView secondarySelectionSmallImage;

  @NonNull
  public final TextView secondarylan;

  @NonNull
  public final View seconderyshow;

  @NonNull
  public final TextView toptext;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView totalTextDecription;


  // Views the language/location result handler reads, found under the root.
  public final ImageView nextTickImage;
  /**
   * On the bind path this is whatever view the progressBar id finds, separate from
   * languageProgress; the public constructor sets it to the languageProgress argument, so there
   * both fields are one object.
   */
  public final ProgressBar progressBar;
  public final RelativeLayout languageContainer;
  public final CardView errorCard;
  public final TextView errorText;
  public final View primaryLanguageLayout;
  public final View secondaryLanguageLayout;
  private ProfileDetailsBinding(@NonNull View root) {
    // The root is cast to FrameLayout before any lookup, so on this path a root of another type
    // throws ClassCastException, even though the field accepts any ViewGroup.
    this.root = (FrameLayout) root;
    this.bottomtext = (TextView) required(root, R.id.bottomtext);
    this.continueCard = required(root, R.id.continueCard);
    this.continueFinalBottom = required(root, R.id.continueFinalBottom);
    this.descriptiontext = (TextView) required(root, R.id.descriptiontext);
    // The cast requires a LinearLayout at this id, while the public constructor supplies a
    // FrameLayout; the ViewGroup field type accepts both.
    this.inlayout = (LinearLayout) required(root, R.id.inlayout);
    this.languageProgress = (ProgressBar) required(root, R.id.languageProgress);
    this.primaryBlinkLayout = (LottieAnimationView) required(root, R.id.primaryBlinkLayout);
    this.primaryLanCard = (CardView) required(root, R.id.primaryLanCard);
    this.primaryLanguageButton = (Button) required(root, R.id.primaryLanguageButton);
    this.primarySelectionImage = (ImageView) required(root, R.id.primarySelectionImage);
    this.primarySelectionSmallImage = (ImageView) required(root, R.id.primarySelectionSmallImage);
    this.primarylan = (TextView) required(root, R.id.primarylan);
    this.pullingErrorPrompt = (TextView) required(root, R.id.pullingErrorPrompt);
    this.relativeSecondLangView = required(root, R.id.relativeSecondLangView);
    this.relativeView = required(root, R.id.relativeView);
    this.secondaryBlinkLayout = (LottieAnimationView) required(root, R.id.secondaryBlinkLayout);
    this.secondaryLanCard = (CardView) required(root, R.id.secondaryLanCard);
    this.secondaryLanguageButton = (Button) required(root, R.id.secondaryLanguageButton);
    this.secondarySelectionImage = (ImageView) required(root, R.id.secondarySelectionImage);
    this.secondarySelectionSmallImage = (ImageView) required(root, R.id.secondarySelectionSmallImage);
    this.secondarylan = (TextView) required(root, R.id.secondarylan);
    this.seconderyshow = required(root, R.id.seconderyshow);
    this.toptext = (TextView) required(root, R.id.toptext);
    this.totalText = (TextView) required(root, R.id.totalText);
    this.totalTextDecription = (TextView) required(root, R.id.totalTextDecription);
    // These seven use root.findViewById, which, unlike required, also tests root itself and
    // returns null instead of throwing, so each of these fields may be null and readers should
    // check it.
    this.nextTickImage = root.findViewById(R.id.nextTickImage);
    this.progressBar = root.findViewById(R.id.progressBar);
    this.languageContainer = root.findViewById(R.id.languageContainer);
    this.errorCard = root.findViewById(R.id.errorCard);
    this.errorText = root.findViewById(R.id.errorText);
    this.primaryLanguageLayout = root.findViewById(R.id.primaryLanguageLayout);
    this.secondaryLanguageLayout = root.findViewById(R.id.secondaryLanguageLayout);
  }

  /**
   * The language screen's layout (layout_select_language), its views in id order: the continue
   * bar, the primary, secondary and continue cards, the two list frames, the tick and the four
   * selection images, the two language buttons, the progress bar, the highlight and overlay layers
   * and the progress layout, and the eight texts. Views only the profile layout has stay null.
   */
  public ProfileDetailsBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout continueFinalBottom,
      @NonNull CardView primaryLanCard, @NonNull CardView secondaryLanCard, @NonNull CardView continueCard,
      @NonNull FrameLayout inlayout, @NonNull FrameLayout seconderyshow, @NonNull ImageView nextTickImage,
      @NonNull ImageView primarySelectionImage, @NonNull ImageView secondarySelectionImage,
      @NonNull ImageView secondarySelectionSmallImage, @NonNull ImageView primarySelectionSmallImage,
      @NonNull RelativeLayout primaryLanguageButton, @NonNull RelativeLayout secondaryLanguageButton,
      @NonNull ProgressBar languageProgress, @NonNull RelativeLayout primaryBlinkLayout,
      @NonNull RelativeLayout secondaryBlinkLayout, @NonNull RelativeLayout relativeView,
      @NonNull RelativeLayout relativeSecondLangView, @NonNull RelativeLayout languageContainer,
      @NonNull TextView toptext, @NonNull TextView primarylan, @NonNull TextView secondarylan,
      @NonNull TextView totalText, @NonNull TextView bottomtext, @NonNull TextView pullingErrorPrompt,
      @NonNull TextView descriptiontext, @NonNull TextView totalTextDecription) {
    // The arguments are not looked up or checked; each one is stored as given.
    this.root = root;
    this.continueFinalBottom = continueFinalBottom;
    this.primaryLanCard = primaryLanCard;
    this.secondaryLanCard = secondaryLanCard;
    this.continueCard = continueCard;
    this.inlayout = inlayout;
    this.seconderyshow = seconderyshow;
    this.nextTickImage = nextTickImage;
    this.primarySelectionImage = primarySelectionImage;
    this.secondarySelectionImage = secondarySelectionImage;
    this.secondarySelectionSmallImage = secondarySelectionSmallImage;
    this.primarySelectionSmallImage = primarySelectionSmallImage;
    this.primaryLanguageButton = primaryLanguageButton;
    this.secondaryLanguageButton = secondaryLanguageButton;
    this.languageProgress = languageProgress;
    // Both fields point to the same ProgressBar, so visibility or progress set through one shows
    // through the other.
    this.progressBar = languageProgress;
    this.primaryBlinkLayout = primaryBlinkLayout;
    this.secondaryBlinkLayout = secondaryBlinkLayout;
    this.relativeView = relativeView;
    this.relativeSecondLangView = relativeSecondLangView;
    this.languageContainer = languageContainer;
    this.toptext = toptext;
    this.primarylan = primarylan;
    this.secondarylan = secondarylan;
    this.totalText = totalText;
    this.bottomtext = bottomtext;
    this.pullingErrorPrompt = pullingErrorPrompt;
    this.descriptiontext = descriptiontext;
    this.totalTextDecription = totalTextDecription;
    // The four fields not passed in are searched under root, root included; a layout without these
    // ids leaves them null.
    this.errorCard = root.findViewById(R.id.errorCard);
    this.errorText = root.findViewById(R.id.errorText);
    this.primaryLanguageLayout = root.findViewById(R.id.primaryLanguageLayout);
    this.secondaryLanguageLayout = root.findViewById(R.id.secondaryLanguageLayout);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this path uses profile_details; the views for the language screen layout come in
    // through the public constructor and never pass through inflate or bind.
    View root = inflater.inflate(R.layout.profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated profile_details; a missing view fails with its resource name. */
  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View root) {
    return new ProfileDetailsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each child's findViewById searches that child and its descendants, so the first child in
      // order that holds the id decides which view is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
