package dispatch

import logstore.LogStore
import models.ConfigSyncData

/** Log-store work of a session start; kind 15 keeps the configuration sync's data in the log. */
class DispatchTask(private val kind: Int, private val store: LogStore, private val data: ConfigSyncData) : Runnable {
    override fun run() {
        if (kind == 15) {
            store.add("config sync: token=${data.appToken} os=${data.osVersion} sdk=${data.sdkVersion} app=${data.appVersionCode}")
        }
    }
}
