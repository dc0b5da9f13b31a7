/*
 * Shows a two-column grid of languages read from a bundled JSON asset and passes row selection to
 * the adapter, with this activity as its listener. onCreate binds the progress bar, recycler and
 * toolbar by hand, sets up the toolbar with an up arrow and the language title, then parses the
 * asset into LanguageResponseItem objects. The language chosen before comes from AppPreferences
 * and is exposed through a getter along with the analytics instance. showDialog and hideDialog
 * share one progress dialog field, so hideDialog expects showDialog to have run first.
 */
package com.telvavia.phone.advice.language

import adapter.LanguageAdapter
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.MainViewInterface
import app.binding.ToolbarBinding
import decoration.GridSpacingItemDecoration
import listener.LanguageSelectionListener
import app.language.model.LanguageResponseItem
import org.json.JSONArray
import app.preferences.AppPreferences
import app.wrapper.MultiPurposeHolder
import java.util.ArrayList

class LanguageActivity : AppCompatActivity(), MainViewInterface, LanguageSelectionListener {
    private lateinit var binding: MultiPurposeHolder
    private lateinit var languageList: ArrayList<LanguageResponseItem>
    private lateinit var progressDialog: ProgressDialog
    private lateinit var jsonString: String
    private lateinit var jsonArray: JSONArray
    private lateinit var analytics: FirebaseAnalytics
    /**
     * Set in onCreate from AppPreferences, falling back to "EN" when nothing is stored.
     */
    private lateinit var selectedLanguageId: String

    // The screen's analytics and the language chosen before this visit, as the shared row click reports them.
    val mFirebaseAnalytics: FirebaseAnalytics get() = analytics
    val languageSelectedBefore: String get() = selectedLanguageId

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558479, null, false)
        // Bind the views by hand; a missing one fails with its resource name
        var missingId = 2131364682
        var holder: MultiPurposeHolder? = null
        // missingId always holds the id being checked, so the exception below names the first view
        // not found. The progress bar is only checked for presence and is not kept.
        if (ViewBindings.findChildViewById<ProgressBar>(view, 2131364682) != null) {
            missingId = 2131364776
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131364776)
            if (recyclerView != null) {
                missingId = 2131365500
                val toolbarView = ViewBindings.findChildViewById<View>(view, 2131365500)
                if (toolbarView != null) {
                    // The cast requires the inflated layout's root to be a RelativeLayout.
                    holder = MultiPurposeHolder(view as RelativeLayout, recyclerView, ToolbarBinding.bind(toolbarView), 9)
                }
            }
        }
        // holder is still null only when one of the three lookups failed.
        binding = holder ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(view)

        analytics = FirebaseAnalytics.getInstance(this)
        analytics.a(Bundle(), "app_language_screen")

        selectedLanguageId = AppPreferences.getSelectedLanguageId(this) ?: "EN"

        setSupportActionBar((binding.tertiary as ToolbarBinding).secondaryToolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.setDisplayShowTitleEnabled(false)

        (binding.tertiary as ToolbarBinding).subtitleView.text= resources.getString(R.string.app_language)

        languageList = ArrayList()

        (binding.secondary as RecyclerView).setHasFixedSize(true)
        (binding.secondary as RecyclerView).layoutManager = GridLayoutManager(this, 2)
        val spanCount = 2
        // The spacing is a pixel size taken from the margin_9dp dimension, so it scales with
        // screen density.
        val spacing = (binding.secondary as RecyclerView).resources.getDimensionPixelSize(R.dimen.margin_9dp)
        (binding.secondary as RecyclerView).addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, true))
        // The whole asset is read into memory, and use closes the reader even when reading throws.
        jsonString = assets.open("language_select.json").bufferedReader().use { it.readText() }
        jsonArray = JSONArray(jsonString)
        // Grid order follows the array order. getString throws JSONException if an object lacks
        // LanguageId, Name or NativeName, and an empty array leaves the grid empty.
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val languageId = jsonObject.getString("LanguageId")
            val name = jsonObject.getString("Name")
            val nativeName = jsonObject.getString("NativeName")

            val languageResponseItem = LanguageResponseItem(languageId, name, nativeName)
            languageList.add(languageResponseItem)
        }
        // The activity is passed twice: once as context and once as the selection listener.
        val adapter = LanguageAdapter(this, languageList, this)
        (binding.secondary as RecyclerView).adapter = adapter


    }

    /**
     * Each call creates a new dialog, and hideDialog sees only the latest one. The dialog is shown
     * before its content is replaced with dialog_progress. Any exception is printed and swallowed,
     * so the screen carries on without a spinner.
     */
    override fun showDialog() {

        progressDialog = ProgressDialog(this)
        try {
            progressDialog.show()
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setContentView(R.layout.dialog_progress)
            progressDialog.setCancelable(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws if showDialog has never run, because progressDialog is lateinit.
     */
    override fun hideDialog() {
        if (progressDialog.isShowing)
            progressDialog.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish runs after the default back handling, so the activity closes even if super does
        // not finish it.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up arrow enabled in onCreate, and it behaves exactly
        // like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
