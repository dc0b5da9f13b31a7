/*
 * A size value backed by BaseDataSource, with a shared default of 6.
 */
package app.sizing;

import app.tasks2.BaseDataSource;

final public class Size extends BaseDataSource {
  public Size(int value) {
    super(value);
  }

  public static final Size DEFAULT = new Size(6);
}
