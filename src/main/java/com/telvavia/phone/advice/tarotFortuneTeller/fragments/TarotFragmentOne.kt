/*
 * Shows one horoscope text, built from four string arguments that newInstance stores and onCreate
 * reads back. onCreateView splits the text at its periods into two halves, renders them as HTML
 * around a date, and wires up the scroll view and the share button. onScrollChanged shows the
 * share button on upward scrolls or once the bottom is reached. onShareClick turns the text into
 * plain text and sends it through a chooser, worded by whether type matches the daily string.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.instabug.bug.HtmlText
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import app.binding.TarotFragmentOneBinding

/**
 * These are the Bundle keys: newInstance writes each value under its key and onCreate reads it
 * back with the same key.
 */
private const val ARG_PARAM1 = "viewhoroscope"
private const val ARG_PARAM2 = "date"
private const val ARG_PARAM3 = "signzodiac"
private const val ARG_PARAM4 = "type"

/**
 * A simple [Fragment] subclass.
 * Use the [TarotFragmentOne.newInstance] factory method to
 * create an instance of this fragment.
 */
class TarotFragmentOne : Fragment() {
    private lateinit var viewhoroscope: String
    private lateinit var date : String
    private lateinit var signzodiac : String
    private lateinit var type : String
    /**
     * This is filled only in onShareClick, as the plain-text form of viewhoroscope.
     */
    private lateinit var horoscopetextone : String
    private lateinit var binding:TarotFragmentOneBinding

        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment needs arguments from newInstance. With no arguments the lateinit fields
        // stay unset and onCreateView throws on first access, and a missing key makes !! throw.
        arguments?.let {
            viewhoroscope = it.getString(ARG_PARAM1)!!
            date = it.getString(ARG_PARAM2)!!
            signzodiac = it.getString(ARG_PARAM3)!!
            type = it.getString(ARG_PARAM4)!!
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = TarotFragmentOneBinding.inflate(inflater, container, false)
        TarotFontsHelper.setFont(binding.rootView, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(
                TarotFontsHelper.opensans_bold,
                binding.date
        )

            val firsthalf = StringBuilder()
            val secondhalf = StringBuilder()
            // The pieces are divided by count: the first size/2 pieces, each with its period
            // restored, form the first half and the rest form the second, with no period after the
            // last piece. For "A. B. C" the pieces are "A", " B" and " C", and size/2 is 1, which
            // gives "A." and " B. C".
            val sp = viewhoroscope.split(Regex("[.]")).toTypedArray()
            for (i in sp.indices) {
                if (i < sp.size / 2) {
                    firsthalf.append(sp[i])
                    firsthalf.append(".")
                } else {
                    secondhalf.append(sp[i])
                    if (i != sp.size - 1) secondhalf.append(".")
                }
            }


        // An empty text splits into one empty piece, which lands in the second half, so both
        // halves are empty and both views are hidden. A text with no period goes wholly to the
        // second half.
        if (firsthalf.isEmpty()) {
        binding.firstHalfText.visibility = View.GONE
        }
        if (secondhalf.isEmpty()) {
            binding.secondHalfText.visibility = View.GONE
        }

        // An exception while parsing is caught and ignored, so views set before it keep the new
        // text and the rest keep their layout text.
        try {
            if (Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.N) {
                binding.firstHalfText.text =
                        HtmlText.fromHtml(firsthalf.toString())
                binding.date.text = HtmlText.fromHtml(date)
                binding.secondHalfText.text =
                        HtmlText.fromHtml(secondhalf.toString())
            } else {
                binding.firstHalfText.text = Html.fromHtml(firsthalf.toString())
                binding.date.text = Html.fromHtml(date)
                binding.secondHalfText.text = Html.fromHtml(secondhalf.toString())
            }
        } catch (e: Exception) {
        }

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY) })
        binding.shareButton.setOnClickListener{onShareClick(it)}

        return binding.rootView
    }

    /**
     * Scrolling up always shows the share button. Scrolling down, or not moving, shows it only
     * when the bottom of the content is in view.
     */
    fun onScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

            binding.let {

                if (it.scrollView != null) {
                if (scrollY < oldScrollY) {


                    it.shareButton.visibility = View.VISIBLE


                } else {
                    val view: View = it.scrollView.getChildAt(0)
                    // This is the distance from the viewport bottom to the content bottom. With a
                    // child bottom of 2000, a height of 800 and scrollY 1200, it gives 0 and the
                    // button is shown; scrollY 1000 gives 200 and the button is hidden.
                    val diff: Int = view.getBottom() - (it.scrollView.height + it.scrollView.getScrollY())
                    if (diff <= 0) {

                        it.shareButton.visibility = View.VISIBLE
                    } else {

                        it.shareButton.visibility = View.INVISIBLE

                    }

                }
                }

        }
    }

    /**
     * Builds the subject and the message from the fields set in onCreate. It picks the daily or
     * weekly wording by comparing type to the daily string, ignoring case.
     */
    private fun onShareClick(view:View) {
        try {
            val API_LEVEL = Build.VERSION.SDK_INT
            if (API_LEVEL >= Build.VERSION_CODES.N) {
                // The HTML markup is dropped here so the shared message is plain text.
                horoscopetextone = HtmlText.fromHtml(viewhoroscope).toString()
            } else {
                horoscopetextone = Html.fromHtml(viewhoroscope).toString()
            }
            val sub1 = if (type.equals(resources.getString(R.string.daily), ignoreCase = true)) {

                context?.resources?.getString(R.string.appshareday);
            } else {

                context?.resources?.getString(R.string.appshareweek);

            }


            val share = context?.resources?.getString(R.string.shareapp);
            val msg = if (type.equals(resources.getString(R.string.daily), ignoreCase = true)) {

                context?.resources?.getString(R.string.shareappday) + " " + date + "\n" + horoscopetextone +
                        "--\n" + share
            } else {

                // The weekly message also begins with the sign name and puts a fixed suffix before
                // the share string.
                signzodiac + " " + context?.resources?.getString(R.string.shareappweek) + " " + date + "\n" + horoscopetextone +
                        " -- https://app.example/share\n " + share

            }


            val shareIntent = Intent()

            shareIntent.run {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, sub1)
                putExtra(Intent.EXTRA_TEXT, msg)
                // Inside run, this is the intent's MIME type, not the fragment's type field.
                type = "text/plain"

            }
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (e: Exception) {
        }
    }

    /**
     * onViewClicked ignores v and fires the share button's listener, onShareClick, so it needs
     * binding, which is set in onCreateView.
     */
    companion object {
        /** The screen's click: the same as tapping its share button. */
        fun onViewClicked(fragment: TarotFragmentOne, v: View?) = fragment.binding.shareButton.performClick()

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @param param3 Parameter 3.
         * @param param4 Parameter 4.
         * @return A new instance of fragment TarotFragmentOne.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String, param3:String, param4:String) =
                TarotFragmentOne().apply {
                    // The values are stored in the fragment's arguments so onCreate can read them
                    // back, also after the system recreates the fragment.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                        putString(ARG_PARAM3, param3)
                        putString(ARG_PARAM4, param4)
                    }
                }
    }
}
