/*
 * One callback passing an int position and the View involved.
 */
package app.listeners4;

import android.view.View;

public interface ViewClickListener {
    void onItemViewClick(int position, View view);
}
