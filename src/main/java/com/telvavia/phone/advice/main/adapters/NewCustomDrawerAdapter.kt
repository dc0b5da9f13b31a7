/*
 * Feeds a navigation drawer list in which each SyncMetadata entry's retryCount picks one of three
 * row kinds: a plain item row, an expandable help/support block, or an expandable settings block
 * with a notification switch. RecyclerView calls getItemViewType, then onCreateViewHolder to
 * inflate the matching binding, then onBindViewHolder, which casts the holder back using the same
 * constants, so those three checks must stay in step. Every row reports user actions through the
 * one ItemClickListener as a view, an adapter position and a string key. Most actions are refused
 * with a please-wait toast until MiscUtils.isDataLoaded is true, and helpSupportClose lets the
 * host collapse an open block from outside.
 */
package com.telvavia.phone.advice.main.adapters

import language.SyncMetadata

import app.binding.DrawerExpandableBinding
import app.binding.DrawerItemBinding
import app.binding.SettingExpandableBinding

import app.strings.AppUtils

import app.listeners4.ItemClickListener

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils as AdviceAppUtils
import app.datetime.MiscUtils

import app.preferences.AppPreferences

/**
 * The listener is shared by every holder, and drawerList is read directly by position in
 * getItemCount, getItemViewType and onBindViewHolder. Reassigning drawerList does not notify the
 * RecyclerView by itself, so the caller must also call one of the notify methods for rows to
 * refresh.
 */
class NewCustomDrawerAdapter(
    var listener: ItemClickListener,
    var drawerList: List<SyncMetadata>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The three view type values are compared in getItemViewType, onCreateViewHolder and
     * onBindViewHolder, so changing one here changes all three paths together; they must stay
     * distinct from each other.
     */
    private var TYPE_SINGLE = 0
    private val TYPE_HELP_SUPPORT = 1
    private val TYPE_SETTING = 2

    override fun getItemCount(): Int {
        return drawerList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Row kind comes only from retryCount: 1 gives the help/support block, 2 gives the
        // settings block, and any other value, such as 0 or 5, gives a plain item row.
        return when (drawerList[position].retryCount) {
            1 -> TYPE_HELP_SUPPORT
            2 -> TYPE_SETTING
            else -> TYPE_SINGLE
        }
    }


    /**
     * close the expanded help/support or setting section
     * */

    fun helpSupportClose(isHelpSupport: Boolean, recyclerViewHolder: RecyclerView.ViewHolder?) {
        // Collapses an open block without telling the listener, by delegating to the holder's
        // callMethod. It does nothing if the holder is null or of the other kind, for example
        // isHelpSupport true with a SettingExpandableViewHolder.
        if (isHelpSupport) {
            if (recyclerViewHolder is DrawerExpandableViewHolder) {
                recyclerViewHolder.callMethod()
            }
        } else {
            if (recyclerViewHolder is SettingExpandableViewHolder) {
                recyclerViewHolder.callMethod()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val drawerItem = drawerList[position]
        // Uses the type the holder was created with instead of recomputing it from drawerItem, so
        // each cast below matches the class chosen in onCreateViewHolder for that same value.
        val itemType = holder.itemViewType
        if (itemType == TYPE_HELP_SUPPORT) {
            val drawerExpandableViewHolder = holder as DrawerExpandableViewHolder
            // The expandable holders ignore drawerItem; their binding only wires click targets
            // (and, for settings, the switch state), so their content comes from their layouts and
            // resources, not from the list entry.
            drawerExpandableViewHolder.binding()
        } else if (itemType == TYPE_SETTING) {
            val drawerExpandableViewHolder = holder as SettingExpandableViewHolder
            drawerExpandableViewHolder.binding()
        } else if (itemType == TYPE_SINGLE) {
            val drawerViewHolder = holder as DrawerItemsViewHolder
            drawerViewHolder.binding(drawerItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 1 or 2 falls through to a plain item row. Each binding is
        // inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return if (viewType == TYPE_HELP_SUPPORT) {
            DrawerExpandableViewHolder(
                DrawerExpandableBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else if (viewType == TYPE_SETTING) {
            SettingExpandableViewHolder(
                SettingExpandableBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            DrawerItemsViewHolder(
                DrawerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * A plain drawer row showing token as title and version as icon. A click highlights the row at
     * once, then reports after a delay.
     */
    inner class DrawerItemsViewHolder(var mBinding: DrawerItemBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        /**
         * Set at the start of every binding call, before the click listener is attached, so
         * onClick always reads the entry most recently bound to this holder.
         */
        private lateinit var mNawDrawerItem: SyncMetadata
        fun binding(mNawDrawerPanelItem: SyncMetadata) {
            mNawDrawerItem = mNawDrawerPanelItem
            // Entries with dirty false stay in the list and in getItemCount but are drawn as
            // invisible, zero-size rows.
            if (mNawDrawerPanelItem.dirty) {
                mBinding.relativeRoot.visibility = View.VISIBLE
                // Layout params are set again on every visible bind because holders are recycled:
                // a holder last used for a hidden entry still has 0 x 0 params and would stay
                // collapsed without this.
                mBinding.root.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                // The badge is set in both branches so a recycled holder does not keep the
                // previous entry's badge.
                if (mNawDrawerPanelItem.enabled) {
                    mBinding.txtBadge.visibility = View.VISIBLE
                } else {
                    mBinding.txtBadge.visibility = View.GONE
                }
                mBinding.txtTitle.text = mNawDrawerPanelItem.token

                // version is passed straight to setImageResource, so it must be a valid drawable
                // resource id.
                mBinding.imgIcon.setImageResource(mNawDrawerPanelItem.version)
                // The click listener is attached only for visible rows; hidden rows have zero size
                // and cannot be tapped.
                mBinding.linearItem.setOnClickListener(this)
            } else {
                // Hiding relativeRoot alone would leave the root taking space, so the root is also
                // given 0 x 0 layout params.
                mBinding.relativeRoot.visibility = View.GONE
                mBinding.root.layoutParams =
                    RecyclerView.LayoutParams(0, 0)
            }
        }

        override fun onClick(view: View) {
            // Until data is loaded the row gets no highlight and the listener is not called; only
            // the please-wait toast appears.
            if (MiscUtils.isDataLoaded) {
                val itemCount = this@NewCustomDrawerAdapter.itemCount
                // bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound or its
                // row is being removed; such clicks, and any beyond the current item count, are
                // dropped before styling changes.
                if (bindingAdapterPosition < 0 || bindingAdapterPosition >= itemCount) {
                    return
                }
                // Immediate selected look: rounded background, active selector, primary text color
                // and semi-bold font. The delayed callback below restores the regular look.
                mBinding.linearItem.setBackgroundResource(R.drawable.view_radius_2)
                mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer)
                val selColor =
                    ContextCompat.getColor(mBinding.root.context, R.color.colorPrimary)
                mBinding.txtTitle.setTextColor(selColor)
                TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, mBinding.txtTitle)

                // Posted to the main looper. The position and token are taken at the moment of the
                // click and passed on when the callback runs, 500 ms later.
                val clickedPosition = bindingAdapterPosition
                val clickedToken = mNawDrawerItem.token
                // Each click posts its own callback, so two taps within 500 ms reset the highlight
                // twice and call the listener twice, each with the position and token captured at
                // its own tap.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    { // reset the highlight, then notify the listener
                        mBinding.linearItem.setBackgroundResource(R.color.view_radius)
                        mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                        val selColor2: Int =
                            ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                        mBinding.txtTitle.setTextColor(selColor2)
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtTitle)
                        listener.onItemClick(
                            view,
                            clickedPosition,
                            clickedToken
                        )
                    }, 500
                )
            } else {
                AdviceUtils.showToast(mBinding.root.context, mBinding.root.context.resources.getString(R.string.please_wait))
            }
        }

        // The delayed half of a click: the highlight is reset, then the listener is told.
        fun dispatchClick(adapter: NewCustomDrawerAdapter, view: View) {
            mBinding.linearItem.setBackgroundResource(R.color.view_radius)
            mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
            mBinding.txtTitle.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.set_text_color))
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtTitle)
            adapter.listener.onItemClick(view, bindingAdapterPosition, mNawDrawerItem.token)
        }
    }


    /**
     * Help/support block: a header that toggles linearExpandable, plus four child rows that each
     * collapse the block and report a fixed localized key.
     */
    inner class DrawerExpandableViewHolder(var mBinding: DrawerExpandableBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {
        /**
         * All five views share this holder as their OnClickListener, and onClick tells them apart
         * by view id. Running this again on rebind only reattaches the same listener.
         */
        fun binding() {
            mBinding.relativeHelpSupport.setOnClickListener(this)
            mBinding.linearContact.setOnClickListener(this)
            mBinding.linearFaq.setOnClickListener(this)
            mBinding.linearTerms.setOnClickListener(this)
            mBinding.linearHelpSupportItem.setOnClickListener(this)
        }

        /**
         * expansion close call method
         * */

        fun callMethod() {
            // Same collapse and unselected styling as the header's close branch, but with no
            // listener call. It is reached through helpSupportClose.
            AdviceAppUtils.collapseLayout(mBinding.linearExpandable)
            mBinding.imgExpand.setImageResource(R.drawable.ic_view_drawer_plus)
            mBinding.relativeHelpSupport.setBackgroundResource(R.color.view_radius)
            mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
            val selColor = ContextCompat.getColor(
                mBinding.root.context,
                R.color.set_text_color
            )
            mBinding.txtHelpSupport.setTextColor(selColor)
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtHelpSupport)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.relative_help_support -> {
                    // The branch depends only on whether linearExpandable is currently GONE. Any
                    // other visibility, VISIBLE or INVISIBLE, takes the collapse branch.
                    if (mBinding.linearExpandable.visibility == View.GONE) {
                        /*Open Expandable Items here*/
                        AdviceAppUtils.expandLayout(mBinding.linearExpandable)
                        mBinding.imgExpand.setImageResource(R.drawable.ic_view_drawer_minus)
                        mBinding.relativeHelpSupport.setBackgroundResource(R.drawable.view_radius_2)
                        mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer)
                        val selColor =
                            ContextCompat.getColor(mBinding.root.context, R.color.colorPrimary)
                        mBinding.txtHelpSupport.setTextColor(selColor)
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, mBinding.txtHelpSupport)
                    } else {
                        /*Close Expandable Items here*/
                        AdviceAppUtils.collapseLayout(mBinding.linearExpandable)
                        mBinding.imgExpand.setImageResource(R.drawable.ic_view_drawer_plus)
                        mBinding.relativeHelpSupport.setBackgroundResource(R.color.view_radius)
                        mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                        val selColor =
                            ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                        mBinding.txtHelpSupport.setTextColor(selColor)
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtHelpSupport)
                    }
                    // The header is not gated on isDataLoaded and reports on both expand and
                    // collapse. Its key is the header's displayed text run through
                    // AppUtils.removeAllSpaces, so the key follows that text and the current
                    // locale.
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        AppUtils.removeAllSpaces(mBinding.txtHelpSupport.text.toString())
                    )
                }
                // Each child row first collapses the block and restores the header's unselected
                // style, then reports. When data is not loaded, the block is left as it is and
                // only the toast is shown.
                R.id.linear_contact -> if (MiscUtils.isDataLoaded) {
                    AdviceAppUtils.collapseLayout(mBinding.linearExpandable)
                    mBinding.imgExpand.setImageResource(R.drawable.ic_view_drawer_plus)
                    mBinding.relativeHelpSupport.setBackgroundResource(R.color.view_radius)
                    mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                    val selColor =
                        ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                    mBinding.txtHelpSupport.setTextColor(selColor)
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtHelpSupport)
                    // The key is the resolved text of R.string.global_string_contact in the
                    // current locale, not a resource id, so any comparison by the receiver must
                    // use the same resource.
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        mBinding.root.context.getResources()
                            .getString(R.string.global_string_contact)
                    )
                } else {
                    AdviceUtils.showToast(
                        mBinding.root.context,
                        mBinding.root.context.getResources().getString(R.string.please_wait)
                    )
                }
                // FAQ row: same collapse-then-report pattern, keyed by the localized
                // R.string.faq_txt.
                R.id.linear_faq -> if (MiscUtils.isDataLoaded) {
                    AdviceAppUtils.collapseLayout(mBinding.linearExpandable)
                    mBinding.imgExpand.setImageResource(R.drawable.ic_view_drawer_plus)
                    mBinding.relativeHelpSupport.setBackgroundResource(R.color.view_radius)
                    mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                    val selColor =
                        ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                    mBinding.txtHelpSupport.setTextColor(selColor)
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtHelpSupport)
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        mBinding.root.context.getResources().getString(R.string.faq_txt)
                    )
                } else {
                    AdviceUtils.showToast(
                        mBinding.root.context,
                        mBinding.root.context.getResources().getString(R.string.please_wait)
                    )
                }
                // Terms row: same pattern, keyed by the localized R.string.term_condition_text.
                R.id.linear_terms -> if (MiscUtils.isDataLoaded) {
                    AdviceAppUtils.collapseLayout(mBinding.linearExpandable)
                    mBinding.imgExpand.setImageResource(R.drawable.ic_view_drawer_plus)
                    mBinding.relativeHelpSupport.setBackgroundResource(R.color.view_radius)
                    mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                    val selColor =
                        ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                    mBinding.txtHelpSupport.setTextColor(selColor)
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtHelpSupport)
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        mBinding.root.context.getResources().getString(R.string.term_condition_text)
                    )
                } else {
                    AdviceUtils.showToast(
                        mBinding.root.context,
                        mBinding.root.context.getResources().getString(R.string.please_wait)
                    )
                }
                // Inner help/support row: same pattern, keyed by the localized
                // R.string.help_support_item. This is a different key from the header's
                // space-stripped text.
                R.id.linear_help_support_item -> if (MiscUtils.isDataLoaded) {
                    AdviceAppUtils.collapseLayout(mBinding.linearExpandable)
                    mBinding.imgExpand.setImageResource(R.drawable.ic_view_drawer_plus)
                    mBinding.relativeHelpSupport.setBackgroundResource(R.color.view_radius)
                    mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                    val selColor =
                        ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                    mBinding.txtHelpSupport.setTextColor(selColor)
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtHelpSupport)
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        mBinding.root.context.getResources().getString(R.string.help_support_item)
                    )
                } else {
                    AdviceUtils.showToast(
                        mBinding.root.context,
                        mBinding.root.context.getResources().getString(R.string.please_wait)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Settings block: a header that toggles linearExpandableSetting, four child rows, and a
     * notification switch whose initial state comes from AppPreferences.
     */
    inner class SettingExpandableViewHolder(var mBinding: SettingExpandableBinding) :
        RecyclerView.ViewHolder(mBinding.root), View.OnClickListener, CompoundButton.OnCheckedChangeListener
    {
        fun binding() {
            mBinding.relativeSetting.setOnClickListener(this)
            mBinding.linearAboutUs.setOnClickListener(this)
            mBinding.linearLanguage.setOnClickListener(this)
            mBinding.linearProductTour.setOnClickListener(this)
            mBinding.linearTarotAstro.setOnClickListener(this)
            // On rebind, the listener from the previous bind is still attached, so it is cleared
            // before isChecked is set; otherwise restoring the stored state would report a change
            // the user never made.
            mBinding.toggleNotification.setOnCheckedChangeListener(null)
            val data = AppPreferences.getNotification(mBinding.root.context)
            // A missing preference counts as on: the switch is checked and the string "true" is
            // stored, so later binds take the else branch.
            if (data == null) {
                mBinding.toggleNotification.isChecked = true
                AppPreferences.setNotification(mBinding.root.context, "true")
            } else {
                // The switch is unchecked only for the exact string "false". For example, "true"
                // gives checked, "false" gives unchecked, and any other stored string also gives
                // checked.
                mBinding.toggleNotification.isChecked =
                    AppPreferences.getNotification(mBinding.root.context) != "false"
            }
            // Attached only after isChecked is set, so the assignment above does not reach
            // onCheckedChanged.
            mBinding.toggleNotification.setOnCheckedChangeListener(this)
        }

        /**
         * expansion close call method
         * */
        fun callMethod() {
            // Collapses the settings block and restores its unselected header style without
            // calling the listener. It is reached through helpSupportClose with isHelpSupport
            // false.
            AdviceAppUtils.collapseLayout(mBinding.linearExpandableSetting)
            mBinding.imgExpandSetting.setImageResource(R.drawable.ic_view_drawer_plus)
            mBinding.relativeSetting.setBackgroundResource(R.color.view_radius)
            mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
            val selColor = ContextCompat.getColor(
                mBinding.root.context,
                R.color.set_text_color
            )
            mBinding.txtSetting.setTextColor(selColor)
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtSetting)
        }

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // Only the notification switch is handled. Nothing here writes AppPreferences, so the
            // new state reaches the listener only through compoundButton's checked state, under
            // the localized R.string.notification key.
            when (compoundButton.id) {
                R.id.toggle_notification ->
                    if (MiscUtils.isDataLoaded) {
                        listener.onItemClick(
                            compoundButton,
                            bindingAdapterPosition,
                            mBinding.root.context.getResources().getString(R.string.notification)
                        )
                    } else {
                        AdviceUtils.showToast(
                            mBinding.root.context,
                            mBinding.root.context.getResources().getString(R.string.please_wait)
                        )
                    }

            }
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.relative_setting -> {
                    // Unlike the help header, this header notifies the listener before toggling.
                    // It is not gated on isDataLoaded and reports the same R.string.setting key
                    // for expand and collapse.
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        mBinding.root.context.getResources().getString(R.string.setting)
                    )
                    // As with help/support, the toggle reads only whether linearExpandableSetting
                    // is GONE; any other visibility leads to the collapse branch.
                    if (mBinding.linearExpandableSetting.visibility == View.GONE) {
                        AdviceAppUtils.expandLayout(mBinding.linearExpandableSetting)
                        mBinding.imgExpandSetting.setImageResource(R.drawable.ic_view_drawer_minus)
                        mBinding.relativeSetting.setBackgroundResource(R.drawable.view_radius_2)
                        mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer)
                        val selColor =
                            ContextCompat.getColor(mBinding.root.context, R.color.colorPrimary)
                        mBinding.txtSetting.setTextColor(selColor)
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, mBinding.txtSetting)
                    } else {
                        AdviceAppUtils.collapseLayout(mBinding.linearExpandableSetting)
                        mBinding.imgExpandSetting.setImageResource(R.drawable.ic_view_drawer_plus)
                        mBinding.relativeSetting.setBackgroundResource(R.color.view_radius)
                        mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                        val selColor =
                            ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                        mBinding.txtSetting.setTextColor(selColor)
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtSetting)
                    }
                }
                // Each settings child row collapses the block and restores the header style before
                // reporting its localized key; without loaded data it only shows the toast. The
                // language row reports R.string.select_langugae.
                R.id.linear_language -> if (MiscUtils.isDataLoaded) {
                    AdviceAppUtils.collapseLayout(mBinding.linearExpandableSetting)
                    mBinding.imgExpandSetting.setImageResource(R.drawable.ic_view_drawer_plus)
                    mBinding.relativeSetting.setBackgroundResource(R.color.view_radius)
                    mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                    val selColor =
                        ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                    mBinding.txtSetting.setTextColor(selColor)
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtSetting)
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        mBinding.root.context.getResources().getString(R.string.select_langugae)
                    )
                } else {
                    AdviceUtils.showToast(
                        mBinding.root.context,
                        mBinding.root.context.getResources().getString(R.string.please_wait)
                    )
                }
                // Same collapse-then-report pattern, keyed by R.string.about_us.
                R.id.linearAboutUs -> if (MiscUtils.isDataLoaded) {
                    AdviceAppUtils.collapseLayout(mBinding.linearExpandableSetting)
                    mBinding.imgExpandSetting.setImageResource(R.drawable.ic_view_drawer_plus)
                    mBinding.relativeSetting.setBackgroundResource(R.color.view_radius)
                    mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                    val selColor =
                        ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                    mBinding.txtSetting.setTextColor(selColor)
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtSetting)
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        mBinding.root.context.getResources().getString(R.string.about_us)
                    )
                } else {
                    AdviceUtils.showToast(
                        mBinding.root.context,
                        mBinding.root.context.getResources().getString(R.string.please_wait)
                    )
                }
                // Product tour row: same pattern, keyed by the localized R.string.product_tour.
                R.id.linear_product_tour -> if (MiscUtils.isDataLoaded) {
                    AdviceAppUtils.collapseLayout(mBinding.linearExpandableSetting)
                    mBinding.imgExpandSetting.setImageResource(R.drawable.ic_view_drawer_plus)
                    mBinding.relativeSetting.setBackgroundResource(R.color.view_radius)
                    mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                    val selColor =
                        ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                    mBinding.txtSetting.setTextColor(selColor)
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtSetting)
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        mBinding.root.context.getResources().getString(R.string.product_tour)
                    )
                } else {
                    AdviceUtils.showToast(
                        mBinding.root.context,
                        mBinding.root.context.getResources().getString(R.string.please_wait)
                    )
                }
                // Tarot astro row: same pattern, keyed by the localized R.string.tarot_astro. Ids
                // with no matching case fall to the empty else branch and are ignored.
                R.id.linear_tarot_astro -> if (MiscUtils.isDataLoaded) {
                    AdviceAppUtils.collapseLayout(mBinding.linearExpandableSetting)
                    mBinding.imgExpandSetting.setImageResource(R.drawable.ic_view_drawer_plus)
                    mBinding.relativeSetting.setBackgroundResource(R.color.view_radius)
                    mBinding.relativeSelector.setBackgroundResource(R.drawable.ic_view_drawer1)
                    val selColor =
                        ContextCompat.getColor(mBinding.root.context, R.color.set_text_color)
                    mBinding.txtSetting.setTextColor(selColor)
                    TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, mBinding.txtSetting)
                    listener.onItemClick(
                        view,
                        bindingAdapterPosition,
                        mBinding.root.context.getResources().getString(R.string.tarot_astro)
                    )
                } else {
                    AdviceUtils.showToast(
                        mBinding.root.context,
                        mBinding.root.context.getResources().getString(R.string.please_wait)
                    )
                }
                else -> {}
            }
        }
    }
}
