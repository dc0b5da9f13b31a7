/*
 * Handles the result of an activity started through AstroLoginLauncher, using the login flags in
 * that class's companion object, which every launcher and handler share. Based on the current
 * screen and result code, it either passes the result to the caller's callback or opens
 * AstroProfile.
 */
package app.astro.login

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.telvavia.phone.advice.javaclass.AstroProfile

class ActivityResultHandler(val activity: AppCompatActivity,val handler:AstroLoginLauncher,val function:(Int, Intent?) -> Unit ,val screenTagCameFrom:String ) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {

        // Inside AstroProfile, every result goes to the callback and the shared flags are left as
        // they are.
        if(activity is AstroProfile )
        {
            function(result.resultCode,result.data)

        }else {
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                if(AstroLoginLauncher.isResultPending) {
                    function(result.resultCode,result.data)
                }
                else
                {
                    // When no result is pending, a successful login opens AstroProfile for the
                    // astrologer stored in pendingAstrologer. If that is null, a null login id is
                    // sent.
                    val intent = Intent(
                        activity,
                        AstroProfile::class.java
                    )

                    intent.putExtra("AstrologerLoginId", AstroLoginLauncher.pendingAstrologer?.astrologerLoginId)
                    intent.putExtra("Notification", false)
                    intent.putExtra("screenTagCameFrom",screenTagCameFrom)
                    activity.startActivity(intent)
                }
            } else {
                // Any result other than OK clears all four shared flags before the callback runs.
                AstroLoginLauncher.screenTag = null
                AstroLoginLauncher.isLoginPending = false
                AstroLoginLauncher.pendingAstrologer = null
                AstroLoginLauncher.isResultPending = false
                function(result.resultCode,result.data)
            }
        }


    }
}
