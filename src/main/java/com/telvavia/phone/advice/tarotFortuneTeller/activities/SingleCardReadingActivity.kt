/*
 * Runs a three-step single-card tarot screen. Step 1 asks for a name, step 2 shows a face-down
 * card, and step 3 shows the drawn card with a button to the detailed reading. setStep switches
 * which layouts are visible and records the current step, while one shared click handler routes
 * taps on the title, hint, card and action button. The card tap picks a random card number, loads
 * its drawable and plays a flip animation. The action button then passes that number and the
 * entered name to SingleCardDetailsActivity and closes this screen.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities

import android.content.DialogInterface
import app.binding.FormBinding
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.tarotFortuneTeller.beans.CardsName
import com.telvavia.phone.advice.tarotFortuneTeller.dialogs.HowToAskDialog
import com.telvavia.phone.advice.tarotFortuneTeller.dialogs.QuitDialogInterface
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotCommonUtils
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.NetworkChecker
import com.google.firebase.analytics.FirebaseAnalytics
import app.preferences.AppPreferences
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.util.Random

class SingleCardReadingActivity : AppCompatActivity(), View.OnClickListener, QuitDialogInterface {

    /**
     * Current stage, 1 to 3, as last passed to setStep; onBackPressed reads it.
     */
    private var step = 1
    /**
     * Number of the drawn card, 1 to 44; 0 means no card has been drawn, and the action button
     * does nothing while it is 0.
     */
    private var singleCardNo = 0
    /**
     * Only ever set to false, after the first flip, so the card can be drawn once per instance of
     * this screen.
     */
    private var isFront = true

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var binding : FormBinding
    private lateinit var frontAnim: AnimatorSet
    private lateinit var backAnim: AnimatorSet
    private lateinit var howToAskDialog: HowToAskDialog
    private lateinit var networkChecker:NetworkChecker
    /**
     * Assigned from the input field on the title tap, which is the only way past step 1, so it is
     * set before the action button can appear.
     */
    private  lateinit var name:String
    private fun setStep(step: Int) {
        TarotCommonUtils.hideKeyboard(this)
        this.step = step
        when (step) {
            1 -> {
                binding.rootLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
                singleCardNo = 0
                // Prefills the name field with the stored user name only when one exists and is
                // non-empty; otherwise the field is left as it is.
                if (AppPreferences.getLoggedInUserName(this) != null) {
                    if (AppPreferences.getLoggedInUserName(this)!!.isNotEmpty()) {
                        binding.inputField.setText(AppPreferences.getLoggedInUserName(this))
                    }
                }

            }
            // Shows the face-down card and its footer, and hides the result text and action button
            // until a card is drawn.
            2 -> {
                binding.rootLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                binding.iconStart.visibility = View.VISIBLE
                binding.iconEnd.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                singleCardNo = 0
            }
            // Does not reset singleCardNo, because the card tap sets it right after calling this.
            3 -> {
                binding.rootLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                binding.footerText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                binding.actionButton.visibility = View.VISIBLE
            }
        }
    }

    override fun finishActivity() {
        finish()
    }

    override fun onBackPressed() {
        TarotCommonUtils.hideKeyboard(this)
        // On the name step the default back handling applies; from later steps the screen is
        // closed through finishActivity.
        if (step == 1)
            super.onBackPressed()
        else
            finishActivity()
    }

    override fun onClick(v: View?) {
        // Any exception while handling a tap is printed, and the tap ends with no further effect.
        try {
            when(v?.getId())
            {
                R.id.icon_start -> {
                    if (isFront) {
                        setStep(3)
                        // Camera distance scales with screen density, so the 3D flip looks the
                        // same across screens; for example, 8000 × 2.0 gives 16000 on a density-2
                        // screen.
                        val scale = resources.displayMetrics.density
                        binding.iconStart.cameraDistance = 8000 * scale
                        binding.iconEnd.cameraDistance = 8000 * scale

                        // nextInt(44) gives 0 to 43, so adding 1 yields 1 to 44; for example, 0
                        // becomes card1 and 43 becomes card44.
                        val variable = (Random().nextInt(44 - 1 + 1) + 1)
                        singleCardNo = variable
                        val str = "card$variable"
                        // The drawable is looked up by the name built above, so each card number
                        // relies on a drawable named card plus that number.
                        val resID = resources.getIdentifier(str, "drawable", packageName)

                        Glide.with(this).load(resID).into(binding.iconEnd)

                        binding.iconEnd.setBackgroundResource(R.drawable.tarot_fortune_card_back)

                        val cardName = CardsName.getCardName(str, this)
                        binding.subtitleText.setText(cardName)


                        // Both animators start together, one turning the card back away and one
                        // turning the drawn face in, so they read as a single flip.
                        frontAnim = AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in) as AnimatorSet
                        backAnim = AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out) as AnimatorSet
                        frontAnim.setTarget(binding.iconStart)
                        backAnim.setTarget(binding.iconEnd)
                        frontAnim.start()
                        backAnim.start()

                        isFront = false
                    }

                }

                R.id.action_button -> {
                    mFirebaseAnalytics.a(Bundle(), "single_card_show_my_reading_click")

                    if (networkChecker.isConnected()) {
                        if (singleCardNo != 0) {
                            var intent = Intent(this, SingleCardDetailsActivity::class.java)

                            intent.putExtra("cardNumber",singleCardNo)
                            intent.putExtra("name",name)
                            startActivity(intent)
                            // Finishing here means that pressing back from the reading does not
                            // return to this screen.
                            finish()
                        }
                    } else Toast.makeText(this, resources.getString(R.string.you_are_not_connected_to_internet), Toast.LENGTH_SHORT).show()
                }

                R.id.hintText -> try {
                    howToAskDialog= HowToAskDialog(this)
                    howToAskDialog.show()
                    // Taps on the hint do nothing while the dialog is open
                    binding.hintText.setOnClickListener { }
                    howToAskDialog.setOnDismissListener { binding.hintText.setOnClickListener(this) }
                    } catch (e: Exception) {
                      e.printStackTrace()
                        }


                R.id.titleText -> {
                    name = binding.inputField.getText().toString()

                    // Spaces and control characters are trimmed for this check only, so a name
                    // made only of spaces shows the toast and stays on step 1, while name keeps
                    // the untrimmed text.
                    if (name.trim { it <= ' ' }.length > 0) {
                        setStep(2)
                    } else {
                        Toast.makeText(this, resources.getString(R.string.please_enter_your_name), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }

    override fun dismissQuitDialog() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)


        (binding.innerBinding.holder as ImageView).setOnClickListener {
            onBackPressed()
        }
        (binding.innerBinding.store as TextView).text=getString(R.string.take_me_back)
        (binding.innerBinding.executor as ImageView).setBackgroundResource( R.drawable.tarot_fortune_back_arrow)

        // The regular font is applied to the whole layout first, and then the button and back
        // label are given semi-bold on top of it.
        TarotFontsHelper.setFont(binding.root, TarotFontsHelper.opensans_regular)
        val typeface = TarotFontsHelper.opensans_semiBold

        TarotFontsHelper.setCustomFont(typeface,binding.actionButton)
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, binding.innerBinding.store as TextView)

        networkChecker=NetworkChecker(this)


        TarotCommonUtils.hideKeyboard(this)



        // setStep uses the binding, so it can run only after the inflation above.
        setStep(1)
        binding.titleText.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
        binding.iconStart.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)


    }

    // The how-to-ask sheet's dismissal: its trigger takes clicks again.
    companion object {
        // The shared click listener's tap that only absorbs the click.
        @JvmStatic
        fun onNoopClick(v: View) {
        }
        // The shared click listener's back tap: the same as the take-me-back button.
        @JvmStatic
        fun onBackButtonClick(screen: SingleCardReadingActivity, v: View) {
            screen.onBackPressed()
        }
        @JvmStatic
        fun onHowToAskDismiss(activity: SingleCardReadingActivity, dialog: DialogInterface?) {
            // Makes the activity the hint's listener again, the same as the dismiss lambda set in
            // the hint tap.
            activity.binding.hintText.setOnClickListener(activity)
        }
    }
}
