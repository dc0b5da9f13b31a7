package player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for player_player_item.
 */
public final class PlayerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView elapsedText;

  /** The chat audio row's corner mark (null in the recharge row). */
  public final ImageView cornerIcon;

  /** The speed toggle under the name the prepared listener reads (the same view as speedText). */
  @NonNull
  public final TextView speedLabel;

  /** The chat voice row's views under other names, and the recharge row's views. */
  public final View infoText;
  public final View indicatorView;
  public final View selectorView;
  public final View actionButton;
  public final View headerText;
  public final View badgeView;
  public final View descriptionText;
  /** The recharge row's pack texts under the names the row's check listener reads (title, talk time, cashback). */
  public final View titleText;
  public final View talkTimeText;
  public final View cashbackText;

  private PlayerItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.radioGroup = (RadioGroup) required(root, R.id.radioGroup);
    this.speedText = (TextView) required(root, R.id.speedText);
    this.playButton = (ImageView) required(root, R.id.playButton);
    this.seekBar = (SeekBar) required(root, R.id.seekBar);
    this.timeText = (TextView) required(root, R.id.timeText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.durationText = (TextView) required(root, R.id.durationText);
    this.elapsedText = (TextView) required(root, R.id.elapsedText);
    this.cornerIcon = root.findViewById(R.id.cornerIcon);
    this.speedLabel = this.speedText;
    // The voice row's views under the names the chat's message list reads: the time played, the speed, the seek bar,
    // the play button, the note's time and its sent tick.
    this.infoText = this.durationText;
    this.indicatorView = this.speedText;
    this.selectorView = this.seekBar;
    this.actionButton = this.playButton;
    this.headerText = this.timeText;
    this.badgeView = this.cornerIcon;
    this.descriptionText = root.findViewById(R.id.descriptionText);
    this.titleText = this.headerText;
    this.talkTimeText = this.infoText;
    this.cashbackText = this.badgeView;
  }

  /** The chat recharge row as its holder finds it (variant 8): the pack group, button, progress and the four pack texts. */
  public PlayerItemBinding(@NonNull FrameLayout card, @NonNull android.widget.Button button, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioGroup, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, int variant) {
    this.root = card;
    this.radioGroup = radioGroup;
    this.speedText = null;
    this.playButton = null;
    this.seekBar = null;
    this.timeText = null;
    this.progressBar = progressBar;
    this.durationText = null;
    this.elapsedText = null;
    this.cornerIcon = null;
    this.speedLabel = null;
    this.selectorView = radioGroup;
    this.actionButton = button;
    this.indicatorView = progressBar;
    this.headerText = firstText;
    this.descriptionText = secondText;
    this.infoText = thirdText;
    this.badgeView = fourthText;
    this.titleText = firstText;
    this.talkTimeText = thirdText;
    this.cashbackText = fourthText;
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
    View root = inflater.inflate(R.layout.player_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated player_player_item; a missing view fails with its resource name. */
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
