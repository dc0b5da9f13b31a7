/*
 * Serializable zero-argument function that builds an out-of-range message from a start index fixed
 * at 0 and the length SdkHelper.arrayLength reports for the stored value.
 */
package sequences;

import app.helpers.SdkHelper;

import java.io.Serializable;

public final class IndexOutOfRange extends scala.runtime.AbstractFunction0 implements Serializable {
    public final int index;
    public final Object value;

    public IndexOutOfRange(Object value)
    {
        super();

        this.index = 0;
        this.value = value;
    }

    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply() {
        // Three parts wrap two arguments: with a reported length of 5 the result is "start 0 out
        // of range 5".
        String[] parts = new String[] { "start ", " out of range ", "" };
        return new scala.StringContext(scala.runtime.ScalaRunTime.wrapRefArray(parts)).standardInterpolator(scala.StringContext::processEscapes, scala.runtime.ScalaRunTime.genericWrapArray(new Object[] { index, SdkHelper.arrayLength(value) }));
    }
}
