/*
 * Names the four corners of a rectangle as constant values.
 */
package app.alignment;

public enum Corner {
  TOP_RIGHT,
  TOP_LEFT,
  BOTTOM_RIGHT,
  BOTTOM_LEFT,
}
