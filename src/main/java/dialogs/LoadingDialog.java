package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog showing that work is under way: a spinner beside a title (and, when given, the
 * country the work is for). The screen that opens it keeps its listeners and screen tag here for
 * the step that follows.
 */
public class LoadingDialog extends Dialog {
    public final Object phoneNumberListener;
    public final Object countryListener;
    public final String countryName;
    public final String title;
    public final String screenTag;

    public LoadingDialog(Context context) {
        this(context, null, null, null, null, null);
    }

    public LoadingDialog(Context context, Object phoneNumberListener, Object countryListener,
                         String countryName, String title, String screenTag) {
        super(context);
        this.phoneNumberListener = phoneNumberListener;
        this.countryListener = countryListener;
        this.countryName = countryName;
        this.title = title;
        this.screenTag = screenTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        StringBuilder message = new StringBuilder(title == null ? "" : title);
        if (countryName != null && !countryName.isEmpty()) {
            message.append(message.length() > 0 ? "\n" : "").append(countryName);
        }
        text.setText(message);
        layout.addView(text);
        setContentView(layout);
    }
}
