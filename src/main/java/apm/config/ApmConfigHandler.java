package apm.config;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

/**
 * A view binding built by hand: the root and four child views found by id, named per screen
 * (kind 7 is the crop screen: cross icon, rotate-left text, crop image view, crop text).
 */
public final class ApmConfigHandler implements ViewBinding {
    @NonNull
    public final View root;
    public final Object textViewCrossIcon;
    public final Object textviewRotateLeft;
    public final Object imgCrop;
    public final Object textviewCrop;
    public final int kind;
    /* Kind 8, the custom snackbar card: settings the card (root), holder its content, queue the
     * message, executor the icon, store the close button. */
    public final Object settings;
    public final Object holder;
    public final Object queue;
    public final Object executor;
    public final Object store;

  // Views its other screens read, found under the root.
  public final android.widget.ImageView backButton;
  public final android.widget.ImageView iconView;
  public final android.widget.TextView titleView;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final android.widget.ImageView toolbarIcon;
  public final android.widget.TextView toolbarTitle;

    // The UI traces role: the open trace of each screen by its id, holding when it started (millis)
    public final java.util.Map<String, Long> uiTraces = new java.util.concurrent.ConcurrentHashMap<>();

    public java.util.Map<String, Long> getUiTracesMap() {
        return uiTraces;
    }

    // The screen each ended UI trace ended on, by the trace's id
    public final java.util.Map<String, apm.ActivityInfo> endedUiTraces = new java.util.concurrent.ConcurrentHashMap<>();

    /** Ends every open UI trace on the given screen: each is recorded as ended there and closed. */
    public void updateAllUiTraces(apm.ActivityInfo info) {
        for (String id : uiTraces.keySet()) {
            endedUiTraces.put(id, info);
            uiTraces.remove(id);
        }
    }

    /** The screen's trace, started at time when it has none yet. */
    public Long getMilaTia(long time, String id) {
        return uiTraces.computeIfAbsent(id, key -> time);
    }

    // The sessions sync role: the stored sessions, the service sending their batches, and the session each open UI trace belongs to
    public final Object sessionsStore = new sessionsdb.SessionsStore();
    public final Object remoteService = new sessionsync.SessionsRemoteService();
    public final java.util.Map<String, String> traceSessionIds = new java.util.concurrent.ConcurrentHashMap<>();

    /** The open UI traces are recorded under the session that has just started. */
    public void attachSessionIdToTraces(String sessionId) {
        for (String traceId : uiTraces.keySet()) {
            traceSessionIds.put(traceId, sessionId);
        }
    }

    public static void logWarning(String message) {
        android.util.Log.w("IBG-APM", message);
    }

    /** Ends the screen's open trace: it leaves the store, and lasted from its start (millis) to the info's time (micros); null when none is open. */
    public milatia.AutoMilaTia getTrace(String id, apm.ActivityInfo info) {
        Long start = uiTraces.remove(id);
        if (start == null) {
            return null;
        }
        milatia.AutoMilaTia trace = new milatia.AutoMilaTia();
        trace.duration = info.getUploadCount() - java.util.concurrent.TimeUnit.MILLISECONDS.toMicros(start);
        return trace;
    }

    public ApmConfigHandler(@NonNull View root, Object first, Object second, Object third, Object fourth, int kind) {
        this.root = root;
        this.textViewCrossIcon = first;
        this.textviewRotateLeft = second;
        this.imgCrop = third;
        this.textviewCrop = fourth;
        this.kind = kind;
        this.settings = root;
        this.holder = first;
        this.queue = second;
        this.executor = third;
        this.store = fourth;
    this.backButton = root.findViewById(R.id.backButton);
    this.iconView = root.findViewById(R.id.iconView);
    this.titleView = root.findViewById(R.id.titleView);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.toolbarIcon = root.findViewById(R.id.toolbarIcon);
    this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
    }

    /** A toolbar include (kind 9): back button, title, icon and toolbar, also found under their own names. */
    public static ApmConfigHandler bindCardLayout(View toolbar) {
        return new ApmConfigHandler(toolbar, toolbar.findViewById(R.id.backButton), toolbar.findViewById(R.id.toolbarTitle),
                toolbar.findViewById(R.id.toolbarIcon), toolbar.findViewById(R.id.toolbar), 9);
    }

    /** A list's progress row (kind 10): the row and its progress bar. */
    public static ApmConfigHandler bindProgressLayout(View itemView) {
        return new ApmConfigHandler(itemView, itemView.findViewById(R.id.progressBar), null, null, null, 10);
    }

    /** The custom snackbar card (kind 8), inflated without a parent. */
    public static ApmConfigHandler inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.custom_snackbar_card, null, false);
        return new ApmConfigHandler(root, root.findViewById(R.id.snackbarContent), root.findViewById(R.id.snackbarMessage),
                root.findViewById(R.id.snackbarIcon), root.findViewById(R.id.snackbarClose), 8);
    }

    /** FreeConsultationMissOutDialog's sheet (kind 11): its stay button, message, title and leave button. */
    public static ApmConfigHandler inflateMissOut(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_free_consultation_miss_out, null, false);
        return new ApmConfigHandler(root, root.findViewById(R.id.missOutGrab), root.findViewById(R.id.missOutMessage),
                root.findViewById(R.id.missOutTitle), root.findViewById(R.id.missOutLeave), 11);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
