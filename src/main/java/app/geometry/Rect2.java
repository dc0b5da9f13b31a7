/*
 * Serializable rectangle of four public float edges, with no ordering checks.
 */
package app.geometry;

import java.io.Serializable;

public final class Rect2 implements Serializable {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
