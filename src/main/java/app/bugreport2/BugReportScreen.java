package app.bugreport2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.R;

import java.lang.ref.WeakReference;

import app.base.BaseFragment;
import app.tasks2.BaseDataSource;

/**
 * The report screen's views and state, shared by the report flows: the description, the consent
 * rows, the attachments in a bottom sheet under an arrow handle, the host activity, and the
 * runnable a click on an attachment posts.
 */
public abstract class BugReportScreen extends BaseFragment<BaseDataSource> {
    /** The most attachments a report takes. */
    public static final int MAX_ATTACHMENTS = 4;

    /** The views a video attachment is shown in: a placeholder while it cannot play, and its frame. */
    public static final class MediaViews {
        public View placeholderView;
        public ImageView imageView;
    }

    public View rootLayout;
    public View contentView;
    public TextView descriptionView;
    /** The report form's two text inputs; an attachment click clears their focus and errors. */
    public EditText firstInput;
    public EditText secondInput;
    public RecyclerView consentList;
    public RecyclerView attachmentsList;
    public RecyclerView.Adapter adapter;
    public BottomSheetBehavior<View> bottomSheet;
    public View arrowHandle;
    public final MediaViews mediaViews = new MediaViews();

    /** How many attachment rows the sheet shows; the arrow handle shows only for more than one. */
    public int layoutCount;
    public boolean keyboardOpen;
    public boolean contentHidden;

    /** The host activity (a ReportingContainerActivity), also held weakly. */
    public Object host;
    public Object activityRef;
    public WeakReference<Activity> hostReference;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        host = activity;
        activityRef = activity;
        hostReference = activity != null ? new WeakReference<>(activity) : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        handler.removeCallbacksAndMessages(null);
        pendingRunnable = null;
        host = null;
        activityRef = null;
        hostReference = null;
    }

    /** Tells the user no more than MAX_ATTACHMENTS files can be attached. */
    public static void showAttachmentLimitReached(BugReportScreen screen) {
        Context context = screen.getContext();
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.instabug_str_max_attachments, MAX_ATTACHMENTS), Toast.LENGTH_SHORT).show();
        }
    }

    /** Starts the screen recording through the presenter. */
    public void startRecording() {
        if (presenter instanceof AttachmentPresenter) {
            ((AttachmentPresenter) presenter).recordVideo();
        }
    }

    /** Turns the screen's actions (typing, adding attachments) on or off. */
    public void setActionsEnabled(boolean enabled) {
        if (descriptionView != null) {
            descriptionView.setEnabled(enabled);
        }
        View addAttachment = findViewById(R.id.instabug_add_attachment);
        if (addAttachment != null) {
            addAttachment.setEnabled(enabled);
        }
    }

    /** Gets the screen ready for an attachment preview: the keyboard goes away. */
    public void prepareAttachmentPreview() {
        Activity activity = getActivity();
        View focused = activity != null ? activity.getCurrentFocus() : null;
        if (focused != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }
}
