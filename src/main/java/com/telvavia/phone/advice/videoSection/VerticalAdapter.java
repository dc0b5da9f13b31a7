/*
 * Shows video categories as a vertical list; each row holds the category name and its own
 * horizontal list of videos. setData stores the MainVideoData and its category list, and
 * onBindViewHolder hands each row's videos to the HorizontalAdapter owned by that row's holder. A
 * video tap travels from ItemViewHolder to the row holder, which drops null videos and forwards
 * the rest to the outer click listener. A tap on the view-all text logs an analytics event and
 * passes the row's category to the view-all listener. Both levels bind their views by resource ID
 * and throw a NullPointerException naming the first view not found.
 */
package com.telvavia.phone.advice.videoSection;

import databinding.HorizontalVideoItemBinding;
import databinding.VideoCategoryRowBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.CategoryPlayList;
import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.MainVideoData;
import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.Video;

import app.datetime.MiscUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import crash.CrashReporter;

public class VerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MainVideoData mainVideoData;
    /**
     * Set together with mainVideoData in setData. Binding reads categories through mainVideoData,
     * while the view-all click indexes this list by position.
     */
    private ArrayList<CategoryPlayList>  mDataList;
    Context context;
    private FirebaseAnalytics mFirebaseAnalytics;
    private YouTubeVideoListClickInterface youTubeVideoListClickIterFace;
    private VideoListViewAllClickInterFace videoListViewAllClickInterFace;
    public VerticalAdapter(Context context, YouTubeVideoListClickInterface youTubeVideoListClickIterFace, VideoListViewAllClickInterFace videoListViewAllClickInterFace) {
        this.context = context;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.youTubeVideoListClickIterFace = youTubeVideoListClickIterFace;
        this.videoListViewAllClickInterFace = videoListViewAllClickInterFace;

    }

    @Override
    public int getItemCount() {
        // Zero until setData has received non-null data, which also keeps onBindViewHolder from
        // running while mainVideoData is null.
        return mainVideoData != null ? mainVideoData.getCategoryPlayList().size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = MiscUtils.inflateLayout(parent, 2131559316, parent, false);
        LinearLayout rootLayout = (LinearLayout) itemView;
        // Binds the row's views by hand; a missing view is reported by its resource name.
        int missingId = 2131364784;
        // The lookups are nested, so they stop at the first view not found, and missingId then
        // holds exactly that view's id for the message below.
        RecyclerView videoRecyclerView = (RecyclerView) ViewBindings.findChildViewById(itemView, 2131364784);
        if (videoRecyclerView != null) {
            missingId = 2131364918;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(itemView, 2131364918);
            if (headerLayout != null) {
                missingId = 2131366261;
                TextView categoryNameText = (TextView) ViewBindings.findChildViewById(itemView, 2131366261);
                if (categoryNameText != null) {
                    missingId = 2131366351;
                    TextView viewAllText = (TextView) ViewBindings.findChildViewById(itemView, 2131366351);
                    if (viewAllText != null) {
                        VideoCategoryRowBinding binding = new VideoCategoryRowBinding(rootLayout, videoRecyclerView, headerLayout, categoryNameText, viewAllText);
                        return new HorizontalListViewHolder(binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns HorizontalListViewHolder, so this cast holds for
        // every holder this adapter receives.
        HorizontalListViewHolder itemHolder = (HorizontalListViewHolder) holder;

        // A null category leaves the row's views as they were, which for a recycled holder means
        // the previous row's name and videos.
        if (mainVideoData.getCategoryPlayList().get(position) != null) {

            itemHolder.binding.categoryNameText.setText(mainVideoData.getCategoryPlayList().get(position).getName());
            // The inner adapter swaps in this category's video list and redraws all of it, so the
            // recycled row now shows this category's videos.
            itemHolder.horizontalAdapter.setData(mainVideoData.getCategoryPlayList().get(position).getVideoes(), mainVideoData.getCategoryPlayList().get(position));
            itemHolder.horizontalAdapter.setRowIndex(position);

        }
    }

    public void setData(MainVideoData mainVideoData) {

        // A null argument is ignored: the old data stays and no refresh is triggered.
        if (mainVideoData != null) {

            this.mainVideoData = mainVideoData;
            mDataList = mainVideoData.getCategoryPlayList();
            // The whole category list is replaced, so a full refresh is used instead of item-level
            // notifications.
            notifyDataSetChanged();
        }

    }

    /**
     * Each row holder is also the click listener of its own HorizontalAdapter, which is how a
     * video tap inside the row reaches the outer adapter's listener.
     */
    public class HorizontalListViewHolder extends RecyclerView.ViewHolder implements YouTubeVideoListClickInterface, View.OnClickListener {
        VideoCategoryRowBinding binding;
        private HorizontalAdapter horizontalAdapter;

        public HorizontalListViewHolder(VideoCategoryRowBinding binding) {
            super(binding.root);
            this.binding = binding;
            Context context = itemView.getContext();
            // The layout manager and inner adapter are created once per holder and reused on every
            // bind; only the inner adapter's data changes.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            binding.videoRecyclerView.setLayoutManager(layoutManager);
            horizontalAdapter = new HorizontalAdapter(this);
            binding.videoRecyclerView.setAdapter(horizontalAdapter);
            // Both the view-all text and the header layout get this listener. onClick only acts on
            // id 2131366351, the id looked up as viewAllText, so a header tap falls through the
            // switch.
            binding.viewAllText.setOnClickListener(this);
            binding.headerLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be NO_POSITION while the list is changing, so it is checked before
            // mDataList is indexed.
            int adapterPosition = getBindingAdapterPosition();
            switch (v.getId()) {
                case 2131366351:
                    // A NullPointerException from the analytics call is recorded with
                    // CrashReporter and swallowed, so the view-all callback below still runs.
                    try {
                        mFirebaseAnalytics.a(new Bundle(), "ViewAll_Click");
                    } catch (NullPointerException e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                    if (videoListViewAllClickInterFace != null && adapterPosition != RecyclerView.NO_POSITION)
                        videoListViewAllClickInterFace.onAllVideoClick(mDataList.get(adapterPosition));
                    break;
            }

        }

        @Override
        public void onVideoItemClick(Video video, int position) {
            if (youTubeVideoListClickIterFace != null ) {
                if (video != null) {
                    youTubeVideoListClickIterFace.onVideoItemClick(video, position);
                }
            }
        }
    }

    public class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Shadows the outer adapter's mDataList: this one holds the video list of a single row,
         * not the category list.
         */
        private ArrayList<Video> mDataList;
        private int mRowIndex = -1;
        /**
         * Kept so showToast can cancel the previous toast before showing a new one, which leaves
         * at most one of this adapter's toasts visible.
         */
        private Toast sToast;
        /**
         * Shadows the outer adapter's listener of the same name. Inside this adapter it refers to
         * the row holder passed to the constructor, not to the outer listener.
         */
        private YouTubeVideoListClickInterface youTubeVideoListClickIterFace;

        public HorizontalAdapter(YouTubeVideoListClickInterface youTubeVideoListClickIterFace) {

            this.youTubeVideoListClickIterFace = youTubeVideoListClickIterFace;

        }

        @Override
        public int getItemCount() {
            return mDataList != null ? mDataList.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = MiscUtils.inflateLayout(parent, 2131558795, parent, false);
            // Binds the item's views by hand; a missing view is reported by its resource name.
            int missingId = 2131361804;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(itemView, 2131361804);
            if (thumbnailImage != null) {
                missingId = 2131362239;
                // This view and the next two are only checked for presence; they are not kept in
                // the binding.
                if ((CardView) ViewBindings.findChildViewById(itemView, 2131362239) != null) {
                    missingId = 2131362303;
                    if ((CardView) ViewBindings.findChildViewById(itemView, 2131362303) != null) {
                        missingId = 2131364877;
                        if ((RelativeLayout) ViewBindings.findChildViewById(itemView, 2131364877) != null) {
                            RelativeLayout rootLayout = (RelativeLayout) itemView;
                            missingId = 2131365329;
                            TextView publishDateText = (TextView) ViewBindings.findChildViewById(itemView, 2131365329);
                            if (publishDateText != null) {
                                missingId = 2131365340;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(itemView, 2131365340);
                                if (titleText != null) {
                                    missingId = 2131365409;
                                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(itemView, 2131365409);
                                    if (descriptionText != null) {
                                        // The item root is passed twice, once as the binding's
                                        // root and once as a layout argument, so two binding slots
                                        // refer to the same view.
                                        HorizontalVideoItemBinding binding = new HorizontalVideoItemBinding(rootLayout, thumbnailImage, rootLayout, publishDateText, titleText, descriptionText);
                                        return new ItemViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.binding.titleText.setText(mDataList.get(position).getTitle());
            itemHolder.binding.descriptionText.setText(mDataList.get(position).getDescription());

            // Requires a non-null publishDate that contains 'T' followed by at least hours and
            // minutes; otherwise indexing parts[1] or parts2[1] throws.
            String date=mDataList.get(position).getPublishDate();
            String[] parts=date.split("T");
            String time=parts[1];
            String[] parts2=time.split(":");
            // Example: a value of the form yyyy-MM-ddTHH:mm:ss with any zone suffix splits into a
            // date part and a time part. The time keeps only its hours and minutes, so the result
            // is yyyy-MM-dd HH:mm, which matches inputFormat.
            String pubdate=parts[0]+" "+parts2[0]+":"+parts2[1];

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            // Turns a 24-hour time into 12-hour form with an English month abbreviation, so 14:05
            // becomes 2:05 PM. Parsing and formatting both use the default zone, so the clock
            // digits are kept and any zone in the source is ignored.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy h:mm a", Locale.ENGLISH);
            try
            {
                Date dateobj = inputFormat.parse(pubdate);
                if (dateobj!=null)
                {
                    String formattedDate = outputFormat.format(dateobj);
                    itemHolder.binding.publishDateText.setText(formattedDate);
                }

            }
            catch (ParseException e)
            {
                // On a parse failure the date text is left unchanged, so a recycled holder can
                // still show an earlier item's date.
                e.printStackTrace();
            }


            // Only the first thumbnail is loaded; with no thumbnails the ImageView keeps whatever
            // it held before.
            if (mDataList.get(position).getThumbnails().size() != 0)
                Glide.with(itemHolder.binding.thumbnailImage)
                        .load(mDataList.get(position).getThumbnails().get(0).getUrl())
                        .into(itemHolder.binding.thumbnailImage);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            HorizontalVideoItemBinding binding;

            public ItemViewHolder(HorizontalVideoItemBinding binding) {
                super(binding.root);
                this.binding = binding;
                binding.thumbnailImage.setOnClickListener(this);
                binding.itemLayout.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                int adapterPosition = getBindingAdapterPosition();
                switch (v.getId()) {
                    case 2131361804:
                    case 2131364928:
                        // Taps that arrive while the position is NO_POSITION are skipped.
                        // Otherwise the row holder receives the video and its position within this
                        // row's list.
                        if (adapterPosition != RecyclerView.NO_POSITION)
                            youTubeVideoListClickIterFace.onVideoItemClick(mDataList.get(adapterPosition), adapterPosition);
                        break;
                }

            }
        }

        public void setData(ArrayList<Video> mDataList, CategoryPlayList categoryPlayList) {
            this.mDataList = mDataList;
            // The list reference is stored as given, and the whole row redraws.
            notifyDataSetChanged();;
        }

        public void showToast(Context context, String message) {
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            sToast.show();
        }

        public void setRowIndex(int index) {
            mRowIndex = index;
        }

    }
}
