/*
 * Process-wide holder for logging settings, plus a switch for the shared log-writer thread. The
 * no-argument constructor parses stored logging settings from preferences into settings.
 * getInstance creates that instance on its first call under the class lock. updateLogState creates
 * or interrupts the writer thread and, when turning logging off, also runs a follow-up action.
 */
package app.settings2;

import app.holder.ConfigProvider;

import app.holder.Compressor;

import app.helpers.MultiModeAction;

import model.LoggingSettings;

import push.PushService;

import app.core.InstabugFacade;

import actions.CompositeAction;

import app.channel.sync.PreferencesStore;

import app.support.TaskHolder;

import wrappers.ActionWrapper;

import writer.LogWriterThread;

import app.session6.SessionStore;

public final class LoggingSettingsManager {
    public static LoggingSettingsManager instance;
    public Object lock;
    public volatile Object settings;

    /**
     * This constructor puts an array in lock; updateLogState replaces any non-PushService value
     * before using it.
     */
    public LoggingSettingsManager(int size) {
        this.lock = new Object[size];
    }

    public LoggingSettingsManager() {
        this.lock = new PushService(25);
        try {
            // Missing preferences or no stored string leave settings null. Any exception is
            // logged, and construction still completes.
            if (this.settings == null) {
                ConfigProvider.getConfig();
                Object object = Compressor.getInstance();
                object = object != null && Compressor.getInstance().preferences != null ? Compressor.getInstance().preferences.getString("ib_logging_settings", null) : null;
                if (object != null) {
                    LoggingSettings loggingSettings = new LoggingSettings();
                    loggingSettings.load((String)object);
                    this.settings = loggingSettings;
                }
            }
            return;
        }
        catch (Exception exception) {
            SessionStore.logErrorWithCause("IBG-Core", exception.toString(), exception);
            return;
        }
    }

    public static synchronized LoggingSettingsManager getInstance() {
        if (instance == null) {
            instance = new LoggingSettingsManager();
        }
        return instance;
    }

    public void updateLogState(int n) {
        if (!(this.lock instanceof PushService)) {
            this.lock = new PushService(25);
        }
        ((PushService)this.lock).getClass();
        if (SessionStore.logWriter != null) {
            TaskHolder taskHolder = SessionStore.logWriter;
            // Zero interrupts and clears the writer thread. Any other value creates a thread only
            // when none exists and a context is available, so 1 and 2 behave alike.
            if (n == 0) {
                if ((LogWriterThread)taskHolder.primary != null) {
                    ((LogWriterThread)taskHolder.primary).interrupt();
                    taskHolder.primary = null;
                }
            } else if ((LogWriterThread)taskHolder.primary == null && InstabugFacade.getContext() != null) {
                taskHolder.primary = new LogWriterThread(InstabugFacade.getContext());
            }
        }
        // Turning logging off also adds a wrapped MultiModeAction(20) to the holder from
        // TaskHolder.create() and runs its pending actions at once.
        if (n == 0) {
            TaskHolder taskHolder = TaskHolder.create();
            taskHolder.addAction(new CompositeAction(new ActionWrapper(new MultiModeAction(20)), new ActionWrapper[0]));
            taskHolder.runPendingActions();
        }
    }
}
