/*
 * Routes each broadcast to one handler chosen by eventType, a number fixed at construction, with
 * target holding the object that branch casts and acts on. Branches cover install-progress
 * broadcasts for update listeners, split-install session updates, a one-shot connectivity trigger
 * for background message sync, airplane-mode and network changes forwarded to Picasso's dispatcher
 * handler, attachment refreshes, and many screens that only record AppUtils.isNetworkAvailable in
 * AdviceUtils.flagD1. Only registerConnectivityReceiver registers the receiver itself; other uses
 * rely on the constructing code to register it for the matching broadcasts. A target whose class
 * does not match its eventType makes onReceive throw ClassCastException.
 */
package app.update;

import background.HostRunnable;
import background.ReceiverHost;

import app.strings.AppUtils;
import app.ui.callbacks.NetworkStateCallback;
import app.preferences.AppPreferences;
import app.gallaro.KalSarpDoshaFragment;
import app.gallaro.GallaroDoshaFragment;
import app.gallaro.PitraDoshaFragment;
import app.gallaro.SadesatiFragment;
import app.blog.BlogListFragment;
import app.bugreport2.AttachmentPresenter;
import app.bugreport2.BaseExperienceView;
import app.session6.SessionStore;
import compat.SplitCompatMode;
import install.InstallStatus;
import intents.IntentHandler;
import listener.HomeLifecycleListener;
import monitoring.PlayCoreLogger;
import remote.RemoteLogger;
import runnables.TaskRunnable;
import splitcompat.SplitIngestor;
import splitinstall.SessionListenerRegistry;
import splitinstall.SessionState;
import splitinstall.SplitInstaller;
import splitinstall.SplitInstallerProvider;
import sync.SyncTask;
import updateclient.InstallListenerRegistry;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP;
import com.telvavia.phone.advice.javaclass.DeleteDeactivateProfile;
import com.telvavia.phone.advice.javaclass.How_it_works;
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity;
import com.telvavia.phone.advice.javaclass.LoginScreen;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.javaclass.NewPeivacyPolicy;
import com.telvavia.phone.advice.javaclass.New_About_Us;
import com.telvavia.phone.advice.javaclass.New_TermsAndConditions;
import com.telvavia.phone.advice.javaclass.RechargeWallet;
import com.telvavia.phone.advice.javaclass.ReviewList;
import com.telvavia.phone.advice.javaclass.SelectLanguage;
import com.telvavia.phone.advice.javaclass.UserLocation;
import com.telvavia.phone.advice.javaclass.newSplashScreen;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Broadcast receiver whose behaviour is selected by an event type: install state updates,
 * connectivity changes and screen refreshes.
 */
public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Fixed per instance; values 0 to 28 have their own branches and any other value falls to the
     * default LoginSignUpActivity branch.
     */
    public final int eventType;
    /**
     * Not final so the sync branch can drop it after firing once, and so the no-argument
     * constructor can leave it to be assigned later.
     */
    public Object target;
    /**
     * Kept on the receiver so case 4 registers its default-network callback only once, not on
     * every broadcast.
     */
    public NetworkStateCallback chatNetworkCallback;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (eventType) {
            case 0:
                InstallListenerRegistry registry = (InstallListenerRegistry) target;
                registry.getClass();
                // Broadcasts about other packages are logged and ignored, so listeners only see
                // this app's own install progress.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    registry.logger.debug(
                            "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                            intent.getStringExtra("package.name"));
                    return;
                }
                registry.logger.debug("List of extras in received intent:");
                // Logs every extra first, then separately the ones that the InstallStatus below is
                // built from.
                for (String str : intent.getExtras().keySet()) {
                    registry.logger.debug(
                            "Key: %s; value: %s",
                            str, intent.getExtras().get(str));
                }
                PlayCoreLogger playCoreLogger = registry.logger;

                playCoreLogger.debug(
                        "List of extras in received intent needed by fromUpdateIntent:");
                playCoreLogger.debug(
                        "Key: %s; value: %s",
                        "install.status", intent.getIntExtra("install.status", 0));
                playCoreLogger.debug(
                        "Key: %s; value: %s",
                        "error.code",
                        intent.getIntExtra("error.code", 0));

                // Missing extras default to 0, so an intent without them yields status 0, error 0
                // and 0 of 0 bytes.
                int intExtra =
                        intent.getIntExtra("install.status", 0);
                long longExtra =
                        intent.getLongExtra("bytes.downloaded", 0L);
                long longExtra2 =
                        intent.getLongExtra("total.bytes.to.download", 0L);
                int intExtra2 =
                        intent.getIntExtra("error.code", 0);
                String stringExtra = intent.getStringExtra("package.name");
                InstallStatus installStatus =
                        new InstallStatus(intExtra, intExtra2, longExtra, longExtra2, stringExtra);
                registry.logger.debug("ListenerRegistryBroadcastReceiver.onReceive: %s", installStatus);
                synchronized (registry) {
                    // Iterates a copy taken under the registry lock, so a listener that registers
                    // or unregisters during onStateUpdate does not disturb the loop.
                    Iterator it = new HashSet(registry.listeners).iterator();
                    while (it.hasNext()) {
                        ((HomeLifecycleListener) it.next()).onStateUpdate(installStatus);
                    }
                }
                return;
            case 1:
                ((IntentHandler) target).handle(intent);
                return;
            case 2:
                // Screen branches like this one only store the current connectivity in
                // AdviceUtils.flagD1 for other code to read.
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((AstroProfile) target);
                return;
            case 3:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((BlogDescription) target);
                return;
            case 4:
                ChatScreenActivity chatScreenActivity = (ChatScreenActivity) this.target;
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(chatScreenActivity);
                ConnectivityManager connectivityManager = (ConnectivityManager) chatScreenActivity.getSystemService("connectivity");
                boolean isConnected = false;
                // On API 26 and later the callback is registered once and the connected state is
                // read from the activity's showEndConfirm field; earlier versions ask the active
                // NetworkInfo, where no active network counts as disconnected.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (connectivityManager != null) {
                        if (chatNetworkCallback == null) {
                            chatNetworkCallback = new NetworkStateCallback(chatScreenActivity, 0);
                            connectivityManager.registerDefaultNetworkCallback(chatNetworkCallback);
                        }
                        isConnected = chatScreenActivity.showEndConfirm;
                    }
                } else if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                }
                // When connected and the chat was accepted from the queue, the active call is
                // requested only with a non-empty login id and an available API, and the channel
                // is fetched either way; when not connected a short toast is shown.
                if (isConnected) {
                    if (chatScreenActivity.acceptedFromQueue) {
                        String userLoginId = AppPreferences.getUserLoginId(chatScreenActivity);
                        if (chatScreenActivity.activeCallChatApi != null && userLoginId != null && !userLoginId.isEmpty()) {
                            chatScreenActivity.requestActiveCallChat(userLoginId);
                        }
                        chatScreenActivity.fetchChannel();
                    }
                } else {
                    Toast.makeText(chatScreenActivity, chatScreenActivity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }
                return;
            case 5:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((DeleteDeactivateOTP) this.target);
                return;
            case 6:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((DeleteDeactivateProfile) this.target);
                return;
            case 7:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((How_it_works) this.target);
                return;
            case 8:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((IPLWebViewActivity) this.target);
                return;
            case 9:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((LoginScreen) this.target);
                return;
            case 10:
                MyWallet myWallet = (MyWallet) this.target;
                // Skips the update once the wallet screen is finishing or destroyed, so a late
                // broadcast does not touch a closing activity.
                if (!myWallet.isDestroyed() && !myWallet.isFinishing()) {
                    AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(myWallet);
                    break;
                }
                break;
            case 11:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((NewPeivacyPolicy) this.target);
                return;
            case 12:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((New_About_Us) this.target);
                return;
            case 13:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((New_TermsAndConditions) this.target);
                return;
            case 14:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((RechargeWallet) this.target);
                return;
            case 15:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((ReviewList) this.target);
                return;
            case 16:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((SelectLanguage) this.target);
                return;
            case 17:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((UserLocation) this.target);
                return;
            case 18:
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((newSplashScreen) this.target);
                return;
            case 19:
                final ReceiverHost receiverHost = (ReceiverHost) target;
                receiverHost.getClass();

                // Hands the work to the shared executor so onReceive returns quickly on the main
                // thread.
                ReceiverHost.EXECUTOR.execute(new HostRunnable(receiverHost, 2));
                return;
            case 20:
                SessionListenerRegistry sessionRegistry = (SessionListenerRegistry) this.target;
                sessionRegistry.getClass();
                Bundle bundleExtra = intent.getBundleExtra("session_state");
                // A broadcast without a session_state bundle is ignored.
                if (bundleExtra != null) {
                    int sessionStatus;
                    ArrayList splitFileIntents;
                    // The assignments inside the argument list keep the status and split file
                    // intents for the routing below.
                    SessionState sessionState = new SessionState(bundleExtra.getInt("session_id"), sessionStatus = bundleExtra.getInt("status"), bundleExtra.getInt("error_code"), bundleExtra.getLong("bytes_downloaded"), bundleExtra.getLong("total_bytes_to_download"), bundleExtra.getStringArrayList("module_names"), bundleExtra.getStringArrayList("languages"), (PendingIntent) bundleExtra.getParcelable("user_confirmation_intent"), splitFileIntents = bundleExtra.getParcelableArrayList("split_file_intents"));
                    Object[] objArr = {sessionState};
                    RemoteLogger remoteLogger = sessionRegistry.logger;
                    remoteLogger.getClass();
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", RemoteLogger.format(remoteLogger.tag, "ListenerRegistryBroadcastReceiver.onReceive: %s", objArr));
                    }
                    SplitInstaller splitInstaller = ((SplitInstallerProvider) sessionRegistry.installerProvider).get();
                    // Status 3 with an available installer goes through ingestion; any other
                    // status, or no installer, notifies the listeners directly with the session
                    // state.
                    if (sessionStatus != 3 || splitInstaller == null) {
                        sessionRegistry.notifyListeners(sessionState);
                        return;
                    }
                    app.misc.MultiKindHolder ingestCallback = new app.misc.MultiKindHolder(sessionRegistry, sessionState, intent, context, 19, false);
                    SplitIngestor splitIngestor = (SplitIngestor) splitInstaller;
                    // Ingestion runs on the ingestor's executor with the holder as its callback;
                    // outside SplitCompat mode the branch throws IllegalStateException instead.
                    if (SplitCompatMode.current.get() != null) {
                        splitIngestor.executor.execute(new TaskRunnable(16, splitIngestor, splitFileIntents, ingestCallback, false));
                        return;
                    } else {
                        throw new IllegalStateException("Ingestion should only be called in SplitCompat mode.");
                    }
                }
                return;
            case 21:
                // Fragment branches skip the check while the fragment is detached, since
                // getActivity() is then null.
                if (((KalSarpDoshaFragment) target).getActivity() == null) {
                    return;
                }
                FragmentActivity requireActivity = ((KalSarpDoshaFragment) target).getActivity();
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(requireActivity);
                return;

            case 22:
                if (((GallaroDoshaFragment) target).getActivity() == null) {
                    return;
                }
                FragmentActivity requireActivity1 = ((GallaroDoshaFragment) target).getActivity();
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(requireActivity1);
                return;
            case 23:
                if (((PitraDoshaFragment) target).getActivity() == null) {
                    return;
                }
                FragmentActivity requireActivity2 = ((PitraDoshaFragment) target).getActivity();
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(requireActivity2);
                return;
            case 24:
                if (((SadesatiFragment) target).getActivity() == null) {
                    return;
                }
                FragmentActivity requireActivity3 = ((SadesatiFragment) target).getActivity();
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(requireActivity3);
                return;
            case 25:
                SyncTask syncTask = (SyncTask) this.target;
                // Runs only while a SyncTask is attached and the device reports a connection; once
                // target is cleared below, later broadcasts return here.
                if (syncTask == null || !syncTask.isDeviceConnected()) {
                    return;
                }
                if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                }
                SyncTask syncTask2 = (SyncTask) this.target;
                syncTask2.messaging.getClass();
                // Starts the sync with a delay of 0, then unregisters this receiver and drops
                // target, so each registration triggers the sync once.
                FirebaseMessaging.b(0L, syncTask2);
                ((FirebaseMessaging) ((SyncTask) this.target).messaging).b.unregisterReceiver(this);
                this.target = null;
                return;
            case 26:
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        // An airplane-mode broadcast without a state extra is ignored; otherwise
                        // the boolean goes out as arg1, 1 for on and 0 for off.
                        if (!intent.hasExtra("state")) {
                            return;
                        }
                        int i = intent.getBooleanExtra("state", false) ? 1 : 0;
                        android.os.Handler airplaneHandler = picassoDispatcherHandler(target);
                        airplaneHandler.sendMessage(airplaneHandler.obtainMessage(10, i, 0));
                        return;
                    }
                    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        // The active network can be null when nothing is connected; it is passed
                        // as is in the message's obj.
                        NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                        android.os.Handler networkHandler = picassoDispatcherHandler(target);
                        networkHandler.sendMessage(networkHandler.obtainMessage(9, activeNetworkInfo2));
                        return;
                    }
                    return;
                }
                return;
            case 27:
                if (((BlogListFragment) target).getActivity() == null) {
                    return;
                }
                FragmentActivity requireActivity4 = ((BlogListFragment) target).getActivity();
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable(requireActivity4);
                return;
            case 28:
                SessionStore.logVerbose("IBG-BR", "Refreshing Attachments");
                BaseExperienceView baseExperienceView = (BaseExperienceView) this.target;
                // Refreshes only while the view is attached to an activity and has an attachments
                // presenter.
                if (baseExperienceView.getActivity() == null || baseExperienceView.attachments == null) {
                    return;
                }
                ((AttachmentPresenter) baseExperienceView.attachments).refreshAttachments();
                break;
            default:
                // Any eventType outside 0 to 28 lands here.
                AdviceUtils.flagD1 = AppUtils.isNetworkAvailable((LoginSignUpActivity) this.target);
                break;
        }
    }

    /**
     * General form: i picks the branch and obj must be of the class that branch casts target to.
     */
    public DispatchReceiver(Object obj, int i) {
        this.eventType = i;
        this.target = obj;
    }
    /**
     * Sync-trigger form; target stays null until a SyncTask is assigned, which both
     * registerConnectivityReceiver and case 25 need.
     */
    public DispatchReceiver() {
        this.eventType = 25;
    }

    /**
     * Picasso form: dispatcher must be a com.squareup.picasso.Dispatcher, whose handler receives
     * the airplane and network messages.
     */
    public DispatchReceiver(Object dispatcher) {
        this.eventType = 26;
        this.target = dispatcher;
    }

    /**
     * The handler of Picasso's dispatcher thread (the package-private Dispatcher's "handler" field), which takes its
     * airplane-mode and network-state messages.
     */
    private static android.os.Handler picassoDispatcherHandler(Object dispatcher) {
        // Looks the field up by reflection on every call; a missing class or field, or refused
        // access, surfaces as IllegalStateException.
        try {
            java.lang.reflect.Field handler = Class.forName("com.squareup.picasso.Dispatcher").getDeclaredField("handler");
            handler.setAccessible(true);
            return (android.os.Handler) handler.get(dispatcher);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers this receiver for connectivity changes through the b field of the
     * FirebaseMessaging reached from the SyncTask in target, so target must be set first; case 25
     * unregisters it through the same field.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) ((SyncTask) this.target).messaging;
        firebaseMessaging.b.registerReceiver(this, intentFilter);
    }
}
