/*
 * Restyles a field's underline and outline when focus changes, with index choosing the field: 0 is
 * the comment, 1 the name, and any other value the email, matching how A creates these listeners.
 * Gaining focus colors the underline primary, or the error color when the layout's error is
 * enabled. Losing focus gives the underline the themed underline color and the outline the primary
 * color. Each branch ends with requestLayout because changing the layout params height alone does
 * not re-measure the view.
 */
package app.featurerequest.comment;

import app.callbacks.CommonUtils;
import app.database.ThemeResolver;
import app.holder.ConfigProvider;
import app.holder.SdkSettings;

import views.ViewUtils;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;

public final class CommentFocusListener implements View.OnFocusChangeListener {

    public final int index;
    public final AddCommentFragment fragment;

    public CommentFocusListener(final AddCommentFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (index) {
            case 0:
                View commentUnderline = fragment.commentUnderline;
                TextInputLayout commentLayout = fragment.commentLayout;
                // Needs a context for the color and size lookups; without it, or without the
                // underline, focus changes leave the comment field's look as it was.
                if (fragment.getContext() != null && commentUnderline != null) {
                    // The underline height comes from MiscHelpers.e with 2f while the field has focus and
                    // with 1f after it loses focus.
                    if (hasFocus) {
                        commentUnderline.getLayoutParams().height = com.telvavia.phone.advice.utils.MiscHelpers.e(fragment.getContext(), 2f);

                        // An enabled error keeps its error color when the field gains focus, so
                        // focusing does not hide an error set by CommentEmptyWatcher or
                        // setFieldError.
                        if (commentLayout != null && commentLayout.isErrorEnabled()) {
                            ViewUtils.setBoxStrokeColor(commentLayout, ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                            commentUnderline.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                        } else {
                            // The outline takes its primary color from CommonUtils and the
                            // underline takes its from SdkSettings.
                            ViewUtils.setBoxStrokeColor(commentLayout, CommonUtils.getSharedInstance().primaryColor);
                            ConfigProvider.getSettings().getClass();
                            commentUnderline.setBackgroundColor(SdkSettings.getInstance().primaryColor);
                        }

                    } else {
                        // On focus loss the outline goes back to primary even while an error is
                        // enabled; the error message itself is not touched here.
                        ViewUtils.setBoxStrokeColor(commentLayout, CommonUtils.getSharedInstance().primaryColor);
                        commentUnderline.setBackgroundColor(
                                ThemeResolver.resolveAttrColor(fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color)
                        );
                        commentUnderline.getLayoutParams().height = com.telvavia.phone.advice.utils.MiscHelpers.e(fragment.getContext(), 1f);
                    }
                    // Applies the new underline height; without this call the height change would
                    // not be laid out until the next layout pass.
                    commentUnderline.requestLayout();
                    fragment.commentUnderline = commentUnderline;
                    fragment.commentLayout = commentLayout;
                }
                break;
            case 1:
                // The name field has no error handling, so only the underline height and color
                // change.
                View nameUnderline = fragment.nameUnderline;
                if (fragment.getContext() != null && nameUnderline != null) {
                    if (hasFocus) {
                        nameUnderline.getLayoutParams().height = com.telvavia.phone.advice.utils.MiscHelpers.e(fragment.getContext(), 2f);
                        nameUnderline.setBackgroundColor(CommonUtils.getSharedInstance().primaryColor);
                    } else {
                        nameUnderline.setBackgroundColor(ThemeResolver.resolveAttrColor(fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                        nameUnderline.getLayoutParams().height = com.telvavia.phone.advice.utils.MiscHelpers.e(fragment.getContext(), 1f);

                    }
                    nameUnderline.requestLayout();
                    fragment.nameUnderline = nameUnderline;
                }
                break;
            default:
                View emailUnderline = fragment.emailUnderline;
                if (fragment.getContext() != null && emailUnderline != null) {
                    // The email branch changes nothing unless both the email and the name layouts
                    // exist.
                    if (fragment.emailLayout != null && fragment.nameLayout != null) {
                        if (hasFocus) {
                            emailUnderline.getLayoutParams().height = com.telvavia.phone.advice.utils.MiscHelpers.e(fragment.getContext(), 2f);

                            // On focus gain, the email layout's error state is copied onto
                            // nameLayout's error flag, on or off, and decides the email colors.
                            if (fragment.emailLayout.isErrorEnabled()) {
                                fragment.nameLayout.setErrorEnabled(true);
                                ViewUtils.setBoxStrokeColor(fragment.emailLayout, ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                                emailUnderline.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                            } else {
                                fragment.nameLayout.setErrorEnabled(false);
                                ViewUtils.setBoxStrokeColor(fragment.emailLayout, CommonUtils.getSharedInstance().primaryColor);
                                ConfigProvider.getSettings().getClass();
                                emailUnderline.setBackgroundColor(SdkSettings.getInstance().primaryColor);
                            }
                        } else {
                            // Losing focus resets only the email visuals; nameLayout's error flag
                            // keeps whatever the last focus gain set.
                            ViewUtils.setBoxStrokeColor(fragment.emailLayout, CommonUtils.getSharedInstance().primaryColor);
                            emailUnderline.setBackgroundColor(ThemeResolver.resolveAttrColor(fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            emailUnderline.getLayoutParams().height = com.telvavia.phone.advice.utils.MiscHelpers.e(fragment.getContext(), 1f);
                        }
                        emailUnderline.requestLayout();
                        fragment.emailUnderline = emailUnderline;
                    }
                }
                break;
        }
    }
}
