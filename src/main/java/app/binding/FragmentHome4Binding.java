/*
 * Holds typed references to the views of fragment_home4, from the swipe refresh layout and scroll
 * view to the banner pager, lists, footer, retry controls and live-expo card. bind passes the
 * inflated root to the constructor. The constructor resolves nearly every field through
 * FragmentMyAccountBinding.required, the package-level helper shared by several bindings here.
 * Only fifthList uses a lookup that tolerates absence. The view found under R.id.include is handed
 * to HomeMultiQueueBinding.bind, so its own views are held as a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.telvavia.phone.advice.R;

/**
 * View binding for fragment_home4, the home screen: banner pager, sections list, queue carousel,
 * tarot strip, pending payments stage and the update footer.
 */
public final class FragmentHome4Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewPager2 bannerViewPager;

  /** The sections list; nullable as in the layout variants without it. */
  @Nullable
  public final RecyclerView fifthList;

  @NonNull
  public final ProgressBar progressThree;

  @NonNull
  public final HomeMultiQueueBinding includedBinding;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final TextView textH;

  @NonNull
  public final LinearLayout stageLayout;

  @NonNull
  public final RecyclerView pendingPaymentsList;

  @NonNull
  public final LinearLayout footerRoot;

  @NonNull
  public final TextView footerUpdate;

  @NonNull
  public final LinearLayout llFreeConsultation;

  @NonNull
  public final ImageView festivalIcon;

  @NonNull
  public final View retryLayout;

  @NonNull
  public final ImageView voipCallButton;

  @NonNull
  public final TextView retryButton;

  public final LinearLayout liveExpoCard;

  public final TextView liveExpoText;

  public final TextView liveExpoNotify;

  private FragmentHome4Binding(@NonNull View root) {
    this.rootLayout = (CoordinatorLayout) root;
    this.refreshLayout = (SwipeRefreshLayout) FragmentMyAccountBinding.required(root, R.id.refreshLayout);
    this.scrollView = (NestedScrollView) FragmentMyAccountBinding.required(root, R.id.scrollView);
    this.bannerViewPager = (ViewPager2) FragmentMyAccountBinding.required(root, R.id.bannerViewPager);
    // root.findViewById checks root and its whole subtree and returns null when the id is absent,
    // so fifthList stays null instead of throwing. Callers must check it before use.
    this.fifthList = root.findViewById(R.id.fifthList);
    this.progressThree = (ProgressBar) FragmentMyAccountBinding.required(root, R.id.progressThree);
    // required throws before HomeMultiQueueBinding.bind is reached if the include view is absent,
    // so the nested binding is only built from a found view.
    this.includedBinding = HomeMultiQueueBinding.bind(FragmentMyAccountBinding.required(root, R.id.include));
    this.relativeTwo = (RelativeLayout) FragmentMyAccountBinding.required(root, R.id.relativeTwo);
    this.textH = (TextView) FragmentMyAccountBinding.required(root, R.id.textH);
    this.stageLayout = (LinearLayout) FragmentMyAccountBinding.required(root, R.id.stageLayout);
    this.pendingPaymentsList = (RecyclerView) FragmentMyAccountBinding.required(root, R.id.pendingPaymentsList);
    this.footerRoot = (LinearLayout) FragmentMyAccountBinding.required(root, R.id.footerRoot);
    this.footerUpdate = (TextView) FragmentMyAccountBinding.required(root, R.id.footerUpdate);
    this.llFreeConsultation = (LinearLayout) FragmentMyAccountBinding.required(root, R.id.llFreeConsultation);
    this.festivalIcon = (ImageView) FragmentMyAccountBinding.required(root, R.id.festivalIcon);
    // retryLayout is kept as a plain View with no cast, so any widget type with this id is
    // accepted.
    this.retryLayout = FragmentMyAccountBinding.required(root, R.id.retryLayout);
    this.voipCallButton = (ImageView) FragmentMyAccountBinding.required(root, R.id.voipCallButton);
    this.retryButton = (TextView) FragmentMyAccountBinding.required(root, R.id.retryButton);
    this.liveExpoCard = (LinearLayout) FragmentMyAccountBinding.required(root, R.id.liveExpoCard);
    this.liveExpoText = (TextView) FragmentMyAccountBinding.required(root, R.id.liveExpoText);
    this.liveExpoNotify = (TextView) FragmentMyAccountBinding.required(root, R.id.liveExpoNotify);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * There is no one-argument overload in this class. Callers that do not attach can pass a null
   * parent with false.
   */
  @NonNull
  public static FragmentHome4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home4, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_home4; a missing view fails with its resource name. */
  @NonNull
  public static FragmentHome4Binding bind(@NonNull View root) {
    return new FragmentHome4Binding(root);
  }
}
