/*
 * Binds the views of an inflated product_address tree, including a toolbar subtree wrapped in its
 * own nested holder. The private constructor resolves each id with required in declaration order
 * and casts the result to its field's type. The toolbar entry is wrapped in ToolbarViews, which
 * runs the same required search inside that subtree. inflate and bind both end in the private
 * constructor, so any missing id or wrong view type aborts the whole binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_address.
 */
public final class ProductAddressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText addressLineEdit;

  @NonNull
  public final CardView cityCard;

  @NonNull
  public final EditText cityEdit;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final MaterialCardView homeCard;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final EditText localityEdit;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final MaterialCardView otherCard;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final CardView pinCodeCard;

  @NonNull
  public final EditText pinCodeEdit;

  @NonNull
  public final View saveAddressCard;

  @NonNull
  public final TextView saveAddressText;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final View userDetailsCard;

  @NonNull
  public final MaterialCardView workCard;

  @NonNull
  public final TextView workText;

  /**
   * Holds the views found inside the toolbar subtree rather than a single widget.
   */
  @NonNull
  public final ToolbarViews toolbar;

  private ProductAddressBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.addressLineEdit = (EditText) required(root, R.id.addressLineEdit);
    // The city and pin code cards are cast to CardView while the home, work and other cards are
    // cast to MaterialCardView, so each id must carry the matching type.
    this.cityCard = (CardView) required(root, R.id.cityCard);
    this.cityEdit = (EditText) required(root, R.id.cityEdit);
    this.countrySpinner = (Spinner) required(root, R.id.countrySpinner);
    this.homeCard = (MaterialCardView) required(root, R.id.homeCard);
    this.homeText = (TextView) required(root, R.id.homeText);
    this.localityEdit = (EditText) required(root, R.id.localityEdit);
    this.mobileEdit = (EditText) required(root, R.id.mobileEdit);
    this.nameEdit = (EditText) required(root, R.id.nameEdit);
    this.otherCard = (MaterialCardView) required(root, R.id.otherCard);
    this.otherText = (TextView) required(root, R.id.otherText);
    this.pinCodeCard = (CardView) required(root, R.id.pinCodeCard);
    this.pinCodeEdit = (EditText) required(root, R.id.pinCodeEdit);
    this.saveAddressCard = required(root, R.id.saveAddressCard);
    this.saveAddressText = (TextView) required(root, R.id.saveAddressText);
    this.stateSpinner = (Spinner) required(root, R.id.stateSpinner);
    this.userDetailsCard = required(root, R.id.userDetailsCard);
    this.workCard = (MaterialCardView) required(root, R.id.workCard);
    this.workText = (TextView) required(root, R.id.workText);
    // The view with this id is resolved first, then searched again by ToolbarViews for its two
    // inner ids. This is the last lookup, so an error from it is raised only after every other id
    // was found.
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; the add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_address; a missing view fails with its resource name. */
  @NonNull
  public static ProductAddressBinding bind(@NonNull View root) {
    return new ProductAddressBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child subtree is searched in index order and the first match is returned. Duplicate
        // ids resolve to the earliest child.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when no child subtree holds the id. ToolbarViews also ends here when one of its ids
    // is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Resolves the two views inside the toolbar subtree. It uses the outer required, so the same
   * child-only search and failure message apply.
   */
  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    ToolbarViews(@NonNull View root) {
      // The toolbar subtree's root must be a LinearLayout, and lookups below exclude it, searching
      // only its children.
      this.root = (LinearLayout) root;
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
