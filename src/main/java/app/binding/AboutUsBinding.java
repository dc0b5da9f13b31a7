package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton;

/**
 * View binding for about_us.
 */
public final class AboutUsBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public View attachButton;

  @NonNull
  public TextView averageRatingText;

  @NonNull
  public View backButton;

  @NonNull
  public TextView chatTimeText;

  @NonNull
  public TextView emailText;

  @NonNull
  public TextView fifthRatingCountText;

  @NonNull
  public TextView firstRatingCountText;

  @NonNull
  public TextView fourthRatingCountText;

  @NonNull
  public TextView headingFive;

  @NonNull
  public TextView headingFour;

  @NonNull
  public TextView headingOne;

  @NonNull
  public TextView headingThree;

  @NonNull
  public TextView headingTwo;

  @NonNull
  public View iconFive;

  @NonNull
  public View iconFour;

  @NonNull
  public View iconOne;

  @NonNull
  public View iconThree;

  @NonNull
  public View iconTwo;

  @NonNull
  public TextView linkText;

  @NonNull
  public EditText messageInput;

  @NonNull
  public View messageSendButton;

  @NonNull
  public TextView moderationMessageText;

  @NonNull
  public View optionsView;

  @NonNull
  public TextView paragraphFiveText;

  @NonNull
  public TextView paragraphFourText;

  @NonNull
  public TextView paragraphOneText;

  @NonNull
  public TextView paragraphSevenText;

  @NonNull
  public TextView paragraphSixText;

  @NonNull
  public TextView paragraphThreeText;

  @NonNull
  public TextView paragraphTwoText;

  @NonNull
  public ProgressBar progressBar;

  @NonNull
  public TextView questionTitle;

  @NonNull
  public TextView ratingSummaryText;

  @NonNull
  public RecordButton recordButton;

  @NonNull
  public RecyclerView recyclerView;

  @NonNull
  public TextView secondRatingCountText;

  @NonNull
  public Button sendButton;

  @NonNull
  public View galleryButton;

  @NonNull
  public ImageView sendIcon;

  @NonNull
  public TabLayout tabLayout;

  @NonNull
  public TextView thirdRatingCountText;

  @NonNull
  public View timerView;

  @NonNull
  public TextView titleText;

  @NonNull
  public Toolbar toolbar;

  @NonNull
  public ToolbarBinding toolbarLayout;

  @NonNull
  public TextView toolbarTitle;

  @NonNull
  public TextView userName;

  @NonNull
  public ViewPager2 viewPager;

  /**
   * The about-us screen (New_About_Us, layout_new_about_us), in its lookup order: the social icons
   * (LinkedIn, Facebook, Instagram, Twitter, YouTube), the toolbar, then the sixteen texts. The
   * other fields stay null.
   */
  public AboutUsBinding(@NonNull RelativeLayout root, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView paragraphOneText, @NonNull TextView paragraphTwoText,
      @NonNull TextView paragraphThreeText, @NonNull TextView titleText,
      @NonNull TextView headingOne, @NonNull TextView emailText, @NonNull TextView headingThree,
      @NonNull TextView paragraphFiveText, @NonNull TextView linkText,
      @NonNull TextView headingFour, @NonNull TextView paragraphSixText,
      @NonNull TextView headingTwo, @NonNull TextView paragraphFourText,
      @NonNull TextView paragraphSevenText, @NonNull TextView headingFive,
      @NonNull TextView questionTitle) {
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.toolbarLayout = toolbarLayout;
    this.paragraphOneText = paragraphOneText;
    this.paragraphTwoText = paragraphTwoText;
    this.paragraphThreeText = paragraphThreeText;
    this.titleText = titleText;
    this.headingOne = headingOne;
    this.emailText = emailText;
    this.headingThree = headingThree;
    this.paragraphFiveText = paragraphFiveText;
    this.linkText = linkText;
    this.headingFour = headingFour;
    this.paragraphSixText = paragraphSixText;
    this.headingTwo = headingTwo;
    this.paragraphFourText = paragraphFourText;
    this.paragraphSevenText = paragraphSevenText;
    this.headingFive = headingFive;
    this.questionTitle = questionTitle;
  }

  /**
   * The chat screen (ChatScreenActivity), in its lookup order: the root, the attach image, the end
   * chat button, the message list, the astrologer and status texts, the header, the camera, gallery,
   * menu, profile, verified, send and back images, the loading and sending bars, the input layout,
   * the record button, the message input, the toolbar, and the name, timer and typing texts. The
   * other fields stay null.
   */
  public AboutUsBinding(@NonNull ConstraintLayout root, @NonNull ImageView attachButton,
      @NonNull MaterialButton sendButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView astrologerText, @NonNull TextView statusText, @NonNull TextView toolbarTitle,
      @NonNull ImageView messageSendButton, @NonNull ImageView galleryButton,
      @NonNull ImageView optionsView, @NonNull ImageView profileImage,
      @NonNull ImageView verifiedImage, @NonNull ImageView sendIcon, @NonNull ImageView backButton,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar sendingBar,
      @NonNull ConstraintLayout inputLayout, @NonNull RecordButton recordButton,
      @NonNull EditText messageInput, @NonNull ConstraintLayout toolbarView,
      @NonNull TextView userName, @NonNull TextView chatTimeText, @NonNull TextView typingIndicator) {
    this.root = root;
    this.attachButton = attachButton;
    this.sendButton = sendButton;
    this.recyclerView = recyclerView;
    this.astrologerText = astrologerText;
    this.statusText = statusText;
    this.toolbarTitle = toolbarTitle;
    this.messageSendButton = messageSendButton;
    this.galleryButton = galleryButton;
    this.optionsView = optionsView;
    this.profileImage = profileImage;
    this.verifiedImage = verifiedImage;
    this.sendIcon = sendIcon;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.sendingBar = sendingBar;
    this.inputLayout = inputLayout;
    this.recordButton = recordButton;
    this.messageInput = messageInput;
    this.toolbarView = toolbarView;
    this.userName = userName;
    this.chatTimeText = chatTimeText;
    this.timerView = root.findViewById(R.id.timerView);
    this.typingIndicator = typingIndicator;
    this.rechargeLayout = root.findViewById(R.id.rechargeLayout);
    this.scrollDownButton = root.findViewById(R.id.scrollDownButton);
    this.newMessageBadge = root.findViewById(R.id.newMessageBadge);
    this.rechargeMessageText = root.findViewById(R.id.rechargeMessageText);
    this.rechargeButton = root.findViewById(R.id.rechargeButton);
    this.rechargeSuccessLayout = root.findViewById(R.id.rechargeSuccessLayout);
    this.rechargeSuccessText = root.findViewById(R.id.rechargeSuccessText);
    this.closeRechargeSuccess = root.findViewById(R.id.closeRechargeSuccess);
  }

  /** The chat screen's views that only its constructor sets. */
  public TextView astrologerText;

  public TextView statusText;

  public ImageView profileImage;

  public ImageView verifiedImage;

  public ProgressBar sendingBar;

  public ConstraintLayout inputLayout;

  public ConstraintLayout toolbarView;

  @NonNull
  public ImageView scrollDownButton;

  @NonNull
  public View newMessageBadge;

  @NonNull
  public TextView typingIndicator;

  /** The chat screen's recharge prompt (message and button) and its recharge-success banner. */
  public ConstraintLayout rechargeLayout;

  public TextView rechargeMessageText;

  public MaterialButton rechargeButton;

  public ConstraintLayout rechargeSuccessLayout;

  public TextView rechargeSuccessText;

  public ImageView closeRechargeSuccess;

  private AboutUsBinding(@NonNull View root) {
    this.root = (ViewGroup) root;
    this.attachButton = required(root, R.id.attachButton);
    this.averageRatingText = (TextView) required(root, R.id.averageRatingText);
    this.backButton = required(root, R.id.backButton);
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
    this.iconFive = required(root, R.id.iconFive);
    this.iconFour = required(root, R.id.iconFour);
    this.iconOne = required(root, R.id.iconOne);
    this.iconThree = required(root, R.id.iconThree);
    this.iconTwo = required(root, R.id.iconTwo);
    this.linkText = (TextView) required(root, R.id.linkText);
    this.messageInput = (EditText) required(root, R.id.messageInput);
    this.messageSendButton = required(root, R.id.messageSendButton);
    this.moderationMessageText = (TextView) required(root, R.id.moderationMessageText);
    this.optionsView = required(root, R.id.optionsView);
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
    this.galleryButton = required(root, R.id.galleryButton);
    this.sendIcon = (ImageView) required(root, R.id.sendIcon);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.thirdRatingCountText = (TextView) required(root, R.id.thirdRatingCountText);
    this.timerView = required(root, R.id.timerView);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.toolbar = (Toolbar) required(root, R.id.toolbar);
    this.toolbarLayout = ToolbarBinding.bind(required(root, R.id.toolbarLayout));
    this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
    this.userName = (TextView) required(root, R.id.userName);
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
    this.scrollDownButton = (ImageView) required(root, R.id.scrollDownButton);
    this.newMessageBadge = required(root, R.id.newMessageBadge);
    this.typingIndicator = (TextView) required(root, R.id.typingIndicator);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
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
