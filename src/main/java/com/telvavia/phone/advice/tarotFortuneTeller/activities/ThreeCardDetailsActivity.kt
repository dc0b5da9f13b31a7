/*
 * Shows a three-card tarot reading. onCreate reads the title, question and three card numbers from
 * the launching intent, picks a reading category and artwork from the title, and shows each card's
 * drawable. When a network is active it asks TarotViewModel for the reading of the comma-joined
 * card numbers, and LiveData observers then fill each card's prediction and name or bring back the
 * no-internet layout on error. The refresh picture retries that request, the share button sends
 * the three predictions as plain text, and the companion scroll handler hides or shows the share
 * button as the user scrolls. The later callbacks read fields and views that onCreate sets, so
 * they depend on it having run first.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.HtmlText
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.tarotFortuneTeller.beans.ApiBaseResponse
import com.telvavia.phone.advice.tarotFortuneTeller.beans.ThreeCardReadingApiResponseBean
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.CardReadingEnum
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.tarotFortuneTeller.viewModel.TarotViewModel
import com.telvavia.phone.advice.utils.NetworkChecker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ThreeCardDetailsBinding

@AndroidEntryPoint
class ThreeCardDetailsActivity : Hilt_ThreeCardDetailsActivity(), View.OnClickListener {

    private lateinit var binding: ThreeCardDetailsBinding
    /**
     * Category id sent with the reading request; it stays 0 when the title matches none of the
     * four known reading titles.
     */
    private var tarotCategoryId : Int = 0
    private lateinit var question : String
    /**
     * Card numbers are kept as strings straight from the intent extras; they name the card
     * drawables and, parsed to Int in onSuccess, match each returned card to its slot.
     */
    private lateinit var pastNum : String
    private lateinit var presentNum : String
    private lateinit var futureNum : String
    /**
     * Comma-joined past, present and future numbers sent to the view model, e.g. "3,17,40" for
     * past 3, present 17 and future 40.
     */
    private lateinit var mDltdTarotCardNumber: String
    private val viewModel: TarotViewModel by viewModels()
    /**
     * Used by the refresh picture's connectivity check; onCreate checks ConnectivityManager
     * directly instead.
     */
    private var cd: NetworkChecker? = null


    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before anything else because every later handler, including the
        // static scroll handler, reaches views through it.
        binding = ThreeCardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        cd = NetworkChecker(this)
        TarotFontsHelper.apply {
            setFont(binding.root as ViewGroup, opensans_regular)
            setCustomFont(opensans_bold, binding.cardnamePast, binding.cardnamePresent, binding.cardnameFuture, binding.editQuestion)
            setCustomFont(opensans_semiBold, binding.toolbar.title)
        }
        // b!! throws if the activity was started without extras; each getString below falls back
        // to an empty string when its key is missing.
        val b = intent.extras
        val title = b!!.getString("title", "")
        binding.toolbar.title.text = title
        // The title is compared against localized resource strings, so the category depends on the
        // caller passing exactly one of these texts; an unmatched title leaves the id at 0 and the
        // images as laid out.
        if (title == resources.getString(R.string.three_card_reading)) {
            tarotCategoryId = CardReadingEnum.THREECARD.id
            binding.imgCategoryOne.setImageResource(R.drawable.three_card)
            binding.imgCategoryTwo.setImageResource(R.drawable.three_card)
            binding.imgCategoryThree.setImageResource(R.drawable.three_card)
        } else if (title == resources.getString(R.string.love_reading)) {
            tarotCategoryId = CardReadingEnum.LOVECARD.id
            binding.imgCategoryOne.setImageResource(R.drawable.love)
            binding.imgCategoryTwo.setImageResource(R.drawable.love)
            binding.imgCategoryThree.setImageResource(R.drawable.love)
        } else if (title == resources.getString(R.string.wellness_and_health_spirit)) {
            tarotCategoryId = CardReadingEnum.WELLNESSCARD.id
            binding.imgCategoryOne.setImageResource(R.drawable.wellness_mi)
            binding.imgCategoryTwo.setImageResource(R.drawable.wellness_mi)
            binding.imgCategoryThree.setImageResource(R.drawable.wellness_mi)
        } else if (title == resources.getString(R.string.state_of_mind)) {
            // For state of mind, the passed title is replaced on the toolbar by its own reading
            // label.
            binding.toolbar.title.text = resources.getString(R.string.state_mind_reading_)
            tarotCategoryId = CardReadingEnum.STATEOFMINDCARD.id
            binding.imgCategoryOne.setImageResource(R.drawable.stateofmind)
            binding.imgCategoryTwo.setImageResource(R.drawable.stateofmind)
            binding.imgCategoryThree.setImageResource(R.drawable.stateofmind)
        }

        question = b!!.getString("question", "")

        // onRefreshImageClick is called once here, and the listener it returns is what gets
        // attached.
        binding.refreshImage.setOnClickListener(
            onRefreshImageClick()
        )
        binding.btnShare.setOnClickListener(this)
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        pastNum = b!!.getString("pastCardNo", "")
        presentNum = b!!.getString("presentCardNo", "")
        futureNum = b!!.getString("futureCardNo", "")
        // Card drawables are looked up by name, e.g. pastNum "12" gives "card12"; getIdentifier
        // returns 0 when no drawable has that name.
        val imageNamePastTag = ("card" + pastNum)
        val idPast =
            resources.getIdentifier(imageNamePastTag, "drawable", packageName)
        binding.imgPast.setImageResource(idPast)
        val imageNamePresentTag = ("card" + presentNum)
        val idPresent =
            resources.getIdentifier(imageNamePresentTag, "drawable", packageName)
        binding.imgPresent.setImageResource(idPresent)
        val imageNameFutureTag = ("card" + futureNum)
        val idFuture =
            resources.getIdentifier(imageNameFutureTag, "drawable", packageName)
        binding.imgFuture.setImageResource(idFuture)


        mDltdTarotCardNumber = pastNum + "," + presentNum + "," + futureNum

        // Connectivity is checked once here through the active NetworkInfo; a null network counts
        // as offline.
        val cm =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (isConnected) {
            getCardDetails()
        } else {
            // When offline at start, the cards are hidden, a toast is shown and no reading is
            // requested.
            binding.noInternetLayout.visibility = View.VISIBLE
            binding.cardsLayout.visibility = View.GONE
            Toast.makeText(
                this,
                resources.getString(R.string.internet_connection_error_heading),
                Toast.LENGTH_SHORT
            )
                .show()
        }

        // Trims leading and trailing characters at or below a space, which covers spaces and
        // control characters, then shows the question read-only.
        val questionString = question.trim { it <= ' ' }
        binding.editQuestion.setText(questionString)
        binding.editQuestion.isEnabled = false;
    }

    /**
     * Shows the progress bar and hides the scroll view until the view model answers; the success
     * observer restores them.
     */
    private fun getCardDetails() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE

            // Set up observer for LiveData
            viewModel.threeCardResponse.removeObservers(this@ThreeCardDetailsActivity)
            viewModel.errorMessage.removeObservers(this@ThreeCardDetailsActivity)
            // Re-registering after the removals above keeps one observer per LiveData, so repeated
            // refresh taps do not make onSuccess or onError run more than once per update.
            viewModel.threeCardResponse.observe(this@ThreeCardDetailsActivity) { response ->
                binding.progressBar.visibility = View.GONE
                binding.noInternetLayout.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                onSuccess(response)
            }
            // onError hides the progress bar, but the scroll view stays hidden because only the
            // success observer shows it again.
            viewModel.errorMessage.observe(this@ThreeCardDetailsActivity) { errorMsg ->
                onError(errorMsg)
            }

            // Request the reading for the selected cards
            viewModel.getThreeCardResult(mDltdTarotCardNumber, tarotCategoryId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders HTML into the TextView, using HtmlText.fromHtml on API 24 and later and the
     * deprecated Html.fromHtml below that.
     */
    private fun htmlToText(textView: TextView, text: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(HtmlText.fromHtml(text))
        } else {
            @Suppress("DEPRECATION")
            textView.setText(Html.fromHtml(text))

        }
    }

    /**
     * Builds the refresh listener; it retries getCardDetails only when cd exists and reports a
     * connection, and otherwise shows the same toast as an offline start.
     */
    fun onRefreshImageClick(): View.OnClickListener =
        View.OnClickListener {
            if (cd != null && cd?.isConnected() == true) {
                getCardDetails()
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.internet_connection_error_heading),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }


    /**
     * Fills the three card panels only when the status equals "Success", ignoring case; any other
     * status leaves the panels unchanged.
     */
    private fun onSuccess(threeCardReadingApiResponseBean: ApiBaseResponse<ThreeCardReadingApiResponseBean>) {
        try {
            if (threeCardReadingApiResponseBean.status.equals(
                    "Success",
                    true
                )
            ) {
                val result =
                    threeCardReadingApiResponseBean.data

                // Each returned card goes to a slot by number: past is checked first, then
                // present, and anything else lands in the future slot. If pastNum and presentNum
                // are both "5", a card numbered 5 always fills the past slot and never the present
                // one.
                for (cardReadingDataBean in result) {
                    // toInt throws NumberFormatException for an empty or non-numeric extra; the
                    // catch below then stops filling the remaining cards.
                    if (cardReadingDataBean.tarotCardNumber == pastNum.toInt()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.textCardone.setText(
                                HtmlText.fromHtml(
                                    cardReadingDataBean.prediction
                                )
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            binding.textCardone.setText(Html.fromHtml(cardReadingDataBean.prediction))

                        }
                        // Card names go through htmlToText, while predictions are parsed inline
                        // with the same API split.
                        htmlToText(binding.cardnamePast, cardReadingDataBean.tarotCardEnName)
                    } else if (cardReadingDataBean.tarotCardNumber == presentNum.toInt()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.textCardtwo.setText(
                                HtmlText.fromHtml(
                                    cardReadingDataBean.prediction
                                )
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            binding.textCardtwo.setText(Html.fromHtml(cardReadingDataBean.prediction))

                        }
                        htmlToText(binding.cardnamePresent, cardReadingDataBean.tarotCardEnName)
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.textCardthree.setText(
                                HtmlText.fromHtml(
                                    cardReadingDataBean.prediction
                                )
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            binding.textCardthree.setText(Html.fromHtml(cardReadingDataBean.prediction))

                        }

                        htmlToText(binding.cardnameFuture, cardReadingDataBean.tarotCardEnName)

                    }

                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The error text is not shown; only the visibility of the progress bar and the no-internet
     * layout changes.
     */
    fun onError(error: String) {
        binding.progressBar.visibility = View.GONE
        // Any error brings back the no-internet layout with its retry picture.
        binding.noInternetLayout.visibility = View.VISIBLE

    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.btnShare) {
            try {
                mFirebaseAnalytics.a(Bundle(), "three_card_details_share_click");

                // Card texts are read back from the panels and run through fromHtml again, turning
                // what is shown into plain strings for the share text.
                var card1 :String = ""
                var card2 :String = ""
                var card3 :String = ""

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    card1 = HtmlText.fromHtml(binding.textCardone.text.toString()).toString()
                    card2 = HtmlText.fromHtml(binding.textCardtwo.text.toString()).toString()
                    card3 = HtmlText.fromHtml(binding.textCardthree.text.toString()).toString()
                } else {
                    @Suppress("DEPRECATION")
                    card1 = Html.fromHtml(binding.textCardone.text.toString()).toString()
                    card2 = Html.fromHtml(binding.textCardtwo.text.toString()).toString()
                    card3 = Html.fromHtml(binding.textCardthree.text.toString()).toString()
                }
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.pre_login_share_email_subject)
                )

                // The message joins a heading with past, present and future labels, each followed
                // by its card text on its own line, and ends with the share closing text.
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    resources.getString(R.string.three_card_reading) + " \n" + resources.getString(R.string.past) + " " + card1 + "\n" + resources.getString(R.string.present) + " "+ card2 + "\n" + resources.getString(R.string.future) + " " + card3 + "-- https://app.example/share\n" + resources.getString(
                        R.string.share_text_various
                    )
                )
                shareIntent.type = "text/plain"
                // Wraps the send intent in a chooser so the user picks the target app.
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The scroll handler is static and takes the activity explicitly; the listener set in onCreate
     * passes this activity with every scroll event.
     */
    companion object {
        // The share button's scroll rule (also the shared scroll router's entry point for it).
        @JvmStatic
        fun onScrollChanged(activity: ThreeCardDetailsActivity, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            if (activity.binding.scrollView != null) {
                // Scrolling up shows the share button; scrolling down or staying put hides it
                // unless the view is at the bottom.
                if (scrollY < oldScrollY) {
                    activity.binding.btnShare.visibility = View.VISIBLE
                } else {
                    // Show the share button again once the end of the content is reached
                    val maxScroll = (activity.binding.scrollView.getChildAt(0)
                        .bottom)
                    // The bottom counts as reached when the visible height plus the scroll offset
                    // meets the child's bottom edge. For example, height 800 and scrollY 1200
                    // against a bottom of 2000 gives 2000, so the button shows; at scrollY 1000 it
                    // gives 1800, so the button hides.
                    val currentScrollPos = activity.binding.scrollView.height + activity.binding.scrollView.scrollY
                    if (currentScrollPos >= maxScroll) {
                        activity.binding.btnShare.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the button's space in the layout, so hiding it does not
                        // shift other views.
                        activity.binding.btnShare.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
