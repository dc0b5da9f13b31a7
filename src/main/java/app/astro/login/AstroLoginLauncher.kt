/*
 * Holds one activity's result launcher and the login state for the whole process. registerLauncher
 * must run before the activity reaches STARTED. After that, launchIntent starts activities whose
 * results go to an ActivityResultHandler. The companion fields are static and shared by every
 * instance, and ActivityResultHandler both reads and clears them.
 */
package app.astro.login

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.astrologerlist.Astrologerslist

class AstroLoginLauncher() {
    companion object {
        fun logDebug(msg:String){
            // Debug output is turned off.
        }

        @JvmField var isLoginPending=false
        @JvmField var pendingAstrologer: Mainlist? = null
        @JvmField var isResultPending = false
        @JvmField var screenTag: String? = null
    }

    private var resultLauncher:ActivityResultLauncher<Intent>? = null
    private var activity: AppCompatActivity?=null

    fun launchIntent(intent: Intent)
    {
        // Does nothing until registerLauncher has set resultLauncher.
        resultLauncher?.launch(intent)

    }

    fun clickAstrologerFragment(astrologerslist: Astrologerslist)
    {
        // Finds a fragment in this activity by the given fragment's id. Only if it is found and is
        // an Astrologerslist does it call performClickAdapter. Any exception goes to logDebug,
        // which prints nothing.
        activity?.let {
            val frag =
                astrologerslist?.id?.let { data ->
                    it.supportFragmentManager.findFragmentById(
                        data
                    )
                }
            if (frag != null && frag is Astrologerslist) {
                logDebug("main handler , frag is not null and the name is ${frag.javaClass.name}")
                try {
                    if (frag is Astrologerslist) {
                        frag.performClickAdapter()
                    }
                } catch (e: Exception) {
                    logDebug(e.toString())
                }
            }
        }
    }
    //call this during onCreate
    fun registerLauncher(activity: AppCompatActivity,screenTagCameFrom:String,function: (Int, Intent?) -> Unit) {
        this.activity = activity
        // The activity is stored before this check. registerForActivityResult does not accept
        // registration once the lifecycle is STARTED, so the check stops the call earlier with its
        // own message.
        check(!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "register() must be called in onCreate or earlier."
        }
        resultLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(activity, this, function,screenTagCameFrom,)
            )


    }



}
