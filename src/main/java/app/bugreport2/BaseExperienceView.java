package app.bugreport2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.R;
import com.instabug.bug.userConsent.UserConsent;

import java.util.ArrayList;
import java.util.List;

import adapter.WrapperHolder;
import app.attachments.Attachment;
import app.featurerequest.comment.CommentTextWatcher;
import app.ui.overlay.ProgressOverlay;
import presenters.PresentableView;

/**
 * The report screen of one report flow (bug, feedback, question, frustrating experience): a header,
 * the description, the consent rows and the attachments sheet. A flow gives its presenter, header,
 * hint and the content descriptions of its send and close actions.
 */
public abstract class BaseExperienceView extends BugReportScreen implements BugReportView, PresentableView {
    /** Request code of the gallery picker opened once storage may be read. */
    public static final int PICK_IMAGE_REQUEST = 3862;

    /** The attachments sheet's last settled state (BottomSheetBehavior.STATE_*). */
    public static int currentState = BottomSheetBehavior.STATE_COLLAPSED;

    public TextView titleText;
    public EditText descriptionEditText;
    public View secondaryView;
    public View footerView;
    public View arrowImage;
    public ProgressOverlay progressOverlay;

    /** The presenter, as the attachments refresh reads it. */
    public Object attachments;

    public AccessibilityDelegateCompat delegateOnZero;
    public AccessibilityDelegateCompat delegateOnOne;

    /** A pinned sheet keeps the attachments list hidden in every state. */
    public boolean pinned;
    /** Whether dragging the sheet hides the attachments list. */
    public boolean hideOnDrag;

    public abstract AttachmentPresenter createPresenter();

    public abstract int getSendContentDescription();

    public abstract int getCloseContentDescription();

    public abstract String getHeaderText();

    public abstract String getHintText();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
        }
        attachments = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.instabug_lyt_report_screen;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        rootLayout = view;
        contentView = view.findViewById(R.id.instabug_report_content);
        titleText = view.findViewById(R.id.instabug_report_title);
        descriptionEditText = view.findViewById(R.id.instabug_edit_text_message);
        descriptionView = descriptionEditText;
        firstInput = view.findViewById(R.id.instabug_edit_text_email);
        secondInput = descriptionEditText;
        // The email field starts with the user's email, which the user may change.
        firstInput.setText(user.UserManager.getUserEmail());
        secondaryView = view.findViewById(R.id.instabug_report_secondary);
        consentList = view.findViewById(R.id.instabug_consent_list);
        footerView = view.findViewById(R.id.instabug_report_footer);
        attachmentsList = view.findViewById(R.id.instabug_attachments_list);
        arrowImage = view.findViewById(R.id.instabug_attachments_arrow);
        arrowHandle = arrowImage;
        mediaViews.placeholderView = view.findViewById(R.id.instabug_video_placeholder);
        mediaViews.imageView = view.findViewById(R.id.instabug_video_frame);

        titleText.setText(getHeaderText());
        descriptionEditText.setHint(getHintText());
        descriptionEditText.addTextChangedListener(new CommentTextWatcher(this, 1));
        consentList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        attachmentsList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        List<Attachment> current = presenter instanceof AttachmentPresenter
                ? ((AttachmentPresenter) presenter).attachments : new ArrayList<>();
        adapter = new WrapperHolder(this, current);
        attachmentsList.setAdapter(adapter);
        layoutCount = adapter.getItemCount();
        // The add button offers the ways to attach a file.
        view.findViewById(R.id.instabug_add_attachment).setOnClickListener(v -> new ReportActionTask(this, 0).run());

        bottomSheet = BottomSheetBehavior.from(view.findViewById(R.id.instabug_attachments_sheet));
        bottomSheet.setState(currentState == BottomSheetBehavior.STATE_EXPANDED ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheet.addBottomSheetCallback(new BottomSheetSlideCallback(this));
        delegateOnZero = new ExpandAccessibilityDelegate(this);
        delegateOnOne = new CollapseAccessibilityDelegate(this);
        ViewCompat.setAccessibilityDelegate(arrowImage, delegateOnZero);
        arrowImage.setOnClickListener(v -> new ReportActionTask(this, 3).run());
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            hideContent();
        }
    }

    @Override
    public String getTitle() {
        return getHeaderText();
    }

    @Override
    public String getSubtitle() {
        return getHintText();
    }

    /** The localized string of the id. */
    public String getStringById(int resId) {
        return getLocalizedString(resId);
    }

    /** Hides the attachments list (only the sheet's handle stays) and shows the report again. */
    public void hideContent() {
        if (attachmentsList != null) {
            attachmentsList.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the attachments list. */
    public void showContent() {
        if (attachmentsList != null) {
            attachmentsList.setVisibility(View.VISIBLE);
        }
    }

    /** Storage may be read: the gallery picker opens to choose an image to attach. */
    public void onStoragePermissionGranted() {
        Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, PICK_IMAGE_REQUEST);
        }
    }

    /** Explains why reading storage is needed to attach an image from the gallery. */
    public void showStorageRationale() {
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.instabug_str_storage_rationale)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * A consent was toggled: the screen's actions stay on only while every mandatory consent is
     * checked.
     */
    public void onMandatoryCheckStateChanged() {
        boolean allChecked = true;
        if (presenter instanceof AttachmentPresenter) {
            List<UserConsent> items = ((AttachmentPresenter) presenter).consentItems;
            if (items != null) {
                for (UserConsent item : items) {
                    if (item.isMandatory && !item.isChecked) {
                        allChecked = false;
                        break;
                    }
                }
            }
        }
        setActionsEnabled(allChecked);
    }
}
