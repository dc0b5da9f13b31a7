package audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for audio_player.
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView durationText;

  private PlayerBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.playButton = (ImageView) required(root, R.id.playButton);
    this.radioGroup = (RadioGroup) required(root, R.id.radioGroup);
    this.seekBar = (SeekBar) required(root, R.id.seekBar);
    this.speedText = (TextView) required(root, R.id.speedText);
    this.timeText = (TextView) required(root, R.id.timeText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.durationText = (TextView) required(root, R.id.durationText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated audio_player; a missing view fails with its resource name. */
  @NonNull
  public static PlayerBinding bind(@NonNull View root) {
    return new PlayerBinding(root);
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
