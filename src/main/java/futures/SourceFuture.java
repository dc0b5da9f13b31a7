/*
 * Every instance creates, during construction, a ChainedFuture that points back at itself.
 */
package futures;

import reports.ErrorReportBuilder;

public abstract class SourceFuture extends ErrorReportBuilder {

    public final ChainedFuture chained = new ChainedFuture(this);
    
}
