/*
 * Sends each string message to every listener in items, in list order; with an empty list the
 * message is dropped.
 */
package app.events;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeStringListener implements StringListener {

    public final ArrayList<StringListener> items = new ArrayList();

    @Override
    public final void onMessage(String str) {

        Iterator<StringListener> it = this.items.iterator();
        while (it.hasNext()) {
            it.next().onMessage(str);
        }
    }
}
