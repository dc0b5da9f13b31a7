/*
 * Performs the per-user writes of a UserDao batch and returns the users whose rows were written.
 * Kind 0 only updates existing rows. Any other kind inserts each user and, if the insert throws an
 * SQLException, runs the same conditional update instead. Each changed user is appended to the
 * results list passed in, and that list is the return value.
 */
package user.data

import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import app.channel.UserCacheParams
import app.logging2.LogTag
import app.logging2.Logger2
import app.participant.User
import user.data.UserDao.Companion.toContentValues

internal class UserDaoBatchAction(
    private val items: List<UserCacheParams>,
    private val results: MutableList<User>,
    private val dao: UserDao,
    private val kind: Int
) : () -> List<User> {

    override fun invoke(): List<User> {
        when (kind) {
            0 -> {
                items.forEach {

                    val user = it.user
                    val result = dao.toContentValues(user, it.updatedAt).let { values ->

                        val updatedAt = it.updatedAt.toString()
                        val hash = user.hash.toString()
                        // Overwrites the user's row only when its stored user_updated_at is older
                        // and its hash differs; a stored row with time 100 and hash 7 is replaced
                        // by a user with time 150 and hash 8, while time 90 or hash 7 leaves the
                        // row as it is and yields 0.
                        dao.database.updateWithOnConflict(
                            "sendbird_user_table",
                            values,
                            "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
                            arrayOf(
                                updatedAt,
                                hash,
                                user.userId
                            ),
                            SQLiteDatabase.CONFLICT_IGNORE
                        )
                    }

                    if (result > 0) {
                        results += user
                    }
                }

                return results
            }

            else -> {
                items.forEach {
                    val user = it.user
                    var result = dao.toContentValues(user, it.updatedAt).let { values ->

                        try {
                            // On success insertOrThrow yields the new row id, and any id above 0
                            // counts as a change below.
                            dao.database.insertOrThrow("sendbird_user_table", null, values)
                        } catch (e: SQLException) {
                            Logger2.dev(LogTag.DB, ">> UserDaoImpl::update() userId:[${user.userId}]")
                            // The update's row count is converted to Long so that both branches
                            // produce the same type.
                            dao.toContentValues(user, it.updatedAt).let { values ->
                                dao.database.updateWithOnConflict(
                                    "sendbird_user_table",
                                    values,
                                    "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
                                    arrayOf(
                                        it.updatedAt.toString(),
                                        user.hash.toString(),
                                        user.userId
                                    ),
                                    SQLiteDatabase.CONFLICT_IGNORE
                                )
                            }.toLong()
                        }
                    }

                    if (result > 0) {
                        results += user
                    }
                }

                return results
            }
        }
    }

}
