/*
 * One callback taking an int selector and a Language2 item as well.
 */
package app.listeners4;

import language.Language2;

public interface ThirdItemListener {
    void onThirdItemEvent(int which,  Language2 language);
}
