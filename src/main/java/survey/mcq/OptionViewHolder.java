/*
 * Caches one option row's views; kept in the row's tag so getView avoids repeated findViewById
 * lookups.
 */
package survey.mcq;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class OptionViewHolder {
    public TextView answerText;
    public ImageView selectorIcon;
    public LinearLayout container;
}
