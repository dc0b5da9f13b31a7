/*
 * Shows blog articles in a RecyclerView, one row per NewBlogData entry, with title, HTML excerpt,
 * date, author, source URL and an optional thumbnail. The constructor loads three fonts from
 * assets once, and each holder applies them when it is created, so binding only sets text and the
 * image. The list passed in is kept by reference: its size drives getItemCount, and both binding
 * and clicks read it by adapter position. A tap on a row hands the position and its entry to the
 * BlogClickLisner, but only while CommenUtil.networkConnectionCheck is true; otherwise a
 * no-internet toast is shown.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;
import com.telvavia.phone.advice.interfaces.BlogClickLisner;
import com.telvavia.phone.advice.supportlayout.RoundedTransformation;
import com.telvavia.phone.advice.utils.CommenUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BlogListAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * The caller's list itself, not a copy, so items the caller adds or removes appear only after
     * the caller notifies this adapter.
     */
    private ArrayList<NewBlogData> smtoplist;
    private Typeface JosefinSansLight, typeJosefinSemiBold, JosefinItalic;
    BlogClickLisner lisner;

    public BlogListAdapter(Context context, ArrayList<NewBlogData> blogListBean, BlogClickLisner blogClickLisner) {
        this.context = context;
        this.smtoplist = blogListBean;
        lisner = blogClickLisner;
        // Fonts are created once per adapter rather than per holder, so every row shares the same
        // three Typeface objects loaded from the Open Sans asset files.
        JosefinSansLight = Typeface.createFromAsset(context.getAssets(), "OPENSANS-LIGHT.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        JosefinItalic = Typeface.createFromAsset(context.getAssets(), "OPENSANS-ITALIC.TTF");

    }

    @Override
    public int getItemCount() {
        return smtoplist.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_list_row, parent, false);
        return new BlogListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every lookup below uses the holder's adapter position rather than the position argument.
        final int adapterPosition = holder.getAdapterPosition();

        if (holder instanceof BlogListHolder) {
            ((BlogListHolder) holder).article_heading.setText(smtoplist.get(adapterPosition).getPageName());

            ((BlogListHolder) holder).product.setText(Html.fromHtml(smtoplist.get(adapterPosition).getExcerpt()));
            ((BlogListHolder) holder).article_date.setText(smtoplist.get(adapterPosition).getPublishTime().getDateStr());
            ((BlogListHolder) holder).article_id.setText(smtoplist.get(adapterPosition).getAuthor());
            ((BlogListHolder) holder).article_link.setText(smtoplist.get(adapterPosition).getSourceUrl());
            // The thumbnail is optional; with no image object nothing is loaded and the ImageView
            // is left as it is.
            if (smtoplist.get(adapterPosition).getCoustumThumbnailImage() != null) {
                try {
                    // Memory and network caching are both turned off, so each bind fetches the
                    // absolute URL again; bloglistdefault shows while loading and on failure, and
                    // RoundedTransformation(25, 2) rounds the result.
                    Picasso.get().load(smtoplist.get(adapterPosition).getCoustumThumbnailImage().getAbsoluteUrl()).placeholder(R.drawable.bloglistdefault).memoryPolicy(MemoryPolicy.NO_CACHE).transform(new RoundedTransformation(25, 2)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.bloglistdefault).into(((BlogListHolder) holder).image_article);
                } catch (Exception e) {
                    // Errors while setting up the load are sent to Crashlytics and logged so that
                    // one bad row does not stop binding; a failed download later shows the error
                    // drawable instead.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        }
    }

    private class BlogListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView article_heading, article_id, article_date, product, article_link;
        ImageView image_article;
        LinearLayout lineavAstroClick;

        private BlogListHolder(@NonNull View itemView) {
            super(itemView);
            lineavAstroClick = itemView.findViewById(R.id.lineavAstroClick);
            article_heading = itemView.findViewById(R.id.article_heading);
            article_heading.setTypeface(typeJosefinSemiBold);//set font type
            product = itemView.findViewById(R.id.article_discription);
            product.setTypeface(JosefinSansLight);//set font type
            article_date = itemView.findViewById(R.id.article_date);
            article_date.setTypeface(JosefinItalic);//set font type
            image_article = itemView.findViewById(R.id.image_article);
            article_id = itemView.findViewById(R.id.article_id);
            article_id.setTypeface(JosefinItalic);//set font type
            article_link = itemView.findViewById(R.id.article_link);
            article_link.setTypeface(JosefinItalic);//set font type

            // Only the container view is clickable, and the holder itself acts as its listener.
            lineavAstroClick.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Read at click time so the position reflects any moves since the row was bound.
            final int position = getAdapterPosition();
            switch (v.getId()) {
                case R.id.lineavAstroClick:
                    if (CommenUtil.networkConnectionCheck) {
                        if (lisner != null) {
                            // Skips a row that is being removed (NO_POSITION) or a position past
                            // the end of the list, so get() stays in range.
                            if (position != RecyclerView.NO_POSITION && position < smtoplist.size()) {

                                lisner.clickedBlogData(position, smtoplist.get(position));

                            }
                        }

                    } else {
                        // Without a connection the listener is not called at all; the toast is the
                        // only feedback.
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                    break;

            }

        }
    }

}
