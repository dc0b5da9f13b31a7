package metadata;

import android.content.Context;

import com.google.firebase.iid.Metadata;

/**
 * The app's and Play services' metadata for messaging requests (versions, instance-id support).
 */
public class GmsMetadata extends Metadata {
    public GmsMetadata(Context context) {
        super(context);
    }
}
