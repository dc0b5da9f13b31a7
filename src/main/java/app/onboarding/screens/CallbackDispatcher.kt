/*
 * Lets one Kotlin function stand in for three callback interfaces: a task success listener, an
 * activity-result callback and an arch Function. The integer kind given at construction picks the
 * route inside whichever method is called. In each route the argument either goes straight to
 * delegate or goes, with delegate, to a static helper on another class. Every method ends in an
 * else branch, so any kind value takes some route in each of them.
 */
package app.onboarding.screens

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.paging.DataSource
import androidx.paging.ItemKeyedDataSource
import androidx.paging.PageKeyedDataSource
import androidx.paging.PositionalDataSource
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity
import com.telvavia.phone.advice.session_booking.ui.fragment.CompletedSessionsFragments
import com.google.android.gms.tasks.OnSuccessListener

class CallbackDispatcher(
    private val kind: Int,
    private val delegate: (Any?) -> Unit
) : OnSuccessListener<Any?>, ActivityResultCallback<Any?>, Function<Any?, Any?> {
    /**
     * Kinds 0–4 and 17 hand the result straight to delegate. Kinds 18–21 and any other value pass
     * both the result and delegate to a static dispatch helper, so whether delegate runs is up to
     * that helper.
     */
    override fun onSuccess(p0: Any?) {
        when (kind) {
            0, 1, 17 -> delegate(p0)
            2 -> {
                val tag = ActivityMyConsultationNew.TAG_ID
                delegate(p0)
            }
            3, 4 -> {
                val errorCode = NewSearchPlaceActivity.NO_ERROR_CODE
                delegate(p0)
            }
            18 -> MainActivity.dispatchSuccess(p0, delegate)
            19 -> MainActivity.dispatchSuccessValue(p0, delegate)
            20 -> UserProfileMergedActivity.dispatchSuccess(p0, delegate)
            21 -> UserProfileMergedActivity.dispatchSuccessValue(p0, delegate)
            else -> CompletedSessionsFragments.dispatchSuccess(p0, delegate)
        }
    }

    /**
     * Every kind except 5 and 6 casts the input to ActivityResult first, so any other result type
     * throws ClassCastException before delegate is reached.
     */
    override fun onActivityResult(p0: Any?) {
        when (kind) {
            // Kinds 5 and 6 are registerForActivityResult's callback lambdas: the result goes to
            // the callback as it is.
            5, 6 -> delegate(p0)
            else -> {
                val cb = p0 as ActivityResult
                delegate(cb)
            }
        }
    }

    /**
     * Returns whatever the chosen helper returns. Kinds 8–16 and unknown kinds cast the input to
     * List, so a non-list input throws ClassCastException; kind 7 passes it uncast. The generic
     * cast is unchecked, so element types are not verified here.
     */
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            7 -> DataSource.a(p0, delegate)
            8 -> DataSource.b(p0 as List<Any?>, delegate)
            9 -> DataSource.Factory.a(p0 as List<Any?>, delegate)
            10 -> DataSource.Factory.c(p0 as List<Any?>, delegate)
            11 -> ItemKeyedDataSource.c(p0 as List<Any?>, delegate)
            12 -> ItemKeyedDataSource.d(p0 as List<Any?>, delegate)
            13 -> PageKeyedDataSource.d(p0 as List<Any?>, delegate)
            14 -> PageKeyedDataSource.c(p0 as List<Any?>, delegate)
            15 -> PositionalDataSource.c(p0 as List<Any?>, delegate)
            else -> PositionalDataSource.e(p0 as List<Any?>, delegate)
        }
    }
}
