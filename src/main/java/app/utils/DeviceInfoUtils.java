package app.utils;

public final class DeviceInfoUtils {

    private DeviceInfoUtils() {}

    /**
     * The bundle key of a value for one pack: "status" and "main" give "status:main".
     */
    public static String composeKey(String key, String packName) {
        return key + ":" + packName;
    }
}
