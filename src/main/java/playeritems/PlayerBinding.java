/*
 * Binds the views of the playeritems_player layout. Inflate builds the layout without attaching
 * it, adds it to the parent itself when asked, and then bind looks up every child view by id below
 * the root. A view that cannot be found throws with its resource name, so a layout missing any id
 * fails when the binding is made rather than at first use. speedLabel is the same object as
 * speedText.
 */
package playeritems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for playeritems_player.
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Bound as a plain View, so a view of any type may carry this id; prepared, timer and trackId
   * work the same way.
   */
  @NonNull
  public final View adapter;


  @NonNull
  public final SeekBar duration;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final SeekBar mediaPlayer;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final View prepared;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View timer;

  @NonNull
  public final View trackId;

  @NonNull
  public final TextView timeTextAlt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView speedText;

  /** The speed toggle under the name the prepared listener reads (the same view as speedText). */
  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView timeText;

  private PlayerBinding(@NonNull View root) {
    // Throws ClassCastException if the layout's root is not a FrameLayout; each cast below
    // likewise fails when the view with that id has another type.
    this.root = (FrameLayout) root;
    this.adapter = required(root, R.id.adapter);
    this.duration = (SeekBar) required(root, R.id.duration);
    this.durationText = (TextView) required(root, R.id.durationText);
    this.elapsedText = (TextView) required(root, R.id.elapsedText);
    this.mediaPlayer = (SeekBar) required(root, R.id.mediaPlayer);
    this.pauseIcon = (ImageView) required(root, R.id.pauseIcon);
    this.playButton = (ImageView) required(root, R.id.playButton);
    this.playIcon = (ImageView) required(root, R.id.playIcon);
    this.prepared = required(root, R.id.prepared);
    this.seekBar = (SeekBar) required(root, R.id.seekBar);
    this.timer = required(root, R.id.timer);
    this.trackId = required(root, R.id.trackId);
    this.timeTextAlt = (TextView) required(root, R.id.timeTextAlt);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.radioGroup = (RadioGroup) required(root, R.id.radioGroup);
    this.speedText = (TextView) required(root, R.id.speedText);
    // The same reference, with no second lookup, so writes through either name reach one view.
    this.speedLabel = this.speedText;
    this.timeText = (TextView) required(root, R.id.timeText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playeritems_player, parent, false);
    // A true attachToParent needs a non-null parent. Otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated playeritems_player; a missing view fails with its resource name. */
  @NonNull
  public static PlayerBinding bind(@NonNull View root) {
    return new PlayerBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in order, and each one's findViewById also checks that child itself.
      // If children 0 and 1 both hold the id, child 0's view is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a ViewGroup or no child holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
