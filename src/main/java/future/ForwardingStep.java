package future;

/** A step of a result chain that passes each value on to its own result. */
public class ForwardingStep {
    public final ResultListener<Object> future;

    public ForwardingStep(ResultListener<Object> future) {
        this.future = future;
    }
}
