/*
 * Combines SelectorListener and DataEmitter into one type without adding members.
 */
package app.events2;

import app.selector.DataEmitter;
import app.selector.SelectorListener;

public interface ChainedListener extends SelectorListener, DataEmitter {
}
