package app.connection;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/** The Play services availability check of a context, whose error notifications can be cancelled. */
public final class ChatNowDialog {
    public final GoogleApiAvailability availability;
    public final Context context;

    public ChatNowDialog(GoogleApiAvailability availability, Context context) {
        this.availability = availability;
        this.context = context;
    }
}
