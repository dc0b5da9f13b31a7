/*
 * Holds views for several screens that share this one binding type: the private constructor binds
 * the feedback_dialog layout by id, while four public constructors wrap views the caller already
 * holds, for the dasha screen, a planet row, the place search and the text input dialog. Fields
 * are not final so each constructor can set only its own subset; every field a constructor leaves
 * out stays null, so code using a hand-built instance must read only the fields that form assigns.
 * Some views are stored under two field names, so screens reading either name get the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for feedback_dialog.
 */
public final class FeedbackDialogBinding implements ViewBinding {
  /**
   * root is the only final field; every constructor sets it, and getRoot returns it as a plain
   * View whatever layout class was passed in.
   */
  @NonNull
  public final View root;

  @NonNull
  public TextView actionButton;

  @NonNull
  public TextView actionText;

  @NonNull
  public TextView b;

  @NonNull
  public TextView c;

  @NonNull
  public TextView connectedText;

  @NonNull
  public TextView d;

  @NonNull
  public TextView degreeView;

  @NonNull
  public TextView descriptionText;

  @NonNull
  public RelativeLayout e;

  @NonNull
  public RelativeLayout emptyData;

  @NonNull
  public EditText etSearch;

  @NonNull
  public RelativeLayout f;

  @NonNull
  public TextView firstMinuteText;

  @NonNull
  public TextView footerText;

  @NonNull
  public RecyclerView g;

  @NonNull
  public RecyclerView h;

  @NonNull
  public TextView headingText;

  @NonNull
  public TextView houseView;

  @NonNull
  public RecyclerView i;

  @NonNull
  public RelativeLayout inputContainer;

  @NonNull
  public TextInputLayout inputLayout;

  @NonNull
  public AppCompatEditText inputText;

  @NonNull
  public TextView instructionText;

  @NonNull
  public RecyclerView j;

  @NonNull
  public RecyclerView k;

  @NonNull
  public ProgressBar l;

  @NonNull
  public TextView labelText;

  @NonNull
  public LinearLayout loader;

  @NonNull
  public TextView nakshatraLordView;

  @NonNull
  public TextView nakshatraView;

  @NonNull
  public TextView nameView;

  @NonNull
  public ImageView noSearchResultImage;

  @NonNull
  public TextView offerText;

  @NonNull
  public LinearLayout optionsLayout;

  @NonNull
  public ImageView placeBack;

  @NonNull
  public TextView primaryButton;

  @NonNull
  public TextView retroView;

  @NonNull
  public RecyclerView rvSearchData;

  @NonNull
  public ImageView searchCrossIcon;

  @NonNull
  public RelativeLayout searchTabBar;

  @NonNull
  public TextView secondaryButton;

  @NonNull
  public TextView signLordView;

  @NonNull
  public TextView signView;

  @NonNull
  public TextView speedView;

  @NonNull
  public TextView subtitleText;

  @NonNull
  public TextView titleText;

  /**
   * toolbarInclude is a nested binding built from the included layout's root view, and only the
   * private constructor sets it.
   */
  @NonNull
  public ToolbarBinding toolbarInclude;

  @NonNull
  public ImageView tvCountryFlag;

  @NonNull
  public TextView tvCountryId;

  // Views its other screens read, found under the root.
  public android.widget.RelativeLayout errorLayout;
  public android.widget.LinearLayout progressLayout;
  public android.widget.ImageView resultsImage;
  public androidx.recyclerview.widget.RecyclerView resultsRecyclerView;

  /** The view that shows progress, under the name the dasha screen's loader reads. */
  public ProgressBar progressBar;

  /** The thank-you screen's countdown text. */
  public TextView timerText;

  /** The dasha screen, bound by hand: its root (e, as the screen returns it), header, the five level lists (major first), progress and three texts. */
  public FeedbackDialogBinding(@NonNull RelativeLayout root, RelativeLayout header, RecyclerView firstList,
      RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList, RecyclerView fifthList,
      ProgressBar progressBar, TextView firstText, TextView secondText, TextView thirdText) {
    // root and e hold the same RelativeLayout, so code reading either field reaches the screen's
    // root.
    this.root = root;
    this.e = root;
    this.f = header;
    // The lists are not stored in letter order: the first, major, level goes to k, then the next
    // four go to g, h, i and j in turn.
    this.k = firstList;
    this.g = secondList;
    this.h = thirdList;
    this.i = fourthList;
    this.j = fifthList;
    // l and progressBar hold the same ProgressBar, so showing or hiding it through one name is
    // seen through the other.
    this.l = progressBar;
    this.progressBar = progressBar;
    this.b = firstText;
    this.c = secondText;
    this.d = thirdText;
  }

  /** A planet row of the planetary details list, bound by hand. */
  public FeedbackDialogBinding(@NonNull CardView root, LinearLayout about, TextView degree, TextView house,
      TextView nakshatraLord, TextView nakshatra, TextView name, TextView retro, TextView sign, TextView speed,
      TextView signLord) {
    // Only the row's eleven views are set here; e, the lists, the search views and the rest stay
    // null for this form.
    this.root = root;
    // The about container goes into optionsLayout, the same field the text input dialog uses for
    // its options.
    this.optionsLayout = about;
    this.degreeView = degree;
    this.houseView = house;
    this.nakshatraLordView = nakshatraLord;
    this.nakshatraView = nakshatra;
    this.nameView = name;
    this.retroView = retro;
    this.signView = sign;
    this.speedView = speed;
    this.signLordView = signLord;
  }

  /** The place search screen, bound by hand: its empty state, search field, loader, result list and country picker. */
  public FeedbackDialogBinding(@NonNull LinearLayout root, RelativeLayout emptyData, EditText etSearch,
      LinearLayout loader, ImageView noSearchResultImage, ImageView placeBack, RecyclerView rvSearchData,
      ImageView searchCrossIcon, RelativeLayout searchTabBar, ImageView tvCountryFlag, TextView tvCountryId) {
    // Here root is the search screen's LinearLayout itself, and every field outside the search set
    // stays null.
    this.root = root;
    this.emptyData = emptyData;
    this.etSearch = etSearch;
    this.loader = loader;
    // the place search's loader, under the name its tasks (SearchPlaceVisibilityTask, ...) read
    this.progressLayout = loader;
    this.noSearchResultImage = noSearchResultImage;
    this.placeBack = placeBack;
    this.rvSearchData = rvSearchData;
    this.searchCrossIcon = searchCrossIcon;
    this.searchTabBar = searchTabBar;
    this.tvCountryFlag = tvCountryFlag;
    this.tvCountryId = tvCountryId;
  }

  /** The text input dialog, bound by hand: its two buttons, the input and its options, and four texts. */
  public FeedbackDialogBinding(@NonNull RelativeLayout root, TextView primaryButton, TextView secondaryButton,
      AppCompatEditText inputText, LinearLayout optionsLayout, TextInputLayout inputLayout,
      RelativeLayout inputContainer, TextView headerText, TextView subheaderText, TextView footerText,
      TextView titleText) {
    // This form fills only the dialog's views; toolbarInclude, the lists and the search fields
    // stay null.
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputText = inputText;
    this.optionsLayout = optionsLayout;
    this.inputLayout = inputLayout;
    this.inputContainer = inputContainer;
    // The text parameters are renamed on the way in: headerText goes to labelText, subheaderText
    // to subtitleText and footerText to actionText, so the footerText field itself stays null in
    // this form.
    this.labelText = headerText;
    this.subtitleText = subheaderText;
    this.actionText = footerText;
    this.titleText = titleText;
  }

  private FeedbackDialogBinding(@NonNull View root) {
    // Unlike the other bindings the root is kept uncast, so the layout may use any root view
    // class.
    this.root = root;
    // Required lookups run in this order, and the first missing id aborts construction; a view
    // found with the wrong class throws ClassCastException at its cast.
    this.actionButton = (TextView) required(root, R.id.actionButton);
    this.actionText = (TextView) required(root, R.id.actionText);
    this.b = (TextView) required(root, R.id.b);
    this.c = (TextView) required(root, R.id.c);
    this.connectedText = (TextView) required(root, R.id.connectedText);
    this.d = (TextView) required(root, R.id.d);
    this.degreeView = (TextView) required(root, R.id.degreeView);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.e = (RelativeLayout) required(root, R.id.e);
    this.emptyData = (RelativeLayout) required(root, R.id.emptyData);
    this.etSearch = (EditText) required(root, R.id.etSearch);
    this.f = (RelativeLayout) required(root, R.id.f);
    this.firstMinuteText = (TextView) required(root, R.id.firstMinuteText);
    this.footerText = (TextView) required(root, R.id.footerText);
    this.g = (RecyclerView) required(root, R.id.g);
    this.h = (RecyclerView) required(root, R.id.h);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.houseView = (TextView) required(root, R.id.houseView);
    this.i = (RecyclerView) required(root, R.id.i);
    this.inputContainer = (RelativeLayout) required(root, R.id.inputContainer);
    this.inputLayout = (TextInputLayout) required(root, R.id.inputLayout);
    this.inputText = (AppCompatEditText) required(root, R.id.inputText);
    this.instructionText = (TextView) required(root, R.id.instructionText);
    this.j = (RecyclerView) required(root, R.id.j);
    this.k = (RecyclerView) required(root, R.id.k);
    this.l = (ProgressBar) required(root, R.id.l);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.loader = (LinearLayout) required(root, R.id.loader);
    this.nakshatraLordView = (TextView) required(root, R.id.nakshatraLordView);
    this.nakshatraView = (TextView) required(root, R.id.nakshatraView);
    this.nameView = (TextView) required(root, R.id.nameView);
    this.noSearchResultImage = (ImageView) required(root, R.id.noSearchResultImage);
    this.offerText = (TextView) required(root, R.id.offerText);
    this.optionsLayout = (LinearLayout) required(root, R.id.optionsLayout);
    this.placeBack = (ImageView) required(root, R.id.placeBack);
    this.primaryButton = (TextView) required(root, R.id.primaryButton);
    this.retroView = (TextView) required(root, R.id.retroView);
    this.rvSearchData = (RecyclerView) required(root, R.id.rvSearchData);
    this.searchCrossIcon = (ImageView) required(root, R.id.searchCrossIcon);
    this.searchTabBar = (RelativeLayout) required(root, R.id.searchTabBar);
    this.secondaryButton = (TextView) required(root, R.id.secondaryButton);
    this.signLordView = (TextView) required(root, R.id.signLordView);
    this.signView = (TextView) required(root, R.id.signView);
    this.speedView = (TextView) required(root, R.id.speedView);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
    // The include's root view is found first, then ToolbarBinding.bind binds the toolbar's own
    // views beneath it, so a view missing inside the include fails in that call.
    this.toolbarInclude = ToolbarBinding.bind(required(root, R.id.toolbarInclude));
    this.tvCountryFlag = (ImageView) required(root, R.id.tvCountryFlag);
    this.tvCountryId = (TextView) required(root, R.id.tvCountryId);
    // timerText goes through required as well, so this layout must hold a timerText view or
    // binding throws.
    this.timerText = (TextView) required(root, R.id.timerText);
    // These four use findViewById, which also checks root itself and returns null when the id is
    // absent, so they are optional and may stay null; no cast is needed because findViewById
    // infers its return type from the field.
    this.errorLayout = root.findViewById(R.id.errorLayout);
    this.progressLayout = root.findViewById(R.id.progressLayout);
    this.resultsImage = root.findViewById(R.id.resultsImage);
    this.resultsRecyclerView = root.findViewById(R.id.resultsRecyclerView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated feedback_dialog; a missing view fails with its resource name. */
  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View root) {
    return new FeedbackDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched in index order and each child's findViewById covers the child and
        // its subtree, so the first matching subtree wins.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // An id with no resource entry makes getResourceName throw Resources.NotFoundException in
    // place of this NullPointerException.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
