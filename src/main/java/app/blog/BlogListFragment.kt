/*
 * Shows a paged list of blog articles and opens an article's detail screen when one is tapped.
 * onCreateView inflates the layout once, creates the backing list and registers a connectivity
 * receiver. onResume calls loaddata when the list is empty, and loaddata asks NewBlogApiCall for
 * page currentPage of PAGE_SIZE items. Results come back through getBlogListData, which appends
 * them to list, builds the RecyclerView adapter on the first page and tracks isLastPage. showHidde
 * passes a count to a UI task that switches between the empty view and the content. The views must
 * exist before loaddata runs, because it uses the lateinit progressBar.
 */
package app.blog

import screens.ListScreen
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.BlogAdapter
import com.telvavia.phone.advice.apicall.newbloglistcall.NewBlogListGetDataLisner
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewMainDataBlogList
import com.telvavia.phone.advice.apicall.newbloglistcall.newbloglistapicall.NewBlogApiCall
import com.telvavia.phone.advice.javaclass.BlogDescription
import com.telvavia.phone.advice.utils.AdviceUtils
import app.eventlog.FacebookEventLogger
import app.crash7.IgnoredCrashSources
import app.listeners4.BlogClickListener
import app.strings.AppUtils
import app.update.DispatchReceiver
import monitoring.UiUpdateTask
import useractions.ImageRequestManager
import actionbuilders.ErrorLogger
import crashreport.CrashReporter

class BlogListFragment : Fragment(), BlogClickListener, NewBlogListGetDataLisner, ListScreen {

    var recyclerView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    var adapter: BlogAdapter? = null
    var langsize: Int = 0
    lateinit var progressBar: ProgressBar
    var apiCall: NewBlogApiCall? = null
    /**
     * Backing list handed to BlogAdapter on the first page; it is created in onCreateView and set
     * to null in onDestroy and onDetach.
     */
    var list: ArrayList<NewBlogData>? = null
    var relative_empty_view: RelativeLayout? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var rootView: View? = null

    // The list, its empty view and its content, as the show/hide update reads them
    override val items: List<*>?
        get() = list
    override val emptyView: View?
        get() = relative_empty_view
    override val contentView: View?
        get() = recyclerView
    var adapterPosition = 0

    /**
     * One-based number of the next page to request; it goes up by one after each page that arrives
     * with a non-null item list.
     */
    var currentPage = 1
    val PAGE_SIZE = 10
    /**
     * Set when a page returns fewer than PAGE_SIZE items, when the reported total is zero, or when
     * a response brings no data.
     */
    var isLastPage = false
    /**
     * Size of the page just received; itemCount1 holds the list size before that page was
     * appended.
     */
    var itemCount = 0
    var itemCount1 = 0
    /**
     * Total from the last response's pagination, passed to showHidde.
     */
    var totalCou = 0

    /**
     * Analytics calls sit inside a try block, so a failure there is recorded and does not stop the
     * navigation below. The view event uses the slug and a URL made by appending the slug to a
     * fixed articles address. The detail activity receives ArticleId, slug and Notification=false.
     * Nothing happens when the fragment has no activity.
     */
    override fun clickedBlogData(position: Int, blogdata: NewBlogData) {
        if (activity != null) {
            try {
                val logger = FacebookEventLogger(requireActivity(), null)
                // The Facebook event is skipped when this logger is listed as crashing, and any
                // throwable it raises is passed back to the same crash list.
                if (!IgnoredCrashSources.isObjectCrashing(logger)) {
                    try {
                        logger.logEvent(null, "fb_mobile_content_view")
                    } catch (e: Throwable) {
                        IgnoredCrashSources.handleThrowable(logger, e)
                    }
                }
                val bundle = Bundle()
                mFirebaseAnalytics!!.a(bundle, "Blog_Discription")
            } catch (e: Exception) {
                SharedHelpers.recordException(e)
            }
            ImageRequestManager.getInstance(requireActivity())
                .submit(
                    ErrorLogger.newViewEvent(
                        (blogdata.slug),
                        ("https://www.blogsite.example/articles/" + (blogdata.slug))
                    )
                )

            startActivity(
                Intent(
                    activity,
                    BlogDescription::class.java
                ).putExtra("ArticleId", blogdata.articleId).putExtra("slug", blogdata.slug)
                    .putExtra("Notification", false)
            )
        }
    }

    /**
     * Callback for a page request: newMainDataBlogList carries the page, and s carries a message
     * when the request fails.
     */
    override fun getBlogListData(newMainDataBlogList: NewMainDataBlogList?, s: String?) {
        if (activity != null) {
            requireActivity().runOnUiThread(
                ListUpdateRunnable(
                    this,
                    0
                )
            )
            // If the response has data but getData() is null, no branch below runs.
            if (newMainDataBlogList != null) {
                if (newMainDataBlogList.getData() != null) {
                    if (newMainDataBlogList.getData().getList() != null) {
                        itemCount = (newMainDataBlogList.getData().getList().size)
                        // Read before addAll, so it is the size of the list before this page.
                        itemCount1 = list!!.size
                        this.list!!.addAll(newMainDataBlogList.getData().getList())
                        totalCou = newMainDataBlogList.getData().getPagination().getTotal()

                        // The first page creates the layout manager, adapter and scroll listener.
                        // Later pages post an update on the existing adapter.
                        if (currentPage == 1) {
                            if (activity != null) {
                                recyclerView =
                                    rootView!!.findViewById(R.id.rvBlogAdvice)
                                adapter = BlogAdapter(
                                    requireActivity(),
                                    list!!,
                                    this
                                )
                                layoutManager =
                                    LinearLayoutManager(requireActivity())
                                recyclerView!!.layoutManager = layoutManager
                                recyclerView!!.itemAnimator = DefaultItemAnimator()
                                recyclerView!!.adapter = adapter
                                recyclerView!!.addOnScrollListener(PaginationScrollListener(this))
                            }

                        } else {
                            if (adapter != null) {
                                requireActivity().runOnUiThread(
                                    ListUpdateRunnable(
                                        this,
                                        1
                                    )
                                )

                            }
                        }
                        // A short page means there is nothing more to load
                        isLastPage =
                            newMainDataBlogList.getData().getList().size < PAGE_SIZE
                        // A total of 0 also ends paging, even when the page itself was full.
                        if (newMainDataBlogList
                                .getData().getPagination().getTotal().toInt() == 0
                        ) {
                            isLastPage = true
                        }


                        // For example, after page 1 arrives with 10 items, currentPage becomes 2
                        // and isLastPage stays false, so page 2 can be requested.
                        currentPage += 1
                        showHidde(totalCou)
                    } else {
                        showHidde(totalCou)
                        isLastPage = true
                    }
                }
            } else {
                // On a failed response, the empty state is shown only when nothing has loaded so
                // far, and paging stops either way.
                if (list == null) {
                    showHidde(0)
                }
                if (list != null && list!!.isEmpty()) {
                    showHidde(0)
                }
                isLastPage = true


                if (s != null && activity != null) {
                    // The literal "fail", in any case, is replaced by the generic error string.
                    // Any other non-null message is shown as it is, and a null message also shows
                    // the generic string.
                    if (s.equals("fail", ignoreCase = true)) {
                        Toast.makeText(
                            requireActivity(),
                            requireActivity().resources.getString(R.string.errormgs),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else {
                        Toast.makeText(requireActivity(), s, Toast.LENGTH_SHORT).show()
                    }
                } else if (activity != null) {
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().resources.getString(R.string.errormgs),
                        Toast.LENGTH_SHORT
                    ).show()
                }


            }
        }
    }


    /**
     * Shows the progress bar and requests the current page. It needs onCreateView to have run
     * first, because it uses progressBar.
     */
    fun loaddata() {

        progressBar.visibility = View.VISIBLE
        apiCall = NewBlogApiCall(activity, this)
        apiCall!!.BlogListGetDataPazeVise(currentPage, PAGE_SIZE)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept in rootView and reused when the view is created again, so view
        // state such as the adapter survives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_blog_lists, container, false)
        }
        val intentFilter =
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        if (activity != null) {
            // This receiver is unregistered in onDestroy.
            requireActivity().registerReceiver(connectivity_receiver, intentFilter)
        }
        if (list == null) {
            list = ArrayList()
        }

        if (activity != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
            progressBar = rootView!!.findViewById(R.id.pb_blog_advice)
            relative_empty_view = rootView!!.findViewById(R.id.relative_empty_view)
            relative_empty_view!!.visibility = View.GONE
            try {
                val bundle = Bundle()
                mFirebaseAnalytics!!.a(bundle, "Read_Article_List_Screen")
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
        }
        return rootView
    }

    /**
     * Created with the fragment, so the same instance is both registered and unregistered.
     */
    val connectivity_receiver: DispatchReceiver = DispatchReceiver(this, 27)


    override fun onDestroy() {
        if (activity != null) {

            requireActivity().unregisterReceiver(connectivity_receiver)
        }
        if (apiCall != null) {
            // Cancels any pending page request and drops the list before the fragment is
            // destroyed.
            apiCall!!.canelCall()
        }
        list = null
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        if (apiCall != null) {
            apiCall!!.canelCall()
        }
        list = null
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // Refreshes the shared network flag on every resume. A reload happens only while the
            // list exists but is still empty, so returning to a filled list does not fetch again.
            AdviceUtils.networkAvailable = AppUtils.isNetworkConnected(requireActivity())
            if (list != null) {
                if (list!!.isEmpty()) {
                    loaddata()
                }
            }
        }

    }

    override fun onStop() {
        super.onStop()
        if (activity != null) {
            requireActivity().runOnUiThread(
                ListUpdateRunnable(
                    this,
                    2
                )
            )
        }

    }


    /**
     * Posts a UI task with the given count. When the fragment has no activity, nothing is posted.
     */
    fun showHidde(zeroOrNot: Int) {
        if (activity != null) {
            requireActivity().runOnUiThread(
                UiUpdateTask(
                    zeroOrNot,
                    9,
                    this
                )
            )
        }
    }
}
