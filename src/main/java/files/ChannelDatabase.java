package files;

import java.io.IOException;

/** Told when reading or writing its stored channel data fails. */
public interface ChannelDatabase {
    void onIoError(IOException error);
}
