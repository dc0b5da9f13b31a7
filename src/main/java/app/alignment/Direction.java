/*
 * Names the two horizontal directions, right and left, as constants.
 */
package app.alignment;

public enum Direction {
  RIGHT,
  LEFT,
}
