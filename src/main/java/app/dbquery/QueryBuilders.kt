package app.dbquery

import app.database.CursorWrapper
import app.database.DatabaseHelper
import app.database.QueryArg

/**
 * The rows of a table, all of them or those matching where (a clause with "?" placeholders and
 * the arguments bound to them); null when SQLite gives no cursor.
 */
fun DatabaseHelper.buildRequest(
    tableName: String,
    where: Pair<String, List<QueryArg>>? = null,
): CursorWrapper? = query(tableName, null, where?.first, where?.second, null, null, null, null)

/** One placeholder per element for an IN list: three elements give "(?, ?, ?)". */
fun List<*>.joinParenthesized(): String = joinToString(prefix = "(", postfix = ")") { "?" }

/** Each value as a bound argument, in order. */
fun List<String>.wrapAll(): List<QueryArg> = map { QueryArg(it, true) }
