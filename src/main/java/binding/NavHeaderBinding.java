/*
 * Binds nav_header_main to a LinearLayout root with two TextViews, the wallet amount and the
 * notification count. bind looks both up with ViewBindings.findChildViewById and calls the public
 * constructor only when both exist. inflate builds the layout and routes through bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

/**
 * View binding for nav_header_main, the header of the home screen's drawer: the wallet balance and
 * the notification count.
 */
public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final TextView notificationCount;

  /**
   * Stores the given views as they are; nothing is looked up or checked here.
   */
  public NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView walletAmount,
      @NonNull TextView notificationCount) {
    this.rootView = rootView;
    this.walletAmount = walletAmount;
    this.notificationCount = notificationCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing view fails at once, with its resource name in the message. */
  @NonNull
  public static NavHeaderBinding bind(@NonNull View root) {
    // id holds the id last searched for, so when the lookup chain stops, the message below names
    // the view that was not found. When both views are absent it names walletAmount.
    int id = R.id.walletAmount;
    TextView walletAmount = ViewBindings.findChildViewById(root, id);
    if (walletAmount != null) {
      id = R.id.notificationCount;
      TextView notificationCount = ViewBindings.findChildViewById(root, id);
      if (notificationCount != null) {
        // The cast throws ClassCastException when the layout's top view is not a LinearLayout.
        return new NavHeaderBinding((LinearLayout) root, walletAmount, notificationCount);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
