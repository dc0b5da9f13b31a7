/*
 * Shows a list of NewBlogData entries as RecyclerView rows, filling each row with the page name,
 * excerpt, date, author, source URL and a thumbnail. The constructor loads three asset fonts once,
 * and every BlogListHolder applies them to its text views. onBindViewHolder copies one entry into
 * the holder's views. A tap on a row's container goes to the BlogClickLisner only while
 * CommenUtil.networkConnectionCheck is true, and shows a toast otherwise.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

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

public class ReadFragmentListAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * These fonts are created once per adapter and shared by all holders, so inflating rows does
     * not reload the font files.
     */
    private Typeface typeJosefinSemiBold, JosefinSansLight, JosefinItalic;
    /**
     * The caller's list is held by reference, so changes to it appear here only after the adapter
     * is notified of them.
     */
    private ArrayList<NewBlogData> smtoplist;
    BlogClickLisner lisner;

    public ReadFragmentListAdapter(Context context, ArrayList<NewBlogData> smtoplist, BlogClickLisner lisner) {
        this.context = context;
        this.smtoplist = smtoplist;
        this.lisner = lisner;
        JosefinSansLight = Typeface.createFromAsset(context.getAssets(), "OPENSANS-LIGHT.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        JosefinItalic = Typeface.createFromAsset(context.getAssets(), "OPENSANS-ITALIC.TTF");
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so callers pass an empty list when there are no entries.
        return smtoplist.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.read_fragmentlist_row, parent, false);
        return new BlogListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are filled using the position argument.
        final int pos = position;
        if (holder instanceof BlogListHolder) {
            BlogListHolder blogListHolder = (BlogListHolder) holder;
            blogListHolder.article_heading.setText(smtoplist.get(pos).getPageName());
            // The excerpt is treated as HTML and rendered as styled text, not shown as raw markup.
            blogListHolder.product.setText(Html.fromHtml(smtoplist.get(pos).getExcerpt()));
            blogListHolder.article_date.setText(smtoplist.get(pos).getPublishTime().getDateStr());
            blogListHolder.article_id.setText(smtoplist.get(pos).getAuthor());
            blogListHolder.article_link.setText(smtoplist.get(pos).getSourceUrl());
            // Entries without a thumbnail take the else branch and get the default drawable.
            if(smtoplist.get(pos).getCoustumThumbnailImage()!=null){
                try {
                    // Memory and network caching are turned off, so each bind downloads the image
                    // again. The placeholder is shown during the load and the same drawable is
                    // used if the load fails.
                    Picasso.get()
                            .load(smtoplist.get(pos).getCoustumThumbnailImage().getAbsoluteUrl())
                            .placeholder(R.drawable.bloglistdefault)     //Show this image while image is downloading
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .transform(new RoundedTransformation(25, 2))
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.bloglistdefault)
                            .into(((BlogListHolder) holder).image_article);
                } catch (Exception e) {
                    // Only exceptions thrown while the request is being built land here. They are
                    // reported to Crashlytics and the row keeps its current image.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            } else {
                // Holders are reused, so a load still pending from an earlier entry is cancelled
                // first. Otherwise that load could replace the default image when it finishes.
                Picasso.get().cancelRequest(blogListHolder.image_article);
                blogListHolder.image_article.setImageResource(R.drawable.bloglistdefault);
            }
        }

    }
    /**
     * The holder reads the adapter's typefaces, list, listener and context, which is why it is an
     * inner, non-static class.
     */
    private class BlogListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView article_heading, product, article_date, article_id,  article_link;
        LinearLayout lineavAstroClick;
        ImageView image_article;

        private BlogListHolder(View itemView) {
            super(itemView);
            lineavAstroClick = itemView.findViewById(R.id.lineavAstroClick);
            article_heading = itemView.findViewById(R.id.article_heading);
            article_heading.setTypeface(typeJosefinSemiBold);

            product = itemView.findViewById(R.id.article_discription);
            product.setTypeface(JosefinSansLight);

            article_date = itemView.findViewById(R.id.article_date);
            article_date.setTypeface(JosefinItalic);

            image_article = itemView.findViewById(R.id.image_article);

            article_id = itemView.findViewById(R.id.article_id);
            article_id.setTypeface(JosefinItalic);
            article_link = itemView.findViewById(R.id.article_link);
            article_link.setTypeface(JosefinItalic);
            // Only the container view takes clicks. The child text views and the image do not have
            // their own listeners.
            lineavAstroClick.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns -1 for a row that has been removed but is still on
            // screen, so the bounds check below drops such clicks.
            int pos = getAdapterPosition();
            switch (v.getId()) {
                case R.id.lineavAstroClick:
                    // This reads a shared flag instead of checking the network at the moment of
                    // the click, so it is only as current as the last code that set it.
                    if (CommenUtil.networkConnectionCheck) {
                        if (lisner != null && pos >= 0 && pos < smtoplist.size())
                            lisner.clickedBlogData(pos, smtoplist.get(pos));
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Clicks from any other view id are ignored.
                default:
            }
        }
    }
}
