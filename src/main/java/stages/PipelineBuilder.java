package stages;

import java.util.ArrayList;
import java.util.List;

/**
 * The stages a trace pipeline is built from, in order.
 */
public final class PipelineBuilder {
    public List stages = new ArrayList();
}
