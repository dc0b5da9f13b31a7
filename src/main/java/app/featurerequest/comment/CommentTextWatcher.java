/*
 * Text watcher shared by two screens, with index choosing how owner is cast. Index 0 treats owner
 * as AddCommentFragment and reacts to edits in the email field. Any other index treats owner as
 * BaseExperienceView and copies its description text into the current bug report. The index must
 * match the owner's real type, or the cast throws ClassCastException.
 */
package app.featurerequest.comment;

import app.database.SimpleTextWatcher;
import app.bugreport2.AttachmentPresenter;
import app.bugreport2.BaseExperienceView;
import app.analytics2.UuidManager;
import cache.LruMemoryCache;

import base.BaseFragment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.instabug.bug.CurrentReportManager;

public final class CommentTextWatcher extends SimpleTextWatcher {

    public final int index;
    public final BaseFragment owner;

    public CommentTextWatcher(BaseFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (index) {
            case 0:
                AddCommentFragment addCommentFragment = (AddCommentFragment) owner;
                // Does nothing until the fragment has its presenter, which onCreate sets.
                if (addCommentFragment.presenter != null) {
                    AppCompatEditText commentEditText = addCommentFragment.commentEditText;
                    LruMemoryCache.getInstance().getClass();
                    LruMemoryCache.flush();
                    LruMemoryCache.getInstance().getClass();
                    LruMemoryCache.flush();
                    // Text equal to the stored email (presenter.userName, else UuidManager's
                    // entered email) skips validation, leaving the post button and error styling
                    // as they were.
                    if (!s.toString().equals(addCommentFragment.presenter.userName != null ? addCommentFragment.presenter.userName : UuidManager.getEnteredEmail())) {
                        if (addCommentFragment.validateEmail()) {
                            if (commentEditText != null && commentEditText.getText() != null && !commentEditText.getText().toString().trim().isEmpty()) {
                                addCommentFragment.setPostEnabled(true);
                            }
                        } else {
                            addCommentFragment.setPostEnabled(false);
                        }
                    }
                    // Runs even when validation was skipped: any text hides the disclaimer, and
                    // clearing the field shows it again.
                    if (addCommentFragment.emailDisclaimer != null) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            addCommentFragment.emailDisclaimer.setVisibility(View.GONE);
                        } else {
                            addCommentFragment.emailDisclaimer.setVisibility(View.VISIBLE);
                        }

                    }
                }
                break;
            default:
                // Any index other than 0 ends here; the description text is read on every edit,
                // whatever text s holds.
                BaseExperienceView baseExperienceView = (BaseExperienceView) owner;
                if (baseExperienceView.descriptionEditText != null) {
                    String value = baseExperienceView.descriptionEditText.getText().toString();
                    if (baseExperienceView.presenter != null) {
                        if ((AttachmentPresenter) baseExperienceView.presenter != null) {
                            // The text is stored only when CurrentReportManager.getInstance().bug.a_2 exists; otherwise it is
                            // dropped.
                            if (CurrentReportManager.getInstance().bug != null && CurrentReportManager.getInstance().bug.a_2 != null) {
                                CurrentReportManager.getInstance().bug.a_2.B = value;
                            }
                        }
                    }
                }
                break;
        }
    }
}
