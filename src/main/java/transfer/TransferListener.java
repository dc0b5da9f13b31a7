package transfer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

/** The log transfer: told when it starts, and asked to upload the log files with the app's credentials. */
public interface TransferListener {
    void onStarted();

    void uploadLogs(String password, String username, String appToken, List<File> files) throws UnsupportedEncodingException;
}
