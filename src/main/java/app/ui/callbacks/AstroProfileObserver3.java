/*
 * Receives each LiveData change and casts it to Boolean, so any value that is not a Boolean throws
 * ClassCastException.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.telvavia.phone.advice.javaclass.AstroProfile;

public final class AstroProfileObserver3 implements Observer {
    @Override
    public final void onChanged(Object obj) {
        Boolean isLoading = (Boolean) obj;
        int i = AstroProfile.DEFAULT_VALUE;
    }
}
