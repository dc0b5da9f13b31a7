/*
 * Shows blog entries in a RecyclerView, one card per entry. onCreateViewHolder inflates the card
 * and builds a BlogItemBinding by hand, and throws if a required child view is missing.
 * onBindViewHolder passes the entry at that position to binding(), which fills in the title,
 * author, reformatted date and thumbnail, or clears the row for default entries. A tap goes
 * through handleBlogClick, which calls BlogClickListener only while AdviceUtils.isActive is set.
 * The adapter reads the ArrayList passed in directly, so changes to that list need a matching
 * notify call.
 */
package com.telvavia.phone.advice.main.adapters

import cache.CacheStrategy
import binding.BlogItemBinding
import app.datetime.MiscUtils as ViewInflater
import app.listeners4.BlogClickListener
import app.strings.StringUtils
import crash.CrashReporter
import com.bumptech.glide.load.resource.bitmap.CenterCrop as ImageTransformation
import imageoptions.GlideRequestOptions
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.Variant
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BlogsAdapter(private val listener: BlogClickListener, private val blogList: ArrayList<NewBlogData>):
    RecyclerView.Adapter<BlogsAdapter.BlogsViewHolder>() {
    inner class BlogsViewHolder(var mBinding: BlogItemBinding) : RecyclerView.ViewHolder(mBinding.root)
    {
        /**
         * Runs from the card's click listener. The position is read at click time, so it reflects
         * any moves since the row was bound, while newBlogData is the entry captured when the row
         * was bound.
         */
        fun handleBlogClick(holder: BlogsAdapter.BlogsViewHolder, adapter: BlogsAdapter, newBlogData: NewBlogData, view: View) {
            if (AdviceUtils.isActive) {
                // bindingAdapterPosition is NO_POSITION while the item is removed or an update is
                // pending. Both checks keep the listener from receiving an index outside blogList.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && holder.bindingAdapterPosition < adapter.itemCount) {
                    adapter.listener.clickedBlogData(holder.bindingAdapterPosition, newBlogData)
                }
            } else {
                // When inactive, a tap shows a toast built from a string resource, and the
                // listener is not called.
                val context: Context = holder.mBinding.root.getContext()
                AppUtils.showToast(
                    context,
                    holder.mBinding.root.getContext().getString(2132017296)
                )
            }
        }

        /**
         * Holders are recycled, so each view set in one branch is reset in the other. Otherwise a
         * row could show an earlier entry's text, image or click handler.
         */
        fun binding(mNewBlogData: NewBlogData) {
            val mBinding: BlogItemBinding = this.mBinding
            val adapter: BlogsAdapter = this@BlogsAdapter

            // Default entries skip the binding below; their row is cleared instead.
            if (!mNewBlogData.isDefault()) {
                mBinding.titleText.setText(mNewBlogData.getPageName())
                mBinding.authorText.setText("By - " + mNewBlogData.author)

                try {
                    val dateView: TextView = mBinding.dateText
                    val dateStr: String = mNewBlogData.getPublishTime().getDateStr()
                    val locale: Locale = Locale.ENGLISH
                    // Parsing uses Locale.ENGLISH, so English weekday and month names are expected
                    // whatever the device locale. The input is full weekday, full month, day and
                    // year, and the output is day, short month and year.
                    val date: Date? = SimpleDateFormat("EEEE, MMMM d, yyyy", locale).parse(dateStr)
                    val format: DateFormat = SimpleDateFormat("d MMM yyyy", locale)
                    dateView.setText(if (date != null) format.format(date) else null)
                } catch (e: Exception) {
                    // a missing or unparsable date leaves the date blank
                    mBinding.dateText.setText(null)
                }

                // The thumbnail object and its variant list must both be non-null before any image
                // request is made.
                if (mNewBlogData.getThumbnailImage() != null && mNewBlogData.getThumbnailImage()
                        .getVariant() != null
                ) {
                    try {
                        var thumbnailUrl = ""
                        val variantList: List<Variant> =
                            mNewBlogData.getThumbnailImage().getVariant()
                        // The loop does not stop at the first match, so if several variants have
                        // this name, the last one's absoluteUrl is used.
                        for (variant in variantList) {
                            if (StringUtils.isEqual(
                                    variant.name,
                                    "AstroArticleEn150X150",
                                    false
                                )
                            ) {
                                thumbnailUrl = variant.absoluteUrl
                            }
                        }
                        // Shows the same drawable resource as the placeholder while loading and as
                        // the error image, and applies a center-crop transformation.
                        Glide.with(
                            this.mBinding.root.getContext()
                        ).load(thumbnailUrl)
                            .placeholder(2131231166)
                            .diskCacheStrategy(CacheStrategy.DEFAULT).apply(
                                GlideRequestOptions.fromTransformation(
                                    ImageTransformation()
                                )
                            )
                            .error(2131231166).into(mBinding.blogImage)
                    } catch (e: Exception) {
                        // An exception while choosing the URL or building the request is reported
                        // rather than thrown. The rest of the binding, including the click
                        // listener, still runs.
                        CrashReporter.getInstance().report(e)
                    }
                }
                // Setting the listener on every bind replaces the handler left on a recycled
                // holder by its previous entry.
                mBinding.blogCard.setOnClickListener { view ->
                    this.handleBlogClick(
                        this@BlogsViewHolder,
                        adapter,
                        mNewBlogData,
                        view
                    )
                }
            } else {
                mBinding.titleText.setText(null)
                mBinding.authorText.setText(null)
                mBinding.dateText.setText(null)
                // Clearing cancels any pending load into blogImage, so a late result for an
                // earlier entry cannot appear on this row.
                Glide.with(mBinding.root.getContext()).clear(mBinding.blogImage)
                mBinding.blogCard.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlogsAdapter.BlogsViewHolder  {
        val view: View = ViewInflater.inflateLayout(parent, 2131559166, parent, false)
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // names the missing view.
        var id = 2131363184
        val blogImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131363184)
        if (blogImage != null) {
            // The root must be a MaterialCardView. It serves as both the binding root and
            // blogCard, which is where the click listener is attached.
            val blogCard = view as MaterialCardView
            id = 2131365649
            val authorText = ViewBindings.findChildViewById<TextView>(view, 2131365649)
            if (authorText != null) {
                id = 2131365735
                val dateText = ViewBindings.findChildViewById<TextView>(view, 2131365735)
                if (dateText != null) {
                    id = 2131366284
                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131366284)
                    if (titleText != null) {
                        id = 2131366980
                        if (ViewBindings.findChildViewById<View>(view, 2131366980) != null) {
                            val binding = BlogItemBinding(blogCard, blogImage, blogCard, authorText, dateText, titleText)
                            return BlogsViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
    }

    override fun onBindViewHolder(holder: BlogsViewHolder, position: Int) {
        val blog = blogList[position]
        holder.binding(blog)
    }

    override fun getItemCount(): Int {
        return blogList.size
    }

}
