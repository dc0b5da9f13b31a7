/*
 * Handles a click on a row in either a notification list or a language list, and the constructor
 * used decides which. For a notification row it looks up that row's descriptionUrl and passes the
 * position and URL to the adapter's clickListener. For a language row it moves the adapter's
 * single selected flag to the clicked row and logs analytics events. It then saves the chosen
 * languageId to shared preferences, applies the locale through LocaleManager, and restarts into
 * MainActivity in a fresh task before finishing LanguageActivity.
 */
package com.telvavia.phone.advice.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.language.LanguageActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import adapter.LanguageAdapter
import app.callback.dispatch.LocaleManager
import app.preferences.AppPreferences
import app.strings.StringUtils

class ListItemClickListener : OnSingleClickListener {

    /**
     * Held as the base adapter type; onSingleClick casts it back according to kind.
     */
    private val adapter: RecyclerView.Adapter<*>
    private val holder: RecyclerView.ViewHolder
    /**
     * Only the constructors set this, so 0 always pairs with a NotificationAdapter and 1 with a
     * LanguageAdapter, which keeps the casts in onSingleClick from failing.
     */
    private val kind: Int // 0: NotificationAdapter, otherwise LanguageAdapter

    // For NotificationAdapter
    constructor(adapter: NotificationAdapter, holder: NotificationViewHolder) {
        this.kind = 0
        this.adapter = adapter
        this.holder = holder
    }

    // For LanguageAdapter
    constructor(holder: LanguageAdapter.LanguageViewHolder, adapter: LanguageAdapter) {
        this.kind = 1
        this.adapter = adapter
        this.holder = holder
    }

    override fun onSingleClick(view: View) {
        when (kind) {
            0 -> {
                // ---- NotificationAdapter case ----
                val notificationAdapter = adapter as NotificationAdapter
                val notifications = notificationAdapter.notifications
                // bindingAdapterPosition is -1 when the holder is no longer bound, and the list
                // may have shrunk since binding; both cases return without calling the listener,
                // e.g. position 5 with 5 notifications returns.
                if (holder.bindingAdapterPosition < 0 || holder.bindingAdapterPosition >= notifications.size) return
                val descriptionUrl = notifications[holder.bindingAdapterPosition].descriptionUrl
                val position = holder.bindingAdapterPosition
                notificationAdapter.clickListener.onNotificationClicked(
                    position,
                    descriptionUrl
                )
            }
            else -> {
                // ---- LanguageAdapter case ----
                val holderPosition = holder.bindingAdapterPosition
                // A negative position, meaning the holder is unbound, ignores the click.
                if (holderPosition >= 0) {
                    val languageAdapter = adapter as LanguageAdapter
                    if (holderPosition < languageAdapter.getLanguages().size) {
                        // A row whose languageId matches "1" under StringUtils.isEqual gets no
                        // selection, saving or restart.
                        if (!StringUtils.isEqual(
                                languageAdapter.getLanguages()[holderPosition].languageId,
                                "1",
                                true
                            )
                        ) {
                            if (holderPosition < languageAdapter.getLanguages().size) {
                                // no previous selection
                                if (languageAdapter.selectedPosition == 301) {
                                    languageAdapter.selectedPosition = holderPosition
                                    languageAdapter.getLanguages()[holderPosition].setSelected(true)
                                    languageAdapter.notifyItemChanged(holderPosition)
                                } else {
                                    // reset previous
                                    languageAdapter.getLanguages()[languageAdapter.selectedPosition].setSelected(false)
                                    languageAdapter.notifyItemChanged(languageAdapter.selectedPosition)

                                    // new selection
                                    languageAdapter.selectedPosition = holderPosition
                                    languageAdapter.getLanguages()[holderPosition].setSelected(true)
                                    languageAdapter.notifyItemChanged(holderPosition)
                                }

                                val selectedLan = languageAdapter.getLanguages()[holderPosition]

                                // Analytics
                                val languageActivity = languageAdapter.getActivity() as LanguageActivity
                                SharedHelpers.logEvent(
                                    languageActivity.mFirebaseAnalytics,
                                    "language_selected_earlier_" + languageActivity.languageSelectedBefore
                                )
                                val pref: SharedPreferences = languageActivity.getSharedPreferences(
                                    "Selected_Choice_Language",
                                    Context.MODE_PRIVATE
                                )
                                @SuppressLint("CommitPrefEdits")
                                val editor = pref.edit()
                                editor.putString("Selected_Language_Id", selectedLan?.languageId)
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background.
                                editor.apply()
                                SharedHelpers.logEvent(
                                    languageActivity.mFirebaseAnalytics,
                                    "language_selected_" + selectedLan?.languageId
                                )

                                // The locale id is read back through AppPreferences rather than
                                // taken from selectedLan.
                                LocaleManager.getInstance()
                                    .setLocale(
                                        languageActivity,
                                        AppPreferences.getSelectedLanguageId(languageActivity)
                                    )

                                val intent =
                                    Intent(languageActivity, MainActivity::class.java).apply {
                                        // NEW_TASK with CLEAR_TASK clears the activities of the
                                        // existing task, so MainActivity becomes the root and back
                                        // does not return to the language screen.
                                        addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        )
                                    }
                                languageActivity.startActivity(intent)
                                languageActivity.startActivity(intent)
                                languageActivity.finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
