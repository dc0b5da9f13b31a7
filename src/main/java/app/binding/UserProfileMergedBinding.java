/*
 * Binds user_profile_merged, a tree with a LinearLayout root, to typed fields: a header, a
 * progress bar, three text inputs, profile text views, action labels and a nested card binding.
 * Inflation and bind both go through the private constructor, which resolves ids in declaration
 * order with required. It then hands the subscriptionCard view to AnimatedImageBinding.bind. A
 * missing id or a wrong widget type stops construction, so callers never receive a partly filled
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for user_profile_merged. Profile of the signed-in user with the swipe-to-subscribe card.
 */
public final class UserProfileMergedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvBirthPlace;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvManageProfile;

  @NonNull
  public final AnimatedImageBinding subscriptionCard;

  /**
   * The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
   */
  private UserProfileMergedBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.ivBack = (ImageView) required(root, R.id.ivBack);
    this.tvHeader = (TextView) required(root, R.id.tvHeader);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    // etFirstName, etLastName and etEmail are cast to EditText, so the layout must declare
    // EditText or a subclass for these ids.
    this.etFirstName = (EditText) required(root, R.id.etFirstName);
    this.etLastName = (EditText) required(root, R.id.etLastName);
    this.etEmail = (EditText) required(root, R.id.etEmail);
    this.tvGender = (TextView) required(root, R.id.tvGender);
    this.tvDateOfBirth = (TextView) required(root, R.id.tvDateOfBirth);
    this.tvBirthPlace = (TextView) required(root, R.id.tvBirthPlace);
    this.tvCurrentLocation = (TextView) required(root, R.id.tvCurrentLocation);
    this.tvSave = (TextView) required(root, R.id.tvSave);
    this.tvCancel = (TextView) required(root, R.id.tvCancel);
    this.tvLogout = (TextView) required(root, R.id.tvLogout);
    this.tvManageProfile = (TextView) required(root, R.id.tvManageProfile);
    // The card view is located by required before AnimatedImageBinding.bind runs. A missing
    // subscriptionCard id is therefore reported here, with this layout's resource name.
    this.subscriptionCard = AnimatedImageBinding.bind(required(root, R.id.subscriptionCard));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProfileMergedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileMergedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind sees the layout's own root, not parent.
    View root = inflater.inflate(R.layout.user_profile_merged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated user_profile_merged; a missing view fails with its resource name. */
  @NonNull
  public static UserProfileMergedBinding bind(@NonNull View root) {
    return new UserProfileMergedBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Example: with root children [header, form], an id under form is found only after the
      // search of header's subtree returns null. The first child, in index order, whose subtree
      // holds the id wins.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName throws Resources.NotFoundException for an id that is not a known resource,
    // so this message can only be built for a valid id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
