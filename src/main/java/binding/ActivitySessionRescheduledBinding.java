/*
 * Binds activity_session_rescheduled, a screen with a slot list, a price breakdown, wallet and
 * terms check boxes, a proceed button and a loader, plus an included toolbar held in the nested
 * ToolbarLayout. bind hands the root to the private constructor, which looks up every view with
 * required and casts each to its field type. A missing id throws a NullPointerException naming the
 * resource, and a view of the wrong type throws ClassCastException, so a returned binding never
 * holds a null field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_session_rescheduled.
 */
public final class ActivitySessionRescheduledBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final CheckBox cbWallet;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivAstrologer;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final TextView tvAstrologerName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFullPrice;

  @NonNull
  public final TextView tvGstPercentage;

  @NonNull
  public final TextView tvGstSymbol;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPriceWithGst;

  @NonNull
  public final TextView tvRescheduleFee;

  @NonNull
  public final TextView tvRescheduleFeeLabel;

  @NonNull
  public final TextView tvRescheduleMessage;

  @NonNull
  public final TextView tvServiceCategory;

  @NonNull
  public final TextView tvSessionCharge;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvUseWallet;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final LinearLayout loaderView;

  @NonNull
  public final TextView loaderText;

  private ActivitySessionRescheduledBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The proceed button's field name differs from its resource id, Single_Reschedule_btn_Proceed;
    // if the id changes in the layout, it must change here too.
    this.btnProceed = (Button) required(root, R.id.Single_Reschedule_btn_Proceed);
    this.cbTermsConditions = (CheckBox) required(root, R.id.cbTermsConditions);
    this.cbWallet = (CheckBox) required(root, R.id.cbWallet);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.ivAstrologer = (ImageView) required(root, R.id.ivAstrologer);
    this.paymentLayout = (LinearLayout) required(root, R.id.paymentLayout);
    this.rvSlots = (RecyclerView) required(root, R.id.rvSlots);
    this.tvAstrologerName = (TextView) required(root, R.id.tvAstrologerName);
    this.tvDiscount = (TextView) required(root, R.id.tvDiscount);
    this.tvFullPrice = (TextView) required(root, R.id.tvFullPrice);
    this.tvGstPercentage = (TextView) required(root, R.id.tvGstPercentage);
    this.tvGstSymbol = (TextView) required(root, R.id.tvGstSymbol);
    this.tvPayPrice = (TextView) required(root, R.id.tvPayPrice);
    this.tvPriceWithGst = (TextView) required(root, R.id.tvPriceWithGst);
    this.tvRescheduleFee = (TextView) required(root, R.id.tvRescheduleFee);
    this.tvRescheduleFeeLabel = (TextView) required(root, R.id.tvRescheduleFeeLabel);
    this.tvRescheduleMessage = (TextView) required(root, R.id.tvRescheduleMessage);
    this.tvServiceCategory = (TextView) required(root, R.id.tvServiceCategory);
    this.tvSessionCharge = (TextView) required(root, R.id.tvSessionCharge);
    this.tvTermsConditions = (TextView) required(root, R.id.tvTermsConditions);
    this.tvUseWallet = (TextView) required(root, R.id.tvUseWallet);
    this.tvWalletAmount = (TextView) required(root, R.id.tvWalletAmount);
    // loaderView and loaderText are looked up after the other views and the toolbar comes last, so
    // a screen missing several views reports the earliest one in this order.
    this.loaderView = (LinearLayout) required(root, R.id.loaderView);
    this.loaderText = (TextView) required(root, R.id.loaderText);
    // The toolbar include is searched below the outer root, and its four views then only below
    // that include, whose root must be a LinearLayout.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySessionRescheduledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout_ attributes on the XML root are not applied until
    // something adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionRescheduledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout root; when attachToParent is
    // set, addView attaches it afterwards with the same result.
    View root = inflater.inflate(R.layout.activity_session_rescheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_session_rescheduled; a missing view fails with its resource name. */
  @NonNull
  public static ActivitySessionRescheduledBinding bind(@NonNull View root) {
    return new ActivitySessionRescheduledBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // For a root R with children A and B, id X is looked for in A's subtree first and then in B's;
    // R's own id is never matched, and a leaf root goes straight to the error.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName gives the id in package:type/name form, which is what the message shows.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout toolbarEndLayout;

    @NonNull
    public final ImageView toolbarIcon;

    @NonNull
    public final TextView toolbarTitle;

    ToolbarLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      // toolbarEndLayout must be a RelativeLayout; any other container type in the layout fails
      // this cast.
      this.toolbarEndLayout = (RelativeLayout) required(root, R.id.toolbarEndLayout);
      this.toolbarIcon = (ImageView) required(root, R.id.toolbarIcon);
      this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
    }

    /**
     * Returns the include's root, not the screen root that the outer getRoot gives.
     */
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
