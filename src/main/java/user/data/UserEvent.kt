/*
 * Parses a user event from a command object. The category and data are read once at construction,
 * while friend discoveries, blocker and blockee become User objects only on first access. Equality
 * and hash code depend on the category alone, so two events of the same category compare equal
 * whatever their data.
 */
package user.data

import app.lambda.SessionContext
import app.participant.User
import app.util2.AppUtils
import com.google.gson.JsonObject
import report.ErrorReportBuilder

/**
 * User event read from a command object: its category comes from "cat", and the users
 * (blocker, blockee, friend discoveries) are read lazily from its "data" object.
 */
internal class UserEvent(val context: SessionContext, val obj: JsonObject) {
    val category: UserEventCategory
    val data: JsonObject?

    val friendDiscoveries by lazy {
        // Missing data or no "friend_discoveries" entry gives an empty list.
        data?.let {
            AppUtils.optObjectList(
                it,
                "friend_discoveries",
                listOf()
            )
        }?.map {
            User(context, it)
        } ?: listOf()
    }

    val blocker by lazy {
        data?.let { AppUtils.optJsonObjectOrNull("blocker", it) }?.let {
            User(context, it)
        }
    }

    val blockee by lazy {
        data?.let { AppUtils.optJsonObjectOrNull("blockee", it) }?.let {
            User(context, it)
        }
    }


    init {
        val categoryValue = AppUtils.optInt(obj, "cat", 0)
        // A missing "cat" reads as 0, and a value that no category matches falls back to
        // CATEGORY_NONE.
        category = UserEventCategory.values().firstOrNull { it.category == categoryValue } ?: UserEventCategory.CATEGORY_NONE
        data = AppUtils.optJsonObjectOrNull("data", obj)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is UserEvent) return false
        return category == other.category
    }

    override fun hashCode() = ErrorReportBuilder.generateHashCode(category)

    override fun toString() = "UserEvent{obj=$obj, category=$category}"
}
