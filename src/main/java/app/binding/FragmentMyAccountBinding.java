/*
 * Binds fragment_my_account: the profile image, name, email and phone texts, edit controls, a
 * wallet field, a swipe refresh layout, and the menu rows and text entries of the account screen.
 * Its static required method also serves as the lookup for the home, free-five list and banner
 * bindings in this package, so a change to it affects those bindings too. The constructor resolves
 * the twenty-one child fields in declaration order and stops at the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for fragment_my_account.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText btnWallet;

  /**
   * changePic and the my* rows below are kept as plain View with no cast, so the layout may use
   * any view type for them without breaking bind.
   */
  @NonNull
  public final View changePic;

  @NonNull
  public final ImageView editIV;

  @NonNull
  public final View findMore;

  @NonNull
  public final View myAstrologers;

  @NonNull
  public final View myFollowedAstrologers;

  @NonNull
  public final View myPendingPayments;

  @NonNull
  public final View myRechargeHistory;

  @NonNull
  public final View mySession;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInstantCashback;

  @NonNull
  public final TextView tvLiveStreamTransaction;

  @NonNull
  public final TextView tvLoyaltyProgram;

  @NonNull
  public final TextView tvMyConsultation;

  @NonNull
  public final TextView tvPassbookHistory;

  @NonNull
  public final TextView tvPaymentDercipt;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserName;

  private FragmentMyAccountBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // btnWallet is cast to EditText, so the view at this id must be an EditText or a subclass, or
    // bind throws ClassCastException.
    this.btnWallet = (EditText) required(root, R.id.btnWallet);
    this.changePic = required(root, R.id.changePic);
    this.editIV = (ImageView) required(root, R.id.editIV);
    this.findMore = required(root, R.id.findMore);
    this.myAstrologers = required(root, R.id.myAstrologers);
    this.myFollowedAstrologers = required(root, R.id.myFollowedAstrologers);
    this.myPendingPayments = required(root, R.id.myPendingPayments);
    this.myRechargeHistory = required(root, R.id.myRechargeHistory);
    this.mySession = required(root, R.id.mySession);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.swipeRefreshLayout = (SwipeRefreshLayout) required(root, R.id.swipeRefreshLayout);
    this.tvEditProfile = (TextView) required(root, R.id.tvEditProfile);
    this.tvEmail = (TextView) required(root, R.id.tvEmail);
    this.tvInstantCashback = (TextView) required(root, R.id.tvInstantCashback);
    this.tvLiveStreamTransaction = (TextView) required(root, R.id.tvLiveStreamTransaction);
    this.tvLoyaltyProgram = (TextView) required(root, R.id.tvLoyaltyProgram);
    this.tvMyConsultation = (TextView) required(root, R.id.tvMyConsultation);
    this.tvPassbookHistory = (TextView) required(root, R.id.tvPassbookHistory);
    this.tvPaymentDercipt = (TextView) required(root, R.id.tvPaymentDercipt);
    this.tvPhoneNumber = (TextView) required(root, R.id.tvPhoneNumber);
    this.tvUserName = (TextView) required(root, R.id.tvUserName);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created without container-derived
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_my_account; a missing view fails with its resource name. */
  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View root) {
    return new FragmentMyAccountBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each direct child is searched with findViewById, which matches the child itself or any
        // descendant. For example, an id on a grandchild inside the second child is found on the
        // second pass of the loop.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName turns the int id into its full resource name for the message. The exception
    // type is NullPointerException, so code that catches a failed bind must catch that type.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
