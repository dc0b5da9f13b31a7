/*
 * Binds the order_payment_success layout into typed fields: the order status image and text, order
 * id, suggested-by line, product count and product list, the price breakdown texts for gross,
 * discount, delivery, GST, energizing, gift wrap, total and net payable, and the back, go-back and
 * my-orders buttons. inflate inflates the layout and optionally attaches it, then bind runs the
 * private constructor. That constructor resolves each of the twenty-two fields through required
 * and casts it; the first missing id or mismatched type throws, and no instance is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for order_payment_success.
 */
public final class OrderPaymentSuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView astrologerImage;

  /**
   * backButton, goBackButton and myOrdersButton are separate ids, each cast to Button, so all
   * three views must exist in the layout for binding to succeed.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView deliveryChargesText;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView energizingLabel;

  @NonNull
  public final TextView energizingPriceText;

  @NonNull
  public final TextView giftWrapLabel;

  @NonNull
  public final TextView giftWrapPriceText;

  @NonNull
  public final Button goBackButton;

  @NonNull
  public final TextView grossPriceText;

  @NonNull
  public final TextView gstLabel;

  @NonNull
  public final TextView gstText;

  @NonNull
  public final Button myOrdersButton;

  @NonNull
  public final TextView netPayableText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView productCountText;

  /**
   * Only the list view is bound here; the binding sets no adapter or items on it.
   */
  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView suggestedByText;

  @NonNull
  public final TextView totalAmountText;

  private OrderPaymentSuccessBinding(@NonNull View root) {
    // A root other than a FrameLayout fails here, before any child search.
    this.root = (FrameLayout) root;
    // Lookups run in field order and each one starts again from root's children; when two ids are
    // missing, only the first one in this order is reported.
    this.astrologerImage = (ImageView) required(root, R.id.astrologerImage);
    this.backButton = (Button) required(root, R.id.backButton);
    this.deliveryChargesText = (TextView) required(root, R.id.deliveryChargesText);
    this.discountLabel = (TextView) required(root, R.id.discountLabel);
    this.discountText = (TextView) required(root, R.id.discountText);
    this.energizingLabel = (TextView) required(root, R.id.energizingLabel);
    this.energizingPriceText = (TextView) required(root, R.id.energizingPriceText);
    this.giftWrapLabel = (TextView) required(root, R.id.giftWrapLabel);
    this.giftWrapPriceText = (TextView) required(root, R.id.giftWrapPriceText);
    this.goBackButton = (Button) required(root, R.id.goBackButton);
    this.grossPriceText = (TextView) required(root, R.id.grossPriceText);
    this.gstLabel = (TextView) required(root, R.id.gstLabel);
    this.gstText = (TextView) required(root, R.id.gstText);
    this.myOrdersButton = (Button) required(root, R.id.myOrdersButton);
    this.netPayableText = (TextView) required(root, R.id.netPayableText);
    this.orderIdText = (TextView) required(root, R.id.orderIdText);
    this.productCountText = (TextView) required(root, R.id.productCountText);
    this.productsRecyclerView = (RecyclerView) required(root, R.id.productsRecyclerView);
    this.statusImage = (ImageView) required(root, R.id.statusImage);
    this.statusText = (TextView) required(root, R.id.statusText);
    this.suggestedByText = (TextView) required(root, R.id.suggestedByText);
    this.totalAmountText = (TextView) required(root, R.id.totalAmountText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached view: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_payment_success, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated order_payment_success; a missing view fails with its resource name. */
  @NonNull
  public static OrderPaymentSuccessBinding bind(@NonNull View root) {
    return new OrderPaymentSuccessBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first child subtree containing the id wins, so a repeated id resolves to the
        // earliest match in child order.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message carries the resource name, the only clue to which required view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
