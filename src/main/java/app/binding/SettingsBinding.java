/*
 * Binds the birth-details screen layout: thirty child views (pickers, inputs, radio buttons, lists
 * and layout sections) under one RelativeLayout root. Two constructors take the same views in
 * different argument orders and record which one ran in variant, 1 for the first and 0 for the
 * second; getRoot returns rootLayout either way. Both then point a second set of fields
 * (placeInput, searchInput, clearPlace and the rest) at the same views, which the place search
 * listeners read. inflate builds a binding through the variant-1 constructor, finding each view by
 * id with no presence check.
 */
package app.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

public final class SettingsBinding implements ViewBinding {
  // Tells which constructor built this binding
  public final int variant;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatEditText nameInput;

  /** The birth-details screens' place field: nameInput under the name their callers read. */
  @NonNull
  public final AppCompatEditText placeEditText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout groupOne;

  @NonNull
  public final LinearLayout groupTwo;

  @NonNull
  public final LinearLayout groupThree;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ScrollView scrollContainer;

  // The place search views under the names the birth-details screens' listeners read
  // (BirthDetailsFragment: results in groupOne; BirthDetailFragment: results in groupThree).
  public final AppCompatEditText placeInput, searchInput;
  public final ProgressBar placeProgress;
  public final ScrollView scrollView;
  /**
   * Each pair here names one view, so a change made through one name, such as hiding clearPlace,
   * also affects clearSearch and avatarImage.
   */
  public final View placeMessage, errorText, clearPlace, clearSearch, placeResultsLayout,
      lowerSection, bottomSection, searchResultsView, lowerContent, footer;

  public SettingsBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout panelLayout,
      @NonNull TimePicker timePicker, @NonNull ToggleButton toggleButton,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout footerLayout,
      @NonNull DatePicker datePicker, @NonNull TextView titleText,
      @NonNull AppCompatEditText nameInput, @NonNull TextView labelText,
      @NonNull AppCompatEditText emailInput, @NonNull ImageView avatarImage,
      @NonNull LinearLayout groupOne, @NonNull LinearLayout groupTwo,
      @NonNull LinearLayout groupThree, @NonNull RecyclerView recyclerList,
      @NonNull ProgressBar loadingBar, @NonNull RadioButton radioFirst,
      @NonNull RadioButton radioSecond, @NonNull RadioButton radioThird,
      @NonNull RelativeLayout sectionOne, @NonNull RelativeLayout sectionTwo,
      @NonNull RelativeLayout sectionThree, @NonNull RelativeLayout sectionFour,
      @NonNull RadioGroup optionGroup, @NonNull TextView summaryText,
      @NonNull TextView detailText, @NonNull ImageView iconImage, @NonNull TextView hintText,
      @NonNull TextView footerText, @NonNull ScrollView scrollContainer) {
    // Variant 1 is the constructor inflate uses.
    this.variant = 1;
    this.rootLayout = rootLayout;
    this.panelLayout = panelLayout;
    this.timePicker = timePicker;
    this.toggleButton = toggleButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.datePicker = datePicker;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.placeEditText = nameInput;
    this.labelText = labelText;
    this.emailInput = emailInput;
    this.avatarImage = avatarImage;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.recyclerList = recyclerList;
    this.loadingBar = loadingBar;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.optionGroup = optionGroup;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.hintText = hintText;
    this.footerText = footerText;
    this.scrollContainer = scrollContainer;
    // Chained assignments give each pair the same view, so a groupOne shown or hidden through
    // placeResultsLayout is also the lowerContent the other screen reads.
    this.placeInput = this.searchInput = nameInput;
    this.placeProgress = loadingBar;
    this.scrollView = scrollContainer;
    this.placeMessage = this.errorText = panelLayout;
    this.clearPlace = this.clearSearch = avatarImage;
    this.placeResultsLayout = this.lowerContent = groupOne;
    this.lowerSection = this.footer = groupTwo;
    this.bottomSection = this.searchResultsView = groupThree;
  }

  /** The partner birth-details screen (BirthDetailFragment): its layout inflated, views bound by id. */
  @NonNull
  public static SettingsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so root is always the layout's
    // RelativeLayout; inflating attached would return parent instead. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.settings_birth_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Several fields take views whose ids differ from their names: headerLayout is left_layout,
    // avatarImage is cancel_layout, sectionTwo is back_layout and sectionFour is time_layout, and
    // the three radio buttons are female, male and other in that order.
    return new SettingsBinding((RelativeLayout) root, root.findViewById(R.id.panelLayout),
        (TimePicker) root.findViewById(R.id.timePicker), root.findViewById(R.id.toggleButton),
        root.findViewById(R.id.left_layout), root.findViewById(R.id.footer_layout),
        root.findViewById(R.id.datePicker), root.findViewById(R.id.titleText),
        root.findViewById(R.id.nameInput), root.findViewById(R.id.labelText),
        root.findViewById(R.id.emailInput), root.findViewById(R.id.cancel_layout),
        root.findViewById(R.id.groupOne), root.findViewById(R.id.groupTwo),
        root.findViewById(R.id.groupThree), root.findViewById(R.id.recyclerList),
        root.findViewById(R.id.loadingBar), root.findViewById(R.id.female),
        root.findViewById(R.id.male), root.findViewById(R.id.other),
        root.findViewById(R.id.sectionOne), root.findViewById(R.id.back_layout),
        root.findViewById(R.id.sectionThree), root.findViewById(R.id.time_layout),
        root.findViewById(R.id.optionGroup), root.findViewById(R.id.summaryText),
        root.findViewById(R.id.detailText), root.findViewById(R.id.iconImage),
        root.findViewById(R.id.hintText), root.findViewById(R.id.footerText),
        root.findViewById(R.id.scrollContainer));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both variants keep their root in the same field, so the switch returns rootLayout whatever
    // variant holds.
    switch (variant) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  /**
   * Variant 0 takes the same views as the first constructor in a different order, for example
   * toggleButton and groupOne come third and fourth; callers must match this order exactly, since
   * many neighbouring parameters share a type and a swap would still compile.
   */
  public SettingsBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout panelLayout,
      @NonNull ToggleButton toggleButton, @NonNull LinearLayout groupOne,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView recyclerList,
      @NonNull RelativeLayout footerLayout, @NonNull ScrollView scrollContainer,
      @NonNull TimePicker timePicker, @NonNull RelativeLayout sectionOne,
      @NonNull DatePicker datePicker, @NonNull TextView titleText,
      @NonNull AppCompatEditText nameInput, @NonNull TextView labelText,
      @NonNull AppCompatEditText emailInput, @NonNull ImageView avatarImage,
      @NonNull LinearLayout groupTwo, @NonNull LinearLayout groupThree,
      @NonNull RelativeLayout sectionTwo, @NonNull RelativeLayout sectionThree,
      @NonNull RelativeLayout sectionFour, @NonNull TextView summaryText,
      @NonNull ImageView iconImage, @NonNull TextView detailText, @NonNull TextView hintText,
      @NonNull ProgressBar loadingBar, @NonNull RadioButton radioFirst,
      @NonNull RadioButton radioSecond, @NonNull RadioButton radioThird,
      @NonNull RadioGroup optionGroup, @NonNull TextView footerText) {
    this.variant = 0;
    this.rootLayout = rootLayout;
    this.panelLayout = panelLayout;
    this.toggleButton = toggleButton;
    this.groupOne = groupOne;
    this.headerLayout = headerLayout;
    this.recyclerList = recyclerList;
    this.footerLayout = footerLayout;
    this.scrollContainer = scrollContainer;
    this.timePicker = timePicker;
    this.sectionOne = sectionOne;
    this.datePicker = datePicker;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.placeEditText = nameInput;
    this.labelText = labelText;
    this.emailInput = emailInput;
    this.avatarImage = avatarImage;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.summaryText = summaryText;
    this.iconImage = iconImage;
    this.detailText = detailText;
    this.hintText = hintText;
    this.loadingBar = loadingBar;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.optionGroup = optionGroup;
    this.footerText = footerText;
    // The same aliases as in the variant-1 constructor, so code reading placeInput or footer works
    // whichever constructor built the binding.
    this.placeInput = this.searchInput = nameInput;
    this.placeProgress = loadingBar;
    this.scrollView = scrollContainer;
    this.placeMessage = this.errorText = panelLayout;
    this.clearPlace = this.clearSearch = avatarImage;
    this.placeResultsLayout = this.lowerContent = groupOne;
    this.lowerSection = this.footer = groupTwo;
    this.bottomSection = this.searchResultsView = groupThree;
  }
}
