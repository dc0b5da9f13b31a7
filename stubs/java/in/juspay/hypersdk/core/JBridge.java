/*
 * Stand-in for the Juspay SDK's JavaScript bridge (not served by a registry), with the one step a
 * dispatcher runs under its minified name: o blurs what the source view shows, by the radius, into
 * the target view's background.
 */
package in.juspay.hypersdk.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class JBridge {

    public static void o(JBridge bridge, RenderScript renderScript, int radius, View source, View target) {
        if (source.getWidth() <= 0 || source.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // The intrinsic takes radii from 1 to 25.
        blur.setRadius(Math.max(1, Math.min(25, radius)));
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(bitmap);
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
    }
}
