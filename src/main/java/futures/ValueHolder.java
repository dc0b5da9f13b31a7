/*
 * Exposes a value, an emptiness check, a future view and registration of Scala listeners.
 */
package futures;

import scala.Function1;
import reports.ErrorReportBuilder;

public interface ValueHolder {
    boolean isEmpty();

    Object getValue();

    ErrorReportBuilder asFuture();

    void addListener(Function1 listener);
}
