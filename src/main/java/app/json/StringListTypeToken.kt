/*
 * Captures List<String> as a Gson type token, keeping the generic argument at runtime.
 */
package app.json

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
