/*
 * Throwable whose stack capture can be switched: the message constructor never captures, and the
 * no-argument one captures only when settings.Settings.current.fullStackTraces is set.
 */
package rxutil;

public final class PreallocatedThrowable extends Throwable {

    public final int mode;

    public PreallocatedThrowable(String s) {
        super(s);
        mode = 0;
    }

    public PreallocatedThrowable() {
        super();
        mode = 1;
        // Throwable's constructor already called fillInStackTrace while mode was still 0, which
        // skipped capture; this call repeats it now that mode is 1.
        fillInStackTrace();
    }

    @Override
    public final Throwable fillInStackTrace() {
       
            
            switch (mode) {
                case 0: return this;
                default: return settings.Settings.current.fullStackTraces ? captureStack() : this;
            }
    }
    
    public Throwable captureStack() {
        return super.fillInStackTrace();
    }
}
