/*
 * One callback taking an int selector and a Language2 item.
 */
package app.listeners4;

import language.Language2;

public interface SecondaryItemListener {
    void onItemSelected(int which,  Language2 language);
}
