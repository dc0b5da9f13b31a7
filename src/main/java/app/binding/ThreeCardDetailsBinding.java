/*
 * Binds three_card_details to typed fields, with the toolbar group wrapped in ToolbarViews.
 * inflate builds the tree, bind passes it to the private constructor, and each field is found with
 * required, which searches below the given root and throws a NullPointerException naming the
 * resource when nothing matches. ToolbarViews calls the same required on the toolbar group, so its
 * backButton and title are looked up only inside that group.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for three_card_details.
 */
public final class ThreeCardDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView cardnameFuture;

  @NonNull
  public final TextView cardnamePast;

  @NonNull
  public final TextView cardnamePresent;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final EditText editQuestion;

  @NonNull
  public final ImageView imgCategoryOne;

  @NonNull
  public final ImageView imgCategoryThree;

  @NonNull
  public final ImageView imgCategoryTwo;

  @NonNull
  public final ImageView imgFuture;

  @NonNull
  public final ImageView imgPast;

  @NonNull
  public final ImageView imgPresent;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textCardone;

  @NonNull
  public final TextView textCardthree;

  @NonNull
  public final TextView textCardtwo;

  @NonNull
  public final ToolbarViews toolbar;

  /**
   * Lookups run top to bottom and the toolbar is wrapped last, so an error in the toolbar group
   * surfaces only after all nineteen other fields have been found.
   */
  private ThreeCardDetailsBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnShare = (Button) required(root, R.id.btnShare);
    this.cardnameFuture = (TextView) required(root, R.id.cardnameFuture);
    this.cardnamePast = (TextView) required(root, R.id.cardnamePast);
    this.cardnamePresent = (TextView) required(root, R.id.cardnamePresent);
    this.cardsLayout = (LinearLayout) required(root, R.id.cardsLayout);
    // editQuestion must be an EditText or subclass; a plain TextView with this id fails the cast.
    this.editQuestion = (EditText) required(root, R.id.editQuestion);
    this.imgCategoryOne = (ImageView) required(root, R.id.imgCategoryOne);
    this.imgCategoryThree = (ImageView) required(root, R.id.imgCategoryThree);
    this.imgCategoryTwo = (ImageView) required(root, R.id.imgCategoryTwo);
    this.imgFuture = (ImageView) required(root, R.id.imgFuture);
    this.imgPast = (ImageView) required(root, R.id.imgPast);
    this.imgPresent = (ImageView) required(root, R.id.imgPresent);
    this.noInternetLayout = (LinearLayout) required(root, R.id.noInternetLayout);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.refreshImage = (ImageView) required(root, R.id.refreshImage);
    this.scrollView = (NestedScrollView) required(root, R.id.scrollView);
    this.textCardone = (TextView) required(root, R.id.textCardone);
    this.textCardthree = (TextView) required(root, R.id.textCardthree);
    this.textCardtwo = (TextView) required(root, R.id.textCardtwo);
    // The toolbar view must be a LinearLayout for the ToolbarViews cast; its children are then
    // searched from that root, never from the outer one.
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params only; adding the root
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.three_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated three_card_details; a missing view fails with its resource name. */
  @NonNull
  public static ThreeCardDetailsBinding bind(@NonNull View root) {
    return new ThreeCardDetailsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child is searched depth-first together with its own descendants, so the first child
        // holding the id wins even if a later sibling holds it nearer the top.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Holds the back button and title found inside the toolbar group. The back button must be a
   * Button, and both views must lie below the toolbar root rather than be the root itself.
   */
  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView title;

    ToolbarViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.backButton = (Button) required(root, R.id.backButton);
      this.title = (TextView) required(root, R.id.title);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
