/*
 * Shows a list of prompt options inside a hosting dialog activity and hands the tapped option back
 * to that activity. newInstance packs the title, the options and an accessibility flag into the
 * arguments. onCreate copies the options and pulls the first PromptOption out as a header.
 * initViews sizes the container, binds the list, header badge and cancel button, and starts enter
 * animations. onStart sets the title, and onDestroyView plays exit animations and drops view
 * references. The attached context must act as both DialogCallbacks and AnimationProvider, and its
 * a_2 presenter supplies the animation resources.
 */
package app.bugreport.prompt;

import app.tasks2.BaseDataSource;

import app.di.ServiceProvider;

import app.model2.Logger2;

import app.database.ColorResolver;

import app.callbacks.CommonUtils;

import app.core.InstabugFacade;

import app.flags.FeatureFlags;

import report.ErrorReportBuilder;

import app.base.BaseFragment;

import com.instabug.bug.R;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class PromptOptionsDialogFragment extends BaseFragment<PromptOptionsPresenter> implements PromptOptionsHost, AdapterView.OnItemClickListener {
    /**
     * Set from the attached context in onAttach and cleared in onDetach, so code that uses it
     * checks for null because clicks can arrive after detach.
     */
    @Nullable
    public DialogCallbacks callbacks;
    /**
     * Same object as callbacks; it is cast to the dialog activity class to reach that activity's
     * a_2 presenter for enter and exit animation resources.
     */
    @Nullable
    public AnimationProvider animationProvider;
    /**
     * Options shown by the list, without the header; a list position maps directly to an index
     * here, so onItemClick can look up the option by the clicked position.
     */
    public ArrayList<PromptOption2> items;
    /**
     * Set in initViews and nulled in onDestroyView, so anything touching it after the view is gone
     * sees null.
     */
    @Nullable
    public ListView listView;
    /**
     * Starts with an empty list and is switched to items only when items is non-empty.
     */
    @Nullable
    public PromptOptionsAdapter adapter;
    @Nullable
    public TextView titleView;
    /**
     * First PromptOption found in the arguments, removed from items in onCreate; when set,
     * initViews shows the chats icon and the notification badge.
     */
    @Nullable
    public PromptOption headerOption = null;

    /**
     * The list must hold Serializable elements, since it is stored whole with putSerializable and
     * read back in onCreate; the boolean decides whether initViews gives the title an
     * accessibility description.
     */
    public static PromptOptionsDialogFragment newInstance(String title, ArrayList options, boolean shouldOverrideTitleDescription) {
        PromptOptionsDialogFragment promptOptionsDialogFragment = new PromptOptionsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", title);
        bundle.putBoolean("dialog_should_override_title_desc", shouldOverrideTitleDescription);
        bundle.putSerializable("dialog_items", options);

        promptOptionsDialogFragment.setArguments(bundle);

        return promptOptionsDialogFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both interfaces are required together: a context missing either one fails the attach
        // with a RuntimeException instead of leaving one field null.
        if ((context instanceof DialogCallbacks) && (context instanceof AnimationProvider)) {
            this.callbacks = (DialogCallbacks) context;
            this.animationProvider = (AnimationProvider) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement InstabugDialogFragment.Callbacks and AnimationProvider");
    }

    @Override
    public final void onCreate(Bundle bundle) {

        // Retaining the instance keeps items, headerOption and the presenter across configuration
        // changes, which is why the presenter is built only while it is still null.
        setRetainInstance(true);
        super.onCreate(bundle);
        if (this.presenter == null) {
            this.presenter = new PromptOptionsPresenter(this);
        }
        ArrayList arrayList = null;
        if (getArguments() != null) {
            arrayList = (ArrayList) getArguments().getSerializable("dialog_items");
        }
        if (arrayList != null) {
            // A separate list is built so that removing the header below does not change the list
            // held in the arguments; Collections.copy then writes the same elements over it in
            // order.
            this.items = new ArrayList<>(arrayList);
            Collections.copy(this.items, arrayList);

            // Only the first PromptOption becomes the header: for items [A, header, B, header2],
            // index 1 is removed and header2 stays in the list as an ordinary option.
            int headerIndex = -1;
            for (int i = 0; i < this.items.size(); i++) {
                if ((this.items.get(i) instanceof PromptOption)) {
                    headerIndex = i;
                    break;
                }
            }
            if (headerIndex != -1) {
                this.headerOption = (PromptOption) this.items.remove(headerIndex);
            }
        }
    }

    @Override
    public final void onDestroyView() {

        Context context = getContext();
        // Exit animations run only while a context and an animation provider are still present; in
        // every case the view fields are cleared below.
        if (!(context == null || this.animationProvider == null)) {
            View titleContainer = findViewById(R.id.layout_title_container);
            if (titleContainer != null) {
                BaseDataSource dialogPresenter = ((InstabugDialogActivity) this.animationProvider).a_2;
                // The animation resource comes from the activity's a_2 presenter, or is 0 when
                // that presenter is absent.
                titleContainer.setAnimation(AnimationUtils.loadAnimation(context, dialogPresenter != null ? ((DialogActivityPresenter) dialogPresenter).exitAnimation : 0));
            }
            ListView currentListView = this.listView;
            if (currentListView != null) {
                BaseDataSource dialogPresenter = ((InstabugDialogActivity) this.animationProvider).a_2;
                Animation exitAnimation = AnimationUtils.loadAnimation(context, dialogPresenter != null ? ((DialogActivityPresenter) dialogPresenter).exitAnimation : 0);
                exitAnimation.setAnimationListener(new ScrollBarAnimationListener(currentListView, 1));
                currentListView.setAnimation(exitAnimation);
            }
        }
        // Dropping the view references here means onItemClick, onStart and later callbacks find
        // null instead of views from a destroyed layout.
        this.titleView = null;
        this.listView = null;
        this.adapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.callbacks = null;
        this.animationProvider = null;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ListView currentListView = this.listView;
        if (currentListView != null) {
            // Detaching the listener makes the first tap the only one handled, so repeated taps
            // during the transition do not send more options.
            currentListView.setOnItemClickListener(null);
        }
        DialogCallbacks dialogCallbacks = this.callbacks;
        // Passes the option at the clicked position, looked up with getOrNull, together with the
        // prompt and pbi containers, to the activity's H method.
        if (dialogCallbacks != null) {
            ((InstabugDialogActivity) dialogCallbacks).H(ServiceProvider.getOrNull(i, this.items), new View[]{findViewById(R.id.instabug_main_prompt_container), findViewById(R.id.instabug_pbi_container)});
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        PromptOptionsPresenter promptOptionsPresenter = this.presenter;

        if (promptOptionsPresenter != null) {
            // The presenter holds the view through a weak reference; if that reference or its
            // target is gone, nothing below runs.
            WeakReference viewReference = (WeakReference) promptOptionsPresenter.viewReference;
            if (viewReference != null) {
                PromptOptionsHost host = (PromptOptionsHost) viewReference.get();
                if (host != null) {
                    WeakReference titleReference = (WeakReference) promptOptionsPresenter.viewReference;
                    if (titleReference != null) {
                        PromptOptionsHost titleHost = (PromptOptionsHost) titleReference.get();
                        if (titleHost != null) {
                            PromptOptionsDialogFragment promptOptionsDialogFragment = (PromptOptionsDialogFragment) titleHost;
                            TextView textView = promptOptionsDialogFragment.titleView;
                            // Title text comes from the dialog_title argument and is left
                            // unchanged when that argument or titleView is missing.
                            if (!(textView == null || promptOptionsDialogFragment.getArguments() == null || promptOptionsDialogFragment.getArguments().getString("dialog_title") == null)) {
                                textView.setText(promptOptionsDialogFragment.getArguments().getString("dialog_title"));
                            }
                        }
                    }
                    PromptOptionsDialogFragment fragment = (PromptOptionsDialogFragment) host;
                    FeatureFlags.applyTo(fragment.rootView);
                    View pbiContainer = fragment.findViewById(R.id.instabug_pbi_container);
                    // Only a visible pbi container is changed, and only when accessibility is on;
                    // its accessibility importance is then set to mode 4.
                    if (pbiContainer != null && pbiContainer.getVisibility() == 0 && ErrorReportBuilder.isAccessibilityEnabled()) {
                        ViewCompat.setImportantForAccessibility(pbiContainer, 4);
                    }
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ib_core_lyt_dialog_fragment;
    }

    @Override
    public final void initViews(View view, Bundle bundle) {

        View promptContainer = findViewById(R.id.instabug_main_prompt_container);
        if (promptContainer != null && getContext() != null) {
            if (getActivity() != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getActivity().getSystemService("window");
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                }

                Context appContext = InstabugFacade.getContext();
                ArrayList<PromptOption2> options = this.items;
                if (!(options == null || appContext == null)) {
                    int itemHeight = com.telvavia.phone.advice.utils.MiscHelpers.e(appContext, 56.0f);
                    // The container is capped when e(200) plus e(56) per option exceeds the screen
                    // height. For example, if e returns 600, 168 and 330 for 200, 56 and 110, ten
                    // options need 2280; on a 1920 screen the container becomes 1920 - 330 = 1590
                    // tall, with rule 13 added.
                    if (com.telvavia.phone.advice.utils.MiscHelpers.e(appContext, 200.0f) + (options.size() * itemHeight) > displayMetrics.heightPixels) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, displayMetrics.heightPixels - com.telvavia.phone.advice.utils.MiscHelpers.e(appContext, 110.0f));
                        layoutParams.addRule(13);
                        promptContainer.setLayoutParams(layoutParams);
                    }
                }
            }

            Context context = getContext();
            // The background color is resolved from the theme attribute whenever the prompt
            // container exists, whether or not the size check above applied.
            Logger2.applyBackgroundColor(ColorResolver.resolveColor(R.attr.instabug_background_color, context), promptContainer);
        }

        TextView textView = (TextView) findViewById(R.id.instabug_fragment_title);
        this.titleView = textView;
        if (textView != null) {
            ViewCompat.setTransitionName(textView, "title");
            // The title gets the override description only when accessibility is on and the caller
            // asked for it through dialog_should_override_title_desc.
            if (ErrorReportBuilder.isAccessibilityEnabled() && getArguments() != null && getArguments().getBoolean("dialog_should_override_title_desc")) {
                this.titleView.setContentDescription(getLocalizedString(R.string.ibg_prompt_options_title_content_description));
            }
        }
        PromptOption promptOption = this.headerOption;
        if (promptOption != null) {
            View chatsIconContainer = findViewById(R.id.instabug_chats_list_icon_container);
            if (chatsIconContainer != null) {
                // The click listener is attached only if callbacks were set in
                // onAttach.
                chatsIconContainer.setVisibility(View.VISIBLE);
                if (this.callbacks != null) {
                    chatsIconContainer.setOnClickListener(new PromptClickListener(this, 0));
                }
            }
            ImageView chatsIcon = (ImageView) findViewById(R.id.instabug_chats_list_icon);
            if (chatsIcon != null) {
                // The icon is tinted with the shared primary color; its drawable is used as
                // returned, so the layout's ImageView must already hold one.
                chatsIcon.getDrawable().setColorFilter(CommonUtils.getSharedInstance().primaryColor, PorterDuff.Mode.SRC_IN);
            }
            TextView notificationCountView = (TextView) findViewById(R.id.instabug_notification_count);
            // The badge shows only for a positive count, and zero or a negative count hides it;
            // for a count of 3, the badge reads 3 and its description is formatted with 3.
            if (promptOption.notificationCount > 0) {
                if (notificationCountView != null) {
                    notificationCountView.setVisibility(View.VISIBLE);
                    notificationCountView.setContentDescription(formatLocalizedString(R.string.ibg_prompt_options_notification_count_content_description, Integer.valueOf(this.headerOption.notificationCount)));
                }
                int color = getResources().getColor(R.color.ib_core_notification_dot_color);

                if (!(notificationCountView == null || getContext() == null)) {
                    Context context = getContext();
                    // Each view creation loads the oval and re-applies the dot color with SRC_IN,
                    // clearing any earlier filter first.
                    Drawable vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ibg_core_bg_white_oval);
                    if (vectorDrawable != null) {
                        vectorDrawable.clearColorFilter();
                        vectorDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                    notificationCountView.setBackgroundDrawable(vectorDrawable);
                }

                if (notificationCountView != null) {
                    notificationCountView.setText(String.valueOf(this.headerOption.notificationCount));
                }
            } else if (notificationCountView != null) {
                notificationCountView.setVisibility(View.GONE);
            }
        }
        ListView optionsListView = (ListView) findViewById(R.id.instabug_prompt_options_list_view);
        this.listView = optionsListView;
        if (optionsListView != null) {
            optionsListView.setOnItemClickListener(this);
            // The adapter starts with an empty list, so the list view is valid even when no
            // options were passed.
            this.adapter = new PromptOptionsAdapter();
            this.adapter.options = new ArrayList();
            this.listView.setAdapter(this.adapter);
            if (ErrorReportBuilder.isAccessibilityEnabled()) {
                ViewCompat.setAccessibilityDelegate(this.listView, new ListAccessibilityDelegate(this));
            }
        }
        Button cancelButton = (Button) findViewById(R.id.instabug_prompt_cancel_btn);
        // The cancel button is used without a null check, so the layout must contain it.
        cancelButton.setTextColor(CommonUtils.getSharedInstance().primaryColor);
        // PromptClickListener mode 1 serves the cancel button, while mode 0 serves the header
        // icon.
        cancelButton.setOnClickListener(new PromptClickListener(this, 1));
        ArrayList<PromptOption2> currentItems = this.items;
        // A null or empty items list leaves the adapter on its empty list.
        if (currentItems != null && this.adapter != null && currentItems.size() > 0) {
            this.adapter.options = this.items;
            this.adapter.notifyDataSetChanged();
        }
        Context context = getContext();
        if (context != null && this.animationProvider != null) {
            View titleContainer = findViewById(R.id.layout_title_container);
            if (titleContainer != null) {
                BaseDataSource dialogPresenter = ((InstabugDialogActivity) this.animationProvider).a_2;
                Animation titleAnimation = AnimationUtils.loadAnimation(context, dialogPresenter != null ? ((DialogActivityPresenter) dialogPresenter).enterAnimation : 0);
                // Title and list enter 100 ms late; the list's scroll bar fade delay is set to 0,
                // and ScrollBarAnimationListener is attached in mode 0 here but in mode 1 in
                // onDestroyView.
                titleAnimation.setStartOffset(100);
                titleContainer.setAnimation(titleAnimation);
            }
            ListView currentListView = this.listView;
            if (currentListView != null) {
                BaseDataSource dialogPresenter = ((InstabugDialogActivity) this.animationProvider).a_2;
                Animation listAnimation = AnimationUtils.loadAnimation(context, dialogPresenter != null ? ((DialogActivityPresenter) dialogPresenter).enterAnimation : 0);
                listAnimation.setStartOffset(100);
                listAnimation.setAnimationListener(new ScrollBarAnimationListener(currentListView, 0));
                currentListView.setScrollBarDefaultDelayBeforeFade(0);
                currentListView.setAnimation(listAnimation);
            }
        }
    }

    // closing from the dialog's own cancel button
    /** Closes the dialog: the activity hosting it finishes (nothing while detached). */
    public final void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
