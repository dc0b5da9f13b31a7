/*
 * Builds one store chosen by kind, for use as a lazy initializer, as SessionKeyStore does with
 * kind 0. Kinds 0 to 5 open distinct SharedPreferences files in private mode (0), and kinds 6 and
 * 7 build a daily record store or a default stat store. The result is typed Any, so callers cast
 * it.
 */
package session

import android.content.Context
import app.stats2.DailyRecordStore
import app.stats2.DefaultStatStore
import app.stats2.NotificationStatStore

class StoreFactory(
    private val context: Context,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        // Any kind outside 0 to 7, negatives included, falls through to a NotificationStatStore.
        return when(kind) {
            0 -> context.getSharedPreferences("com.sendbird.sdk.messaging.keystore",
                    0
            ) as Any

            1 -> context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference",
                    0
            ) as Any

            2 -> context.getSharedPreferences("com.sendbird.sdk.messaging.daily_record_stats_preference",
                    0
            ) as Any

            3 -> context.getSharedPreferences("com.sendbird.sdk.messaging.default_stats_preference",
                    0
            ) as Any

            4 -> context.getSharedPreferences("com.sendbird.sdk.messaging.realtime_stats_preference",
                    0
            ) as Any

            5 -> context.getSharedPreferences("com.sendbird.sdk.messaging.stats_info_preference",
                    0
            ) as Any

            6 -> DailyRecordStore(
                context
            ) as Any

            7 -> DefaultStatStore(
                context
            ) as Any

            else -> NotificationStatStore(
                context
            ) as Any
        }
    }
}
