package app.tasks2;

/**
 * Base of the SDK's screen presenters: built from its view, which it holds weakly (delegate and
 * viewReference, see BaseDataSource), so a presenter never keeps its screen alive.
 */
public class BundleSender extends BaseDataSource {

    public BundleSender(Object view) {
        super(view);
    }

    /** The view this presenter works for, or null once the view is gone. */
    public Object getView() {
        Object reference = this.viewReference;
        return reference instanceof java.lang.ref.Reference ? ((java.lang.ref.Reference<?>) reference).get() : null;
    }

    /**
     * Runs a job queued for this presenter with the value it was queued with: a job whose view is
     * gone is dropped (null); otherwise the answer is the job's data, or that value when the job has none.
     */
    public Object runJob(Object extra, app.jobs.QueuedJob job) {
        if (getView() == null) {
            return null;
        }
        return job.getData() != null ? job.getData() : extra;
    }
}
