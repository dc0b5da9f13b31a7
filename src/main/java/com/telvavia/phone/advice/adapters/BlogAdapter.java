/*
 * Shows a list of `NewBlogData` entries as rows. `onCreateViewHolder` inflates the row layout,
 * finds six child views by id in a fixed order and wraps them in a `PlayerItemBinding` and a
 * `BlogViewHolder`, throwing if any child is absent. `onBindViewHolder` fills the texts and starts
 * a Glide thumbnail load. The constructor loads three typefaces once, and every holder reads them
 * from this adapter.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import cache.CacheStrategy;
import crash.CrashReporter;
import imageoptions.GlideRequestOptions;
import layouts.PlayerItemBinding;
import app.listeners4.BlogClickListener;
import transform.ImageTransformation;
import app.datetime.MiscUtils;

import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData;

import java.util.ArrayList;

public final class BlogAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<NewBlogData> blogs;
    /**
     * Loaded in the constructor, before any holder exists; `BlogViewHolder` applies them in its
     * own constructor.
     */
    public final Typeface lightTypeface,semiBoldTypeface,italicTypeface;
    public final BlogClickListener listener;
    /**
     * The list is kept by reference, so `getItemCount` and binding follow whatever the caller's
     * list holds at that moment.
     */
    public BlogAdapter(FragmentActivity requireContext, ArrayList<NewBlogData> blogs, BlogClickListener listener) {
        this.context = requireContext;
        this.blogs = blogs;
        this.listener = listener;
        lightTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-LIGHT.TTF");
        semiBoldTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        italicTypeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-ITALIC.TTF");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MiscUtils.inflateLayout(parent, 2131558599, parent, false);
        // Id of the child that is checked; reported if it is missing.
        int missingId = 2131361964;
        // Each lookup sets `missingId` before it runs, so the first null result leaves that
        // child's id for the error. For example, if the excerpt lookup fails, `missingId` is
        // 2131361965 and its resource name is reported.
        TextView dateText = (TextView) ViewBindings.findChildViewById(view, 2131361964);
        if (dateText != null) {
            missingId = 2131361965;
            TextView excerptText = (TextView) ViewBindings.findChildViewById(view, 2131361965);
            if (excerptText != null) {
                missingId = 2131361967;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361967);
                if (titleText != null) {
                    missingId = 2131361969;
                    TextView authorText = (TextView) ViewBindings.findChildViewById(view, 2131361969);
                    if (authorText != null) {
                        missingId = 2131361970;
                        TextView sourceText = (TextView) ViewBindings.findChildViewById(view, 2131361970);
                        if (sourceText != null) {
                            missingId = 2131363229;
                            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, 2131363229);
                            if (thumbnail != null) {
                                // The inflated root is passed twice: as the binding's root and as
                                // the layout that `BlogViewHolder` uses for clicks.
                                LinearLayout root = (LinearLayout) view;
                                PlayerItemBinding binding = new PlayerItemBinding(root, dateText, excerptText, titleText, authorText, sourceText, thumbnail, root, 6);
                                return new BlogViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the six lookups returns null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlogViewHolder blogHolder = (BlogViewHolder) holder;
        // The index comes from the holder rather than the `position` argument, and every field
        // below reads the blog at that index.
        int index = blogHolder.getBindingAdapterPosition();
        PlayerItemBinding binding = blogHolder.binding;
        binding.titleText.setText(blogs.get(index).getPageName());
        // The excerpt is parsed as HTML, so its markup shows as styled text rather than as raw
        // tags.
        binding.excerptText.setText(Html.fromHtml(blogs.get(index).getExcerpt()));
        binding.dateText.setText(blogs.get(index).getPublishTime().getDateStr());
        binding.authorText.setText(blogs.get(index).getAuthor());
        binding.sourceText.setText(blogs.get(index).getSourceUrl());
        // With no custom thumbnail object, no Glide request is made for this row.
        if (blogs.get(index).getCoustumThumbnailImage() != null) {
            try {
                // The same drawable id serves as placeholder while loading and as the image on
                // failure.
                com.bumptech.glide.Glide.with(context)
                        .load(blogs.get(index).getCoustumThumbnailImage().getAbsoluteUrl())
                        .placeholder(2131231166)
                        .diskCacheStrategy(CacheStrategy.DEFAULT)
                        .error(2131231166)
                        .apply(GlideRequestOptions.forTransformation(new ImageTransformation()))
                        .into(binding.thumbnailImage);
            } catch (Exception e) {
                // An exception thrown while building the request is reported and swallowed, so
                // binding finishes and the texts above stay set.
                CrashReporter.getInstance().recordException(e);
            }
        }
    }
}
