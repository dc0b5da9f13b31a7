package com.telvavia.phone.advice.vedicLuck

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.preferences.AppPreferences
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.MainViewInterface
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.vedicLuck.adapters.VedicPagerAdapter
import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.Apicallvedichighlights
import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.Vedicluckhighlightsinterface
import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights.VedicLuckResponseModel

/**
 * The vedic luck readings of a subscribed user, opened from VedicHomeActivity: the user's name,
 * birth date and banner, and a page per reading (the day's predictions and the transit chart,
 * titled by their names), loaded from the highlights endpoint for the signed-in user. The pages
 * read the predictions from AdviceUtils.itemListTwo and the chart from AdviceUtils.charts, so both
 * are set before the pager gets its adapter. Back goes as on the home screen: to the main screen's
 * third tab when opened with isFinish, else to the previous screen.
 */
class VedicDetailActivity : AppCompatActivity(), MainViewInterface, Vedicluckhighlightsinterface {

    private var isFinish = false
    private var highlightsApi: Apicallvedichighlights? = null
    private var progressDialog: ProgressDialog? = null

    private lateinit var nameText: TextView
    private lateinit var birthDateText: TextView
    private lateinit var bannerImage: ImageView
    private lateinit var tabs: TabLayout
    private lateinit var pager: ViewPager
    private lateinit var errorLayout: View
    private lateinit var errorText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vedic_detail)
        nameText = findViewById(R.id.vedicDetailName)
        birthDateText = findViewById(R.id.vedicDetailBirthDate)
        bannerImage = findViewById(R.id.vedicDetailBanner)
        tabs = findViewById(R.id.vedicDetailTabs)
        pager = findViewById(R.id.vedicDetailPager)
        errorLayout = findViewById(R.id.vedicDetailErrorLayout)
        errorText = findViewById(R.id.vedicDetailErrorText)
        tabs.setupWithViewPager(pager)

        // Index 0 is the back button; the retry button takes the other handler.
        findViewById<View>(R.id.vedicDetailBack).setOnClickListener(VedicDetailClickListener(this, 0))
        findViewById<View>(R.id.vedicDetailRetry).setOnClickListener(VedicDetailClickListener(this, 1))

        isFinish = intent.getBooleanExtra("isFinish", false)
        highlightsApi = Apicallvedichighlights(this, this, this)
        loadHighlights()
    }

    /** Asks for the signed-in user's readings; without a user id there is nothing to ask for. */
    fun loadHighlights() {
        val userLoginId = AppPreferences.getuserLoginId(this)?.toIntOrNull()
        if (userLoginId == null) {
            onVedicluckhighlightsError(getString(R.string.vedic_detail_load_error))
            return
        }
        errorLayout.visibility = View.GONE
        highlightsApi?.getVedicluckhighlights(userLoginId)
    }

    override fun onVedicluckhighlightsSuccessdata(baseVedicResponseModel: VedicLuckResponseModel?) {
        if (isFinishing) return
        val data = baseVedicResponseModel?.data
        if (data == null) {
            onVedicluckhighlightsError(baseVedicResponseModel?.message ?: getString(R.string.vedic_detail_load_error))
            return
        }
        nameText.text = data.name
        birthDateText.text = data.dateOfBirth
        if (!data.banner.isNullOrEmpty()) {
            Glide.with(this).load(data.banner).into(bannerImage)
        }

        // The pages read these when they are created.
        AdviceUtils.itemListTwo = ArrayList(data.vedicLuckCategory?.prediction.orEmpty())
        AdviceUtils.charts = data.vedicLuckChart?.chartDetail

        val titles = listOfNotNull(data.vedicLuckCategory?.name, data.vedicLuckChart?.name)
        pager.adapter = VedicPagerAdapter(supportFragmentManager, titles, this)
    }

    override fun onVedicluckhighlightsError(ErrorMessage: String?) {
        if (isFinishing) return
        errorText.text = ErrorMessage
        errorLayout.visibility = View.VISIBLE
    }

    override fun showDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this).apply { setCancelable(false) }
        }
        if (!isFinishing) progressDialog?.show()
    }

    override fun hideDialog() {
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
    }

    override fun onBackPressed() {
        if (isFinish) {
            val intent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Tab", 2)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        hideDialog()
        super.onDestroy()
    }

    companion object {
        /** The back button. */
        @JvmStatic
        fun onFirstViewClicked(activity: VedicDetailActivity, view: View?) {
            activity.onBackPressed()
        }

        /** The retry button under the load error. */
        @JvmStatic
        fun onOtherViewClicked(activity: VedicDetailActivity, view: View?) {
            activity.loadHighlights()
        }
    }
}
