/*
 * Binds voip_activity to eighteen typed views under a FrameLayout root: call control images,
 * accept and reject labels, a toolbar, timer texts and a mute image. The private constructor
 * resolves each id once through required. After that the fields are final and hold direct
 * references, so callers can update the views without further lookups. inflate and bind are the
 * only ways to reach that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for voip_activity.
 */
public final class VoipActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * clCallControls and rlTarotCard are both cast to LinearLayout, so the layout must declare them
   * as LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout clCallControls;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAudioDevice;

  @NonNull
  public final ImageView ivAudioToggle;

  @NonNull
  public final ImageView ivEndCall;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final LinearLayout rlTarotCard;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one. A platform Toolbar in the layout
   * fails the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAcceptLabel;

  @NonNull
  public final TextView tvAstrologerName;

  @NonNull
  public final TextView tvIncomingCall;

  @NonNull
  public final TextView tvRejectLabel;

  @NonNull
  public final TextView tvTarotBadge;

  /**
   * tvTimer and txtTimer are separate ids bound to separate TextView fields, and both must exist
   * in the layout.
   */
  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerLabel;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final TextView txtTimer;

  /**
   * Each of the eighteen lookups walks the tree from root's children. Any missing id aborts
   * construction with a NullPointerException naming it, and later fields are not looked up.
   */
  private VoipActivityBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.clCallControls = (LinearLayout) required(root, R.id.clCallControls);
    this.ivAccept = (ImageView) required(root, R.id.ivAccept);
    this.ivAudioDevice = (ImageView) required(root, R.id.ivAudioDevice);
    this.ivAudioToggle = (ImageView) required(root, R.id.ivAudioToggle);
    this.ivEndCall = (ImageView) required(root, R.id.ivEndCall);
    this.ivProfile = (ImageView) required(root, R.id.ivProfile);
    this.ivReject = (ImageView) required(root, R.id.ivReject);
    this.rlTarotCard = (LinearLayout) required(root, R.id.rlTarotCard);
    this.toolbar = (Toolbar) required(root, R.id.toolbar);
    this.tvAcceptLabel = (TextView) required(root, R.id.tvAcceptLabel);
    this.tvAstrologerName = (TextView) required(root, R.id.tvAstrologerName);
    this.tvIncomingCall = (TextView) required(root, R.id.tvIncomingCall);
    this.tvRejectLabel = (TextView) required(root, R.id.tvRejectLabel);
    this.tvTarotBadge = (TextView) required(root, R.id.tvTarotBadge);
    this.tvTimer = (TextView) required(root, R.id.tvTimer);
    this.tvTimerLabel = (TextView) required(root, R.id.tvTimerLabel);
    this.imgMute = (ImageView) required(root, R.id.imgMute);
    this.txtTimer = (TextView) required(root, R.id.txtTimer);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoipActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached only when requested, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.voip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated voip_activity; a missing view fails with its resource name. */
  @NonNull
  public static VoipActivityBinding bind(@NonNull View root) {
    return new VoipActivityBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on a child checks the child itself and then its descendants, so a direct
        // child with the id matches immediately.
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
