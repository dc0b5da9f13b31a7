package hierarchy;

import java.util.ArrayList;
import java.util.List;

/**
 * One view of an inspected screen: its class, id name, bounds and children.
 */
public class ViewHierarchy {
    public String className;
    public String id;
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean visible;
    public final List<ViewHierarchy> children = new ArrayList<>();
}
