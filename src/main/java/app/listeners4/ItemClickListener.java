/*
 * One callback with a View, an int position and a type string.
 */
package app.listeners4;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position, String type);
}
