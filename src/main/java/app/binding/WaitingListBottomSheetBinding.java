/*
 * Binds waiting_list_bottom_sheet to eight typed views under a LinearLayout root: two CardViews, a
 * close image, a LinearLayout, a RecyclerView and three TextViews. A binding can be made in two
 * ways. inflate or bind runs the private constructor, which finds each view by id. The public
 * constructor takes views that are already built and stores them without any lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for waiting_list_bottom_sheet.
 */
public final class WaitingListBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView btnExitQueue;

  @NonNull
  public final LinearLayout exitQueueLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final CardView runCallTimeLayout;

  @NonNull
  public final RecyclerView rvQueueList;

  @NonNull
  public final TextView txtRunCallTime;

  @NonNull
  public final TextView txtUserInitial;

  @NonNull
  public final TextView txtUserName;

  /**
   * This is the lookup path; the first absent id throws, naming its resource.
   */
  private WaitingListBottomSheetBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.btnExitQueue = (CardView) required(root, R.id.btnExitQueue);
    this.exitQueueLayout = (LinearLayout) required(root, R.id.exitQueueLayout);
    this.imgClose = (ImageView) required(root, R.id.imgClose);
    this.runCallTimeLayout = (CardView) required(root, R.id.runCallTimeLayout);
    // rvQueueList must be an androidx RecyclerView or a subclass for this cast to succeed.
    this.rvQueueList = (RecyclerView) required(root, R.id.rvQueueList);
    this.txtRunCallTime = (TextView) required(root, R.id.txtRunCallTime);
    this.txtUserInitial = (TextView) required(root, R.id.txtUserInitial);
    this.txtUserName = (TextView) required(root, R.id.txtUserName);
  }

  /**
   * Parameter order differs from field declaration order. The CardViews come first, then imgClose
   * and exitQueueLayout, and txtUserName comes before txtUserInitial. Views of the same type, such
   * as the two CardViews or the three TextViews, are told apart only by position.
   */
  public WaitingListBottomSheetBinding(@NonNull LinearLayout root, @NonNull CardView btnExitQueue, @NonNull CardView runCallTimeLayout, @NonNull ImageView imgClose, @NonNull LinearLayout exitQueueLayout, @NonNull RecyclerView rvQueueList, @NonNull TextView txtRunCallTime, @NonNull TextView txtUserName, @NonNull TextView txtUserInitial) {
    // The arguments are not checked against any layout. @NonNull is only an annotation, so a null
    // argument is stored as is.
    this.root = root;
    this.btnExitQueue = btnExitQueue;
    this.runCallTimeLayout = runCallTimeLayout;
    this.imgClose = imgClose;
    this.exitQueueLayout = exitQueueLayout;
    this.rvQueueList = rvQueueList;
    this.txtRunCallTime = txtRunCallTime;
    this.txtUserName = txtUserName;
    this.txtUserInitial = txtUserInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WaitingListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.waiting_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated waiting_list_bottom_sheet; a missing view fails with its resource name. */
  @NonNull
  public static WaitingListBottomSheetBinding bind(@NonNull View root) {
    return new WaitingListBottomSheetBinding(root);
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
    // The resource name makes the failure identify which id is absent from the inflated layout.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
