/*
 * Adds nothing to ErrorReportBuilder; subclasses here override its toFuture and getLocalSource.
 */
package futures;

import reports.ErrorReportBuilder;

public abstract class AbstractFutureNode extends ErrorReportBuilder {

}
