package nodes;

import java.util.ArrayList;

/**
 * The empty collection a builder starts from when its kind has no empty collection of its own.
 */
public class EmptyNode extends ArrayList<Object> {
}
