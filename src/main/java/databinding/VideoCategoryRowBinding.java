/*
 * Binds video_category_row, a LinearLayout row with a header, a category name, a view-all text and
 * a video recycler, plus description, publish-date, thumbnail and title views. bind, reached from
 * inflate, requires all eight views under the root and throws on the first absent one. The public
 * constructor takes the root and four views from the caller. It fills the other four with plain
 * findViewById calls on the root, which return null when those ids are absent instead of throwing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for video_category_row.
 */
public final class VideoCategoryRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView publishDateText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final TextView viewAllText;

  private VideoCategoryRowBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.categoryNameText = (TextView) required(root, R.id.categoryNameText);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    // headerLayout is cast to RelativeLayout, so the header under this id must be a RelativeLayout
    // or a subclass.
    this.headerLayout = (RelativeLayout) required(root, R.id.headerLayout);
    this.publishDateText = (TextView) required(root, R.id.publishDateText);
    this.thumbnailImage = (ImageView) required(root, R.id.thumbnailImage);
    this.titleText = (TextView) required(root, R.id.titleText);
    // videoRecyclerView is the row's nested list; the binding exposes it without setting an
    // adapter.
    this.videoRecyclerView = (RecyclerView) required(root, R.id.videoRecyclerView);
    this.viewAllText = (TextView) required(root, R.id.viewAllText);
  }

  /**
   * Unlike required, findViewById here also checks root itself and needs no cast, because its
   * generic return type takes the field's type.
   */
  public VideoCategoryRowBinding(@NonNull LinearLayout root, @NonNull RecyclerView videoRecyclerView, @NonNull RelativeLayout headerLayout, @NonNull TextView categoryNameText, @NonNull TextView viewAllText) {
    this.root = root;
    this.videoRecyclerView = videoRecyclerView;
    this.headerLayout = headerLayout;
    this.categoryNameText = categoryNameText;
    this.viewAllText = viewAllText;
    // A category row (VerticalAdapter) holds none of the video's own views; those stay null there.
    this.descriptionText = root.findViewById(R.id.descriptionText);
    // Each of these four lookups is independent; a null from one does not stop the others from
    // being looked up.
    this.publishDateText = root.findViewById(R.id.publishDateText);
    this.thumbnailImage = root.findViewById(R.id.thumbnailImage);
    this.titleText = root.findViewById(R.id.titleText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCategoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated video_category_row; a missing view fails with its resource name. */
  @NonNull
  public static VideoCategoryRowBinding bind(@NonNull View root) {
    return new VideoCategoryRowBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // With a nested RecyclerView, only views present in the inflated tree are searched; item
        // views the recycler adds later are not there at bind time.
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
