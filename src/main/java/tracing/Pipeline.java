package tracing;

import java.util.ArrayList;
import java.util.List;

/**
 * A trace pipeline: its stages run in order.
 */
public final class Pipeline {
    public final List<Object> stages = new ArrayList<>();
}
