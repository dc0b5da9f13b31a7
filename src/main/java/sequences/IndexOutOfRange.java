package sequences;

import app.di.ServiceProvider;
import app.helpers.SdkHelper;

import java.io.Serializable;

public final class IndexOutOfRange extends functions.AbstractFunction0 implements Serializable {
    public final int index;
    public final Object value;

    public IndexOutOfRange(Object value)
    {
        super();

        // Always 0 here, so the message always reports start 0.
        this.index = 0;
        this.value = value;
    }

    public static final long serialVersionUID = 0L;

    @Override
    public final Object compute() {
        // The literal pieces surround the two arguments, giving "start 0 out of range 5" for a
        // length of 5.
        String[] parts = new String[] { "start ", " out of range ", "" };
        return new core.Interpolator(ServiceProvider.wrapArray(parts)).format(ServiceProvider.wrapObject(new Object[] { index, SdkHelper.arrayLength(value) }));
    }
}
