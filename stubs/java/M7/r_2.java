// Stand-in for an Instabug view holder with an image (minified; instabug is not served): j shows the loaded bitmap.
package M7;

import android.widget.ImageView;

public class r_2 {
    public ImageView j;
}
