/*
 * Looks up the views of the delivery_address layout once and keeps them in final fields, so
 * callers reach each widget without searching again. Callers either inflate the layout, which may
 * attach it to a parent and then binds it, or bind a view tree they already have. Both paths end
 * in the private constructor. The constructor casts the root to FrameLayout and resolves each id
 * through required, which searches only below the root and throws at the first id it cannot find,
 * so an instance is returned only when every field is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telvavia.phone.advice.R;

/**
 * View binding for delivery_address.
 */
public final class DeliveryAddressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialCardView cardDefault;

  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final MaterialCardView cardSaveInstruction;

  @NonNull
  public final View cartMain;

  @NonNull
  public final View defaultAddress;

  @NonNull
  public final EditText editTxt;

  @NonNull
  public final LinearLayout editTxtLayout;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final TextView tvAddresstype;

  @NonNull
  public final TextView tvClickInstructionUpdate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvUselocation;

  @NonNull
  public final TextView tvphoneNo;

  @NonNull
  public final TextView tvuserName;

  @NonNull
  public final TextView txtDeliveryHere;

  private DeliveryAddressBinding(@NonNull View root) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any child is searched.
    this.root = (FrameLayout) root;
    this.cardDefault = (MaterialCardView) required(root, R.id.cardDefault);
    this.cardMain = (MaterialCardView) required(root, R.id.cardMain);
    this.cardSaveInstruction = (MaterialCardView) required(root, R.id.cardSaveInstruction);
    // cartMain and defaultAddress keep the plain View type with no cast, so the layout may use any
    // view class under these ids.
    this.cartMain = required(root, R.id.cartMain);
    this.defaultAddress = required(root, R.id.defaultAddress);
    this.editTxt = (EditText) required(root, R.id.editTxt);
    this.editTxtLayout = (LinearLayout) required(root, R.id.editTxtLayout);
    this.icEdit = (ImageView) required(root, R.id.icEdit);
    this.tvAddresstype = (TextView) required(root, R.id.tvAddresstype);
    this.tvClickInstructionUpdate = (TextView) required(root, R.id.tvClickInstructionUpdate);
    this.tvEdit = (TextView) required(root, R.id.tvEdit);
    this.tvUselocation = (TextView) required(root, R.id.tvUselocation);
    this.tvphoneNo = (TextView) required(root, R.id.tvphoneNo);
    this.tvuserName = (TextView) required(root, R.id.tvuserName);
    this.txtDeliveryHere = (TextView) required(root, R.id.txtDeliveryHere);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the new view detached. Attaching is done separately just below, so attachToParent true needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated delivery_address; a missing view fails with its resource name. */
  @NonNull
  public static DeliveryAddressBinding bind(@NonNull View root) {
    return new DeliveryAddressBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are tried in index order and the first child whose subtree holds the id wins.
        // For example, if children 0 and 1 both contain the id, the view under child 0 is
        // returned.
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
