/*
 * Holds a prompt row's child views; the adapter keeps it in the row's tag so recycled rows skip
 * the view lookups.
 */
package app.bugreport.prompt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class OptionViewHolder {
    public View container;
    public ImageView icon;
    public TextView title;
    public TextView description;
}
