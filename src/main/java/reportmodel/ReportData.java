package reportmodel;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app's metadata sent with a report (name to value, in order); its text is in CHARSET. */
public final class ReportData {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final Map<String, Object> values = new LinkedHashMap<>();
}
