package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for feedback_dialog.
 */
public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView connectedText;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView degreeView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout e;

  @NonNull
  public final RelativeLayout emptyData;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout f;

  @NonNull
  public final TextView firstMinuteText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView houseView;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final RecyclerView j;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final ProgressBar l;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final TextView nakshatraLordView;

  @NonNull
  public final TextView nakshatraView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView noSearchResultImage;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageView placeBack;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView retroView;

  @NonNull
  public final RecyclerView rvSearchData;

  @NonNull
  public final ImageView searchCrossIcon;

  @NonNull
  public final RelativeLayout searchTabBar;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView signLordView;

  @NonNull
  public final TextView signView;

  @NonNull
  public final TextView speedView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final ImageView tvCountryFlag;

  @NonNull
  public final TextView tvCountryId;

  // Views its other screens read, found under the root.
  public final android.widget.RelativeLayout errorLayout;
  public final android.widget.LinearLayout progressLayout;
  public final android.widget.ImageView resultsImage;
  public final androidx.recyclerview.widget.RecyclerView resultsRecyclerView;

  private FeedbackDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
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
    this.toolbarInclude = ToolbarBinding.bind(required(root, R.id.toolbarInclude));
    this.tvCountryFlag = (ImageView) required(root, R.id.tvCountryFlag);
    this.tvCountryId = (TextView) required(root, R.id.tvCountryId);
    this.errorLayout = root.findViewById(R.id.errorLayout);
    this.progressLayout = root.findViewById(R.id.progressLayout);
    this.resultsImage = root.findViewById(R.id.resultsImage);
    this.resultsRecyclerView = root.findViewById(R.id.resultsRecyclerView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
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
