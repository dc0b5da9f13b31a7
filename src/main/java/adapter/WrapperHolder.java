/*
 * Binds the report's attachments into rows that use either an image layout or a video layout,
 * chosen by attachment type. The constructor copies the given attachments into its own items list.
 * Image rows decode the local file into a bitmap. A click on a row's image, edit, remove or video
 * view becomes an AttachmentClickHandler posted on the screen's handler after 200 ms, and only one
 * such click waits at a time through the screen's pendingRunnable field.
 */
package adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;

import java.util.ArrayList;
import java.util.List;

import app.attachments.Attachment;
import app.bugreport2.AttachmentClickHandler;
import app.bugreport2.BugReportScreen;
import app.report.AttachmentType;

/**
 * The attachments row of the report screen: an image or a video frame per attachment, with remove
 * (and, for images, edit) buttons. A click is posted to the screen's handler as an
 * AttachmentClickHandler, kept as the screen's pending runnable until it runs.
 */
public final class WrapperHolder extends RecyclerView.Adapter<WrapperHolder.AttachmentViewHolder> {
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_VIDEO = 1;
    /** Lets the click's ripple show before the screen changes. */
    private static final long CLICK_DELAY_MS = 200L;

    public final BugReportScreen screen;
    public final List<Attachment> items = new ArrayList<>();

    public WrapperHolder(BugReportScreen screen, List<Attachment> attachments) {
        this.screen = screen;
        this.items.addAll(attachments);
    }

    static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        AttachmentViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.instabug_img_attachment);
        }
    }

    @Override
    public int getItemViewType(int position) {
        AttachmentType type = items.get(position).type;
        // Extra and gallery videos use the video layout; every other attachment type uses the
        // image layout.
        return type == AttachmentType.EXTRA_VIDEO || type == AttachmentType.GALLERY_VIDEO ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_VIDEO ? R.layout.instabug_lyt_attachment_video : R.layout.instabug_lyt_attachment_image;
        return new AttachmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        Attachment attachment = items.get(position);
        holder.image.setContentDescription(attachment.name);
        // An image row with no local path has its picture cleared, so a recycled row shows
        // nothing; video rows keep their layout's content.
        if (attachment.localPath != null && getItemViewType(position) == TYPE_IMAGE) {
            holder.image.setImageBitmap(BitmapFactory.decodeFile(attachment.localPath));
        } else if (getItemViewType(position) == TYPE_IMAGE) {
            holder.image.setImageDrawable(null);
        }
        // An id that is absent from this row's layout returns null from findViewById and is
        // skipped.
        int[] clickable = {R.id.instabug_attachment_img_item, R.id.instabug_btn_image_edit_attachment,
                R.id.instabug_btn_remove_attachment, R.id.instabug_attachment_video_item};
        for (int id : clickable) {
            View view = holder.itemView.findViewById(id);
            if (view != null) {
                // The handler receives the clicked view's id, which is how it tells the image,
                // edit, remove and video clicks apart.
                view.setOnClickListener(v -> onClick(v.getId(), holder.itemView, attachment));
            }
        }
    }

    private void onClick(int viewId, View itemView, Attachment attachment) {
        // A click waiting to run is replaced by the newer one.
        if (screen.pendingRunnable != null) {
            screen.handler.removeCallbacks(screen.pendingRunnable);
        }
        // The runnable is stored before it is posted, so a later click can find it and remove it.
        screen.pendingRunnable = new AttachmentClickHandler(screen, viewId, itemView, attachment);
        screen.handler.postDelayed(screen.pendingRunnable, CLICK_DELAY_MS);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
