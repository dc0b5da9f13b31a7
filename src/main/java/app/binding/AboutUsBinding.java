package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton;

/**
 * View binding for about_us.
 */
public final class AboutUsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button attachButton;

  @NonNull
  public final TextView averageRatingText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView chatTimeText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView fifthRatingCountText;

  @NonNull
  public final TextView firstRatingCountText;

  @NonNull
  public final TextView fourthRatingCountText;

  @NonNull
  public final TextView headingFive;

  @NonNull
  public final TextView headingFour;

  @NonNull
  public final TextView headingOne;

  @NonNull
  public final TextView headingThree;

  @NonNull
  public final TextView headingTwo;

  @NonNull
  public final View iconFive;

  @NonNull
  public final View iconFour;

  @NonNull
  public final View iconOne;

  @NonNull
  public final View iconThree;

  @NonNull
  public final View iconTwo;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final Button messageSendButton;

  @NonNull
  public final TextView moderationMessageText;

  @NonNull
  public final View optionsView;

  @NonNull
  public final TextView paragraphFiveText;

  @NonNull
  public final TextView paragraphFourText;

  @NonNull
  public final TextView paragraphOneText;

  @NonNull
  public final TextView paragraphSevenText;

  @NonNull
  public final TextView paragraphSixText;

  @NonNull
  public final TextView paragraphThreeText;

  @NonNull
  public final TextView paragraphTwoText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView ratingSummaryText;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondRatingCountText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView thirdRatingCountText;

  @NonNull
  public final View timerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView scrollDownButton;

  @NonNull
  public final View newMessageBadge;

  @NonNull
  public final TextView typingIndicator;

  private AboutUsBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.attachButton = (Button) required(root, R.id.attachButton);
    this.averageRatingText = (TextView) required(root, R.id.averageRatingText);
    this.backButton = (Button) required(root, R.id.backButton);
    this.chatTimeText = (TextView) required(root, R.id.chatTimeText);
    this.emailText = (TextView) required(root, R.id.emailText);
    this.fifthRatingCountText = (TextView) required(root, R.id.fifthRatingCountText);
    this.firstRatingCountText = (TextView) required(root, R.id.firstRatingCountText);
    this.fourthRatingCountText = (TextView) required(root, R.id.fourthRatingCountText);
    this.headingFive = (TextView) required(root, R.id.headingFive);
    this.headingFour = (TextView) required(root, R.id.headingFour);
    this.headingOne = (TextView) required(root, R.id.headingOne);
    this.headingThree = (TextView) required(root, R.id.headingThree);
    this.headingTwo = (TextView) required(root, R.id.headingTwo);
    this.iconFive = (View) required(root, R.id.iconFive);
    this.iconFour = (View) required(root, R.id.iconFour);
    this.iconOne = (View) required(root, R.id.iconOne);
    this.iconThree = (View) required(root, R.id.iconThree);
    this.iconTwo = (View) required(root, R.id.iconTwo);
    this.linkText = (TextView) required(root, R.id.linkText);
    this.messageInput = (EditText) required(root, R.id.messageInput);
    this.messageSendButton = (Button) required(root, R.id.messageSendButton);
    this.moderationMessageText = (TextView) required(root, R.id.moderationMessageText);
    this.optionsView = (View) required(root, R.id.optionsView);
    this.paragraphFiveText = (TextView) required(root, R.id.paragraphFiveText);
    this.paragraphFourText = (TextView) required(root, R.id.paragraphFourText);
    this.paragraphOneText = (TextView) required(root, R.id.paragraphOneText);
    this.paragraphSevenText = (TextView) required(root, R.id.paragraphSevenText);
    this.paragraphSixText = (TextView) required(root, R.id.paragraphSixText);
    this.paragraphThreeText = (TextView) required(root, R.id.paragraphThreeText);
    this.paragraphTwoText = (TextView) required(root, R.id.paragraphTwoText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.questionTitle = (TextView) required(root, R.id.questionTitle);
    this.ratingSummaryText = (TextView) required(root, R.id.ratingSummaryText);
    this.recordButton = (RecordButton) required(root, R.id.recordButton);
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    this.secondRatingCountText = (TextView) required(root, R.id.secondRatingCountText);
    this.sendButton = (Button) required(root, R.id.sendButton);
    this.galleryButton = (Button) required(root, R.id.galleryButton);
    this.sendIcon = (ImageView) required(root, R.id.sendIcon);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.thirdRatingCountText = (TextView) required(root, R.id.thirdRatingCountText);
    this.timerView = (View) required(root, R.id.timerView);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.toolbar = (Toolbar) required(root, R.id.toolbar);
    this.toolbarLayout = ToolbarBinding.bind(required(root, R.id.toolbarLayout));
    this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
    this.userName = (TextView) required(root, R.id.userName);
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
    this.scrollDownButton = (ImageView) required(root, R.id.scrollDownButton);
    this.newMessageBadge = (View) required(root, R.id.newMessageBadge);
    this.typingIndicator = (TextView) required(root, R.id.typingIndicator);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated about_us; a missing view fails with its resource name. */
  @NonNull
  public static AboutUsBinding bind(@NonNull View root) {
    return new AboutUsBinding(root);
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
