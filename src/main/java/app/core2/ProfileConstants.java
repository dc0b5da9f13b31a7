package app.core2;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Keys of a user profile that hold personal data and are stored encrypted.
 */
public final class ProfileConstants {
    public static final HashSet<String> piiKeys = new HashSet<>(Arrays.asList("Name", "Email", "Education", "Married", "DOB", "Gender", "Phone", "Age", "FBID", "GPID", "Birthday", "Identity"));

    private ProfileConstants() {
    }
}
