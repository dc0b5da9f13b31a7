package app.update;

/** Holds the marker read before a call's arguments are written to its parcel. */
public final class AppUpdateSuccessListener {
  public static final int LOAD_MARKER = 0;

  private AppUpdateSuccessListener() {
  }
}
