/*
 * Binds setting_expandable, a FrameLayout whose constructor looks up 23 views once through
 * required, in field order. They are three ImageViews, two LinearLayouts, a SwitchCompat, four
 * TextViews and thirteen plain Views. Only the typed ones can fail a cast, and the first missing
 * id throws. inflate and bind both end in that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for setting_expandable.
 */
public final class SettingExpandableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgExpandSetting;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Row views such as this one are typed as plain View, so the layout may change their widget type
   * without touching this class.
   */
  @NonNull
  public final View linearAboutUs;

  @NonNull
  public final View linearContact;

  @NonNull
  public final LinearLayout linearExpandable;

  @NonNull
  public final LinearLayout linearExpandableSetting;

  @NonNull
  public final View linearFaq;

  @NonNull
  public final View linearHelpSupportItem;

  @NonNull
  public final View linearItem;

  @NonNull
  public final View linearLanguage;

  @NonNull
  public final View linearProductTour;

  @NonNull
  public final View linearTarotAstro;

  @NonNull
  public final View linearTerms;

  @NonNull
  public final View relativeHelpSupport;

  @NonNull
  public final View relativeRoot;

  @NonNull
  public final View relativeSelector;

  @NonNull
  public final View relativeSetting;

  @NonNull
  public final SwitchCompat toggleNotification;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtHelpSupport;

  @NonNull
  public final TextView txtSetting;

  @NonNull
  public final TextView txtTitle;

  private SettingExpandableBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.imgExpand = (ImageView) required(root, R.id.imgExpand);
    this.imgExpandSetting = (ImageView) required(root, R.id.imgExpandSetting);
    this.imgIcon = (ImageView) required(root, R.id.imgIcon);
    this.linearAboutUs = required(root, R.id.linearAboutUs);
    // Field names are camelCase while some ids are snake_case; for example, linearContact reads
    // R.id.linear_contact. Renaming a field changes nothing in the layout, but renaming an id
    // needs this line changed too.
    this.linearContact = required(root, R.id.linear_contact);
    this.linearExpandable = (LinearLayout) required(root, R.id.linearExpandable);
    this.linearExpandableSetting = (LinearLayout) required(root, R.id.linearExpandableSetting);
    this.linearFaq = required(root, R.id.linear_faq);
    this.linearHelpSupportItem = required(root, R.id.linear_help_support_item);
    this.linearItem = required(root, R.id.linearItem);
    this.linearLanguage = required(root, R.id.linear_language);
    this.linearProductTour = required(root, R.id.linear_product_tour);
    this.linearTarotAstro = required(root, R.id.linear_tarot_astro);
    this.linearTerms = required(root, R.id.linear_terms);
    this.relativeHelpSupport = required(root, R.id.relative_help_support);
    // relativeRoot is found below the root, so it is a child view and not the FrameLayout held in
    // root.
    this.relativeRoot = required(root, R.id.relativeRoot);
    this.relativeSelector = required(root, R.id.relativeSelector);
    this.relativeSetting = required(root, R.id.relative_setting);
    // A SwitchCompat or subclass must carry this id, or the cast throws ClassCastException.
    this.toggleNotification = (SwitchCompat) required(root, R.id.toggle_notification);
    this.txtBadge = (TextView) required(root, R.id.txtBadge);
    this.txtHelpSupport = (TextView) required(root, R.id.txtHelpSupport);
    this.txtSetting = (TextView) required(root, R.id.txtSetting);
    this.txtTitle = (TextView) required(root, R.id.txtTitle);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view by hand, so it needs a non-null parent. Otherwise the
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.setting_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated setting_expandable; a missing view fails with its resource name. */
  @NonNull
  public static SettingExpandableBinding bind(@NonNull View root) {
    return new SettingExpandableBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child subtree is searched in index order, and the first match wins on duplicate
        // ids. A root with no children, or one that is not a ViewGroup, always reaches the throw.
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
