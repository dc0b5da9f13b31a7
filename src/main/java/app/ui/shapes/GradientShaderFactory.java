/*
 * Supplies a ShapeDrawable with a vertical five-colour gradient each time the drawable is resized.
 */
package app.ui.shapes;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    // region fields
    public final int firstColor;

    public final int fourthColor;

    public final int secondColor;

    public final int fifthColor;

    public final int thirdColor;
    // endregion

    // region constructors
    public GradientShaderFactory(int firstColor, int secondColor, int thirdColor, int fourthColor, int fifthColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
    }
    // endregion

    // region public members
    @Override
    public final Shader resize(int width, int height) {
        // The gradient runs down the horizontal centre from y 0 to height, with colours pinned at
        // 0, 20, 50, 80 and 100 percent, and CLAMP holds the end colours beyond. For height 200
        // the colours sit at y 0, 40, 100, 160 and 200. A new shader is made on every call.
        Shader lg = new LinearGradient(((float) width) / 2.0f, 0.0f, ((float) width) / 2.0f, (float) height, new int[]{this.firstColor, this.secondColor, this.thirdColor, this.fourthColor, this.fifthColor}, new float[]{0.0f, 0.2f, 0.5f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
        return  lg;
    }// endregion
}
