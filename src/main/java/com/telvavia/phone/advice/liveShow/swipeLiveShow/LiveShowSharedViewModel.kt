/*
 * Event hub in which each event type has a private MutableLiveData that only this class writes,
 * plus a public LiveData view that observers subscribe to. Callers push an event through the
 * matching setter method, and active observers receive it. Because LiveData keeps the latest
 * value, an observer that attaches later is handed the most recent event at once. The streams are
 * independent, so observing one never delivers another's events.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.CopyPasteCount
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.LiveShowBackPress
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.LiveShowLike
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.LoginSignupClick
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MemberJoined
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MemberJoinedCount
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MessageSend
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.NetworkConnectionChange
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.PerformCallClick
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.RTMJoinedSuccess
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.ReceivedKick

class LiveShowSharedViewModel : ViewModel()
{
    private var networkConnection: MutableLiveData<NetworkConnectionChange> = MutableLiveData<NetworkConnectionChange>()
    var mNetworkConnection: LiveData<NetworkConnectionChange> = networkConnection

    /**
     * If observers are inactive while counts keep arriving, they get only the latest count once
     * they become active, not each intermediate one.
     */
    private var onMemberCountUpdated: MutableLiveData<MemberJoinedCount> = MutableLiveData<MemberJoinedCount>()
    var mOnMemberCountUpdated: LiveData<MemberJoinedCount> = onMemberCountUpdated

    private var onMemberJoined: MutableLiveData<MemberJoined> = MutableLiveData<MemberJoined>()
    var mOnMemberJoined: LiveData<MemberJoined> = onMemberJoined

    private var onMessageReceived: MutableLiveData<MessageMember> = MutableLiveData<MessageMember>()
    var mOnMessageReceived: LiveData<MessageMember> = onMessageReceived

    private var showAlreadyLiked: MutableLiveData<LiveShowLike> = MutableLiveData<LiveShowLike>()
    var mShowAlreadyLiked: LiveData<LiveShowLike> = showAlreadyLiked

    private var rtmJoinedSuccess: MutableLiveData<RTMJoinedSuccess> = MutableLiveData<RTMJoinedSuccess>()
    var mRtmJoinedSuccess: LiveData<RTMJoinedSuccess> = rtmJoinedSuccess

    private var onReceiveKickListenerItem: MutableLiveData<ReceivedKick> = MutableLiveData<ReceivedKick>()
    var mOnReceiveKickListenerItem: LiveData<ReceivedKick> = onReceiveKickListenerItem

    private var onMessageSend: MutableLiveData<MessageSend> = MutableLiveData<MessageSend>()
    var mOnMessageSend: LiveData<MessageSend> = onMessageSend

    private var copyPasteCount: MutableLiveData<CopyPasteCount> = MutableLiveData<CopyPasteCount>()
    var mCopyPasteCount: LiveData<CopyPasteCount> = copyPasteCount

    private var onLoginClick: MutableLiveData<LoginSignupClick> = MutableLiveData<LoginSignupClick>()
    var mOnLoginClick: LiveData<LoginSignupClick> = onLoginClick

    /**
     * Login and signup clicks share the LoginSignupClick type but travel on separate streams, so
     * an observer of one never sees the other.
     */
    private var onSignUpClick: MutableLiveData<LoginSignupClick> = MutableLiveData<LoginSignupClick>()
    var mOnSignUpClick: LiveData<LoginSignupClick> = onSignUpClick

    private var performCallClick: MutableLiveData<PerformCallClick> = MutableLiveData<PerformCallClick>()
    /**
     * A click stays stored after delivery, so re-observing this stream replays the last click.
     */
    var mPerformCallClick: LiveData<PerformCallClick> = performCallClick

    private var liveShowBackPress: MutableLiveData<LiveShowBackPress> = MutableLiveData<LiveShowBackPress>()
    var mLiveShowBackPress: LiveData<LiveShowBackPress> = liveShowBackPress

    /**
     * setValue must run on the main thread, since it throws otherwise, and it notifies active
     * observers before returning. It does not compare with the old value, so setting an equal
     * object again notifies again.
     */
    fun copyPasteCountChange(count: CopyPasteCount)
    {
        copyPasteCount.value = count
    }

    fun liveShowBackPressChange(click: LiveShowBackPress)
    {
        liveShowBackPress.value = click
    }

    fun networkConnectionChange(connection: NetworkConnectionChange)
    {
        networkConnection.value = connection
    }

    fun onLoginClickChange(loginClick: LoginSignupClick)
    {
        onLoginClick.value = loginClick
    }

    fun onMemberCountUpdateChange(count: MemberJoinedCount)
    {
        onMemberCountUpdated.value = count
    }

    fun onMemberJoinedChange(member: MemberJoined)
    {
        onMemberJoined.value = member
    }

    fun onMessageReceivedChange(memberMessage: MessageMember)
    {
        onMessageReceived.value = memberMessage
    }

    fun onMessageSendChange(message: MessageSend)
    {
        onMessageSend.value = message
    }

    fun onReceiveKickListenerChange(msg: ReceivedKick)
    {
        // Unlike the other setters, this uses postValue, which may be called from any thread and
        // delivers on the main thread later; several posts made before delivery collapse into the
        // last one.
        onReceiveKickListenerItem.postValue(msg)
    }

    fun onShowAlreadyLikedChange(showLiked: LiveShowLike)
    {
        showAlreadyLiked.value = showLiked
    }

    fun onSignUpClickChange(signUpClick: LoginSignupClick)
    {
        onSignUpClick.value = signUpClick
    }

    fun performCallClickChange(click: PerformCallClick)
    {
        performCallClick.value = click
    }

    /**
     * A caller off the main thread must switch first, for example with runOnUiThread as
     * CallAcceptedResultCallback does.
     */
    fun rtmJoinedSuccessChange(joinedSuccess: RTMJoinedSuccess)
    {
        rtmJoinedSuccess.value = joinedSuccess
    }
}
