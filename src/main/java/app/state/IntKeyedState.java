/*
 * Data source subclass that only forwards its int key to BaseDataSource.
 */
package app.state;

import app.tasks2.BaseDataSource;

public final class IntKeyedState extends BaseDataSource {
   public IntKeyedState(int key) {
      super(key);
   }
}
