package includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for recommend_layout.
 */
public final class RecommendLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView aspectRuleCard;

  @NonNull
  public final TextView aspectRuleText;

  @NonNull
  public final CardView cancelRuleCard;

  @NonNull
  public final TextView cancelRuleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CardView houseRuleCard;

  @NonNull
  public final TextView houseRuleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ProgressBar percentageBar;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView presentText;

  @NonNull
  public final RecommendLayoutBinding recommendLayout;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RecommendLayoutBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.aspectRuleCard = (CardView) required(root, R.id.aspectRuleCard);
    this.aspectRuleText = (TextView) required(root, R.id.aspectRuleText);
    this.cancelRuleCard = (CardView) required(root, R.id.cancelRuleCard);
    this.cancelRuleText = (TextView) required(root, R.id.cancelRuleText);
    this.captionText = (TextView) required(root, R.id.captionText);
    this.headerText = (TextView) required(root, R.id.headerText);
    this.houseRuleCard = (CardView) required(root, R.id.houseRuleCard);
    this.houseRuleText = (TextView) required(root, R.id.houseRuleText);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.percentageBar = (ProgressBar) required(root, R.id.percentageBar);
    this.percentageText = (TextView) required(root, R.id.percentageText);
    this.presentText = (TextView) required(root, R.id.presentText);
    this.recommendLayout = RecommendLayoutBinding.bind(required(root, R.id.recommendLayout));
    this.reportText = (TextView) required(root, R.id.reportText);
    this.statusText = (TextView) required(root, R.id.statusText);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated recommend_layout; a missing view fails with its resource name. */
  @NonNull
  public static RecommendLayoutBinding bind(@NonNull View root) {
    return new RecommendLayoutBinding(root);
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
