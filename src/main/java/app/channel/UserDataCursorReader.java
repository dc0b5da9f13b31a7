/*
 * Copies user details stored in a message's cursor row onto that message's existing sender, and
 * defines a three-day duration constant.
 */
package app.channel;

import android.database.Cursor;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import sendbird.chat.ChatInitializer;
import app.message.BaseMessage2;
import app.participant.User;
import serialization.CursorUtils;

public abstract class UserDataCursorReader {
    /**
     * Three days in milliseconds: 3 × 86,400,000 = 259,200,000.
     */
    public static final long cacheDuration = TimeUnit.DAYS.toMillis(3);

    // Applies the serialized user data of the current cursor row to the message's sender.
    public static final void readUserData(Cursor cursor, BaseMessage2 baseMessage2) {
        int columnIndex = cursor.getColumnIndex("user_serialized_data");
        // A cursor without this column leaves the message unchanged.
        if (columnIndex != -1) {
            JsonObject jsonObject = CursorUtils.parseJsonObject(cursor.getBlob(columnIndex), true);
            User user;
            if (jsonObject != null) {
                // Only a successfully parsed JSON object becomes a User; a null parse skips the
                // update.
                user = new User(ChatInitializer.getChatMain(true).getContext(), jsonObject);
            } else {
                user = null;
            }
            if (user != null) {
                User sender = baseMessage2.getSender();
                if (sender != null) {
                    // The existing sender object is updated in place; a message with no sender is
                    // left as it is.
                    sender.update(user);
                }
            }
        }
    }
}
