/*
 * Holds typed references to the views of the home_multi_queue layout: two tab strips, the
 * carousel's icon, title, empty text and pager, and the sub-list block with its members list,
 * status and two buttons. inflate builds the tree and passes it to bind, which runs the private
 * constructor. That constructor looks each child up once by id, so callers read the public final
 * fields afterwards instead of searching again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for home_multi_queue, the queue carousel the home screen includes.
 */
public final class HomeMultiQueueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TabLayout carouselIndicator;

  @NonNull
  public final ImageView carouselIcon;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final TextView carouselEmpty;

  @NonNull
  public final ViewPager2 carouselList;

  /** An entry's sub-list under the carousel: its title, those waiting, the entry's state, Pause and Close. */
  @NonNull
  public final LinearLayout subListLayout;

  @NonNull
  public final TextView subListTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subListMembers;

  @NonNull
  public final TextView subListStatus;

  @NonNull
  public final View subListPauseButton;

  @NonNull
  public final View subListCloseButton;

  private HomeMultiQueueBinding(@NonNull View root) {
    // The cast needs the layout's root element to be a LinearLayout; any other root throws
    // ClassCastException before a single child is looked up.
    this.root = (LinearLayout) root;
    // Each lookup goes through FragmentMyAccountBinding.required and is then cast to the field's
    // type, so a child of another class throws ClassCastException here.
    this.tabLayout = (TabLayout) FragmentMyAccountBinding.required(root, R.id.tabLayout);
    this.iconThree = (ImageView) FragmentMyAccountBinding.required(root, R.id.iconThree);
    this.carouselIndicator = (TabLayout) FragmentMyAccountBinding.required(root, R.id.carouselIndicator);
    this.carouselIcon = (ImageView) FragmentMyAccountBinding.required(root, R.id.carouselIcon);
    this.carouselTitle = (TextView) FragmentMyAccountBinding.required(root, R.id.carouselTitle);
    this.carouselEmpty = (TextView) FragmentMyAccountBinding.required(root, R.id.carouselEmpty);
    this.carouselList = (ViewPager2) FragmentMyAccountBinding.required(root, R.id.carouselList);
    this.subListLayout = (LinearLayout) FragmentMyAccountBinding.required(root, R.id.subListLayout);
    this.subListTitle = (TextView) FragmentMyAccountBinding.required(root, R.id.subListTitle);
    this.subListMembers = (androidx.recyclerview.widget.RecyclerView) FragmentMyAccountBinding.required(root, R.id.subListMembers);
    this.subListStatus = (TextView) FragmentMyAccountBinding.required(root, R.id.subListStatus);
    // The pause and close buttons are kept as plain View, so no cast is made and any view class
    // with these ids is accepted.
    this.subListPauseButton = FragmentMyAccountBinding.required(root, R.id.subListPauseButton);
    this.subListCloseButton = FragmentMyAccountBinding.required(root, R.id.subListCloseButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeMultiQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params fitted to it; attaching is left false
    // here and done below, so the tree is added to parent at most once.
    View root = inflater.inflate(R.layout.home_multi_queue, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated home_multi_queue; a missing view fails with its resource name. */
  @NonNull
  public static HomeMultiQueueBinding bind(@NonNull View root) {
    return new HomeMultiQueueBinding(root);
  }
}
