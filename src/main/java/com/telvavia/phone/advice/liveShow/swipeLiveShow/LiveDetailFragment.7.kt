package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LiveDetailBinding
import com.telvavia.phone.advice.liveShow.adapter.CommentAdapter
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.liveShow.stats.StatsManager
import io.agora.rtc2.RtcEngine
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

// Live-show screen setup: the comment list, the astrologer's name, rating, experience,
// photos, topic, schedule and expertise chips, plus a few small helpers.
class LiveDetailFragment : Hilt_LiveDetailFragment(),
    RtcEngineEventCallback, YourFragmentInterface, LiveStreamEndInterface, LiveStreamLoginInterface,
    PermitionInterFace, PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {

 var binding:LiveDetailBinding?=null

 private val statsManager = StatsManager()
 private var mRtcEngine: RtcEngine? = null
 var commentAdapter : CommentAdapter? =null

 lateinit var loginDetails:LoginDetails
 private var agoraLoggedInChannelName:String?=""

 var linearLayoutManager:LinearLayoutManager?=null


 private fun hideSoftWindowKeyboard() {
  val fragment = this
  val activity = fragment.activity
  if (activity != null) {
   val systemService =
    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
   if (systemService != null && systemService.isActive) {
    val findViewById = activity.currentFocus
    if (findViewById != null) {
     systemService.hideSoftInputFromWindow(findViewById.windowToken, 0)
    }
   }
  }
 }

 private fun initData() {
  val fragment = this
  val activity = fragment.activity
  if (activity != null) {
   fragment.linearLayoutManager  = LinearLayoutManager(activity).apply {
    orientation = RecyclerView.VERTICAL
   }
   // The list fills from the bottom, so the latest comments sit next to the input area.
   fragment.linearLayoutManager?.setStackFromEnd(true)
   fragment.binding?.overlay?.listView?.setLayoutManager(fragment.linearLayoutManager)

   // The adapter is only created when the list view exists
   fragment.binding?.overlay?.listView?.setAdapter(CommentAdapter(activity).also { fragment.commentAdapter = it })
   fragment.binding?.overlay?.listView?.addOnScrollListener(LiveDetailFragmentScrollListener(fragment))
  }
 }

 private fun initUI() {
  binding?.videoGridContainer?.setStatsManager(statsManager)
  // 2 = audience role
  mRtcEngine?.setClientRole(2)

 }

 private fun initUserIcon() {
  val fragment = this
  val activity = fragment.activity
  if (activity != null) {
   fragment.binding?.overlay?.errorText?.setText(fragment.loginDetails.astroName)
   fragment.binding?.overlay?.astrologerInfo?.nameText?.text = fragment.loginDetails.astroName
   fragment.binding?.overlay?.astrologerInfo?.profileNameText?.text = fragment.loginDetails.astroName

   // A rating of exactly 0.0 hides both views. INVISIBLE keeps their layout space, so nothing
   // around them moves.
   if (fragment.loginDetails.astrologerRating == 0.0) {
    fragment.binding?.overlay?.astrologerInfo?.ratingText?.visibility = View.INVISIBLE
    fragment.binding?.overlay?.astrologerInfo?.ratingLabel?.visibility = View.INVISIBLE
   } else {
    fragment.binding?.overlay?.astrologerInfo?.ratingText?.visibility = View.VISIBLE
    fragment.binding?.overlay?.astrologerInfo?.ratingLabel?.visibility = View.VISIBLE
    fragment.binding?.overlay?.astrologerInfo?.ratingText?.text = ""+fragment.loginDetails.astrologerRating
   }

   // Only values above 1 get the plural form, so 5 shows "5 Years" while 1 and 0 show "1 Year" and
   // "0 Year". Locale.ENGLISH keeps the digits Western whatever the device locale is.
   if (fragment.loginDetails.astrologerExperience>1) {
    fragment.binding?.overlay?.astrologerInfo?.experienceText?.text = String.format(Locale.ENGLISH, "%d Years", fragment?.loginDetails!!.astrologerExperience)
   } else {
    fragment.binding?.overlay?.astrologerInfo?.experienceText?.text = String.format(Locale.ENGLISH, "%d Year", fragment?.loginDetails!!.astrologerExperience)
   }

   fragment.setAstrologerImage(fragment.binding?.overlay?.iconNinth, fragment.loginDetails.astrologerProfilePic)
   fragment.setAstrologerImage(fragment.binding?.overlay?.astrologerInfo?.profileImage, fragment.loginDetails.astrologerProfilePic)
   fragment.setAstrologerImage(fragment.binding?.overlay?.astrologerInfo?.detailProfileImage, fragment.loginDetails.astrologerProfilePic)

   fragment.binding?.overlay?.astrologerInfo?.topicText?.text =  fragment.loginDetails.topicName
   fragment.binding?.overlay?.astrologerInfo?.scheduleText?.text =  "Yogi Live on "+fragment.loginDetails.showDate+" at "+fragment.loginDetails.showTime+"."

   val astrologerExpertise = fragment.loginDetails.astrologerExpertise
   if (astrologerExpertise != null && astrologerExpertise.length != 0) {
    // Split on commas and drop trailing empty entries
    val presentElectionArray = fragment.loginDetails.astrologerExpertise.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    // The font is loaded once and shared by every chip. It throws if the asset is missing.
    val typeface = Typeface.createFromAsset(activity.assets, "OPEN-SANS-REGULAR.TTF")
    for (u in presentElectionArray.indices) {
     // Only the first three entries become chips and the rest are skipped, so
     // "Tarot,Vastu,Numerology,Palmistry" shows three chips.
     if (u <3) {
      with(lf.a(activity, null, 0)) {
       setChipBackgroundColor(ContextCompat.getColor(context, 2131099836))
       setChipSelectedBackgroundColor(ContextCompat.getColor(context, 2131099837))
       setChipTextColor(ContextCompat.getColor(context, 2131099840))
       setChipSelectedTextColor(ContextCompat.getColor(context, 2131099841))
       setChipCloseColor(ContextCompat.getColor(context, 2131099838))
       setChipSelectedCloseColor(ContextCompat.getColor(context, 2131099839))
       setCornerRadius(resources.getDimensionPixelSize(2131166061) / 2)
       c(ContextCompat.getColor(context, 2131099839), ContextCompat.getColor(context, 2131099837), s ?: "")
       // This throws before the chip is added, which ends the whole method early, so the channel
       // name at the end is never copied.
       if (c && d || q) {
        throw IllegalStateException("Chip must be either selectable or closable. You set both true")
       }
       a()
       setSingleLine()
       ellipsize = TextUtils.TruncateAt.END
       text = presentElectionArray[u]
       // These calls set the same properties as the calls above, so keep them after that block for
       // these values to be the ones shown.
       setSelectedStrokeColor(2)
       setCornerRadius(70)
       setTextSize(12.0f)
       setSelectedStrokeColor(Color.parseColor("#59757474"))
       setChipBackgroundColor(Color.parseColor("#59757474"))
       setChipSelectedBackgroundColor(Color.parseColor("#59757474"))
       setChipTextColor(Color.parseColor("#FFFFFF"))
       setChipHorizontalPadding(25)
       setTypeface( typeface)
       setChipSelectableWithoutIcon(false)
       fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.addView(this)
       fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.setChipSpacingHorizontal(30)
       fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.setChipSpacingVertical(30)
      }
     }
    }
    if (presentElectionArray.isEmpty())
    {
     fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.visibility = View.GONE
    }
   } else {
    fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.visibility = View.GONE
   }

   fragment.agoraLoggedInChannelName = fragment.loginDetails.streamChannelName
  }
 }

 /**
  * This is true only for a JSON object, so an array such as "[1]" or a plain string returns false.
  */
 private fun isJson(str: String): Boolean {
  return try {
   JSONObject(str)
   true
  } catch (e: JSONException) {
   false
  }
 }

 /**
  * The work is posted to the UI thread so this can be called from any thread. Only 404 and 4008
  * trigger an action; any other value does nothing.
  */
 private fun leaveAccept(sessionId: Int) {
  val activity = getActivity()
  if (activity != null) {
   activity.runOnUiThread(Runnable {
    if (sessionId == 404) {
     DialogUtil.showToastNetwork(strings.s, 0)
    } else if (sessionId == 4008) {
     onReceiveKickListener()
    }
   })
  }
 }
}
