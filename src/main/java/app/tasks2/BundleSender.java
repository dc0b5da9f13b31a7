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
}
