package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LiveDetailBinding
import app.datetime.CleverTapApi
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.roomDataBase.YogiLiveDataBase
import com.telvavia.phone.advice.liveShow.roomDataBase.YogiLiveRepository
import com.telvavia.phone.advice.liveShow.roomDataBase.YogiLiveViewerCountModel
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import com.telvavia.phone.advice.utils.AdviceUtils
import io.agora.rtc2.RtcEngine
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback,YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace,
    PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener,ExitLiveShowInterface {


        var binding: LiveDetailBinding?=null

        private var isFirstTime=false
        lateinit var cleverTapAPI: CleverTapApi
        lateinit var mFirebaseAnalytics: FirebaseAnalytics
        /**
         * Launchers must be registered before the fragment is created, so this happens in a
         * property initializer. The result callback ignores the grant result.
         */
        val requestCameraAndAudioPermissionLauncher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
        private var mRtcEngine: RtcEngine?=null
        private lateinit var sharedPreferences: SharedPreferences
        private val myPrefsName = Constants.SharedPref.ASTROTALKUSERCONFIG
        var userCountry: String? = null

        private var seconds = 0

        private var otherUserSeconds=0
        private var otherUserGraceSeconds=0
        private var androidId:String?=null
        private var mStatusBarHeight: Int? = null
        private lateinit var yogiLiveRepository: YogiLiveRepository
        lateinit var loginDetails: LoginDetails
        var maxLiveCount=0
        private var minimumLiveUserCount=0
        var liveShowData: LiveStreamAstrologerBean?=null
        private var isFinish=false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs only while the fragment is attached to an activity. When it is detached,
        // nothing here runs, including the connect call.
        activity?.let {it1->
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it1)
            cleverTapAPI = CleverTapApi.getInstance(requireActivity())
            // The host must be a LiveStreamingActivity, or this cast throws.
            mStatusBarHeight = (it1 as LiveStreamingActivity).mStatusBarHeight
            (binding?.detailScreenBinding?.rightPanel?.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = mStatusBarHeight ?: 0
                binding?.detailScreenBinding?.rightPanel?.layoutParams = this
            }

            (binding?.detailScreenBinding?.headerBinding?.rootView?.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = mStatusBarHeight ?: 0
                binding?.detailScreenBinding?.headerBinding?.rootView?.layoutParams = this
            }

            // The RTC engine belongs to the hosting activity. This fragment only keeps a reference
            // to it.
            mRtcEngine = (it1 as LiveStreamingActivity).getRtcEngine()
            setInitRTMChannel()
            liveShowData =
                arguments?.getSerializable("liveShowData") as LiveStreamAstrologerBean?
            isFinish = arguments?.getBoolean("isFinish",false) as Boolean

            androidId = Settings.Secure.getString(it1.contentResolver, Settings.Secure.ANDROID_ID);
            val yogiLiveDataBase: YogiLiveDataBase =
                YogiLiveDataBase.getInstance(requireActivity())
            yogiLiveRepository = YogiLiveRepository(yogiLiveDataBase.yogiLiveDao())

            sharedPreferences = requireActivity().getSharedPreferences(
                myPrefsName,
                Context.MODE_PRIVATE
            )

            val inputDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val dayFormat = SimpleDateFormat("dd", Locale.ENGLISH)
            val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
            val timeformat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val outputTimeFormat =
                SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            liveShowData?.let { it ->
                var date = ""
                var time = ""
                var month = ""
                var scheduleTime = ""
                // If parsing throws, the fields that are not yet set stay empty. If the date
                // parses but the time does not, date, day and month are filled and scheduleTime
                // stays empty.
                try {
                    val parsedDate: Date? = inputDateFormat.parse(it.scheduleDate)
                    date = dateFormat.format(parsedDate) // Format the date
                    // "time" holds the day of the month ("dd"). Together with the month
                    // abbreviation it builds showDate, for example "21th" plus the month. The
                    // suffix is always "th".
                    time = dayFormat.format(parsedDate)
                    month = monthFormat.format(parsedDate)

                    // fromTime is a 24-hour time that is re-rendered in 12-hour form, for example
                    // "18:30:00" becomes "06:30 PM".
                    val parseTime : Date?= timeformat.parse(it.fromTime.value)
                    val getTime = outputTimeFormat.format(parseTime)
                    scheduleTime = getTime


                } catch (e: ParseException) {
                    e.printStackTrace()
                }


                // The second topic line is appended after a space only when it is non-null.
                val topic = if (it.topicSecondLine !=null){
                    "${it.topicFirstLine} ${it.topicSecondLine}"
                } else {
                    it.topicFirstLine
                }

                val storedId = AdviceUtils.storedDeviceId
                val newId = androidId

                // Device id priority: ANDROID_ID first, then the stored id. If both are empty, a
                // Play Services check runs and the id is an empty string.
                val id = when {
                    !newId.isNullOrEmpty() -> newId  // 1st priority
                    !storedId.isNullOrEmpty() -> storedId  // 2nd priority
                    else -> {
                        AdviceUtils.checkPlayServicesAvailability(it1)
                        "" // Fallback
                    }
                }
                 // A user counts as logged in only when a real token exists. A null or empty
                 // stored name becomes "AppUser". Without a token, userId is empty and the name is
                 // "Guest".
                 loginDetails = if (AppPreferences.getRealToken(requireActivity()) != null){
                    val userName = if (AppPreferences.getLoggedInUserName(requireActivity()) !=null){
                        if (AppPreferences.getLoggedInUserName(requireActivity()).length>0){
                            AppPreferences.getLoggedInUserName(requireActivity())
                        } else{
                            "AppUser"
                        }
                    }else{
                        "AppUser"
                    }
                    LoginDetails(
                        channelName = it.channelId,
                        streamId = it.channelId,
                        rtmToken = it.liveStreamAccessToken,
                        astrologerId = it.astrologerLoginId.toInt(),
                        astrologerName = it.firstName + " "+it.lastName,
                        liveStreamId = it.astrologerLiveStreamId.toInt(),
                        userId = AppPreferences.getUserLoginId(requireActivity()),
                        userName = userName,
                        imagePath = it.profileImage.variant[0].absoluteUrl,
                        rating = it.astroRating,
                        experience = it.experienceYear.toInt(),
                        showDate = "$time"+"th $month",
                        showTime = scheduleTime,
                        specialization = it.astroCategoryNameDltd,
                        astroDescription = topic,
                        viewCounts = it.viewsCount,
                        show_consultation_status = it.isLiveShowConsultation,
                        scheduledDate = date,
                        isEnable = true,
                        country = AppPreferences.getCountryShortName(requireActivity()),
                        deviceId = id

                    )

                } else{
                    LoginDetails(
                        channelName = it.channelId,
                        streamId = it.channelId,
                        rtmToken = it.liveStreamAccessToken,
                        astrologerId = it.astrologerLoginId.toInt(),
                        astrologerName = it.firstName + " "+it.lastName,
                        liveStreamId = it.astrologerLiveStreamId.toInt(),
                        userId = "",
                        userName = "Guest",
                        imagePath = it.profileImage.variant[0].absoluteUrl,
                        rating = it.astroRating,
                        experience = it.experienceYear.toInt(),
                        showDate = "$time"+"th $month",
                        showTime = scheduleTime,
                        specialization = it.astroCategoryNameDltd,
                        astroDescription = topic,
                        viewCounts = it.viewsCount,
                        show_consultation_status = it.isLiveShowConsultation,
                        scheduledDate = date,
                        isEnable = true,
                        country = AppPreferences.getCountryShortName(requireActivity()),
                        deviceId = id

                    )

                }
                val liveViewModel = getMLiveShowViewModel()

                userCountry=liveViewModel.getCountry(loginDetails)
                minimumLiveUserCount= loginDetails.viewCounts



                // Viewer counts are kept per streamId. On a repeat visit, the larger of the stored
                // count and the server count is shown. For example, stored 120 and server 80 shows
                // 120.
                if (yogiLiveRepository.getSingleItem(loginDetails.streamId) != null){
                    var viewCountModel= yogiLiveRepository.getSingleItem(loginDetails.streamId)
                    maxLiveCount  = viewCountModel.viewerCount
                    // isFirstTime is set only when a stored record already exists for this stream.
                    isFirstTime=true


                    maxLiveCount = if(maxLiveCount> minimumLiveUserCount) maxLiveCount else minimumLiveUserCount
                    setUserViewCount(maxLiveCount)
                }else{

                    // First visit to this show: store the minimum count for it
                    val yogiLiveViewerCountModel=YogiLiveViewerCountModel()
                    yogiLiveViewerCountModel.viewerCount=minimumLiveUserCount
                    yogiLiveViewerCountModel.liveShowId=loginDetails.streamId
                    yogiLiveViewerCountModel.date=loginDetails.scheduledDate
                    // The stored record starts at the server count, keyed by streamId and tagged
                    // with the scheduled date.
                    yogiLiveRepository.addViewCount(yogiLiveViewerCountModel)
                    maxLiveCount  = minimumLiveUserCount


                    maxLiveCount = if(maxLiveCount> minimumLiveUserCount) maxLiveCount else minimumLiveUserCount
                    setUserViewCount(maxLiveCount)
                }
            }





            setClickListener()
            callObservers()
            initUserIcon()
            setUpFollow()


            // In Agora, 100 keeps the original signal level. These calls reset any earlier
            // adjustment made on the shared engine.
            mRtcEngine?.adjustRecordingSignalVolume(100);
            mRtcEngine?.adjustPlaybackSignalVolume(100);
            mRtcEngine?.adjustAudioMixingPlayoutVolume(100)
            mRtcEngine?.adjustAudioMixingPublishVolume(100);
            mRtcEngine?.adjustAudioMixingVolume(100);

            connectToLiveStream()
        }
    }
    override fun permitionGrantedCheck(check: Boolean, type: String) {
        // The camera and audio request is launched only when the check passed and the type equals
        // "Permission", ignoring case.
        if (check && type.equals("Permission", ignoreCase = true)){

            val permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            requestCameraAndAudioPermissionLauncher.launch(permissions)
        }
    }

    /**
     * These setters only store the values. Nothing in this file reads them.
     */
    fun setOtherUserGraceSeconds(otherUserGraceSeconds: Int) {
        this.otherUserGraceSeconds = otherUserGraceSeconds
    }
    fun setOtherUserSeconds(otherUserSeconds: Int) {
        this.otherUserSeconds = otherUserSeconds
    }
    fun setSeconds(seconds: Int) {
        this.seconds = seconds
    }
}
