/*
 * Shows the reading for one tarot card, picked by the number in the launching intent. The card's
 * local drawable is loaded, and the prediction is requested through TarotViewModel. The prediction
 * text is split into two halves and shown as HTML. The cardDetails getter re-subscribes to the
 * view model's response and error LiveData before each request, so every result reaches onSuccess
 * or onError. onSuccess stores the prediction in singlecardtext, which onClick later reads to
 * build the text shared through a chooser.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import app.binding.ActivitySingleCardDetailsBinding
import app.callbacks.CommonUtils
import app.strings.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.HtmlText
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.tarotFortuneTeller.beans.ApiBaseResponse
import com.telvavia.phone.advice.tarotFortuneTeller.beans.SingleCardApiResponseBean
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.CardReadingEnum
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotCommonUtils
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.tarotFortuneTeller.viewModel.TarotViewModel
import com.telvavia.phone.advice.utils.NetworkChecker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SingleCardDetailsActivity : Hilt_SingleCardDetailsActivity() , View.OnClickListener {
    private val viewModel: TarotViewModel by viewModels()
    /**
     * Set only by onSuccess on a "Success" status. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var singlecardtext: String
    /**
     * Card number from the intent extra "cardNumber". It is used both for the drawable name and as
     * the request argument.
     */
    private var singlenumber = 0
    private lateinit var cd: NetworkChecker
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: ActivitySingleCardDetailsBinding

    // Shows the share button when scrolling up or when the end of the content is reached
    private fun onScrollChanged(): NestedScrollView.OnScrollChangeListener {
        // The listener measures binding.scrollView itself, not v. This is so the static companion
        // entry point can pass any view and the result still reflects this activity's scroll view.
        return NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < oldScrollY) {
                binding.uvCardShare.visibility = View.VISIBLE
                return@OnScrollChangeListener
            }
            if (scrollY >= oldScrollY) {
                val view =
                    binding.scrollView.getChildAt(0)
                // A diff at or below zero means the child's bottom edge is visible. For example,
                // bottom 2000 with height 800 and scrollY 1200 gives 0, so the button shows; at
                // scrollY 1100 it is 100, so the button is hidden.
                val diff =
                    view.bottom - (binding.scrollView.height + binding.scrollView.scrollY)
                if (diff <= 0) {
                    binding.uvCardShare.visibility = View.VISIBLE
                } else {
                    binding.uvCardShare.visibility = View.INVISIBLE
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before any other step here, because every later line reads
        // views through it.
        binding= ActivitySingleCardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        com.instabug.bug.SharedHelpers.logEvent( mFirebaseAnalytics, "Singe_card_details_screen")
        TarotFontsHelper.setFont(binding.rootLayout, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, binding.toolbar.secondary as TextView)
        (binding.toolbar.tertiary as ImageView).setOnClickListener { view: View? -> onBackPressed() }
        (binding.toolbar.secondary as TextView).text = getString(R.string.tarot_fortune_teller)
        binding.uvCardShare.setOnClickListener(this)
        binding.scrollView.setOnScrollChangeListener(onScrollChanged())
        binding.refreshImage.setOnClickListener(onRefreshImageClick())
        TarotCommonUtils.hideKeyboard(this)
        cd = NetworkChecker(this)
        val intent = intent
        // A missing extra gives card 0, which still drives both the drawable lookup and the
        // request.
        singlenumber = intent.getIntExtra("cardNumber", 0)
        val name = intent.getStringExtra("name")
        val imageName = CommonUtils.numberedName(singlenumber, "card")
        val resourcemage = resources.getIdentifier(imageName, "drawable", packageName)
        Glide.with(this).load(resourcemage).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.cardImage)
        // The request runs only when isConnected() on cd returns true. Otherwise the retry layout
        // is shown at once and no observers are attached yet.
        if (cd!!.isConnected()) {
            cardDetails
        } else {
            Toast.makeText(this, resources.getString(R.string.internet_connection_error_desc), Toast.LENGTH_SHORT).show()
            binding.errorLayout.visibility = View.VISIBLE
        }
    }

    private fun onRefreshImageClick(): View.OnClickListener {
        return View.OnClickListener { handleRefreshImageClick() }

    }
    /**
     * Called by the refresh image listener. It repeats the onCreate connection check, so a retry
     * re-runs the whole cardDetails sequence.
     */
    fun handleRefreshImageClick(){
        if (cd!!.isConnected()) {
            cardDetails
        } else {
            binding.errorLayout.visibility = View.VISIBLE
            Toast.makeText(this, resources.getString(R.string.internet_connection_error_desc), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * A getter with side effects: each read hides the content, re-subscribes the observers and
     * fires a new request. Merely referencing cardDetails starts a fetch.
     */
    private val cardDetails: Unit
        get(){
            try {
                binding.progressBar.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.uvCardShare.visibility= View.GONE
                val cardDetailsMutableLiveData = viewModel.singleCardResponse
                // Old observers are removed before a new one is added. Without this, each retry
                // would stack another observer, and one response would run onSuccess several
                // times.
                cardDetailsMutableLiveData.removeObservers(this)
                cardDetailsMutableLiveData.observe(this) { singleCardApiResponseBean: ApiBaseResponse<SingleCardApiResponseBean>? ->
                    try {
                        binding.progressBar.visibility = View.GONE
                        // The share button stays hidden here; onSuccess shows it only when the
                        // status is "Success".
                        binding.uvCardShare.visibility = View.GONE
                        // onSuccess catches its own exceptions. The two lines after it therefore
                        // run for every response, including a null one or a non-Success status. In
                        // that case the scroll view reappears with whatever text it held before.
                        onSuccess(singleCardApiResponseBean)
                        binding.errorLayout.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // If errorMessage is null, the !! throws and the outer catch swallows it. The
                // request below is then never sent.
                val error = viewModel.errorMessage!!
                error.removeObservers(this)
                error.observe(this) { errorMsg: String -> onError(errorMsg) }
                // Sends the card number as a string together with the SINGLECARD reading id.
                // Results arrive through the two observers registered above.
                viewModel.getSingleCardResult(
               singlenumber.toString(),
                    CardReadingEnum.SINGLECARD.id
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    private fun onSuccess(singleCardApiResponseBean: ApiBaseResponse<SingleCardApiResponseBean>?) {
        try {
            // Only a status equal to "Success", ignoring case, fills singlecardtext and shows the
            // share button.
            if (StringUtils.equals(singleCardApiResponseBean!!.status, "Success", true)) {
                // An empty data list throws here, and the outer catch absorbs it. The share button
                // then stays hidden and the text is left unchanged.
                singlecardtext = singleCardApiResponseBean.data[0].prediction
                binding.uvCardShare.visibility = View.VISIBLE
                // The drawable name is "card" plus the number, e.g. card 7 gives "card7".
                // getIdentifier returns 0 when no drawable has that name.
                val imageName = "card$singlenumber"
                val resourcemage = resources.getIdentifier(
                    imageName,
                    "drawable",
                    packageName
                )
                Glide.with(this).load(resourcemage).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.cardImage)
                val delimiter = "[.]"
                // Kotlin's regex split keeps trailing empty pieces. "A. B. C." becomes ["A", " B",
                // " C", ""], with size 4, so the first two pieces go to the first half.
                val data = singlecardtext.split(delimiter.toRegex()).toTypedArray()
                val fullResult = StringBuilder()
                val halfResult = StringBuilder()
                for (i in data.indices) {
                    // Tracing "A. B. C.": fullResult becomes "A. B.". halfResult gets " C." and
                    // then "" with no dot, because that is the last piece. Tracing "A. B. C"
                    // instead gives "A." and " B. C".
                    if (i < data.size / 2) {
                        fullResult.append(data[i]).append(".")
                    } else {
                        halfResult.append(data[i])
                        //append "."
                        if (i != data.size - 1) {
                            halfResult.append(".")
                        }
                    }
                }
                if (fullResult.length > 0) {
                    binding.firstHalfText.visibility = View.VISIBLE //Making visible
                }
                if (halfResult.length > 0) {
                    binding.secondHalfText.visibility = View.VISIBLE
                }
                try {
                    // Both branches render the same two built strings. Only the HTML parser call
                    // differs by platform version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.firstHalfText.text =
                            HtmlText.fromHtml(fullResult.toString())
                        binding.secondHalfText.text =
                            HtmlText.fromHtml(halfResult.toString())

                    } else {
                        //noinspection deprecation
                        binding.firstHalfText.text =
                            Html.fromHtml(fullResult.toString())
                        binding.secondHalfText.text = Html.fromHtml(halfResult.toString())

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the progress bar and share button. The scroll view stays GONE, as cardDetails left it.
     */
    fun onError(error: String) {
        binding.progressBar.visibility = View.GONE
        binding.uvCardShare.visibility = View.GONE

        // Any error message, the generic one or another, shows the retry layout.
        binding.errorLayout.visibility = View.VISIBLE
    }
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.uvCardShare -> {
                try {
                    val params = Bundle()
                    // Logs the share click with an empty Bundle before the share text is built.
                    mFirebaseAnalytics!!.a(params, "Single_card_details_share_click")
                    var rawResponse: String
                    run {
                        // Turns the stored prediction from HTML into plain text, so that markup
                        // tags are not sent to other apps.
                        rawResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HtmlText.fromHtml(singlecardtext).toString()
                        } else {
                            //noinspection deprecation
                            Html.fromHtml(singlecardtext).toString()
                        }
                    }
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.app_name)
                    )
                    // The shared text is the feature title, a newline, the plain prediction, a
                    // link line, the app name and the app description. The strings are joined by
                    // plain concatenation.
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        resources.getString(R.string.tarot_fortune_teller) + "\n" +
                                rawResponse + "-- https://app-link.example/share\n" + resources.getString(R.string.app_name) + "\n" + resources.getString(R.string.app_desc)
                    )
                    sendIntent.type = "text/plain"
                    // The chooser lets the user pick any app that accepts text/plain ACTION_SEND.
                    startActivity(Intent.createChooser(sendIntent, "Share via"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /** Entry point for the scroll events CallbackRouter delivers. */
        @JvmStatic
        fun onScrollChanged(activity: SingleCardDetailsActivity, view: NestedScrollView?, x: Int, y: Int, oldX: Int, oldY: Int) {
            // Builds a new listener on every call and forwards the scroll event to it. A null view
            // is ignored.
            if (view != null) activity.onScrollChanged().onScrollChange(view, x, y, oldX, oldY)
        }
    }
}
