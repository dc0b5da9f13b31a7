/*
 * Ties the detail_screen layout to typed fields. inflate inflates it without attaching, checks
 * twenty required child ids in a fixed order and throws at the first missing one with its resource
 * name. Otherwise it casts the root to RelativeLayout and calls the constructor. The constructor
 * stores those checked views, then searches the root with findViewById for a second group of
 * section views (love, personality, profession, teen, horoscope, date, share), which are left null
 * when absent. getRoot and the root field both give rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * The four buttons are typed AppCompatButton. If the view under one of those ids is another
   * class, the lookup in inflate fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  /**
   * The four divider fields are plain Views, so any view class may carry these ids without failing
   * the lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  // Views its other screens read, found under the root.
  public final android.widget.TextView horoscopeText;
  /**
   * These fields come from findViewById in the constructor, not from inflate's checks. Each holds
   * null for any id not found under rootLayout, and a missing one does not stop construction.
   */
  public final View loveDetailsButton;
  public final View loveLayout;
  public final View loveSection;
  public final android.widget.TextView loveText;
  public final android.widget.TextView loveTitle;
  public final View loverDivider;
  public final View personalityDetailsButton;
  public final View personalityDivider;
  public final View personalityLayout;
  public final View personalitySection;
  public final android.widget.TextView personalityText;
  public final android.widget.TextView personalityTitle;
  public final View professionDivider;
  public final View professionLayout;
  public final View professionalDetailsButton;
  public final View professionalSection;
  public final android.widget.TextView professionalText;
  public final android.widget.TextView professionalTitle;
  /**
   * The same object as rootLayout, typed as View.
   */
  public final View root;
  public final View shareButton;
  public final View teenDetailsButton;
  public final View teenDivider;
  public final View teenLayout;
  public final View teenSection;
  public final android.widget.TextView teenText;
  public final android.widget.TextView teenTitle;
  public final android.widget.TextView tvDate;
  public final android.widget.TextView tvHoroscope;
  public final android.widget.TextView tvLover;
  public final android.widget.TextView tvLoverTitle;
  public final android.widget.TextView tvPersonality;
  public final android.widget.TextView tvPersonalityTitle;
  public final android.widget.TextView tvProfession;
  public final android.widget.TextView tvProfessionTitle;
  public final android.widget.TextView tvTeen;
  public final android.widget.TextView tvTeenTitle;

  /**
   * The optional lookups run on every construction, searched under the rootLayout passed in. A
   * binding built directly from views therefore still gets them.
   */
  public DetailScreenBinding2(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull TextView priceText, @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatButton tertiaryButton, @NonNull AppCompatButton cancelButton,
      @NonNull NestedScrollView scrollView, @NonNull ImageView headerImage,
      @NonNull TextView noteText, @NonNull TextView footerText, @NonNull TextView hintText,
      @NonNull TextView countText, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull View dividerLeft, @NonNull View dividerRight) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.cancelButton = cancelButton;
    this.scrollView = scrollView;
    this.headerImage = headerImage;
    this.noteText = noteText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.countText = countText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    // findViewById searches rootLayout and its descendants and returns the first match or null.
    // The TextView fields take its generic result, so a non-TextView under one of those ids throws
    // ClassCastException here.
    this.horoscopeText = rootLayout.findViewById(R.id.horoscopeText);
    this.loveDetailsButton = rootLayout.findViewById(R.id.loveDetailsButton);
    this.loveLayout = rootLayout.findViewById(R.id.loveLayout);
    this.loveSection = rootLayout.findViewById(R.id.loveSection);
    this.loveText = rootLayout.findViewById(R.id.loveText);
    this.loveTitle = rootLayout.findViewById(R.id.loveTitle);
    this.loverDivider = rootLayout.findViewById(R.id.loverDivider);
    // The personality, profession and teen groups each have a details button, divider, layout,
    // section, text and title. Each is found the same way as the love group above.
    this.personalityDetailsButton = rootLayout.findViewById(R.id.personalityDetailsButton);
    this.personalityDivider = rootLayout.findViewById(R.id.personalityDivider);
    this.personalityLayout = rootLayout.findViewById(R.id.personalityLayout);
    this.personalitySection = rootLayout.findViewById(R.id.personalitySection);
    this.personalityText = rootLayout.findViewById(R.id.personalityText);
    this.personalityTitle = rootLayout.findViewById(R.id.personalityTitle);
    this.professionDivider = rootLayout.findViewById(R.id.professionDivider);
    this.professionLayout = rootLayout.findViewById(R.id.professionLayout);
    this.professionalDetailsButton = rootLayout.findViewById(R.id.professionalDetailsButton);
    this.professionalSection = rootLayout.findViewById(R.id.professionalSection);
    this.professionalText = rootLayout.findViewById(R.id.professionalText);
    this.professionalTitle = rootLayout.findViewById(R.id.professionalTitle);
    // root is assigned rootLayout directly rather than looked up, so it is never null.
    this.root = rootLayout;
    this.shareButton = rootLayout.findViewById(R.id.shareButton);
    this.teenDetailsButton = rootLayout.findViewById(R.id.teenDetailsButton);
    this.teenDivider = rootLayout.findViewById(R.id.teenDivider);
    this.teenLayout = rootLayout.findViewById(R.id.teenLayout);
    this.teenSection = rootLayout.findViewById(R.id.teenSection);
    this.teenText = rootLayout.findViewById(R.id.teenText);
    this.teenTitle = rootLayout.findViewById(R.id.teenTitle);
    // The tv-prefixed text views form a separate set from the section texts above. Each is null if
    // its id is missing.
    this.tvDate = rootLayout.findViewById(R.id.tvDate);
    this.tvHoroscope = rootLayout.findViewById(R.id.tvHoroscope);
    this.tvLover = rootLayout.findViewById(R.id.tvLover);
    this.tvLoverTitle = rootLayout.findViewById(R.id.tvLoverTitle);
    this.tvPersonality = rootLayout.findViewById(R.id.tvPersonality);
    this.tvPersonalityTitle = rootLayout.findViewById(R.id.tvPersonalityTitle);
    this.tvProfession = rootLayout.findViewById(R.id.tvProfession);
    this.tvProfessionTitle = rootLayout.findViewById(R.id.tvProfessionTitle);
    this.tvTeen = rootLayout.findViewById(R.id.tvTeen);
    this.tvTeenTitle = rootLayout.findViewById(R.id.tvTeenTitle);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootLayout, the same object held in root.
    return rootLayout;
  }

  /**
   * parent is used only to give the root its layout params. With attachToRoot false the caller
   * must add the returned root itself, and a null parent leaves the root's layout_ attributes
   * unapplied.
   */
  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.detail_screen, parent, false);
    int id;
    // id is reset before each lookup, so at a break it names the view that failed. The labeled
    // block sends every failure to the single throw after it.
    missingId: {
      // Checks run in this order and stop at the first miss. Example: if priceText is absent,
      // titleText, subtitleText and descriptionText pass, the fourth check breaks with id =
      // R.id.priceText, and the later ids are never checked.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(root, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(root, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(root, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(root, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      AppCompatButton tertiaryButton = ViewBindings.findChildViewById(root, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(root, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(root, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(root, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(root, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(root, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(root, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(root, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      View dividerLeft = ViewBindings.findChildViewById(root, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(root, id);
      if (dividerRight == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The RelativeLayout cast throws
      // ClassCastException if detail_screen's root is another type, and the constructor then runs
      // the unchecked lookups.
      return new DetailScreenBinding2((RelativeLayout) root, titleText, subtitleText,
          descriptionText, priceText, dateText, statusText, primaryButton, secondaryButton,
          tertiaryButton, cancelButton, scrollView, headerImage, noteText, footerText, hintText,
          countText, dividerTop, dividerBottom, dividerLeft, dividerRight);
    }
    // getResourceName turns the failed id into its full resource name for the message. The
    // exception thrown is NullPointerException, not an inflation error.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
