/*
 * Two-argument callback whose [kind] picks between finishing an ordered file send and opening the
 * delete-chat dialog. The three stored objects mean different things per kind: for kind 0 they are
 * the pending SyncItem, a holder carrying a per-channel map, and the channel; for any other kind
 * they are the activity, its RecyclerView and the activity again for the dialog handler.
 */
package app.message.send

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import app.logging2.Logger2
import chat.channel.BaseChannel
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List
import com.telvavia.phone.advice.dialoginterface.DeleteChatDialog
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import app.ui.callbacks.ConsultationClickListener2 as DeleteChatHandler
import app.request.RequestResult as SendResult
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Two-argument callback; [kind] 0 handles an ordered file message send, any other kind opens the delete chat dialog.
 */
class ChatActionHandler : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    val kind: Int
    val owner: Any?
    val holder: Any?
    val target: Any?

    constructor(obj: Any?, obj2: Any?, obj3: Any?, i: Int) : super(2) {
        this.kind = i
        this.owner = obj
        this.holder = obj2
        this.target = obj3
    }

    override fun invoke(obj: Any?, childKeys: Any?) {
        return when (this.kind) {
            0 -> {
                invoke1(obj, childKeys)
            }

            else -> {
                showDeleteDialog(obj, childKeys)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke1(obj: Any?, childKeys: Any?) {
        // The send result and the fallback flag arrive as the two arguments; both casts throw if
        // the callback is invoked with anything else.
        val result = obj as SendResult
        val bool = childKeys as Boolean
        Logger2.logFormatted("sendFileMessageWithOrder: onSent $result, fromApi=$bool")
        val dataChangeListener = owner
        val any = target
        val arrayList = holder
        (dataChangeListener as SyncItem).callback.invoke(result, bool)
        val manager = arrayList as app.misc.MultiKindHolder
        val sending = manager.e as ConcurrentHashMap<Any?, Any?>
        val channel = any as BaseChannel
        sending.put(channel, false)
        manager.H(channel)
    }

    private fun showDeleteDialog(obj: Any?, childKeys: Any?) {
        val position = (obj as Number).toInt()
        val list = childKeys as List
        val activity = owner as ActivityMyConsultationNew
        activity.buttonClickedEvent("Delete", null)
        activity.deletePosition = position
        val existing: Dialog? = activity.deleteChatDialog
        // One dialog per activity is created lazily and then reused; if it is already showing it
        // is dismissed and shown again with the new list, and an existing hidden dialog is reused
        // unchanged.
        if (existing != null) {
            if (existing.isShowing) {
                val showing = activity.deleteChatDialog
                    ?: throw UninitializedPropertyAccessException("lateinit property mDeleteChatDialog has not been initialized")
                showing.dismiss()
            }
        } else {
            val view = holder as RecyclerView
            activity.deleteChatDialog = DeleteChatDialog(
                view.context,
                DeleteChatHandler(activity, view, target as ActivityMyConsultationNew)
            )
        }
        val dialog = activity.deleteChatDialog
            ?: throw UninitializedPropertyAccessException("lateinit property mDeleteChatDialog has not been initialized")
        // The list is assigned on every call, so a reused dialog always shows the latest
        // consultation.
        dialog.consultation = list
        dialog.show()
    }
}
