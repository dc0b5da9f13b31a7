package services;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import support.ChannelType;

/** The services client of the availability check; it runs its calls in this process. */
public class ServicesClient extends ChannelType {
    public ServicesClient(Context context, GoogleApiAvailabilityLight apiAvailability) {
        super(context, apiAvailability);
    }
}
