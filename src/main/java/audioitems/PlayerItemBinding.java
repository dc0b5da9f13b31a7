package audioitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for audioitems_player_item.
 */
public final class PlayerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View adapter;

  @NonNull
  public final PlayerItemBinding binding;

  @NonNull
  public final View countDownTimer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final ImageView inactiveIcon;

  @NonNull
  public final SeekBar mediaPlayer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final View running;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView cornerIcon;

  private PlayerItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.adapter = (View) required(root, R.id.adapter);
    this.binding = PlayerItemBinding.bind(required(root, R.id.binding));
    this.countDownTimer = (View) required(root, R.id.countDownTimer);
    this.durationText = (TextView) required(root, R.id.durationText);
    this.elapsedText = (TextView) required(root, R.id.elapsedText);
    this.inactiveIcon = (ImageView) required(root, R.id.inactiveIcon);
    this.mediaPlayer = (SeekBar) required(root, R.id.mediaPlayer);
    this.playButton = (ImageView) required(root, R.id.playButton);
    this.playIcon = (ImageView) required(root, R.id.playIcon);
    this.progress = (SeekBar) required(root, R.id.progress);
    this.running = (View) required(root, R.id.running);
    this.seekBar = (SeekBar) required(root, R.id.seekBar);
    this.statusText = (TextView) required(root, R.id.statusText);
    this.timeText = (TextView) required(root, R.id.timeText);
    this.cornerIcon = (ImageView) required(root, R.id.cornerIcon);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audioitems_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated audioitems_player_item; a missing view fails with its resource name. */
  @NonNull
  public static PlayerItemBinding bind(@NonNull View root) {
    return new PlayerItemBinding(root);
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
