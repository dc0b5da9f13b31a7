/*
 * Shows a flat list of videos supplied at construction, each with its title, description,
 * formatted publish date and first thumbnail. A tap on the thumbnail or the card passes the video
 * and its position to the listener. Views are bound by resource ID, and a missing one throws a
 * NullPointerException naming the first view not found.
 */
package com.telvavia.phone.advice.videoSection;

import databinding.VideoListItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.Video;

import app.datetime.MiscUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class VideListAdaptor extends RecyclerView.Adapter<VideListAdaptor.YoutubePostHolder> {
    /**
     * Holds the reference given to the constructor and must be non-null, since getItemCount calls
     * size() on it.
     */
    private ArrayList<Video> dataSet;
    /**
     * Called without a null check on every handled tap, so it must be non-null.
     */
    private YouTubeVideoListClickInterface listener;

    public VideListAdaptor(ArrayList<Video> data, YouTubeVideoListClickInterface listener) {
        this.dataSet = data;
        this.listener = listener;
    }

    public class YoutubePostHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private VideoListItemBinding binding;

        public YoutubePostHolder(VideoListItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Both views share onClick; the switch acts on the thumbnail id and on 2131362303 and
            // ignores any other id.
            binding.thumbnailImage.setOnClickListener(this);
            binding.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getBindingAdapterPosition();
            switch (v.getId()) {
                case 2131361804:
                case 2131362303:
                    // NO_POSITION means the holder is not bound to a current item, so the tap is
                    // ignored.
                    if (adapterPosition != RecyclerView.NO_POSITION)
                        listener.onVideoItemClick(dataSet.get(adapterPosition), adapterPosition);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @NonNull
    @Override
    public YoutubePostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = MiscUtils.inflateLayout(parent, 2131559330, parent, false);
        // Binds the item's views by hand; a missing view is reported by its resource name.
        int missingId = 2131361804;
        ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(itemView, 2131361804);
        if (thumbnailImage != null) {
            // The root is a CardView and is passed both as the binding's root and as a second
            // argument, so two binding slots refer to the same view.
            CardView cardView = (CardView) itemView;
            missingId = 2131364877;
            // This view is only checked for presence and is not kept in the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(itemView, 2131364877) != null) {
                missingId = 2131365329;
                TextView publishDateText = (TextView) ViewBindings.findChildViewById(itemView, 2131365329);
                if (publishDateText != null) {
                    missingId = 2131365340;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(itemView, 2131365340);
                    if (titleText != null) {
                        missingId = 2131365409;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(itemView, 2131365409);
                        if (descriptionText != null) {
                            VideoListItemBinding binding = new VideoListItemBinding(cardView, thumbnailImage, cardView, publishDateText, titleText, descriptionText);
                            return new YoutubePostHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId names the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(YoutubePostHolder holder, int position) {
        holder.binding.titleText.setText(dataSet.get(position).getTitle());
        holder.binding.descriptionText.setText(dataSet.get(position).getDescription());

        // Requires a non-null publishDate that contains 'T' followed by at least hours and
        // minutes. The split keeps the date and HH:mm and drops the seconds and any zone suffix,
        // giving yyyy-MM-dd HH:mm for inputFormat.
        String date=dataSet.get(position).getPublishDate();
        String[] parts=date.split("T");
        String time=parts[1];
        String[] parts2=time.split(":");
        String pubdate=parts[0]+" "+parts2[0]+":"+parts2[1];

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        // Reformats to 12-hour time with an English month abbreviation, so 14:05 becomes 2:05 PM;
        // a parse failure leaves the previous date text in place.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy h:mm a", Locale.ENGLISH);
        try
        {
            Date dateobj = inputFormat.parse(pubdate);
            if (dateobj!=null)
            {
                String formattedDate = outputFormat.format(dateobj);
                holder.binding.publishDateText.setText(formattedDate);
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        // Only the first thumbnail is loaded; an empty list leaves the ImageView unchanged.
        if (dataSet.get(position).getThumbnails().size() != 0)
            Glide.with(holder.binding.thumbnailImage)
                    .load(dataSet.get(position).getThumbnails().get(0).getUrl())
                    .into(holder.binding.thumbnailImage);
    }
}
