/*
 * Wraps the express-deal layout, resolving two buttons, two RecyclerViews and two text views into
 * final fields once at bind time. inflate feeds bind, bind calls the constructor, and the
 * constructor fetches each view through required and casts it. A missing id or a view of another
 * type makes bind throw, so the fields are never left null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for fragment_express_deal.
 */
public final class FragmentExpressDealBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnBuyDeal;

  @NonNull
  public final Button btnExpressPass;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvPass;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReadMore;

  /**
   * Order matters only for the error: with both rvFaq and tvReadMore absent, the exception names
   * rvFaq because it is looked up first.
   */
  private FragmentExpressDealBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnBuyDeal = (Button) required(root, R.id.btnBuyDeal);
    this.btnExpressPass = (Button) required(root, R.id.btnExpressPass);
    this.rvFaq = (RecyclerView) required(root, R.id.rvFaq);
    this.rvPass = (RecyclerView) required(root, R.id.rvPass);
    this.tvDescription = (TextView) required(root, R.id.tvDescription);
    this.tvReadMore = (TextView) required(root, R.id.tvReadMore);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentExpressDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only supplies layout params, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_express_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_express_deal; a missing view fails with its resource name. */
  @NonNull
  public static FragmentExpressDealBinding bind(@NonNull View root) {
    return new FragmentExpressDealBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child also matches the child itself, so a direct child carrying the id
        // is found on its own iteration.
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
