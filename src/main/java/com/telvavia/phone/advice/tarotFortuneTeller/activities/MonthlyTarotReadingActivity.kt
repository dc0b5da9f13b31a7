/*
 * Shows a monthly or yearly tarot reading for one zodiac sign, picking the mode by a
 * case-insensitive match of the "title" extra against the monthly-tarot string. onCreate reads the
 * intent extras and styles the toolbar. A launch from a notification first refreshes the token
 * through RefreshTokenApi, whose getTokenRefresh callback then runs setMainData; other launches
 * call setMainData at once. setMainData posts callApi, which observes TarotViewModel's LiveData
 * and requests the card; onSuccess fills the prediction fields that saveCardDetails hands to a
 * two-page TarotMonthlyAdapter with tabs. onResume redraws the sign header separately through
 * setImage, and back from a notification launch restarts MainActivity.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MonthlyTarotReadingBinding
import app.listeners4.TokenRefreshListener2
import app.preferences.AppPreferences
import crash.CrashReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.tarotFortuneTeller.adapters.TarotMonthlyAdapter
import com.telvavia.phone.advice.tarotFortuneTeller.beans.MonthlyTarotApiResponseBean
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.CmsFrequencyIdEnum
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.ZodiacSignEnum
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotCommonUtils
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.tarotFortuneTeller.viewModel.TarotViewModel
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import java.text.SimpleDateFormat
import java.util.Calendar

@AndroidEntryPoint
class MonthlyTarotReadingActivity : Hilt_MonthlyTarotReadingActivity(),TokenRefreshListener2 {
    private lateinit var binding: MonthlyTarotReadingBinding
    /**
     * Compared case-insensitively with R.string.monthly_tarot in onCreate, callApi and
     * saveCardDetails; any other title is handled as the yearly reading.
     */
    private lateinit var title: String
    /**
     * Shown in tvSign and matched case-insensitively against the twelve sign-name strings in
     * setImage.
     */
    private lateinit var sign: String
    private val viewModel: TarotViewModel by viewModels()
    /**
     * Stays 0 when the "signId" extra is absent; it is sent as the sign in the card request and is
     * also the second test in every setImage branch.
     */
    private var mZodiacSignId = 0
    /**
     * These four start empty and are only overwritten when onSuccess finds a matching list, so a
     * response without one keeps the previous response's values, or empty strings if there was
     * none.
     */
    private var currentMonthYear =""
    private var currentMonthYearDate =""
    private var previousMonthYear =""
    private var previousMonthYearDate =""
    /**
     * Non-null only after loadRefreshUpdateAPI has built it; onDestroy uses that to decide whether
     * there is a call to cancel.
     */
    private var refreshToken: RefreshTokenApi? = null
    /**
     * Chooses both the start path (token refresh first) and what back does.
     */
    private var fromNotification: Boolean = false
    private lateinit var networkChecker: NetworkChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MonthlyTarotReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        // The !! throws if the "title" or "sign" extra is missing, so every launcher must supply
        // both strings.
        title = intent.getStringExtra("title")!!
        sign = intent.getStringExtra("sign")!!
        mZodiacSignId = intent.getIntExtra("signId", 0)
        fromNotification=intent.getBooleanExtra("Notification",false)

        // Header artwork follows the same title test as the request: the monthly background only
        // for the monthly title, the yearly one for any other.
        if (title.equals(resources.getString(R.string.monthly_tarot), true))
            binding.toolbar.ivToolbarBackground.setBackgroundResource(R.drawable.ic_bg_monthly_tarot)
        else
            binding.toolbar.ivToolbarBackground.setBackgroundResource(R.drawable.ic_bg_yearly_tarot)

        binding.toolbar.tvTitle.text = title

        // The regular font is set on the whole view tree first; the sign and title views then get
        // their own bold and semi-bold fonts.
        TarotFontsHelper.setFont(binding.root, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_bold, binding.tvSign)
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, binding.toolbar.tvTitle)
        // Must be assigned before setMainData and before the refresh listener runs, since both
        // read isConnected.
        networkChecker = NetworkChecker(this)
        TarotCommonUtils.hideKeyboard(this)
        if(fromNotification){
            loadRefreshUpdateAPI()

        } else {
            setMainData()
        }

    }

    /**
     * Sends the stored real and splash tokens plus the installed version code to the refresh
     * endpoint; the result arrives through getTokenRefresh, which starts loading. When
     * AdviceUtils.canRefreshToken is false it only shows a toast and no reading is requested.
     */
    private fun loadRefreshUpdateAPI() {
        if (AdviceUtils.canRefreshToken) {
            try {
                refreshToken = RefreshTokenApi(this, this)
                refreshToken!!.getRefreshToken(
                    AppPreferences.getRealToken(this), AppPreferences.getSplashToken(this), updateAvailableCheck())
            } catch (e: Exception) {
                // A failure while building or starting the refresh is reported to CrashReporter
                // and leaves the screen without data.
                CrashReporter.getInstance().recordException(e)
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.flagTookLong), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        // Asks any pending refresh call to stop before the activity is torn down.
        if (refreshToken != null) refreshToken!!.canelCall()
        super.onDestroy()
    }

    @SuppressLint("SimpleDateFormat")
    private fun callApi() {
        // The request date is today in the device's default time zone, written as two-digit month,
        // two-digit day and four-digit year joined by hyphens.
        val currentDate: String = SimpleDateFormat("MM-dd-yyyy").format(Calendar.getInstance().time)
        binding.progressBar.visibility = View.VISIBLE
        // callApi runs again on every refresh tap; removing the earlier observers first keeps one
        // observer per LiveData, otherwise each tap would add another and onSuccess would run once
        // per registration.
        viewModel.monthlyCardResponse.removeObservers(this)
        viewModel.errorMessage.removeObservers(this)
        // The monthly title requests with the MONTHLY frequency id, every other title with YEARLY;
        // both send the same date and sign id.
        if (title.equals(resources.getString(R.string.monthly_tarot),true)){
            try {
                viewModel.monthlyCardResponse.observe(this) {
                    binding.progressBar.visibility = View.GONE
                    // Only the monthly branch makes contentLayout visible.
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.errorLayout.visibility= View.GONE
                    onSuccess(it)
                }
                // In the monthly branch errors raise a toast and show the error layout. The yearly
                // branch routes them to onError, which decides the error layout.
                viewModel.errorMessage.observe(this, Observer { message->
                    binding.progressBar.visibility = View.GONE
                    binding.errorLayout.visibility = View.VISIBLE
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                })
                // Starts the request; the outcome comes back through the two observers above.
                viewModel.getMonthlyCardResult(currentDate,mZodiacSignId,CmsFrequencyIdEnum.MONTHLY.id)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }else{
            try {
                viewModel.monthlyCardResponse.observe(this){
                    binding.progressBar.visibility = View.GONE
                    binding.errorLayout.visibility= View.GONE
                    onSuccess(it)
                }
                // The !! requires the view model to post a non-null message.
                viewModel.errorMessage.observe(this, Observer { message->
                    onError(message!!)
                })
                viewModel.getMonthlyCardResult(currentDate,mZodiacSignId,CmsFrequencyIdEnum.YEARLY.id)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a new listener that checks connectivity at click time, so a tap after the network
     * returns reloads the reading and a tap offline only shows a toast.
     */
    fun onRefreshImageClick(): View.OnClickListener {
        return View.OnClickListener {
            if (networkChecker.isConnected) {
                callApi()
            } else
                Toast.makeText(this, resources.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only a message equal, ignoring case, to R.string.error shows the error layout; any other
     * text hides it. The progress bar is hidden in both cases.
     */
    fun onError(error: String) {
        binding.progressBar.visibility = View.GONE
        if (error.equals(resources.getString(R.string.error), true))
            binding.errorLayout.visibility= View.VISIBLE
        else
            binding.errorLayout.visibility= View.GONE
    }

    /**
     * Fills the current slot from currentMonth, else currentYear, and the previous slot from
     * previousMonth, else previousYear, using only the first item of each list. For example, an
     * empty currentMonth with one currentYear item puts that year's prediction in currentMonthYear
     * and formats its date with getYearFormat instead of getMonthFormat.
     */
    private fun onSuccess(monthlyTarotDataApiResponseBean: MonthlyTarotApiResponseBean) {
        try
        {
            // A null data shows the error layout and the pager is not set up.
            val result = monthlyTarotDataApiResponseBean.data ?: run {
                binding.errorLayout.visibility = View.VISIBLE
                return
            }
            binding.progressBar.visibility = View.GONE
            binding.errorLayout.visibility= View.GONE
            if(result.currentMonth!=null&&!result.currentMonth.isEmpty()) {
                currentMonthYear = result.currentMonth.get(0).prediction
                currentMonthYearDate = AppUtils.getMonthFormat(result.currentMonth.get(0).predictionDate.value, result.currentMonth.get(0).predictionDate.dateStr)
            }else if(result.currentYear!=null&&!result.currentYear.isEmpty()){
                currentMonthYear = result.currentYear.get(0).prediction
                currentMonthYearDate = AppUtils.getYearFormat(result.currentYear.get(0).predictionDate.value, result.currentYear.get(0).predictionDate.dateStr)
            }
            if(result.previousMonth!=null&&!result.previousMonth.isEmpty()) {
                previousMonthYear = result.previousMonth.get(0).prediction
                previousMonthYearDate = AppUtils.getMonthFormat(result.previousMonth.get(0).predictionDate.value, result.previousMonth.get(0).predictionDate.dateStr)
            }else if(result.previousYear!=null&&!result.previousYear.isEmpty()){
                previousMonthYear = result.previousYear.get(0).prediction
                previousMonthYearDate = AppUtils.getYearFormat(result.previousYear.get(0).predictionDate.value, result.previousYear.get(0).predictionDate.dateStr)
            }
            // Runs whenever data is non-null, even if no list matched, so the pager is built from
            // whatever the fields hold at that moment.
            saveCardDetails()

        }catch (e:Exception){
            // Any exception here is only printed; the layouts keep the visibility already set
            // above.
            e.printStackTrace()
        }
    }


    private fun saveCardDetails()
    {
        // "MONTH" or "YEAR" is passed to the adapter and decides which labels the tabs get.
        val type = if (title.equals(resources.getString(R.string.monthly_tarot), true)) "MONTH" else "YEAR"
        // These locals copy the fields at this moment, and the adapter is given those copies.
        val currentMonth = currentMonthYear
        val currentMonthYearDate = currentMonthYearDate
        val sign = sign
        val previousMonthText = previousMonthYear
        val previousMonthYearDate = previousMonthYearDate
        val adapter = TarotMonthlyAdapter(this, currentMonth, currentMonthYearDate, sign, previousMonthText, previousMonthYearDate, type)
        // With a limit of 2, both pages of this two-page pager stay created while either is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        // Opens on page 1, the current reading (the adapter gives page 0 the previous one). The tab
        // strategy labels position 1 as current and every other position as previous.
        binding.viewPager.setCurrentItem(1)
        // Mirrors configureTab: position 1 gets the current label and any other position the
        // previous one, with month or year wording chosen by type.
        val strategy = TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
            if (type.equals("MONTH")) {
                if (position == 1)   tab.text = resources.getString(R.string.current)
                else  tab.text = resources.getString(R.string.previous)
            } else {
                if (position == 1)  tab.text = resources.getString(R.string.current_year)
                else tab.text = resources.getString(R.string.previous_year)
            }
        }
        // attach builds the tabs from the adapter's page count, so it has to run before tabCount
        // is read below.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, strategy).attach()
        val tabCount = binding.tabLayout.tabCount
        // Each tab gets a custom TextView with the same text so its font can be changed on
        // selection. Index 1 starts bold because the pager opens on page 1.
        for (i in 0..tabCount) {

            binding.tabLayout.getTabAt(i)?.let { tab ->
                val tv = TextView(this)
                tab.customView = tv
                tv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                tv.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tv.text = tab.text.toString()
                tv.textSize = 13f
                // Padding values are in pixels, so the horizontal spacing differs across screen
                // densities.
                tv.setPadding(40, 0, 40, 0)
                tv.setTextColor(ContextCompat.getColor(this, R.color.secondary_color_7))
                if ( i == 1) {
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_bold, tv)
                } else {
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, tv)
                }
            }
        }
        // Keeps the pager and the tab fonts in step: a selected tab moves the pager and turns its
        // TextView bold, an unselected one goes back to regular. Errors in either callback are
        // ignored.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                try {
                    tab?.let {
                        binding.viewPager.setCurrentItem(it.position)
                    }
                    val selectedTextView = tab?.customView as? TextView
                    selectedTextView?.let {
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_bold, it)
                    }
                } catch (_: Exception) {

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                try {
                    val unselectedTextView = tab?.customView as? TextView
                    unselectedTextView?.let {
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, it)
                    }
                } catch (_: Exception) {

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Redraws the sign header on every resume, independently of whether the reading has
        // loaded.
        setImage()
    }

    /**
     * Each branch matches by sign name or by sign id, and the first match in Aries-to-Pisces order
     * wins. For example, sign "Leo" with Aries's id shows Aries. If nothing matches, only tvSign
     * changes and the icon, card name and colours stay as the layout left them.
     */
    fun setImage() {
        binding.tvSign.text = sign
        // Each branch sets the same four things: the sign icon, the card name text, the card name
        // tint, and a gradient from that sign's card_N colours, with N running 1 to 12 in branch
        // order.
        if (sign.equals(resources.getString(R.string.aries), true) || mZodiacSignId == ZodiacSignEnum.ARIES.id) {

            val icAries = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_aries)
            binding.ivZodiacSign.setImageDrawable(icAries)
            binding.tvCardName.text = resources.getString(R.string.aries_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_1_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_1_secondary),
                ContextCompat.getColor(this, R.color.card_1_gradient_end))
        } else if (sign.equals(resources.getString(R.string.taurus), true) || mZodiacSignId == ZodiacSignEnum.TAURUS.id) {
            val icTaurus = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_taurus)
            binding.ivZodiacSign.setImageDrawable(icTaurus)
            binding.tvCardName.text = resources.getString(R.string.taurus_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_2_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_2_secondary),
                ContextCompat.getColor(this, R.color.card_2_gradient_end))

        } else if (sign.equals(resources.getString(R.string.gemini), true) || mZodiacSignId == ZodiacSignEnum.GEMINI.id) {
            val icGemini = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_gemini)
            binding.ivZodiacSign.setImageDrawable(icGemini)
            binding.tvCardName.text = resources.getString(R.string.gemini_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_3_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_3_secondary),
                ContextCompat.getColor(this, R.color.card_3_gradient_end))

        } else if (sign.equals(resources.getString(R.string.cancer), true) || mZodiacSignId == ZodiacSignEnum.CANCER.id) {
            val icCancer = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_cancer)
            binding.ivZodiacSign.setImageDrawable(icCancer)
            binding.tvCardName.text = resources.getString(R.string.cancer_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_4_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_4_secondary),
                ContextCompat.getColor(this, R.color.card_4_gradient_end))

        } else if (sign.equals(resources.getString(R.string.leo), true) || mZodiacSignId == ZodiacSignEnum.LEO.id) {
            val icLeo = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_leo)
            binding.ivZodiacSign.setImageDrawable(icLeo)
            binding.tvCardName.text = resources.getString(R.string.leo_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_5_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_5_secondary),
                ContextCompat.getColor(this, R.color.card_5_gradient_end))

        } else if (sign.equals(resources.getString(R.string.virgo), true) || mZodiacSignId == ZodiacSignEnum.VIRGO.id) {
            val icVirgo = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_virgo)
            binding.ivZodiacSign.setImageDrawable(icVirgo)
            binding.tvCardName.text = resources.getString(R.string.virgo_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_6_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_6_secondary),
                ContextCompat.getColor(this, R.color.card_6_gradient_end))

        } else if (sign.equals(resources.getString(R.string.libra), true) || mZodiacSignId == ZodiacSignEnum.LIBRA.id) {
            val icLibra = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_libra)
            binding.ivZodiacSign.setImageDrawable(icLibra)
            binding.tvCardName.text = resources.getString(R.string.libra_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_7_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_7_secondary),
                ContextCompat.getColor(this, R.color.card_7_gradient_end))

        } else if (sign.equals(resources.getString(R.string.scorpio), true) || mZodiacSignId == ZodiacSignEnum.SCORPIO.id) {
            val icScorpio = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_scorpio)
            binding.ivZodiacSign.setImageDrawable(icScorpio)
            binding.tvCardName.text = resources.getString(R.string.scorpio_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_8_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_8_secondary),
                ContextCompat.getColor(this, R.color.card_8_gradient_end))

        } else if (sign.equals(resources.getString(R.string.sagittarius), true) || mZodiacSignId == ZodiacSignEnum.SAGITTARIUS.id) {
            val icSagittarius = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_sagittarius)
            binding.ivZodiacSign.setImageDrawable(icSagittarius)
            binding.tvCardName.text = resources.getString(R.string.sagittarius_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_9_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_9_secondary),
                ContextCompat.getColor(this, R.color.card_9_gradient_end))

        } else if (sign.equals(resources.getString(R.string.capricorn), true) || mZodiacSignId == ZodiacSignEnum.CAPRICORN.id) {
            val icCapricorn = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_capricorn)
            binding.ivZodiacSign.setImageDrawable(icCapricorn)
            binding.tvCardName.text = resources.getString(R.string.capricorn_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_10_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_10_secondary),
                ContextCompat.getColor(this, R.color.card_10_gradient_end))

        } else if (sign.equals(resources.getString(R.string.aquarius), true) || mZodiacSignId == ZodiacSignEnum.AQUARIUS.id) {
            val icAquarius = ContextCompat.getDrawable(
                this, R.drawable.ic_tarot_sign_aquarius
            )
            binding.ivZodiacSign.setImageDrawable(icAquarius)
            binding.tvCardName.text = resources.getString(R.string.aquarius_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_11_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(
                ContextCompat.getColor(this, R.color.card_11_secondary),
                ContextCompat.getColor(this, R.color.card_11_gradient_end)
            )

        } else if (sign.equals(resources.getString(R.string.pisces), true) || mZodiacSignId == ZodiacSignEnum.PISCES.id) {
            val icPisces = ContextCompat.getDrawable(this, R.drawable.ic_tarot_sign_pisces)
            binding.ivZodiacSign.setImageDrawable(icPisces)
            binding.tvCardName.text = resources.getString(R.string.pisces_card)
            val bg = ContextCompat.getColorStateList(this, R.color.card_12_primary)
            binding.tvCardName.backgroundTintList = bg
            setGradient(ContextCompat.getColor(this, R.color.card_12_secondary),
                ContextCompat.getColor(this, R.color.card_12_gradient_end))

        }
    }
    /**
     * Builds a vertical gradient from color1 at the top to color2 at the bottom, with square
     * corners, and sets it as the card background.
     */
    private fun setGradient(color1: Int, color2: Int) {
        val colors = intArrayOf(color1, color2)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        gradientDrawable.cornerRadius = 0f
        binding.ivCardBackground.background = gradientDrawable
    }

    /**
     * Attaches the refresh listener before checking the network, so the refresh button is the
     * retry path even when the first load is skipped offline.
     */
    private fun setMainData() {
        binding.ivRefresh.setOnClickListener(onRefreshImageClick())
        if (networkChecker.isConnected) {
            // Runs callApi 500 ms later on the main thread instead of right away.
            Handler(Looper.getMainLooper()).postDelayed({ callApi() }, 500)
        } else {
            Toast.makeText(
                this,
                this@MonthlyTarotReadingActivity.resources.getString(R.string.check_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
            // Offline start shows the toast and the error layout; nothing is requested until the
            // refresh button is tapped.
            binding.errorLayout.visibility = View.VISIBLE
        }
    }
    /**
     * Returns the installed versionCode, or 0 if the package lookup throws NameNotFoundException.
     */
    private fun updateAvailableCheck(): Int {
        var updateCode = 0
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            updateCode = pInfo.versionCode
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
        return updateCode
    }

    /**
     * Ignores both the refresh result and the message and loads the reading in every case,
     * including a failed refresh.
     */
    override fun getTokenRefresh(appLoginApiMain: MainBeanRefreshToken?, message: String?) {
        setMainData()
    }

    /**
     * After a notification launch, back starts MainActivity with Notification false and Tab 0.
     * CLEAR_TASK together with NEW_TASK makes it the root of a fresh task, and the custom slide
     * animation replaces the default transition. Other launches use normal back behaviour.
     */
    override fun onBackPressed() {
        if(fromNotification){
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Notification", false)
            intent.putExtra("Tab", 0)
            startActivity(intent)
            overridePendingTransition(R.anim.up_from_bottom,R.anim.up_to_top)
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Static helpers that take the activity explicitly. configureTab uses the same labelling rule
     * as the strategy in saveCardDetails, and callApiDelayed itself calls callApi straight away,
     * with no delay.
     */
    companion object {
        /** Labels a page's tab as the screen's tab strategy does: current or previous month (or year). */
        @JvmStatic
        fun configureTab(type: String, activity: MonthlyTarotReadingActivity, tab: TabLayout.Tab, position: Int) {
            if (type.equals("MONTH")) {
                if (position == 1) tab.text = activity.resources.getString(R.string.current)
                else tab.text = activity.resources.getString(R.string.previous)
            } else {
                if (position == 1) tab.text = activity.resources.getString(R.string.current_year)
                else tab.text = activity.resources.getString(R.string.previous_year)
            }
        }

        /** The delayed reading request (posted 500 ms after the screen's data is set). */
        @JvmStatic
        fun callApiDelayed(activity: MonthlyTarotReadingActivity) {
            activity.callApi()
        }
    }
}
