// Stand-in for an Instabug view holder with an image (minified; instabug is not served): f shows the loaded bitmap.
package j7;

import android.widget.ImageView;

public class g_2 {
    public ImageView f;
}
