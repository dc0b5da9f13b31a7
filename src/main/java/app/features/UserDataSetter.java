package app.features;

import app.functional.FunctionalTask;

/**
 * Sets the free-form user data that reports carry, cut to its first MAX_LENGTH characters; null
 * clears it.
 */
public final class UserDataSetter implements FunctionalTask {
    public static final int MAX_LENGTH = 1000;

    public static volatile String userData;

    public final String value;

    public UserDataSetter(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        userData = value == null || value.length() <= MAX_LENGTH ? value : value.substring(0, MAX_LENGTH);
    }
}
