package attachments

import android.content.SharedPreferences

/**
 * The device settings cache of the performance monitor: its preferences ("FirebasePerfSharedPrefs")
 * are opened once a context is given, and stay null until then. An interface: ReadQueue implements it.
 */
interface AttachmentsPresenter {
    var sharedPreferences: SharedPreferences?
}
