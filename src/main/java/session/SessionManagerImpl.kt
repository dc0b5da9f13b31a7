package session

import android.content.Context
import app.lambda.ChatClient
import app.lambda.SessionContext
import app.connection.state.ReconnectState
import app.participant.User
import app.support.TaskHolder
import com.google.gson.JsonParser
import events.EventListener
import prefs.AppPreferences
import user.data.PushTokenManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The chat client's session side: the signed-in session and its key, the connection's id and
 * state flags as the connection state machine sets them, the push token manager, and the client
 * (chatMain) that is told when the session closes. Tasks submitted by id run one at a time. On the
 * client's command bus it takes the session and connection commands (each completes at once).
 */
class SessionManagerImpl(
    val context: Context,
    val sessionContext: SessionContext,
    val taskHolder: TaskHolder,
) : EventListener {
    constructor(sessionContext: SessionContext) : this(sessionContext.initParams.context, sessionContext, TaskHolder())

    val sdkContext: SessionContext
        get() = sessionContext

    /** The object notified of connection changes (the chat client, once it is built). */
    @Volatile
    var delegate: Any? = null

    @Volatile
    var session: Session? = null

    @Volatile
    var chatMain: ChatClient? = null

    // Whether the session holds a key now, or has one saved in its key store
    fun hasSessionKey(): Boolean = !session?.sessionKeyInfo?.sessionKey.isNullOrEmpty()
    fun hasSavedSessionKey(): Boolean = session?.sessionKeyPrefs?.preferences?.contains("PREFERENCE_KEY_SESSION_KEY") == true

    @Volatile
    var connectionId: String = ""

    private val connected = AtomicBoolean(false)
    private val connecting = AtomicBoolean(false)
    private val reconnecting = AtomicBoolean(false)

    val isConnected: Boolean
        get() = connected.get()
    val isConnecting: Boolean
        get() = connecting.get()
    val isReconnecting: Boolean
        get() = reconnecting.get()

    val pushTokenManager: Lazy<PushTokenManager> = lazy { PushTokenManager(context.applicationContext ?: context, sessionContext) }

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Records the connection's state (one of the flags at most is true) and its id. */
    fun updateConnection(id: String, isConnected: Boolean, isConnecting: Boolean, isReconnecting: Boolean) {
        connectionId = id
        connected.set(isConnected)
        connecting.set(isConnecting)
        reconnecting.set(isReconnecting)
    }

    private val tasks = ConcurrentHashMap<Int, Runnable>()

    /** Keeps the work to run when the task with that id is submitted. */
    fun registerTask(taskId: Int, task: Runnable) {
        tasks[taskId] = task
    }

    /** Runs the task registered under that id on the session's thread; an unknown id runs nothing. */
    fun submitTask(taskId: Int): Future<*> = executor.submit { tasks[taskId]?.run() }

    /** The session ended: the key is dropped and the connection counts as closed. */
    fun notifySessionClosed() {
        session = null
        updateConnection("", isConnected = false, isConnecting = false, isReconnecting = false)
    }

    fun dispose() {
        notifySessionClosed()
        delegate = null
        chatMain = null
        executor.shutdownNow()
    }
    /** Who is logged in and how a dropped connection is retried. */
    val sessionInfo: SessionInfo
        get() = SessionInfo(sessionContext.currentUser?.userId, sessionContext.reconnectState)


    /** The user the last login saved, or null when none is saved or it can't be read. */
    fun loadConnectionContextFromLocal(): User? {
        val json = AppPreferences.USER.preferences?.getString("KEY_CURRENT_USER", null) ?: return null
        return try {
            User(sessionContext, JsonParser.parseString(json).asJsonObject)
        } catch (e: Exception) {
            null
        }
    }

    data class SessionInfo(val userId: String?, val reconnectConfig: ReconnectState)
}
