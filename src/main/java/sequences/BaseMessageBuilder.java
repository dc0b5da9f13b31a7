package sequences;

import reports.ErrorReportBuilder;

/**
 * A collection that knows its companion (asFuture), the factory that makes builders of its kind.
 */
public interface BaseMessageBuilder {
    ErrorReportBuilder asFuture();
}
