/*
 * Binds one of two layouts into a single object whose fields are typed loosely enough (View,
 * TextView, Object) to hold either layout's views. Each constructor sets state to 0 or 1, fills
 * the positional fields from its arguments, then looks up a long list of further views by id under
 * the root. An absent id gives a null field, not an exception. inflate and bind build only the
 * state-1 form from dialog_birth_detail and pass null for every positional slot, so on that path
 * only rootView and the looked-up fields can be non-null. Several fields are aliases of others and
 * are set after the view they copy.
 */
package app.binding;

import com.telvavia.phone.advice.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FeatureDetailBinding implements ViewBinding {
  // Tells which of the two layouts this binding was built from (0 or 1).
  public final int state;

  public final RelativeLayout rootView;

  public final RelativeLayout cmntsList;

  /**
   * Typed View because state 0 stores a TextView here and state 1 a TimePicker; callers must check
   * the class before using widget-specific methods.
   */
  public final View ib2EmailEt;

  /**
   * TextView covers both forms: a plain TextView in state 0 and a ToggleButton, a TextView
   * subclass, in state 1.
   */
  public final TextView ib2EmailEtContainer;

  /**
   * View because state 0 passes a TextView and state 1 a RelativeLayout.
   */
  public final View commentsView;

  /**
   * View for the same reason: TextView in state 0, RelativeLayout in state 1.
   */
  public final View ib2AnnonymousTv;

  /**
   * State 1 stores a CheckBox here, which is a TextView subclass, so the TextView type fits both
   * forms.
   */
  public final TextView ib2AnnonymousCheckbox;

  /**
   * View because state 0 passes a TextView and state 1 a DatePicker.
   */
  public final View ib2AnnonymousEtContainer;

  public final TextView commentsRatio;

  /**
   * In state 1 this is an AppCompatEditText, an EditText and so a TextView, which allows text
   * input; in state 0 it is a plain TextView.
   */
  public final TextView ib2IbReportDescription;

  public final TextView date;

  public final ImageView cmntsListDropArrow;

  /**
   * View because state 0 passes a TextView and state 1 an ImageView.
   */
  public final View voice;

  public final LinearLayout customViewContainer;

  /**
   * View because state 0 passes a TextView and state 1 a LinearLayout; extraContainer below
   * differs the same way.
   */
  public final View feature;

  public final View extraContainer;

  /**
   * View because state 0 passes a TextView while state 1 passes a RecyclerView; only the state-1
   * object can be cast to a list.
   */
  public final View listView;

  /**
   * View because state 0 passes a TextView and state 1 a ProgressBar; secondProgressView below
   * differs the same way.
   */
  public final View progressView;

  public final View secondProgressView;

  /**
   * This field and the five section fields below are View because state 0 passes TextViews and
   * state 1 RelativeLayouts.
   */
  public final View ib2ButtonsLayout;

  public final View firstSection;

  public final View secondSection;

  public final View thirdSection;

  public final View fourthSection;

  public final View fifthSection;

  public final TextView description;

  public final TextView header;

  public final TextView headerSection;

  public final TextView subtitle;

  /**
   * Declared as Object because the two constructors store unrelated types here: a SharedViewBinding in state 0
   * and an ImageView in state 1.
   */
  public final Object attachment;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  // Views its other screens read, found under the root.
  public final android.widget.TextView actionView;
  public final View avatarView;
  public final View bodyLayout;
  public final android.widget.TextView commentCountView;
  public final View containerLayout;
  public final android.widget.TextView createdView;
  public final android.widget.TextView dateView;
  public final android.widget.TextView descriptionView;
  /** The birth-details dialog's city field: descriptionView under the name its callers read. */
  public final android.widget.TextView birthPlaceEditText;
  public final android.widget.TextView dividerView;
  public final android.widget.TextView emptyView;
  public final android.widget.TextView errorView;
  /**
   * Object because state 0 copies attachment here while state 1 stores whatever view is found
   * under the extraData id.
   */
  public final Object extraData;
  public final android.widget.TextView footerView;
  public final View headerView;
  public final View leftIconView;
  public final android.widget.TextView likeView;
  public final android.widget.TextView likesCountView;
  public final View loadingView;
  public final android.widget.TextView nameView;
  public final View photoView;
  public final android.widget.TextView priorityView;
  public final android.widget.TextView ratingView;
  public final View retryView;
  public final View rightIconView;
  /** The birth-details dialog's place-search views, looked up by id; null where the layout lacks them. */
  public View clearIcon;
  /**
   * Unlike the fields around them, clearIcon, suggestionView and progressBar and the three aliases
   * below are not final, so code outside this class may replace them after construction; nothing
   * here writes them again.
   */
  public View suggestionView;
  public View progressBar;
  /** The same views under the names the place search's key listener and results code read. */
  public View searchInput;
  /**
   * Alias of rightIconView, set in both constructors right after rightIconView is looked up.
   */
  public View placeList;
  /**
   * Alias of progressBar; because progressBar is not final, this copy must stay after its lookup
   * or it would silently take null.
   */
  public View searchProgressView;
  public final View separatorView;
  public final View shareView;
  public final android.widget.TextView statusView;
  public final android.widget.TextView subtitleView;
  public final android.widget.TextView tagView;
  /**
   * CompoundButton, so the view under the titleView id must be a checkable button; any other class
   * there makes the constructor throw ClassCastException.
   */
  public final android.widget.CompoundButton titleView;
  public final android.widget.TextView updatedView;
  public final android.widget.TextView viewCountView;
  public final android.widget.TextView voteCountView;

  /**
   * State-0 constructor: every argument is stored as given, with no null checks, and attachment
   * here is a nested binding object rather than a view. Its parameter types are narrower than the
   * field types, which are shared with the state-1 constructor.
   */
  public FeatureDetailBinding(RelativeLayout rootView, TextView commentsRatio, TextView date,
      TextView description, TextView header, TextView headerSection, TextView subtitle,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      com.instabug.featuresrequest.ui.custom.SharedViewBinding attachment, LinearLayout customViewContainer,
      TextView fifthLabel, TextView ib2EmailEt, RelativeLayout cmntsList,
      TextView ib2EmailEtContainer, TextView commentsView, ImageView cmntsListDropArrow,
      TextView ib2AnnonymousTv, TextView ib2AnnonymousCheckbox,
      TextView ib2AnnonymousEtContainer, TextView ib2IbReportDescription, TextView voice,
      TextView feature, TextView extraContainer, TextView listView, TextView progressView,
      TextView secondProgressView, TextView ib2ButtonsLayout, TextView firstSection,
      TextView secondSection, TextView thirdSection, TextView fourthSection,
      TextView fifthSection) {
    this.state = 0;
    this.rootView = rootView;
    this.commentsRatio = commentsRatio;
    this.date = date;
    this.description = description;
    this.header = header;
    this.headerSection = headerSection;
    this.subtitle = subtitle;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.attachment = attachment;
    this.customViewContainer = customViewContainer;
    this.fifthLabel = fifthLabel;
    this.ib2EmailEt = ib2EmailEt;
    this.cmntsList = cmntsList;
    this.ib2EmailEtContainer = ib2EmailEtContainer;
    this.commentsView = commentsView;
    this.cmntsListDropArrow = cmntsListDropArrow;
    this.ib2AnnonymousTv = ib2AnnonymousTv;
    this.ib2AnnonymousCheckbox = ib2AnnonymousCheckbox;
    this.ib2AnnonymousEtContainer = ib2AnnonymousEtContainer;
    this.ib2IbReportDescription = ib2IbReportDescription;
    this.voice = voice;
    this.feature = feature;
    this.extraContainer = extraContainer;
    this.listView = listView;
    this.progressView = progressView;
    this.secondProgressView = secondProgressView;
    this.ib2ButtonsLayout = ib2ButtonsLayout;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    // Each lookup is generic and its result is cast to the field's type, so a view of the wrong
    // class under one of these ids throws ClassCastException, while an absent id just leaves null.
    // rootView must be non-null or the first lookup throws NullPointerException.
    this.actionView = rootView.findViewById(R.id.actionView);
    this.avatarView = rootView.findViewById(R.id.avatarView);
    this.bodyLayout = rootView.findViewById(R.id.bodyLayout);
    this.commentCountView = rootView.findViewById(R.id.commentCountView);
    this.containerLayout = rootView.findViewById(R.id.containerLayout);
    this.createdView = rootView.findViewById(R.id.createdView);
    this.dateView = rootView.findViewById(R.id.dateView);
    this.descriptionView = rootView.findViewById(R.id.descriptionView);
    // Must follow the descriptionView lookup: the compiler rejects reading a final field by its
    // simple name before it is assigned.
    this.birthPlaceEditText = descriptionView;
    this.dividerView = rootView.findViewById(R.id.dividerView);
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.errorView = rootView.findViewById(R.id.errorView);
    // In state 0 extraData is the same object as attachment, not a looked-up view.
    this.extraData = attachment;
    this.footerView = rootView.findViewById(R.id.footerView);
    this.headerView = rootView.findViewById(R.id.headerView);
    this.leftIconView = rootView.findViewById(R.id.leftIconView);
    this.likeView = rootView.findViewById(R.id.likeView);
    this.likesCountView = rootView.findViewById(R.id.likesCountView);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.nameView = rootView.findViewById(R.id.nameView);
    this.photoView = rootView.findViewById(R.id.photoView);
    this.priorityView = rootView.findViewById(R.id.priorityView);
    this.ratingView = rootView.findViewById(R.id.ratingView);
    this.retryView = rootView.findViewById(R.id.retryView);
    this.rightIconView = rootView.findViewById(R.id.rightIconView);
    this.clearIcon = rootView.findViewById(R.id.clearIcon);
    this.suggestionView = rootView.findViewById(R.id.suggestionView);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.searchInput = descriptionView;
    this.placeList = rightIconView;
    this.searchProgressView = progressBar;
    this.separatorView = rootView.findViewById(R.id.separatorView);
    this.shareView = rootView.findViewById(R.id.shareView);
    this.statusView = rootView.findViewById(R.id.statusView);
    this.subtitleView = rootView.findViewById(R.id.subtitleView);
    this.tagView = rootView.findViewById(R.id.tagView);
    this.titleView = rootView.findViewById(R.id.titleView);
    this.updatedView = rootView.findViewById(R.id.updatedView);
    this.viewCountView = rootView.findViewById(R.id.viewCountView);
    this.voteCountView = rootView.findViewById(R.id.voteCountView);
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so the result does not depend on state.
    switch (state) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * State-1 constructor, the one bind reaches through its RelativeLayout cast on the second
   * argument; here the parameter types give positional fields concrete widgets, for example
   * listView is a RecyclerView and ib2EmailEt a TimePicker.
   */
  public FeatureDetailBinding(RelativeLayout rootView, RelativeLayout cmntsList,
      TimePicker ib2EmailEt, ToggleButton ib2EmailEtContainer, RelativeLayout commentsView,
      RelativeLayout ib2AnnonymousTv, CheckBox ib2AnnonymousCheckbox,
      DatePicker ib2AnnonymousEtContainer, TextView commentsRatio,
      AppCompatEditText ib2IbReportDescription, TextView date, ImageView cmntsListDropArrow,
      ImageView voice, LinearLayout customViewContainer, LinearLayout feature,
      LinearLayout extraContainer, RecyclerView listView, ProgressBar progressView,
      ProgressBar secondProgressView, RelativeLayout ib2ButtonsLayout,
      RelativeLayout firstSection, RelativeLayout secondSection, RelativeLayout thirdSection,
      RelativeLayout fourthSection, RelativeLayout fifthSection, TextView description,
      TextView header, TextView headerSection, TextView subtitle, ImageView attachment,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      TextView fifthLabel) {
    this.state = 1;
    this.rootView = rootView;
    this.cmntsList = cmntsList;
    this.ib2EmailEt = ib2EmailEt;
    this.ib2EmailEtContainer = ib2EmailEtContainer;
    this.commentsView = commentsView;
    this.ib2AnnonymousTv = ib2AnnonymousTv;
    this.ib2AnnonymousCheckbox = ib2AnnonymousCheckbox;
    this.ib2AnnonymousEtContainer = ib2AnnonymousEtContainer;
    this.commentsRatio = commentsRatio;
    this.ib2IbReportDescription = ib2IbReportDescription;
    this.date = date;
    this.cmntsListDropArrow = cmntsListDropArrow;
    this.voice = voice;
    this.customViewContainer = customViewContainer;
    this.feature = feature;
    this.extraContainer = extraContainer;
    this.listView = listView;
    this.progressView = progressView;
    this.secondProgressView = secondProgressView;
    this.ib2ButtonsLayout = ib2ButtonsLayout;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.description = description;
    this.header = header;
    this.headerSection = headerSection;
    this.subtitle = subtitle;
    this.attachment = attachment;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    // The dialog's seven controls are found under the ids its onClick tells apart.
    this.actionView = rootView.findViewById(R.id.clear_status_complex_view_stub);
    this.avatarView = rootView.findViewById(R.id.avatarView);
    this.bodyLayout = rootView.findViewById(R.id.bodyLayout);
    this.commentCountView = rootView.findViewById(R.id.commentCountView);
    this.containerLayout = rootView.findViewById(R.id.containerLayout);
    this.createdView = rootView.findViewById(R.id.createdView);
    this.dateView = rootView.findViewById(R.id.dateView);
    this.descriptionView = rootView.findViewById(R.id.descriptionView);
    this.birthPlaceEditText = descriptionView;
    // In this form dividerView, errorView, footerView, likeView, updatedView and actionView read
    // complex_view_stub ids and shareView reads share_text_view, so the same field name points at
    // a different id than in state 0.
    this.dividerView = rootView.findViewById(R.id.name_status_complex_view_stub);
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.errorView = rootView.findViewById(R.id.time_status_complex_view_stub);
    // A looked-up view here, unlike state 0 where it copies attachment; callers reading it as
    // Object must handle both kinds.
    this.extraData = rootView.findViewById(R.id.extraData);
    this.footerView = rootView.findViewById(R.id.extra_data_complex_view_stub);
    this.headerView = rootView.findViewById(R.id.headerView);
    this.leftIconView = rootView.findViewById(R.id.leftIconView);
    this.likeView = rootView.findViewById(R.id.time_arrow_complex_view_stub);
    this.likesCountView = rootView.findViewById(R.id.likesCountView);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.nameView = rootView.findViewById(R.id.nameView);
    this.photoView = rootView.findViewById(R.id.photoView);
    this.priorityView = rootView.findViewById(R.id.priorityView);
    this.ratingView = rootView.findViewById(R.id.ratingView);
    this.retryView = rootView.findViewById(R.id.retryView);
    this.rightIconView = rootView.findViewById(R.id.rightIconView);
    this.clearIcon = rootView.findViewById(R.id.clearIcon);
    this.suggestionView = rootView.findViewById(R.id.suggestionView);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.searchInput = descriptionView;
    this.placeList = rightIconView;
    this.searchProgressView = progressBar;
    this.separatorView = rootView.findViewById(R.id.separatorView);
    this.shareView = rootView.findViewById(R.id.share_text_view);
    this.statusView = rootView.findViewById(R.id.statusView);
    this.subtitleView = rootView.findViewById(R.id.subtitleView);
    this.tagView = rootView.findViewById(R.id.tagView);
    this.titleView = rootView.findViewById(R.id.titleView);
    this.updatedView = rootView.findViewById(R.id.skip_status_complex_view_stub);
    this.viewCountView = rootView.findViewById(R.id.viewCountView);
    this.voteCountView = rootView.findViewById(R.id.voteCountView);
  }

  // The birth-details dialog's layout, bound as the second layout (state 1).
  public static FeatureDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_birth_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate only adds creating and optionally attaching the root; every field is filled through
    // bind.
    return bind(root);
  }

  /**
   * Casts root to RelativeLayout, so any other root class throws ClassCastException. No required
   * view is checked, unlike the ViewBindings-based methods of the other bindings, so an absent id
   * shows up later as a null field rather than an exception here.
   */
  public static FeatureDetailBinding bind(View root) {
    // The dialog's layout holds none of the slots named in the constructor; its views are found by id there.
    return new FeatureDetailBinding((RelativeLayout) root, (RelativeLayout) null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null);
  }
}
