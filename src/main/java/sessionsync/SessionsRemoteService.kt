package sessionsync

import com.instabug.library.networkv2.NetworkManager

/** Sends the sessions batches to the server. */
class SessionsRemoteService {
    @JvmField
    val networkManager: NetworkManager = NetworkManager.newInstance()
}
