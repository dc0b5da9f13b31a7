/*
 * Holds typed references to the views of the binding_birth_details layout, so callers reach each
 * view without repeated lookups. The usual path is inflate(), which inflates the layout detached,
 * optionally adds it to a parent, and hands the root to bind(). bind() calls the private
 * constructor, which looks up each view through required() in declaration order and stops at the
 * first id that is missing or whose view has another class. The two public constructors take some
 * views ready-made. The LinearLayout one finds the rest with required() and throws on a gap. The
 * RelativeLayout one uses findViewById and leaves absent views null. The nested ToolbarId wraps
 * the toolbar block the same way and shares the outer required() helper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for binding_birth_details (birth_details is the matchmaking fragment's own layout).
 */
public final class BirthDetailsBinding implements ViewBinding {
  /**
   * Typed as ViewGroup because the three constructors get different roots: whatever view bind()
   * receives, a LinearLayout, or a RelativeLayout. The private constructor casts its view, so a
   * root that is not a group throws ClassCastException before any lookup runs.
   */
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final TextView ashtakootaLabel;

  @NonNull
  public final TextView ashtakootaScoreText;

  @NonNull
  public final TextView ayanamshaText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView birthAyanamsha;

  @NonNull
  public final TextView birthDateShow;

  @NonNull
  public final TextView birthLatitude;

  @NonNull
  public final TextView birthLongitude;

  @NonNull
  public final TextView birthPlaceShow;

  @NonNull
  public final TextView birthPlaceText;

  @NonNull
  public final TextView birthTimeShow;

  @NonNull
  public final TextView birthTimezone;

  /**
   * Looked up by R.id.cancel when built through bind(), but by R.id.cancelText in both public
   * constructors. The layout must carry the id that matches the path that builds this binding.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Looked up by R.id.close_dialog through bind(), and by R.id.closeImage in the public
   * constructors.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView conclusionText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout detailsPanel;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final TextView gallaroLabel;

  @NonNull
  public final TextView gallaroStatusText;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final RelativeLayout infoPanel;

  /**
   * Declared as Object because it holds a plain View when built by bind() or the LinearLayout
   * constructor, but a SharedViewBinding when the RelativeLayout constructor is used. Callers must
   * check the runtime type before casting it.
   */
  @NonNull
  public final Object insightsView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextView nameShow;

  @NonNull
  public final TextView nameShowText;

  @NonNull
  public final RadioButton otherRadioButton;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView rajjuLabel;

  @NonNull
  public final TextView rajjuStatusText;

  @NonNull
  public final RelativeLayout resultLayout;

  /**
   * A LinearLayout found below root under the rootView id. It is a separate view from the root
   * field, which getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A RelativeLayout, not a button widget. It is found under R.id.login through bind() and under
   * R.id.submitButton in the public constructors.
   */
  @NonNull
  public final RelativeLayout submitButton;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timezoneText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvBirthImage1;

  @NonNull
  public final TextView tvBirthImage2;

  @NonNull
  public final TextView tvBirthImage3;

  @NonNull
  public final TextView tvBirthImage4;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFpsHeading;

  @NonNull
  public final TextView tvPList1;

  @NonNull
  public final TextView tvPList2;

  @NonNull
  public final TextView tvPList3;

  @NonNull
  public final TextView tvPList9;

  @NonNull
  public final TextView tvPlistHeading3;

  @NonNull
  public final TextView tvPlistHeading4;

  @NonNull
  public final TextView tvPlistHeading6;

  @NonNull
  public final TextView tvSubDescription;

  @NonNull
  public final TextView tvsub;

  @NonNull
  public final TextView vedhaLabel;

  @NonNull
  public final TextView vedhaStatusText;

  /**
   * The nested binding for the toolbar block. The RelativeLayout constructor leaves it null when
   * the toolbarId id is absent, while the other two constructors throw instead.
   */
  @NonNull
  public final ToolbarId toolbarId;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Each cast also checks the class of the view in the layout, so a view with the right id but
   * another class throws ClassCastException. The order of the calls decides which missing id is
   * reported, since the first failure ends construction.
   */
  private BirthDetailsBinding(@NonNull View root) {
    this.root = (ViewGroup) root;
    this.ashtakootaLabel = (TextView) required(root, R.id.ashtakootaLabel);
    this.ashtakootaScoreText = (TextView) required(root, R.id.ashtakootaScoreText);
    this.ayanamshaText = (TextView) required(root, R.id.ayanamshaText);
    this.backIcon = (ImageView) required(root, R.id.backIcon);
    this.birthAyanamsha = (TextView) required(root, R.id.birthAyanamsha);
    this.birthDateShow = (TextView) required(root, R.id.birthDateShow);
    this.birthLatitude = (TextView) required(root, R.id.birthLatitude);
    this.birthLongitude = (TextView) required(root, R.id.birthLongitude);
    this.birthPlaceShow = (TextView) required(root, R.id.birthPlaceShow);
    this.birthPlaceText = (TextView) required(root, R.id.birthPlaceText);
    this.birthTimeShow = (TextView) required(root, R.id.birthTimeShow);
    this.birthTimezone = (TextView) required(root, R.id.birthTimezone);
    this.cancelText = (TextView) required(root, R.id.cancel);
    this.closeImage = (ImageView) required(root, R.id.close_dialog);
    this.conclusionText = (TextView) required(root, R.id.conclusionText);
    this.dateLabel = (TextView) required(root, R.id.dateLabel);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.detailsPanel = (RelativeLayout) required(root, R.id.detailsPanel);
    this.emailEditText = (EditText) required(root, R.id.emailEditText);
    this.emailInput = (AppCompatEditText) required(root, R.id.emailInput);
    this.emailInputLayout = (TextInputLayout) required(root, R.id.emailInputLayout);
    this.emailLayout = (TextInputLayout) required(root, R.id.emailLayout);
    this.femaleRadioButton = (RadioButton) required(root, R.id.femaleRadioButton);
    this.gallaroLabel = (TextView) required(root, R.id.gallaroLabel);
    this.gallaroStatusText = (TextView) required(root, R.id.gallaroStatusText);
    this.genderRadioGroup = (RadioGroup) required(root, R.id.genderRadioGroup);
    this.infoPanel = (RelativeLayout) required(root, R.id.infoPanel);
    // Stored without a cast, so any view class under this id is accepted.
    this.insightsView = required(root, R.id.insightsView);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.latitudeText = (TextView) required(root, R.id.latitudeText);
    this.longitudeText = (TextView) required(root, R.id.longitudeText);
    this.maleRadioButton = (RadioButton) required(root, R.id.maleRadioButton);
    this.nameEditText = (EditText) required(root, R.id.nameEditText);
    this.nameInput = (AppCompatEditText) required(root, R.id.nameInput);
    this.nameInputLayout = (TextInputLayout) required(root, R.id.nameInputLayout);
    this.nameLayout = (TextInputLayout) required(root, R.id.nameLayout);
    this.nameShow = (TextView) required(root, R.id.nameShow);
    this.nameShowText = (TextView) required(root, R.id.nameShowText);
    this.otherRadioButton = (RadioButton) required(root, R.id.otherRadioButton);
    this.progressLayout = (RelativeLayout) required(root, R.id.progressLayout);
    this.radioGroup = (RadioGroup) required(root, R.id.radioGroup);
    this.rajjuLabel = (TextView) required(root, R.id.rajjuLabel);
    this.rajjuStatusText = (TextView) required(root, R.id.rajjuStatusText);
    this.resultLayout = (RelativeLayout) required(root, R.id.resultLayout);
    this.rootView = (LinearLayout) required(root, R.id.rootView);
    this.submitButton = (RelativeLayout) required(root, R.id.login);
    this.submitText = (TextView) required(root, R.id.submitText);
    this.timeText = (TextView) required(root, R.id.timeText);
    this.timezoneText = (TextView) required(root, R.id.timezoneText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.tvBirthImage1 = (TextView) required(root, R.id.tvBirthImage1);
    this.tvBirthImage2 = (TextView) required(root, R.id.tvBirthImage2);
    this.tvBirthImage3 = (TextView) required(root, R.id.tvBirthImage3);
    this.tvBirthImage4 = (TextView) required(root, R.id.tvBirthImage4);
    this.tvDescription = (TextView) required(root, R.id.tvDescription);
    this.tvFpsHeading = (TextView) required(root, R.id.tvFpsHeading);
    this.tvPList1 = (TextView) required(root, R.id.tvPList1);
    this.tvPList2 = (TextView) required(root, R.id.tvPList2);
    this.tvPList3 = (TextView) required(root, R.id.tvPList3);
    this.tvPList9 = (TextView) required(root, R.id.tvPList9);
    this.tvPlistHeading3 = (TextView) required(root, R.id.tvPlistHeading3);
    this.tvPlistHeading4 = (TextView) required(root, R.id.tvPlistHeading4);
    this.tvPlistHeading6 = (TextView) required(root, R.id.tvPlistHeading6);
    this.tvSubDescription = (TextView) required(root, R.id.tvSubDescription);
    this.tvsub = (TextView) required(root, R.id.tvsub);
    this.vedhaLabel = (TextView) required(root, R.id.vedhaLabel);
    this.vedhaStatusText = (TextView) required(root, R.id.vedhaStatusText);
    // The first view found under toolbarId becomes the LinearLayout root of ToolbarId. ToolbarId
    // then searches below that root for a Toolbar with the same id. The shared id only works
    // because required() starts from the children of the view it is given.
    this.toolbarId = new ToolbarId(required(root, R.id.toolbarId));
    this.messageText = (TextView) required(root, R.id.messageText);
    this.rootLayout = (RelativeLayout) required(root, R.id.rootLayout);
  }

  /**
   * The sixteen birth-detail views are taken as given and are not checked against root. Every
   * other field is looked up below root with required(), so root must still contain all of those
   * ids or construction throws.
   */
  public BirthDetailsBinding(@NonNull LinearLayout root, @NonNull TextView birthPlaceText, @NonNull TextView nameShowText, @NonNull TextView ayanamshaText, @NonNull TextView birthAyanamsha, @NonNull TextView birthDateShow, @NonNull TextView dateText, @NonNull TextView birthPlaceShow, @NonNull TextView timeText, @NonNull TextView birthTimeShow, @NonNull TextView latitudeText, @NonNull TextView birthLatitude, @NonNull TextView longitudeText, @NonNull TextView birthLongitude, @NonNull TextView nameShow, @NonNull TextView timezoneText, @NonNull TextView birthTimezone) {
    this.root = root;
    this.birthPlaceText = birthPlaceText;
    this.nameShowText = nameShowText;
    this.ayanamshaText = ayanamshaText;
    this.birthAyanamsha = birthAyanamsha;
    this.birthDateShow = birthDateShow;
    this.dateText = dateText;
    this.birthPlaceShow = birthPlaceShow;
    this.timeText = timeText;
    this.birthTimeShow = birthTimeShow;
    this.latitudeText = latitudeText;
    this.birthLatitude = birthLatitude;
    this.longitudeText = longitudeText;
    this.birthLongitude = birthLongitude;
    this.nameShow = nameShow;
    this.timezoneText = timezoneText;
    this.birthTimezone = birthTimezone;
    this.ashtakootaLabel = (TextView) required(root, R.id.ashtakootaLabel);
    this.ashtakootaScoreText = (TextView) required(root, R.id.ashtakootaScoreText);
    this.backIcon = (ImageView) required(root, R.id.backIcon);
    this.cancelText = (TextView) required(root, R.id.cancelText);
    this.closeImage = (ImageView) required(root, R.id.closeImage);
    this.conclusionText = (TextView) required(root, R.id.conclusionText);
    this.dateLabel = (TextView) required(root, R.id.dateLabel);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.detailsPanel = (RelativeLayout) required(root, R.id.detailsPanel);
    this.emailEditText = (EditText) required(root, R.id.emailEditText);
    this.emailInput = (AppCompatEditText) required(root, R.id.emailInput);
    this.emailInputLayout = (TextInputLayout) required(root, R.id.emailInputLayout);
    this.emailLayout = (TextInputLayout) required(root, R.id.emailLayout);
    this.femaleRadioButton = (RadioButton) required(root, R.id.femaleRadioButton);
    this.gallaroLabel = (TextView) required(root, R.id.gallaroLabel);
    this.gallaroStatusText = (TextView) required(root, R.id.gallaroStatusText);
    this.genderRadioGroup = (RadioGroup) required(root, R.id.genderRadioGroup);
    this.infoPanel = (RelativeLayout) required(root, R.id.infoPanel);
    this.insightsView = required(root, R.id.insightsView);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.maleRadioButton = (RadioButton) required(root, R.id.maleRadioButton);
    this.nameEditText = (EditText) required(root, R.id.nameEditText);
    this.nameInput = (AppCompatEditText) required(root, R.id.nameInput);
    this.nameInputLayout = (TextInputLayout) required(root, R.id.nameInputLayout);
    this.nameLayout = (TextInputLayout) required(root, R.id.nameLayout);
    this.otherRadioButton = (RadioButton) required(root, R.id.otherRadioButton);
    this.progressLayout = (RelativeLayout) required(root, R.id.progressLayout);
    this.radioGroup = (RadioGroup) required(root, R.id.radioGroup);
    this.rajjuLabel = (TextView) required(root, R.id.rajjuLabel);
    this.rajjuStatusText = (TextView) required(root, R.id.rajjuStatusText);
    this.resultLayout = (RelativeLayout) required(root, R.id.resultLayout);
    this.rootView = (LinearLayout) required(root, R.id.rootView);
    this.submitButton = (RelativeLayout) required(root, R.id.submitButton);
    this.submitText = (TextView) required(root, R.id.submitText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.tvBirthImage1 = (TextView) required(root, R.id.tvBirthImage1);
    this.tvBirthImage2 = (TextView) required(root, R.id.tvBirthImage2);
    this.tvBirthImage3 = (TextView) required(root, R.id.tvBirthImage3);
    this.tvBirthImage4 = (TextView) required(root, R.id.tvBirthImage4);
    this.tvDescription = (TextView) required(root, R.id.tvDescription);
    this.tvFpsHeading = (TextView) required(root, R.id.tvFpsHeading);
    this.tvPList1 = (TextView) required(root, R.id.tvPList1);
    this.tvPList2 = (TextView) required(root, R.id.tvPList2);
    this.tvPList3 = (TextView) required(root, R.id.tvPList3);
    this.tvPList9 = (TextView) required(root, R.id.tvPList9);
    this.tvPlistHeading3 = (TextView) required(root, R.id.tvPlistHeading3);
    this.tvPlistHeading4 = (TextView) required(root, R.id.tvPlistHeading4);
    this.tvPlistHeading6 = (TextView) required(root, R.id.tvPlistHeading6);
    this.tvSubDescription = (TextView) required(root, R.id.tvSubDescription);
    this.tvsub = (TextView) required(root, R.id.tvsub);
    this.vedhaLabel = (TextView) required(root, R.id.vedhaLabel);
    this.vedhaStatusText = (TextView) required(root, R.id.vedhaStatusText);
    this.toolbarId = new ToolbarId(required(root, R.id.toolbarId));
    this.messageText = (TextView) required(root, R.id.messageText);
    this.rootLayout = (RelativeLayout) required(root, R.id.rootLayout);
  }
  /** The match conclusion screen's views, with the toolbar as its own binding (SharedViewBinding); the rest, absent from its layout, stay null. */
  public BirthDetailsBinding(@NonNull RelativeLayout root, @NonNull SharedViewBinding insightsView, @NonNull RelativeLayout progressLayout, @NonNull ImageView backIcon, @NonNull RelativeLayout detailsPanel, @NonNull RelativeLayout infoPanel, @NonNull RelativeLayout resultLayout, @NonNull TextView dateLabel, @NonNull TextView ashtakootaScoreText, @NonNull TextView ashtakootaLabel, @NonNull TextView conclusionText, @NonNull TextView gallaroLabel, @NonNull TextView gallaroStatusText, @NonNull TextView rajjuStatusText, @NonNull TextView rajjuLabel, @NonNull TextView vedhaLabel, @NonNull TextView vedhaStatusText) {
    // Sixteen result-screen views arrive ready-made, and the assignments below copy them into the
    // fields by name.
    this.root = root;
    this.insightsView = insightsView;
    this.progressLayout = progressLayout;
    this.backIcon = backIcon;
    this.detailsPanel = detailsPanel;
    this.infoPanel = infoPanel;
    this.resultLayout = resultLayout;
    this.dateLabel = dateLabel;
    this.ashtakootaScoreText = ashtakootaScoreText;
    this.ashtakootaLabel = ashtakootaLabel;
    this.conclusionText = conclusionText;
    this.gallaroLabel = gallaroLabel;
    this.gallaroStatusText = gallaroStatusText;
    this.rajjuStatusText = rajjuStatusText;
    this.rajjuLabel = rajjuLabel;
    this.vedhaLabel = vedhaLabel;
    this.vedhaStatusText = vedhaStatusText;
    // From here on findViewById replaces required(): a missing id yields null instead of throwing.
    // The generic return type is cast to each field's type, so a view of the wrong class still
    // throws ClassCastException on assignment.
    this.birthPlaceText = root.findViewById(R.id.birthPlaceText);
    this.nameShowText = root.findViewById(R.id.nameShowText);
    this.ayanamshaText = root.findViewById(R.id.ayanamshaText);
    this.birthAyanamsha = root.findViewById(R.id.birthAyanamsha);
    this.birthDateShow = root.findViewById(R.id.birthDateShow);
    this.dateText = root.findViewById(R.id.dateText);
    this.birthPlaceShow = root.findViewById(R.id.birthPlaceShow);
    this.timeText = root.findViewById(R.id.timeText);
    this.birthTimeShow = root.findViewById(R.id.birthTimeShow);
    this.latitudeText = root.findViewById(R.id.latitudeText);
    this.birthLatitude = root.findViewById(R.id.birthLatitude);
    this.longitudeText = root.findViewById(R.id.longitudeText);
    this.birthLongitude = root.findViewById(R.id.birthLongitude);
    this.nameShow = root.findViewById(R.id.nameShow);
    this.timezoneText = root.findViewById(R.id.timezoneText);
    this.birthTimezone = root.findViewById(R.id.birthTimezone);
    this.cancelText = root.findViewById(R.id.cancelText);
    this.closeImage = root.findViewById(R.id.closeImage);
    this.descriptionText = root.findViewById(R.id.descriptionText);
    this.emailEditText = root.findViewById(R.id.emailEditText);
    this.emailInput = root.findViewById(R.id.emailInput);
    this.emailInputLayout = root.findViewById(R.id.emailInputLayout);
    this.emailLayout = root.findViewById(R.id.emailLayout);
    this.femaleRadioButton = root.findViewById(R.id.femaleRadioButton);
    this.genderRadioGroup = root.findViewById(R.id.genderRadioGroup);
    this.labelText = root.findViewById(R.id.labelText);
    this.maleRadioButton = root.findViewById(R.id.maleRadioButton);
    this.nameEditText = root.findViewById(R.id.nameEditText);
    this.nameInput = root.findViewById(R.id.nameInput);
    this.nameInputLayout = root.findViewById(R.id.nameInputLayout);
    this.nameLayout = root.findViewById(R.id.nameLayout);
    this.otherRadioButton = root.findViewById(R.id.otherRadioButton);
    this.radioGroup = root.findViewById(R.id.radioGroup);
    this.rootView = root.findViewById(R.id.rootView);
    this.submitButton = root.findViewById(R.id.submitButton);
    this.submitText = root.findViewById(R.id.submitText);
    this.titleText = root.findViewById(R.id.titleText);
    this.tvBirthImage1 = root.findViewById(R.id.tvBirthImage1);
    this.tvBirthImage2 = root.findViewById(R.id.tvBirthImage2);
    this.tvBirthImage3 = root.findViewById(R.id.tvBirthImage3);
    this.tvBirthImage4 = root.findViewById(R.id.tvBirthImage4);
    this.tvDescription = root.findViewById(R.id.tvDescription);
    this.tvFpsHeading = root.findViewById(R.id.tvFpsHeading);
    this.tvPList1 = root.findViewById(R.id.tvPList1);
    this.tvPList2 = root.findViewById(R.id.tvPList2);
    this.tvPList3 = root.findViewById(R.id.tvPList3);
    this.tvPList9 = root.findViewById(R.id.tvPList9);
    this.tvPlistHeading3 = root.findViewById(R.id.tvPlistHeading3);
    this.tvPlistHeading4 = root.findViewById(R.id.tvPlistHeading4);
    this.tvPlistHeading6 = root.findViewById(R.id.tvPlistHeading6);
    this.tvSubDescription = root.findViewById(R.id.tvSubDescription);
    this.tvsub = root.findViewById(R.id.tvsub);
    // ToolbarId's constructor dereferences the view it receives, so only this field needs an
    // explicit null test. When the toolbar is present, its inner lookups still use required() and
    // can throw.
    View toolbarView = root.findViewById(R.id.toolbarId);
    this.toolbarId = toolbarView == null ? null : new ToolbarId(toolbarView);
    this.messageText = root.findViewById(R.id.messageText);
    // findViewById here also checks root itself. If root carries the rootLayout id, this field
    // becomes root, whereas required() would have searched only below it.
    this.rootLayout = root.findViewById(R.id.rootLayout);
  }


  @Override
  @NonNull
  public ViewGroup getRoot() {
    // Returns the view as each constructor received it: the inflated or bound view for bind(), or
    // the container passed to a public constructor.
    return root;
  }

  @NonNull
  public static BirthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent, so it is attached nowhere and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params and the layout's own root is
    // returned. With true, inflate would return parent, and bind() would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.binding_birth_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup throws, the inflated view stays added to
    // parent.
    return bind(root);
  }

  /** Binds the inflated binding_birth_details; a missing view fails with its resource name. */
  @NonNull
  public static BirthDetailsBinding bind(@NonNull View root) {
    // Besides the NullPointerException for a missing view, a view of the wrong class, or a root
    // that is not a ViewGroup, fails with ClassCastException.
    return new BirthDetailsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A view that is not a group has no children, so every lookup against it goes straight to the
    // exception.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order, and findViewById checks each child before its
      // descendants. If children A and B both hold the id, A's match is returned and B is never
      // searched.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName supplies the full package:type/entry name for the message. It throws
    // Resources.NotFoundException instead if id is not a known resource id.
    String missingId = root.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that catches lookup failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * root is the first view under the toolbarId id and must be a LinearLayout. Below it there must
   * be a TextView under subtitleView and a Toolbar that reuses the toolbarId id.
   */
  public static final class ToolbarId {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Toolbar toolbarId;

    /**
     * required() searches only the children of root. It therefore finds the inner Toolbar that
     * shares root's id, where findViewById on root would return root and fail the Toolbar cast.
     */
    ToolbarId(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
      this.toolbarId = (Toolbar) required(root, R.id.toolbarId);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
