/*
 * Binds the bindings_title row. inflate builds the tree, and bind resolves fourteen views below
 * the RelativeLayout root by id, each through required, then reuses the root itself as rootLayout.
 * Every field is resolved in the private constructor, so a layout lacking any of the ids throws as
 * soon as it is bound, naming the resource. Each inflate call builds a new tree, and bind wraps
 * the tree it is given; nothing is kept from one binding to the next.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for bindings_title.
 */
public final class TitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView inputField;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView listView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView statusIcon;

  private TitleBinding(@NonNull View root) {
    // This cast fixes the root type: a root that is not a RelativeLayout throws ClassCastException
    // before any lookup.
    this.root = (RelativeLayout) root;
    this.detailText = (TextView) required(root, R.id.detailText);
    this.iconOne = (ImageView) required(root, R.id.iconOne);
    this.inputField = (TextView) required(root, R.id.inputField);
    this.labelFour = (TextView) required(root, R.id.labelFour);
    this.labelThree = (TextView) required(root, R.id.labelThree);
    this.listView = (TextView) required(root, R.id.listView);
    this.messageText = (TextView) required(root, R.id.messageText);
    // rootView is a CardView found by id below the root, not the root itself; getRoot and
    // rootLayout give the RelativeLayout.
    this.rootView = (CardView) required(root, R.id.rootView);
    this.secondaryCard = (CardView) required(root, R.id.secondaryCard);
    this.subtitle = (TextView) required(root, R.id.subtitle);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.title = (TextView) required(root, R.id.title);
    this.titleText = (TextView) required(root, R.id.titleText);
    // the row itself (the history's holders hand it to the list as their item view)
    this.rootLayout = this.root;
    this.statusIcon = (ImageView) required(root, R.id.statusIcon);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached only through addView
    // below.
    View root = inflater.inflate(R.layout.bindings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated bindings_title; a missing view fails with its resource name. */
  @NonNull
  public static TitleBinding bind(@NonNull View root) {
    return new TitleBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // The first child subtree that holds the id wins, so a match deep inside an earlier child
      // beats a direct child that comes later.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a group or no child subtree holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
