package app.user;

import org.json.JSONObject;

import app.attributes.UserAttributes;

/**
 * The identified user of the SDK: attributes (as JSON) and the free-form data the app set.
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private static volatile String userData;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public static String getUserAttributes() {
        return new JSONObject(UserAttributes.getAll()).toString();
    }

    public static String getUserData() {
        return userData;
    }

    public static void setUserData(String data) {
        userData = data;
    }
}
