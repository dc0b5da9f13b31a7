/*
 * Holds one shared MultiModeAction, built once with the argument 13.
 */
package app.touch;

import app.helpers.MultiModeAction;

public abstract class SharedConstants {
   public static final MultiModeAction threshold;

   static {
      threshold = new MultiModeAction(13);
   }
}
