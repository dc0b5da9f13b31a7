package logupload;

/** Makes the requests that upload SDK log files. */
public interface LogRequestFactory {
}
