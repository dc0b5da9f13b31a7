package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for match_making.
 */
public final class MatchMakingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView addProfile1Text;

  @NonNull
  public final TextView addProfile2Text;

  @NonNull
  public final TextView ampersandText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button matchButton;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final LinearLayout primary;

  @NonNull
  public final LinearLayout profile1EmptyLayout;

  @NonNull
  public final TextView profile1LabelText;

  @NonNull
  public final LinearLayout profile1ListLayout;

  @NonNull
  public final RecyclerView profile1Recycler;

  @NonNull
  public final TextView profile1TitleText;

  @NonNull
  public final LinearLayout profile2EmptyLayout;

  @NonNull
  public final TextView profile2LabelText;

  @NonNull
  public final LinearLayout profile2ListLayout;

  @NonNull
  public final RecyclerView profile2Recycler;

  @NonNull
  public final TextView profile2TitleText;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView tertiary;

  @NonNull
  public final TextView viewAllProfile1Text;

  @NonNull
  public final TextView viewAllProfile2Text;

  private MatchMakingBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.actionImage = (ImageView) required(root, R.id.actionImage);
    this.addProfile1Text = (TextView) required(root, R.id.addProfile1Text);
    this.addProfile2Text = (TextView) required(root, R.id.addProfile2Text);
    this.ampersandText = (TextView) required(root, R.id.ampersandText);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.matchButton = (Button) required(root, R.id.matchButton);
    this.noInternetLayout = (LinearLayout) required(root, R.id.noInternetLayout);
    this.primary = (LinearLayout) required(root, R.id.primary);
    this.profile1EmptyLayout = (LinearLayout) required(root, R.id.profile1EmptyLayout);
    this.profile1LabelText = (TextView) required(root, R.id.profile1LabelText);
    this.profile1ListLayout = (LinearLayout) required(root, R.id.profile1ListLayout);
    this.profile1Recycler = (RecyclerView) required(root, R.id.profile1Recycler);
    this.profile1TitleText = (TextView) required(root, R.id.profile1TitleText);
    this.profile2EmptyLayout = (LinearLayout) required(root, R.id.profile2EmptyLayout);
    this.profile2LabelText = (TextView) required(root, R.id.profile2LabelText);
    this.profile2ListLayout = (LinearLayout) required(root, R.id.profile2ListLayout);
    this.profile2Recycler = (RecyclerView) required(root, R.id.profile2Recycler);
    this.profile2TitleText = (TextView) required(root, R.id.profile2TitleText);
    this.secondary = (TextView) required(root, R.id.secondary);
    this.tertiary = (TextView) required(root, R.id.tertiary);
    this.viewAllProfile1Text = (TextView) required(root, R.id.viewAllProfile1Text);
    this.viewAllProfile2Text = (TextView) required(root, R.id.viewAllProfile2Text);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchMakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchMakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated match_making; a missing view fails with its resource name. */
  @NonNull
  public static MatchMakingBinding bind(@NonNull View root) {
    return new MatchMakingBinding(root);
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
