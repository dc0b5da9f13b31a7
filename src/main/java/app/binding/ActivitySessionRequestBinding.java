/*
 * Gives typed access to the activity_session_request layout: a FrameLayout root with a list, two
 * check boxes, a button, an image, several linear layouts and many text views, plus a nested group
 * for an included toolbar. bind resolves twenty-five view fields through required and then builds
 * IncludeToolbar, which resolves its four views under the included root. Any missing id or
 * mismatched widget type makes construction throw, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_session_request.
 */
public final class ActivitySessionRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final CheckBox cbWallet;

  @NonNull
  public final LinearLayout clUnavailableSession;

  @NonNull
  public final ImageView ivAstrologer;

  @NonNull
  public final LinearLayout rlProgress;

  @NonNull
  public final RecyclerView rvSessionList;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvAstrologerName;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscountOff;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvGstAmount;

  @NonNull
  public final TextView tvGstLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvUseWallet;

  @NonNull
  public final TextView tvWalletAmount;

  /**
   * Declared before the loader fields but filled last in the constructor, after every top-level
   * lookup has succeeded.
   */
  @NonNull
  public final IncludeToolbar includeToolbar;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final TextView loaderText;

  /**
   * Each required call walks the children of root from the start, so every lookup is a separate
   * tree search. When an id is missing, the exception names the first one in this order.
   */
  private ActivitySessionRequestBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.bottomLayout = (LinearLayout) required(root, R.id.bottomLayout);
    this.btnPayNow = (Button) required(root, R.id.btn_pay_now);
    this.cbTermsConditions = (CheckBox) required(root, R.id.cbTermsConditions);
    this.cbWallet = (CheckBox) required(root, R.id.cbWallet);
    this.clUnavailableSession = (LinearLayout) required(root, R.id.clUnavailableSession);
    this.ivAstrologer = (ImageView) required(root, R.id.ivAstrologer);
    this.rlProgress = (LinearLayout) required(root, R.id.rlProgress);
    this.rvSessionList = (RecyclerView) required(root, R.id.rvSessionList);
    this.tvActualPrice = (TextView) required(root, R.id.tvActualPrice);
    this.tvAstrologerName = (TextView) required(root, R.id.tvAstrologerName);
    this.tvCategoryName = (TextView) required(root, R.id.tvCategoryName);
    this.tvDiscountAmount = (TextView) required(root, R.id.tvDiscountAmount);
    this.tvDiscountLabel = (TextView) required(root, R.id.tvDiscountLabel);
    this.tvDiscountOff = (TextView) required(root, R.id.tvDiscountOff);
    this.tvGrossAmount = (TextView) required(root, R.id.tvGrossAmount);
    this.tvGstAmount = (TextView) required(root, R.id.tvGstAmount);
    this.tvGstLabel = (TextView) required(root, R.id.tvGstLabel);
    this.tvMessage = (TextView) required(root, R.id.tvMessage);
    this.tvNetAmount = (TextView) required(root, R.id.tvNetAmount);
    this.tvPayableAmount = (TextView) required(root, R.id.tvPayableAmount);
    this.tvTermsConditions = (TextView) required(root, R.id.tvTermsConditions);
    this.tvUseWallet = (TextView) required(root, R.id.tvUseWallet);
    this.tvWalletAmount = (TextView) required(root, R.id.tvWalletAmount);
    this.loaderLayout = (LinearLayout) required(root, R.id.loaderLayout);
    this.loaderText = (TextView) required(root, R.id.loaderText);
    // The include's root is itself found through required, so a missing includeToolbar id throws
    // before any toolbar child is looked up.
    this.includeToolbar = new IncludeToolbar(required(root, R.id.includeToolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySessionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false gives the root parent's layout parameters without adding
    // it. The optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_session_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_session_request; a missing view fails with its resource name. */
  @NonNull
  public static ActivitySessionRequestBinding bind(@NonNull View root) {
    return new ActivitySessionRequestBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // A match found under an earlier child is returned at once. If two children both contain
        // the id, the one at the lower index is used.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Thrown both when root has no children to search and when none of them holds the id. The
    // message ends with the id's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Holds the four views of the included toolbar, resolved under the view with id includeToolbar
   * rather than under the screen root. It has no constructor taking a prebuilt binding, so it can
   * only be built from a view lookup.
   */
  public static final class IncludeToolbar {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivToolbarIcon;

    @NonNull
    public final LinearLayout rlToolbarAction;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    IncludeToolbar(@NonNull View root) {
      // The included view must be a LinearLayout, or this cast throws ClassCastException.
      this.root = (LinearLayout) root;
      // Because the search starts at the include root, the toolbar id on the next lines resolves
      // only inside the included layout.
      this.ivToolbarIcon = (ImageView) required(root, R.id.ivToolbarIcon);
      this.rlToolbarAction = (LinearLayout) required(root, R.id.rlToolbarAction);
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.tvToolbarTitle = (TextView) required(root, R.id.tvToolbarTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
