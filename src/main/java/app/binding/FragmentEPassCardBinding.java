/*
 * Exposes the views of fragment_e_pass_card as final fields: minus and plus buttons, a quantity
 * input and text, price, strike-price and total texts, the active and buy-now layouts, a badge,
 * titles, validity text and a RecyclerView. inflate creates the tree and bind wraps an existing
 * one. Both end in the constructor, which resolves every field through this file's required. The
 * lookups run in field order, so when several ids are absent the first one listed decides the
 * error message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for fragment_e_pass_card.
 */
public final class FragmentEPassCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView benefitsTitleText;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final LinearLayout buyNowLayout;

  @NonNull
  public final TextView faqTitleText;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView strikePriceText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView validTillText;

  private FragmentEPassCardBinding(@NonNull View root) {
    // The cast assumes the layout's top element is a FrameLayout. Any other root type throws
    // ClassCastException before any child lookup runs.
    this.root = (FrameLayout) root;
    this.activeLayout = (LinearLayout) required(root, R.id.activeLayout);
    this.badgeText = (TextView) required(root, R.id.badgeText);
    this.benefitsTitleText = (TextView) required(root, R.id.benefitsTitleText);
    this.buyButton = (Button) required(root, R.id.buyButton);
    this.buyNowLayout = (LinearLayout) required(root, R.id.buyNowLayout);
    this.faqTitleText = (TextView) required(root, R.id.faqTitleText);
    this.minusButton = (Button) required(root, R.id.minusButton);
    this.plusButton = (Button) required(root, R.id.plusButton);
    this.priceText = (TextView) required(root, R.id.priceText);
    this.quantityInput = (EditText) required(root, R.id.quantityInput);
    this.quantityText = (TextView) required(root, R.id.quantityText);
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    this.strikePriceText = (TextView) required(root, R.id.strikePriceText);
    this.totalPriceText = (TextView) required(root, R.id.totalPriceText);
    this.validTillText = (TextView) required(root, R.id.validTillText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEPassCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params rather than ones generated
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEPassCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_e_pass_card, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true requires a non-null parent. With
      // false, parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_e_pass_card; a missing view fails with its resource name. */
  @NonNull
  public static FragmentEPassCardBinding bind(@NonNull View root) {
    return new FragmentEPassCardBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child also matches that child itself, so ids are found at any depth
        // below root. Children are checked in index order and the first match is returned.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a ViewGroup or when no child subtree holds the id. The int id is
    // turned into its resource name only to build the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
