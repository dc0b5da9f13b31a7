// Stand-in for Firebase Sessions' schedule callback (firebase-sessions is not served): a failed send is dropped.
package B5;

import com.google.android.datatransport.TransportScheduleCallback;

public class c_2 implements TransportScheduleCallback {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSchedule(Exception error) {
    }
}
