/*
 * Binds match_making, a RelativeLayout screen with two parallel sets of profile views (header,
 * icon, arrow, empty and list layouts, recycler, title, label, add and view-all texts), a match
 * button and a no-internet layout. Twenty-eight fields are fetched with required and make
 * construction fail when absent; seventeen more are fetched with root.findViewById and stay null
 * when absent. inflate and bind use the private constructor, which looks up everything; the public
 * constructor takes twenty-five views plus root and looks up only the rest.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for match_making.
 */
public final class MatchMakingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView addProfile1Text;

  @NonNull
  public final TextView addProfile2Text;

  @NonNull
  public final TextView ampersandText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView matchButton;

  @NonNull
  public final RelativeLayout noInternetLayout;

  /**
   * primary, secondary and tertiary are the only required fields the public constructor still
   * finds by itself.
   */
  @NonNull
  public final LinearLayout primary;

  @NonNull
  public final RelativeLayout profile1EmptyLayout;

  @NonNull
  public final TextView profile1LabelText;

  @NonNull
  public final RelativeLayout profile1ListLayout;

  @NonNull
  public final RecyclerView profile1Recycler;

  @NonNull
  public final TextView profile1TitleText;

  @NonNull
  public final RelativeLayout profile2EmptyLayout;

  @NonNull
  public final TextView profile2LabelText;

  @NonNull
  public final RelativeLayout profile2ListLayout;

  @NonNull
  public final RecyclerView profile2Recycler;

  @NonNull
  public final TextView profile2TitleText;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView tertiary;

  @NonNull
  public final TextView viewAllProfile1Text;

  @NonNull
  public final TextView viewAllProfile2Text;

  @NonNull
  public final ImageView profile1Icon;

  @NonNull
  public final ImageView profile2Icon;

  @NonNull
  public final ImageView profile1ArrowIcon;

  @NonNull
  public final ImageView profile2ArrowIcon;

  @NonNull
  public final RelativeLayout profile1HeaderLayout;

  @NonNull
  public final RelativeLayout profile2HeaderLayout;

  // Views its other screens read, found under the root.
  public final android.widget.TextView submitButton;
  public final android.widget.TextView profileInitialText;
  /**
   * Plain View fields like this one accept any view type.
   */
  public final View profileMaleIcon;
  public final View profileFemaleIcon;
  public final View profileGenderLayout;
  public final android.widget.TextView partnerInitialText;
  public final View partnerMaleIcon;
  public final View partnerFemaleIcon;
  public final View partnerGenderLayout;
  public final View selectionView;
  public final android.widget.TextView initialText;
  public final View emptyMatchListLayout;
  public final View emptyOtherListLayout;
  public final View matchListLayout;
  public final View otherListLayout;
  public final android.widget.TextView selectedNameText;
  public final View selectionBackground;

  private MatchMakingBinding(@NonNull View root) {
    // Throws ClassCastException unless the layout's top view is a RelativeLayout.
    this.root = (RelativeLayout) root;
    // Lookups run in this order, so with several ids missing the earliest one here is named in the
    // exception.
    this.actionImage = (ImageView) required(root, R.id.actionImage);
    this.addProfile1Text = (TextView) required(root, R.id.addProfile1Text);
    this.addProfile2Text = (TextView) required(root, R.id.addProfile2Text);
    this.ampersandText = (TextView) required(root, R.id.ampersandText);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.matchButton = (TextView) required(root, R.id.matchButton);
    this.noInternetLayout = (RelativeLayout) required(root, R.id.noInternetLayout);
    this.primary = (LinearLayout) required(root, R.id.primary);
    this.profile1EmptyLayout = (RelativeLayout) required(root, R.id.profile1EmptyLayout);
    this.profile1LabelText = (TextView) required(root, R.id.profile1LabelText);
    this.profile1ListLayout = (RelativeLayout) required(root, R.id.profile1ListLayout);
    this.profile1Recycler = (RecyclerView) required(root, R.id.profile1Recycler);
    this.profile1TitleText = (TextView) required(root, R.id.profile1TitleText);
    this.profile2EmptyLayout = (RelativeLayout) required(root, R.id.profile2EmptyLayout);
    this.profile2LabelText = (TextView) required(root, R.id.profile2LabelText);
    this.profile2ListLayout = (RelativeLayout) required(root, R.id.profile2ListLayout);
    this.profile2Recycler = (RecyclerView) required(root, R.id.profile2Recycler);
    this.profile2TitleText = (TextView) required(root, R.id.profile2TitleText);
    this.secondary = (TextView) required(root, R.id.secondary);
    this.tertiary = (TextView) required(root, R.id.tertiary);
    this.viewAllProfile1Text = (TextView) required(root, R.id.viewAllProfile1Text);
    this.viewAllProfile2Text = (TextView) required(root, R.id.viewAllProfile2Text);
    // These six lookups use underscored ids such as profile1_icon, which differ from the field
    // names.
    this.profile1Icon = (ImageView) required(root, R.id.profile1_icon);
    this.profile2Icon = (ImageView) required(root, R.id.profile2_icon);
    this.profile1ArrowIcon = (ImageView) required(root, R.id.profile1_arrow_icon);
    this.profile2ArrowIcon = (ImageView) required(root, R.id.profile2_arrow_icon);
    this.profile1HeaderLayout = (RelativeLayout) required(root, R.id.profile1_header_layout);
    this.profile2HeaderLayout = (RelativeLayout) required(root, R.id.profile2_header_layout);
    // root.findViewById tests root itself and then its descendants, and returns null rather than
    // throwing; with no selectionView in the layout, for example, selectionView stays null and
    // binding still succeeds.
    this.submitButton = root.findViewById(R.id.submitButton);
    this.profileInitialText = root.findViewById(R.id.profileInitialText);
    this.profileMaleIcon = root.findViewById(R.id.profileMaleIcon);
    this.profileFemaleIcon = root.findViewById(R.id.profileFemaleIcon);
    this.profileGenderLayout = root.findViewById(R.id.profileGenderLayout);
    this.partnerInitialText = root.findViewById(R.id.partnerInitialText);
    this.partnerMaleIcon = root.findViewById(R.id.partnerMaleIcon);
    this.partnerFemaleIcon = root.findViewById(R.id.partnerFemaleIcon);
    this.partnerGenderLayout = root.findViewById(R.id.partnerGenderLayout);
    this.selectionView = root.findViewById(R.id.selectionView);
    this.initialText = root.findViewById(R.id.initialText);
    this.emptyMatchListLayout = root.findViewById(R.id.emptyMatchListLayout);
    this.emptyOtherListLayout = root.findViewById(R.id.emptyOtherListLayout);
    this.matchListLayout = root.findViewById(R.id.matchListLayout);
    this.otherListLayout = root.findViewById(R.id.otherListLayout);
    this.selectedNameText = root.findViewById(R.id.selectedNameText);
    this.selectionBackground = root.findViewById(R.id.selectionBackground);
  }

  /**
   * Takes views already found, matched to fields only by position; the order differs from the
   * field order, with profile1Icon and profile2Icon second and third, so callers must follow the
   * parameter list exactly.
   */
  public MatchMakingBinding(@NonNull RelativeLayout root, @NonNull ImageView profile1Icon, @NonNull ImageView profile2Icon, @NonNull LinearLayout contentLayout, @NonNull ImageView profile1ArrowIcon, @NonNull ImageView profile2ArrowIcon, @NonNull RelativeLayout noInternetLayout, @NonNull RecyclerView profile2Recycler, @NonNull RecyclerView profile1Recycler, @NonNull ImageView actionImage, @NonNull RelativeLayout profile2EmptyLayout, @NonNull RelativeLayout profile1EmptyLayout, @NonNull RelativeLayout profile1HeaderLayout, @NonNull RelativeLayout profile2HeaderLayout, @NonNull RelativeLayout profile2ListLayout, @NonNull RelativeLayout profile1ListLayout, @NonNull TextView ampersandText, @NonNull TextView viewAllProfile2Text, @NonNull TextView viewAllProfile1Text, @NonNull TextView addProfile2Text, @NonNull TextView addProfile1Text, @NonNull TextView profile1LabelText, @NonNull TextView profile1TitleText, @NonNull TextView matchButton, @NonNull TextView profile2LabelText, @NonNull TextView profile2TitleText) {
    this.root = root;
    this.profile1Icon = profile1Icon;
    this.profile2Icon = profile2Icon;
    this.contentLayout = contentLayout;
    this.profile1ArrowIcon = profile1ArrowIcon;
    this.profile2ArrowIcon = profile2ArrowIcon;
    this.noInternetLayout = noInternetLayout;
    this.profile2Recycler = profile2Recycler;
    this.profile1Recycler = profile1Recycler;
    this.actionImage = actionImage;
    this.profile2EmptyLayout = profile2EmptyLayout;
    this.profile1EmptyLayout = profile1EmptyLayout;
    this.profile1HeaderLayout = profile1HeaderLayout;
    this.profile2HeaderLayout = profile2HeaderLayout;
    this.profile2ListLayout = profile2ListLayout;
    this.profile1ListLayout = profile1ListLayout;
    this.ampersandText = ampersandText;
    this.viewAllProfile2Text = viewAllProfile2Text;
    this.viewAllProfile1Text = viewAllProfile1Text;
    this.addProfile2Text = addProfile2Text;
    this.addProfile1Text = addProfile1Text;
    this.profile1LabelText = profile1LabelText;
    this.profile1TitleText = profile1TitleText;
    this.matchButton = matchButton;
    this.profile2LabelText = profile2LabelText;
    this.profile2TitleText = profile2TitleText;
    // These three are still searched under the given root with required, so this constructor
    // throws NullPointerException when that root lacks primary, secondary or tertiary, even though
    // every other view was handed in.
    this.primary = (LinearLayout) required(root, R.id.primary);
    this.secondary = (TextView) required(root, R.id.secondary);
    this.tertiary = (TextView) required(root, R.id.tertiary);
    // The optional fields are found under the given root, not derived from the passed views, so
    // they may be null here too.
    this.submitButton = root.findViewById(R.id.submitButton);
    this.profileInitialText = root.findViewById(R.id.profileInitialText);
    this.profileMaleIcon = root.findViewById(R.id.profileMaleIcon);
    this.profileFemaleIcon = root.findViewById(R.id.profileFemaleIcon);
    this.profileGenderLayout = root.findViewById(R.id.profileGenderLayout);
    this.partnerInitialText = root.findViewById(R.id.partnerInitialText);
    this.partnerMaleIcon = root.findViewById(R.id.partnerMaleIcon);
    this.partnerFemaleIcon = root.findViewById(R.id.partnerFemaleIcon);
    this.partnerGenderLayout = root.findViewById(R.id.partnerGenderLayout);
    this.selectionView = root.findViewById(R.id.selectionView);
    this.initialText = root.findViewById(R.id.initialText);
    this.emptyMatchListLayout = root.findViewById(R.id.emptyMatchListLayout);
    this.emptyOtherListLayout = root.findViewById(R.id.emptyOtherListLayout);
    this.matchListLayout = root.findViewById(R.id.matchListLayout);
    this.otherListLayout = root.findViewById(R.id.otherListLayout);
    this.selectedNameText = root.findViewById(R.id.selectedNameText);
    this.selectionBackground = root.findViewById(R.id.selectionBackground);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchMakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchMakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root; attachToRoot stays false so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.match_making, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated match_making; a missing view fails with its resource name. */
  @NonNull
  public static MatchMakingBinding bind(@NonNull View root) {
    return new MatchMakingBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child's findViewById searches that child and its subtree; the first child in index
        // order that holds the id supplies the view.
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
