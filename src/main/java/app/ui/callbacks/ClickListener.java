package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telvavia.phone.advice.javaclass.New_About_Us;

/**
 * OnClickListener for the contact views of {@link New_About_Us}: 0 dials the phone text, 1 writes
 * to the e-mail text, 2 to 6 open the Facebook, Twitter, YouTube, Instagram and LinkedIn pages.
 */
public final class ClickListener implements View.OnClickListener {
    public final New_About_Us activity;
    public final int action;

    public ClickListener(New_About_Us activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        New_About_Us a = this.activity;
        Intent intent;
        switch (this.action) {
            case 0:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView) view).getText().toString().trim()));
                break;
            case 1:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ((TextView) view).getText().toString().trim()));
                break;
            case 2:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/"));
                break;
            case 3:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/"));
                break;
            case 4:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/"));
                break;
            case 5:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                break;
            default:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/"));
                break;
        }
        // A device with no app for the intent leaves the screen as it is.
        try {
            a.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
