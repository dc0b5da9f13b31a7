/*
 * Re-checks the whole form on every comment edit and sets the post button from the result.
 */
package app.featurerequest.comment;

import app.database.SimpleTextWatcher;
import cache.LruMemoryCache;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;

public final class CommentEmptyWatcher extends SimpleTextWatcher {

    public final AddCommentFragment fragment;
    public final TextInputEditText editText;

    public CommentEmptyWatcher(final AddCommentFragment fragment, final TextInputEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        View commentUnderline = fragment.commentUnderline;
        TextInputEditText emailEditText = fragment.emailEditText;
        TextInputLayout commentLayout = fragment.commentLayout;

        // Without the comment underline, it returns before changing error styling or post state.
        if (commentUnderline == null) return;

        boolean isValid = true;
        if (editText.getText() != null && editText.getText().toString().trim().isEmpty()) {
            fragment.setFieldError(
                    true, commentLayout, commentUnderline,
                    fragment.localizedString(R.string.feature_request_str_add_comment_comment_empty)
            );
            isValid = false;
        } else {
            fragment.setFieldError(
                    false, commentLayout, commentUnderline,
                    fragment.localizedString(R.string.feature_request_str_add_comment_comment_empty)
            );
            if(emailEditText != null) {
                LruMemoryCache.getInstance().getClass();
                LruMemoryCache.flush();
                LruMemoryCache.getInstance().getClass();
                LruMemoryCache.flush();
                Editable emailTxt = emailEditText.getText();
                if (emailTxt == null || emailTxt.toString().trim().isEmpty()) {
                    isValid = false;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(emailTxt.toString()).matches()) {
                    isValid = false;
                }
            }
        }
        fragment.setPostEnabled(isValid);

        // Writes back the same references read at the top; the fragment's fields end unchanged.
        fragment.emailEditText = emailEditText;
        fragment.commentLayout = commentLayout;
    }
}
