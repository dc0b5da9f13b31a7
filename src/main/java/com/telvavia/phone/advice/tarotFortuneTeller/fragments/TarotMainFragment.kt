/*
 * Shows a vertical list of seven tarot reading options and, when one is tapped, opens the screen
 * for that reading with a shared-element transition. onCreateView inflates the binding, fetches a
 * FirebaseAnalytics instance and calls setAdapter. setAdapter builds the list items and gives them
 * to TarotMainAdapter with this fragment as the click listener. The adapter then calls
 * onItemClick, which picks a target activity by comparing the tapped item's text with the same
 * string resources used to build the list.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FrameRecyclerBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.adapters.TarotMainAdapter
import com.telvavia.phone.advice.tarotFortuneTeller.beans.TarotMainBean
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.TarotItemClickListener
import java.util.ArrayList

class TarotMainFragment : Fragment(), TarotItemClickListener {
    /**
     * Passed as the screen label to buttonClickedEvent when the host activity is
     * KundaliSectionMainActivity.
     */
    private val SCREEN_NAME = "Tarot Reading"

    companion object {
        // Hands out a new instance, created with empty arguments
        @JvmStatic
        fun newInstance(): TarotMainFragment {
            val fragment = TarotMainFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Assigned in onCreateView before setAdapter reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrameRecyclerBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrameRecyclerBinding.inflate(inflater, container, false)
        // Needs an attached activity: if activity is null, the !! throws a NullPointerException.
        mFirebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }!!
        // Must run after binding is assigned, because setAdapter configures binding.listView.
        setAdapter()
        return binding.root
    }

    override fun onItemClick(tarotBean: TarotMainBean, imageView: ImageView) {
        activity?.let {
            // This report runs before any text matching, so a tap is reported even when no branch
            // below matches.
            if (it is KundaliSectionMainActivity) {
                it.buttonClickedEvent(tarotBean.text, SCREEN_NAME)
            }
            // The transition name "toolbarimage" pairs the tapped image with the view in the
            // target activity that has the same transition name.
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(it, imageView, "toolbarimage")
            // Each branch compares text ignoring case against the same resource strings setAdapter
            // used, so every listed item matches exactly one branch. Text that matches none starts
            // no activity.
            when {
                tarotBean.text.equals(it.getString(R.string.one_card_reading), true) -> {
                    // Every branch calls mFirebaseAnalytics.a with an empty Bundle and its own
                    // click label.
                    mFirebaseAnalytics.a(
                        Bundle(),
                        "One_Card_Reading_Click"
                    )

                    // This is the only target started without a "title" extra.
                    val intent = Intent(it, SingleCardReadingActivity::class.java).apply {}
                    startActivity(intent, options.toBundle())
                }
                tarotBean.text.equals(it.getString(R.string.three_card_spread), true) -> {
                    mFirebaseAnalytics.a(
                        Bundle(),
                        "Three_Card_Reading_Click"
                    )
                    // Three-card, love, wellness and state-of-mind readings all open
                    // ThreeCardReadingActivity and differ only in the "title" extra. For example,
                    // tapping the love item sends the love_tarot_reading string.
                    val intent = Intent(it, ThreeCardReadingActivity::class.java).apply {
                        putExtra("title", it.getString(R.string.three_card_spread))
                    }
                    startActivity(intent, options.toBundle())
                }
                tarotBean.text.equals(it.getString(R.string.love_tarot_reading), true) -> {
                    mFirebaseAnalytics.a(
                        Bundle(),
                        "Love_tarot_reading_click"
                    )

                    val intent = Intent(it, ThreeCardReadingActivity::class.java).apply {
                        putExtra("title", it.getString(R.string.love_tarot_reading))
                    }
                    startActivity(intent, options.toBundle())
                }
                tarotBean.text.equals(it.getString(R.string.tarot_wellness_question), true) -> {
                    mFirebaseAnalytics.a(
                        Bundle(),
                        "Wellness_tarot_Reading_Click"
                    )
                    val intent = Intent(it, ThreeCardReadingActivity::class.java).apply {
                        putExtra("title", it.getString(R.string.tarot_wellness_question))
                    }
                    startActivity(intent, options.toBundle())
                }
                tarotBean.text.equals(it.getString(R.string.state_of_mind_tarot_reading), true) -> {
                    mFirebaseAnalytics.a(
                        Bundle(),
                        "State_Mind_Tarot_Reading_Click"
                    )
                    val intent = Intent(it, ThreeCardReadingActivity::class.java).apply {
                        putExtra("title", it.getString(R.string.state_of_mind_tarot_reading))
                    }
                    startActivity(intent, options.toBundle())
                }
                tarotBean.text.equals(it.getString(R.string.monthly_tarot_reading), true) -> {
                    mFirebaseAnalytics.a(
                        Bundle(),
                        "Monthly_tarot_Reading_Click"
                    )
                    // Monthly and yearly readings both go to PickSignActivity, which receives the
                    // chosen reading's title.
                    val intent = Intent(it, PickSignActivity::class.java).apply {
                        putExtra("title", it.getString(R.string.monthly_tarot_reading))
                    }
                    startActivity(intent, options.toBundle())
                }
                tarotBean.text.equals(it.getString(R.string.yearly_tarot_reading), true) -> {
                    mFirebaseAnalytics.a(
                        Bundle(),
                        "Yearly_tarot_Reading_Click"
                    )
                    val intent = Intent(it, PickSignActivity::class.java).apply {
                        putExtra("title", it.getString(R.string.yearly_tarot_reading))
                    }
                    startActivity(intent, options.toBundle())
                }
            }
        }
    }

    fun setAdapter() {
        // Any exception while building the list is printed and swallowed, which leaves the list
        // empty instead of crashing the fragment.
        try {
            binding.listView.layoutManager = LinearLayoutManager(context)
            // The order of these adds is the order shown on screen. Each text must stay equal to
            // the string that onItemClick checks, or taps on that item start nothing.
            val list = ArrayList<TarotMainBean>()
            // Every item is given the same bg_color of -1.
            list.add(
                TarotMainBean(
                    image = R.drawable.one_card_tarot,
                    text = getString(R.string.one_card_reading),
                    bg_color = -1
                )
            )
            list.add(
                TarotMainBean(
                    image = R.drawable.three_card_spread,
                    text = getString(R.string.three_card_spread),
                    bg_color = -1
                )
            )
            list.add(
                TarotMainBean(
                    image = R.drawable.love_tarot,
                    text = getString(R.string.love_tarot_reading),
                    bg_color = -1
                )
            )
            list.add(
                TarotMainBean(
                    image = R.drawable.wellness_category_tarot,
                    text = getString(R.string.tarot_wellness_question),
                    bg_color = -1
                )
            )
            list.add(
                TarotMainBean(
                    image = R.drawable.state_of_mind_tarot,
                    text = getString(R.string.state_of_mind_tarot_reading),
                    bg_color = -1
                )
            )
            list.add(
                TarotMainBean(
                    image = R.drawable.monthly_tarot,
                    text = getString(R.string.monthly_tarot_reading),
                    bg_color = -1
                )
            )
            list.add(
                TarotMainBean(
                    image = R.drawable.year_tarot_reading,
                    text = getString(R.string.yearly_tarot_reading),
                    bg_color = -1
                )
            )
            // If the fragment is detached, the adapter is null, so the list view gets no adapter
            // and shows nothing.
            val tarotMainAdapter = activity?.let { TarotMainAdapter(it, list, this) }
            binding.listView.adapter = tarotMainAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
