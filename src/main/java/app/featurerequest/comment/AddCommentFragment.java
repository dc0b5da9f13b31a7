/*
 * Hosts a form for commenting on one feature request, with comment, name and email fields and a
 * toolbar post action that stays disabled until the input passes its checks. onCreate builds the
 * presenter and reads the request id, then A binds the views, attaches the focus listeners and
 * text watchers, starts a background read of the stored name and email, and disables posting. The
 * listeners and watchers reach straight into the public view fields and call validateEmail,
 * setFieldError and setPostEnabled to style errors and toggle the post button. The presenter's
 * result runnables later use the same fields, such as loadingDialog, to finish the flow.
 */
package app.featurerequest.comment;

import app.callbacks.CommonUtils;
import app.database.ThemeResolver;
import app.threads.ExecutorHandle;
import cache.LruMemoryCache;
import attachments.AttachmentHandler;
import connection.ConnectionState2;
import dialogs.LoadingDialog;
import views.ViewUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.misc.OwnerBoundStep;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.ToolbarActionType;
import com.instabug.featuresrequest.ui.custom.ToolbarAction;

public class AddCommentFragment extends com.instabug.featuresrequest.ui.custom.ToolbarFragment implements CommentHost {

    /**
     * Argument key for the request id; when there are no arguments, featureId keeps its default of
     * 0.
     */
    private static final String FEATURE_ID_KEY = "featureId";
    /**
     * Set in onCreate, so it exists before A runs. A reads presenter.view and hands the presenter
     * to CommentDraftRunnable.
     */
    public AddCommentPresenter presenter;

    public long featureId;
    public TextView postButton;
    public TextInputEditText commentEditText;
    public TextInputEditText nameEditText;
    public TextInputEditText emailEditText;
    public TextInputLayout commentLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public View commentUnderline;
    public View nameUnderline;
    public View emailUnderline;
    public TextView emailDisclaimer;
    public LoadingDialog loadingDialog;

    @Override
    public final void w() {
        // Adds the text action labelled with the post-comment string. A looks up the action's view
        // by this same string id to get postButton, so the two ids must match.
        actions.add(new ToolbarAction(-1, R.string.feature_request_str_post_comment, new OwnerBoundStep(this, 6), ToolbarActionType.TEXT));
    }

    @Override
    public final ToolbarAction z() {
        // Close action shown as an icon, built with the close drawable and label.
        return new ToolbarAction(R.drawable.ibg_core_ic_close, R.string.close, new AttachmentHandler(this, 5), ToolbarActionType.ICON);
    }

    @Override
    public final int x() {
        // Layout inflated for this screen; every findViewById call in A expects an id from it.
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    public final String y() {
        return localizedString(R.string.feature_request_comments);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter constructor resolves its view from a weak reference and starts its own
        // background read of the entered email.
        presenter = new AddCommentPresenter(this);
        if (getArguments() != null) {
            featureId = getArguments().getLong(FEATURE_ID_KEY);
        }
    }

    @Override
    public final void A(View view, @Nullable Bundle savedInstanceState) {

        // Any of these lookups can return null; every later use is guarded, so a missing view only
        // drops its styling or checks.
        commentLayout = view.findViewById(R.id.feature_request_comment_text_input_layout);
        nameLayout = view.findViewById(R.id.feature_request_name_text_input_layout);
        emailLayout = view.findViewById(R.id.feature_request_email_text_input_layout);
        commentEditText = view.findViewById(R.id.feature_request_comment_edittext_layout);
        // The trailing asterisk marks the comment as required; the email hint gets the same
        // treatment below.
        if (commentLayout != null) {
            commentLayout.setHint(localizedString(R.string.add_feature) + "*");
        }
        nameEditText = view.findViewById(R.id.feature_request_name_edittext_layout);
        emailEditText = view.findViewById(R.id.feature_request_email_edittext_layout);
        commentUnderline = view.findViewById(R.id.feature_requests_comment_text_underline);
        nameUnderline = view.findViewById(R.id.feature_requests_name_text_underline);
        emailUnderline = view.findViewById(R.id.feature_requests_email_text_underline);
        emailDisclaimer = view.findViewById(R.id.feature_request_email_disclaimer);
        // All three outlines start in the shared primary color. setFieldError and the focus
        // listener switch them to the error color and back.
        ViewUtils.setBoxStrokeColor(commentLayout, CommonUtils.getSharedInstance().primaryColor);
        ViewUtils.setBoxStrokeColor(nameLayout, CommonUtils.getSharedInstance().primaryColor);
        ViewUtils.setBoxStrokeColor(emailLayout, CommonUtils.getSharedInstance().primaryColor);

        // The null checks are nested. The comment focus listener needs only the comment field, the
        // name listener also needs the name field, and the email focus listener, email watcher and
        // comment-empty watcher are added only when all three fields exist.
        if (commentEditText != null) {
            commentEditText.setOnFocusChangeListener(new CommentFocusListener(this, 0));
            if (nameEditText != null) {
                nameEditText.setOnFocusChangeListener(new CommentFocusListener(this, 1));
                if (emailEditText != null) {
                    emailEditText.setOnFocusChangeListener(new CommentFocusListener(this, 2));
                    emailEditText.addTextChangedListener(new CommentTextWatcher(this, 0));
                    commentEditText.addTextChangedListener(new CommentEmptyWatcher(this, commentEditText));
                }
            }
        }
        LruMemoryCache.getInstance().getClass();
        LruMemoryCache.flush();

        // Index 0 collects the stored name and email off the main thread and posts them back
        // through TaskRunnable.
        ExecutorHandle.runInBackground(new CommentDraftRunnable(presenter, 0));

        // presenter.view is this fragment, taken from the weak reference when the presenter was
        // built; it is null only if that reference was already cleared.
        if (presenter.view != null) {
            LruMemoryCache.getInstance().getClass();
            LruMemoryCache.flush();

            AddCommentFragment hostFragment = (AddCommentFragment) presenter.view;
            if (hostFragment.emailLayout != null) {
                hostFragment.emailLayout.setHint(hostFragment.localizedString(R.string.ib_email_label) + "*");
            }
        }

        // create toolbar button and disable by default
        postButton = (TextView) toolbarActionView(R.string.feature_request_str_post_comment);
        // Posting starts disabled. CommentEmptyWatcher and CommentTextWatcher enable it once the
        // comment is non-blank and the email is valid.
        setPostEnabled(false);
    }

    public final boolean validateEmail() {
        if (emailLayout != null && emailUnderline != null && emailEditText != null && emailEditText.getText() != null) {
            boolean isEmailValid = false;
            if (!TextUtils.isEmpty(emailEditText.getText().toString()) && Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
                isEmailValid = true;
            }
            if (!isEmailValid) {
                setFieldError(
                        true, emailLayout, emailUnderline,
                        localizedString(R.string.feature_request_str_add_comment_valid_email)
                );
                emailEditText.requestFocus();
            } else {
                setFieldError(false, emailLayout, emailUnderline, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing without a context or a layout. When those exist it also recolors view, the
     * underline paired with layout, so view is expected to be non-null.
     */
    public final void setFieldError(boolean isError, TextInputLayout layout, View view, String message) {
        if (getContext() != null) {
            if (layout != null) {
                if (isError) {
                    // Error on: the message is shown and both the outline and the underline turn
                    // the error color.
                    layout.setErrorEnabled(true);
                    layout.setError(message);
                    ViewUtils.setBoxStrokeColor(layout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));

                } else {
                    // Error off: the outline returns to primary. The underline becomes primary
                    // only if the field has focus, matching what the focus listener draws;
                    // otherwise it takes the themed underline color.
                    ViewUtils.setBoxStrokeColor(layout, CommonUtils.getSharedInstance().primaryColor);
                    layout.setError(null);
                    if (layout.getEditText() != null && layout.getEditText().isFocused()) {
                        view.setBackgroundColor(CommonUtils.getSharedInstance().primaryColor);
                    } else {
                        view.setBackgroundColor(
                                ThemeResolver.resolveAttrColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color)
                        );
                    }
                    layout.setErrorEnabled(false);
                }
            }
        }
    }

    /**
     * Enabled shows white text and disabled shows dark gray. Calls made before A has found
     * postButton are ignored.
     */
    public final void setPostEnabled(Boolean status) {
        if (postButton != null) {
            if (status) {
                postButton.setEnabled(true);
                postButton.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                postButton.setEnabled(false);
                postButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        }
    }

    @Override
    public final void onClick(View view) {

    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getActivity() != null) {
            ConnectionState2.removeListener(getActivity());
        }
    }
}
