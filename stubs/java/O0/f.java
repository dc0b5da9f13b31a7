// Stand-in for an Instabug SDK bitmap callback (minified; instabug is not served): a(bitmap) gets the loaded bitmap.
package O0;

import android.graphics.Bitmap;

public interface f {
    void a(Bitmap bitmap);
}
