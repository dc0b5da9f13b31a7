/*
 * Acts as one multi-role object whose kind, fixed by the constructor used, decides which methods
 * apply and what the six generic Object fields hold. For log syncing, isEmailMatched and
 * isUuidMatched gate syncLogs, which throttles against a stored upload time and debounces a
 * DispatchTask; the request holder then reports back through onSucceeded and onFailed, and
 * onResponse records the new upload time and deletes the old log file. For messaging,
 * fetchAuthToken fills a registration Bundle with fillBundle and sends it over one of two RPC
 * paths. Other kinds build an email-action JSON body (zza), load or generate a keyset protected by
 * an Android Keystore master key, build an EventUploader (get), or act as view bindings whose root
 * getRoot returns.
 */
package app.support;

import supply.ProviderSupplier;

import app.tasks2.PhoneAuthExecutor;
import app.tasks2.DispatchTask;

import app.review.SdkUtils;

import com.google.android.gms.tasks.Task;

import helpers.BaseEventCommand;
import helpers.EventStore;
import helpers.EventUploader;
import helpers.SessionManager2;
import app.helpers.CommonHelpers;
import helpers.AstrologerImageViewHolder;

import sync.ChannelManager;

import inject.AudienceTarget;
import inject.ProviderWrapper;

import heartbeat.ChatNotifyClickRunnable;
import heartbeat.CountPreference;
import heartbeat.HeartBeatSource;

import collections.ActivityTabListener;

import app.ui.callbacks.MultiCallback;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import rpc.ChannelListener;
import rpc.ActionRunnable;
import rpc.DirectExecutor;
import rpc.RpcRequest;
import rpc.SnackBarDismissTask;

import metadata.GmsMetadata;

import continuations.RpcContinuation;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.firebase_auth_api.C0_2;
import com.google.android.gms.internal.firebase_auth_api.F2_2;
import com.google.android.gms.internal.firebase_auth_api.U;
import com.google.android.gms.internal.firebase_auth_api.V1_2;
import com.google.android.gms.internal.firebase_auth_api.X1_2;
import com.google.android.gms.internal.firebase_auth_api.X_2;
import com.google.android.gms.internal.firebase_auth_api.a2_2;
import com.google.android.gms.internal.firebase_auth_api.i0_2;
import com.google.android.gms.internal.firebase_auth_api.l0_2;
import com.google.android.gms.internal.firebase_auth_api.l2_2;
import com.google.android.gms.internal.firebase_auth_api.l_2;
import com.google.android.gms.internal.firebase_auth_api.n3_2;
import com.google.android.gms.internal.firebase_auth_api.n4_2;
import com.google.android.gms.internal.firebase_auth_api.t4_2;
import com.google.android.gms.internal.firebase_auth_api.zzaae;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.service.synclogs.SyncLogKeyProvider;
import com.instabug.library.util.TaskDebouncer;

import preconditions.Checks;

import net.ellazo.RequestCallback;

import common.CommonUtils;
import app.core.InstabugFacade;
import app.stats.DailyStatRepository;
import app.session6.SessionStore;
import app.settings2.LoggingSettingsManager;
import app.di3.PreferenceFactory;
import app.channel.sync.PreferencesStore;
import app.channel.sync.PreferencesEditor;
import utils.ChannelType;
import files.LogFiles;
import installations.FirebaseMessagingHolder;
import installations.InstallationToken;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.android.gms.tasks.Tasks;
import components.Provider2;
import adapter.ManualLocationRunnable;
import phoneauth.PhoneAuthCallbacks;
import faq.FaqHost;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method casts the generic fields to the types its own role expects, so a call on an
 * instance built for another kind fails with ClassCastException rather than working on wrong data.
 */
public final class LogSyncer implements RequestCallback, ViewBinding, AudienceTarget, n3_2, requests.RequestCallbacks<Object, Object> {
   public static LogSyncer instance;
   /**
    * Read by getRoot to pick the cast for the root view and by the general constructor to choose
    * which named view fields to fill; it never changes after construction.
    */
   public final int kind;
   /**
    * The meaning of type, email, provider, config, settings and handler depends on the role. In
    * log syncing email is the user's email, type the user's uuid, config a LoggingSettingsManager,
    * settings the shared TaskHolder and handler a TaskDebouncer. In the email-action request they
    * hold the request name, email, new email, id token, ActionCodeSettings and tenant id.
    */
   public Object type;
   public Object email;
   public Object provider;
   public Object config;
   public Object settings;
   public Object handler;
   // The views of the screens built on the general constructor, under the names those screens read
   // (kind 1 the matchmaking birth details, kind 5 the kundli section, kind 7 the ongoing live shows).
   public Object noInternetLayout, tabLayout, viewPager, root, container, recyclerView, progressBar;
   // Kind 9, the loyalty FAQ row, under the names its adapter and click listener read.
   public Object answerLayout, questionText, arrowIcon, headerLayout, answerText;
   /** Kind 4 (the dosha screen): its no-internet retry layout, the third view. */
   public Object noInternetVh;
   /** Kind 14 (the accept-chat dialog): the astrologer's photo, name and message, and its accept (primary) and reject (secondary) buttons. */
   public Object profileImage, primaryAction, nameText, secondaryAction, messageText, acceptButton, rejectButton;
   // chat history screen views (kind 2)
   public Object password, btnForgot, toolbar, handler2;
   // Kind 3, the FAQ screen: the layout shown while a search finds nothing.
   public View noResultsLayout;
   // the cashback dialog's two animations (its click listener stops them before closing)
   public Object lottieAnimation, lottieAnimationConfetti;
   /** Kind 20, the FAQ list request: the screen's context and the API service the request went out on. */
   public Object context, apiService;

   /**
    * Only kind is set; the byte argument is ignored and every other field stays null until
    * something assigns it.
    */
   public LogSyncer(byte tag, int kind) {
      this.kind = kind;
   }

   /**
    * Needs the kind 23 fields. It writes into messageData in place and blocks on Tasks.await
    * twice, so it must run off the main thread, where Tasks.await throws IllegalStateException.
    */
   public void fillBundle(String targetPathCommand, String originalMessageId, Bundle messageData) throws InterruptedException, ExecutionException {
      messageData.putString("scope", originalMessageId);
      // The sender and subtype entries both get targetPathCommand, and scope gets
      // originalMessageId.
      messageData.putString("sender", targetPathCommand);
      messageData.putString("subtype", targetPathCommand);
      ChannelType app = (ChannelType)this.config;
      // The app is checked as not deleted before each read of its options or name.
      app.checkNotDeleted();
      messageData.putString("gmp_app_id", app.options.applicationId);
      ActivityTabListener metadata = (ActivityTabListener)this.type;
      int gmsVersion;
      // The GMS version code is cached on the shared metadata object under its lock. Zero means
      // not yet known, so if the package is not found the value stays 0, the lookup is repeated on
      // the next call, and "0" is sent.
      synchronized (metadata) {
         if (metadata.gmsVersionCode == 0) {
            PackageInfo info = metadata.getPackageInfo("com.google.android.gms");
            if (info != null) {
               metadata.gmsVersionCode = info.versionCode;
            }
         }

         gmsVersion = metadata.gmsVersionCode;
      }

      messageData.putString("gmsv", Integer.toString(gmsVersion));
      messageData.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
      messageData.putString("app_ver", ((ActivityTabListener)this.type).getAppVersion());
      messageData.putString("app_ver_name", ((ActivityTabListener)this.type).getAppVersionName());
      ChannelType namedApp = (ChannelType)this.config;
      namedApp.checkNotDeleted();
      String appName = namedApp.name;

      String messageType;
      try {
         // The app name's bytes, in the platform default charset, are SHA-1 hashed and Base64
         // encoded; only a missing SHA-1 algorithm yields the fixed "[HASH-ERROR]" marker.
         messageType = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
      } catch (NoSuchAlgorithmException e) {
         messageType = "[HASH-ERROR]";
      }

      messageData.putString("firebase-app-name-hash", messageType);

      // A failed or empty installations token is only logged and its header left out, so
      // registration still goes ahead without it.
      try {
         String token = ((InstallationToken)Tasks.await(((FirebaseMessagingHolder)this.handler).getToken())).token;
         if (!TextUtils.isEmpty(token)) {
            messageData.putString("Goog-Firebase-Installations-Auth", token);
         } else {
            Log.w("FirebaseMessaging", "FIS auth token is empty");
         }
      } catch (InterruptedException | ExecutionException e) {
         Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
      }

      // Unlike the token, a failure here propagates as ExecutionException, which fetchAuthToken
      // turns into a failed Task.
      messageData.putString("appid", (String)Tasks.await(((FirebaseMessagingHolder)this.handler).getId()));
      messageData.putString("cliv", "fcm-24.0.3");
      // settings holds the heartbeat provider and provider the user-agent provider, as the kind 23
      // constructor stores them. Both headers are added together, only when both providers give a
      // value and the heartbeat is not NONE.
      ChatNotifyClickRunnable o = (ChatNotifyClickRunnable)((Provider2)this.settings).get();
      ManualLocationRunnable p = (ManualLocationRunnable)((Provider2)this.provider).get();
      if (o != null && p != null) {
         CountPreference combinedHeartBeat = ((HeartBeatSource)o).getHeartBeat();
         if (combinedHeartBeat != CountPreference.NONE) {
            messageData.putString("Firebase-Client-Log-Type", Integer.toString(combinedHeartBeat.getCode()));
            messageData.putString("Firebase-Client", p.getUserAgent());
         }

      }
   }

   /**
    * Serializes the email-action request (kind 22) to a JSON string. Request names are mapped to
    * the same numeric codes the int constructor accepts, so LogSyncer(4) stores "VERIFY_EMAIL",
    * which comes back here as requestType 4.
    */
   @Override
   public String zza() throws JSONException {
      JSONObject json = new JSONObject();
      String requestType = (String)this.type;
      byte index = -1;
      // A switch on a String throws NullPointerException when type is null. Any name not listed,
      // including "REQUEST_TYPE_UNSET_ENUM_VALUE", keeps index -1 and falls to code 0.
      switch(requestType) {
         case "PASSWORD_RESET":
            index = 0;
            break;
         case "VERIFY_EMAIL":
            index = 1;
            break;
         case "EMAIL_SIGNIN":
            index = 2;
            break;
         case "VERIFY_AND_CHANGE_EMAIL":
            index = 3;
            break;
      }

      byte code;
      switch(index) {
         case 0:
            code = 1;
            break;
         case 1:
            code = 4;
            break;
         case 2:
            code = 6;
            break;
         case 3:
            code = 7;
            break;
         default:
            code = 0;
      }

      json.put("requestType", code);
      // Optional keys are written only when their field is non-null. The change-email constructor
      // leaves email and the tenant id null, so its JSON carries only requestType 7, newEmail,
      // idToken and the settings keys.
      String value = (String)this.email;
      if (value != null) {
         json.put("email", value);
      }

      value = (String)this.config;
      if (value != null) {
         json.put("newEmail", value);
      }

      value = (String)this.provider;
      if (value != null) {
         json.put("idToken", value);
      }

      ActionCodeSettings actionCodeSettings = (ActionCodeSettings)this.settings;
      // When settings are present, the two boolean flags are always written, while each string
      // setting is written only if non-null.
      if (actionCodeSettings != null) {
         json.put("androidInstallApp", actionCodeSettings.e);
         json.put("canHandleCodeInApp", ((ActionCodeSettings)this.settings).g);
         value = ((ActionCodeSettings)this.settings).a_2;
         if (value != null) {
            json.put("continueUrl", value);
         }

         value = ((ActionCodeSettings)this.settings).b;
         if (value != null) {
            json.put("iosBundleId", value);
         }

         value = ((ActionCodeSettings)this.settings).c;
         if (value != null) {
            json.put("iosAppStoreId", value);
         }

         value = ((ActionCodeSettings)this.settings).d;
         if (value != null) {
            json.put("androidPackageName", value);
         }

         value = ((ActionCodeSettings)this.settings).f;
         if (value != null) {
            json.put("androidMinimumVersion", value);
         }

         value = ((ActionCodeSettings)this.settings).j;
         if (value != null) {
            json.put("dynamicLinkDomain", value);
         }
      }

      value = (String)this.handler;
      if (value != null) {
         json.put("tenantId", value);
      }

      return json.toString();
   }

   /**
    * Receives the upload result (a log file path) forwarded by onSucceeded. The upload time is
    * stored even when the path is null, and it is the value syncLogs compares against. Without a
    * shared repository context, nothing is recorded, so the next syncLogs call sees the older
    * time.
    */
   @Override
   public void onResponse(Object response) {
      String filePath = (String)response;
      DailyStatRepository repository = DailyStatRepository.sharedInstance;
      Application context = null;
      if (repository != null) {
         context = (Application)repository.data;
      }

      if (context != null) {
         long lastUploadTime = System.currentTimeMillis();
         PreferencesStore preferences = PreferenceFactory.getPreferences(context, "instabug");
         if (preferences != null) {
            PreferencesEditor editor = preferences.edit();
            editor.putLong("logs_last_uploaded_at", lastUploadTime);
            editor.apply();
         }
      }

      // A file whose timestamp falls today is kept, and older ones are deleted. For example, a
      // file stamped yesterday is removed while today's stays. A failed delete, whether it returns
      // false or throws, is only logged.
      if (filePath != null) {
         File fileToDelete = new File(filePath);
         if (!DateUtils.isToday(LogFiles.getTimestamp(fileToDelete))) {
            try {
               if (!fileToDelete.delete()) {
                  SessionStore.logError("IBG-Core", "couldn't delete disposable file (" + fileToDelete.getName() + ")");
               }
            } catch (Exception e) {
               SessionStore.logErrorWithCause("IBG-Core", "couldn't delete disposable file", e);
            }
         }
      }

   }

   /**
    * Nothing to do when the request starts.
    */
   @Override
   public void onStart() {
   }

   /**
    * IO errors reported this way are ignored.
    */
   @Override
   public void onError2(IOException e) {
   }

   /**
    * Logs the reported error, which must be an Exception or the cast throws; onFailed forwards
    * here.
    */
   @Override
   public void onSuccess2(Object error) {
      SessionStore.logErrorWithCause("IBG-Core", "exception", (Exception)error);
   }

   /**
    * Returns true only when email is non-null, its matching hash is non-null, and the settings
    * object and its emailHashes set both exist and contain that hash. A null email, absent
    * settings or an absent set all give false. The hash is recomputed for each check.
    */
   public boolean isEmailMatched() {
      boolean matched = false;
      if ((String)this.email != null && this.matchingEmailHash((String)this.email) == null) {
         return false;
      } else {
         ChannelManager response = (ChannelManager)((LoggingSettingsManager)this.config).settings;
         if (response != null) {
            Set matchingEmails = response.emailHashes;
            if (matchingEmails != null) {
               if ((String)this.email != null && this.matchingEmailHash((String)this.email) != null && matchingEmails.contains(this.matchingEmailHash((String)this.email))) {
                  matched = true;
               }

               return matched;
            }
         }

         return false;
      }
   }

   /**
    * Same rule as isEmailMatched, applied to the uuid held in type, its matching uuid hash and the
    * settings' uuidHashes set.
    */
   public boolean isUuidMatched() {
      boolean matched = false;
      if ((String)this.type != null && this.matchingUuidHash((String)this.type) == null) {
         return false;
      } else {
         ChannelManager response = (ChannelManager)((LoggingSettingsManager)this.config).settings;
         if (response != null) {
            Set matchingUuids = response.uuidHashes;
            if (matchingUuids != null) {
               if ((String)this.type != null && this.matchingUuidHash((String)this.type) != null && matchingUuids.contains(this.matchingUuidHash((String)this.type))) {
                  matched = true;
               }

               return matched;
            }
         }

         return false;
      }
   }

   /**
    * Gates run in order: a matched email or uuid, present settings, the sync interval, an existing
    * logs directory that lists, and a shared request holder. Only then is a DispatchTask handed to
    * the debouncer, which passes it on per TaskDebouncer's rules.
    */
   public void syncLogs(Context context, String networkType) {
      try {
         if (this.isEmailMatched() || this.isUuidMatched()) {
            ChannelManager response = (ChannelManager)((LoggingSettingsManager)this.config).settings;
            if (response == null) {
               return;
            }

            long interval = response.syncInterval;
            long now = System.currentTimeMillis();
            PreferencesStore preferences = PreferenceFactory.getPreferences(context, "instabug");
            // With no preference store, the last upload counts as 0, so the interval check always
            // passes.
            long lastUploadTime = preferences != null ? preferences.getLong("logs_last_uploaded_at", 0L) : 0L;
            // The interval is in seconds. For example, with syncInterval 3600 and a last upload 30
            // minutes ago, 1,800,000 ms is at most 3,600,000 ms, so nothing is sent. An hour and
            // one millisecond later, the sync goes ahead.
            if (now - lastUploadTime <= TimeUnit.SECONDS.toMillis(interval)) {
               return;
            }

            NetworkManager networkManager = new NetworkManager();
            CommonHelpers helpers = new CommonHelpers(20);
            // The request holder is created once per process under the class lock. It is given the
            // first LogSyncer to get here as its callback, and later callers reuse it, storing the
            // same instance in their settings.
            synchronized(TaskHolder.class) {
               if (TaskHolder.instance == null) {
                  TaskHolder.instance = new TaskHolder(networkManager, helpers, this);
               }

               TaskHolder networkRequest = TaskHolder.instance;
               this.settings = networkRequest;
            }

            String email = (String)this.email;
            String uuid = (String)this.type;
            // The email takes precedence when it matched; otherwise the uuid is used. Both syncing
            // hashes are computed from the one chosen value, and the empty pair remains only if
            // neither branch applies.
            Pair hashes = new Pair("", "");
            if (email != null && this.isEmailMatched()) {
               String emailHash = this.syncingEmailHash(email);
               String uuidHash = this.syncingUuidHash(email);
               hashes = new Pair(emailHash, uuidHash);
            } else if (uuid != null && this.isUuidMatched()) {
               String emailHash = this.syncingEmailHash(uuid);
               String uuidHash = this.syncingUuidHash(uuid);
               hashes = new Pair(emailHash, uuidHash);
            }

            String syncEmail = (String)hashes.first;
            String syncUuid = (String)hashes.second;
            File logsDirectory = CommonUtils.getDiskLogsDirectory(context);
            if (logsDirectory.exists()) {
               File[] files = logsDirectory.listFiles();
               if (files == null) {
                  return;
               }

               if ((TaskHolder)this.settings == null) {
                  return;
               }

               // The DispatchTask receives the uuid hash before the email hash, the reverse of the
               // pair's order.
               DispatchTask syncLogsTask = new DispatchTask(this, files, syncUuid, syncEmail, networkType);
               ((TaskDebouncer)this.handler).debounce(syncLogsTask);
            }

         }
      } catch (UnsatisfiedLinkError e) {
         // A missing native library anywhere in this flow is logged, and the whole SDK is disabled
         // through the facade instead of the error propagating.
         SessionStore.logErrorWithCause("IBG-Core", "Error while syncing logs", e);
         InstabugFacade.disable();
      }
   }

   /**
    * Kind 6 binding; getRoot returns config as a ConstraintLayout. Only the first six views are
    * stored.
    */
   public LogSyncer(ConstraintLayout root, Group group, AppCompatImageView accountLottieView, LottieAnimationView connectingLottie, LottieAnimationView timerLottieView, TextView timerTxt, TextView cancelBtn, TextView startCallBtn) {
      this.kind = 6;
      this.config = root;
      this.type = group;
      this.email = accountLottieView;
      this.provider = connectingLottie;
      this.settings = timerLottieView;
      this.handler = timerTxt;
   }

   /**
    * The hash is the MD5 hex of prefix + value lowercased in the default locale + suffix, with the
    * prefix and suffix coming from native code. If either native call is unavailable, that piece
    * is empty, so a hash is still produced, but from fewer parts. isEmailMatched compares this
    * value with the server's email set.
    */
   public String matchingEmailHash(String value) {
      String suffix = "";
      StringBuilder builder = new StringBuilder();
      String prefix;
      try {
         prefix = SyncLogKeyProvider.getNativeMatchingEmailPrefix();
      } catch (UnsatisfiedLinkError e) {
         SessionStore.logErrorWithCause("IBG-Core", "Error loading native method", e);
         prefix = "";
      }

      builder.append(prefix).append(value.toLowerCase(Locale.getDefault()));

      try {
         suffix = SyncLogKeyProvider.getNativeMatchingEmailSuffix();
      } catch (UnsatisfiedLinkError e) {
         SessionStore.logErrorWithCause("IBG-Core", "Error loading native method", e);
      }

      builder.append(suffix);
      return SdkUtils.md5Hex(builder.toString());
   }

   /**
    * Same scheme as matchingEmailHash with the native uuid matching pair; isUuidMatched compares
    * the result with the server's uuid set.
    */
   public String matchingUuidHash(String value) {
      String suffix = "";
      StringBuilder builder = new StringBuilder();
      String prefix;
      try {
         prefix = SyncLogKeyProvider.getNativeMatchingUuidPrefix();
      } catch (UnsatisfiedLinkError e) {
         SessionStore.logErrorWithCause("IBG-Core", "Error loading native method", e);
         prefix = "";
      }

      builder.append(prefix).append(value.toLowerCase(Locale.getDefault()));

      try {
         suffix = SyncLogKeyProvider.getNativeMatchingUuidSuffix();
      } catch (UnsatisfiedLinkError e) {
         SessionStore.logErrorWithCause("IBG-Core", "Error loading native method", e);
      }

      builder.append(suffix);
      return SdkUtils.md5Hex(builder.toString());
   }

   /**
    * Same scheme with the native email syncing pair; syncLogs passes this result to the upload
    * task, not the matching hash.
    */
   public String syncingEmailHash(String value) {
      String suffix = "";
      StringBuilder builder = new StringBuilder();
      String prefix;
      try {
         prefix = SyncLogKeyProvider.getNativeSyncingEmailPrefix();
      } catch (UnsatisfiedLinkError e) {
         SessionStore.logErrorWithCause("IBG-Core", "Error loading native method", e);
         prefix = "";
      }

      builder.append(prefix).append(value.toLowerCase(Locale.getDefault()));

      try {
         suffix = SyncLogKeyProvider.getNativeSyncingEmailSuffix();
      } catch (UnsatisfiedLinkError e) {
         SessionStore.logErrorWithCause("IBG-Core", "Error loading native method", e);
      }

      builder.append(suffix);
      return SdkUtils.md5Hex(builder.toString());
   }

   /**
    * Same scheme with the native uuid syncing pair; syncLogs calls it on whichever value, email or
    * uuid, it chose.
    */
   public String syncingUuidHash(String value) {
      String suffix = "";
      StringBuilder builder = new StringBuilder();
      String prefix;
      try {
         prefix = SyncLogKeyProvider.getNativeSyncingUuidPrefix();
      } catch (UnsatisfiedLinkError e) {
         SessionStore.logErrorWithCause("IBG-Core", "Error loading native method", e);
         prefix = "";
      }

      builder.append(prefix).append(value.toLowerCase(Locale.getDefault()));

      try {
         suffix = SyncLogKeyProvider.getNativeSyncingUuidSuffix();
      } catch (UnsatisfiedLinkError e) {
         SessionStore.logErrorWithCause("IBG-Core", "Error loading native method", e);
      }

      builder.append(suffix);
      return SdkUtils.md5Hex(builder.toString());
   }

   /**
    * The inverse of zza's code table: 1, 4, 6 and 7 map to names, and every other code, including
    * 2, 3 and 5, maps to the unset name, which zza turns back into 0.
    */
   public LogSyncer(int requestType) {
      this.kind = 22;
      String value;
      switch(requestType) {
         case 1:
            value = "PASSWORD_RESET";
            break;
         case 2:
         case 3:
         case 5:
         default:
            value = "REQUEST_TYPE_UNSET_ENUM_VALUE";
            break;
         case 4:
            value = "VERIFY_EMAIL";
            break;
         case 6:
            value = "EMAIL_SIGNIN";
            break;
         case 7:
            value = "VERIFY_AND_CHANGE_EMAIL";
      }

      this.type = value;
   }

   /**
    * Stores a key template in provider; getKeyset needs it to generate a keyset when none is
    * found. Output prefix ordinals 1 to 4 map one-to-one to prefixType 1 to 4 (ordinal 3 gives 3),
    * and any other ordinal throws.
    */
   public void setKeyset(V1_2 template) {
      String typeUrl = template.q();
      byte[] value = template.p().i();
      l2_2 outputPrefixType = template.o();
      l2_2 unknownPrefix = l2_2.UNKNOWN_PREFIX;
      int ordinal = outputPrefixType.ordinal();
      int prefixType = 1;
      if (ordinal != 1) {
         prefixType = 2;
         if (ordinal != 2) {
            prefixType = 3;
            if (ordinal != 3) {
               prefixType = 4;
               if (ordinal != 4) {
                  throw new IllegalArgumentException("Unknown output prefix type");
               }
            }
         }
      }

      this.provider = U.a(typeUrl, value, prefixType);
   }

   @Override
   public View getRoot() {
      // config holds the root view for every binding kind, and the case picks its cast. Kinds with
      // no case fall to CardView, and a mismatched root type throws ClassCastException.
      switch(this.kind) {
         case 1:
            return (RelativeLayout)this.config;
         case 2:
            return (RelativeLayout)this.config;
         case 3:
            return (ConstraintLayout)this.config;
         case 4:
            return (RelativeLayout)this.config;
         case 5:
            return (RelativeLayout)this.config;
         case 6:
            return (ConstraintLayout)this.config;
         case 7:
            return (RelativeLayout)this.config;
         case 8:
            return (CardView)this.config;
         case 9:
            return (LinearLayout)this.config;
         case 10:
            return (ConstraintLayout)this.config;
         case 11:
            return (LinearLayout)this.config;
         case 12:
            return (CardView)this.config;
         case 13:
            return (RelativeLayout)this.config;
         case 14:
            return (ConstraintLayout)this.config;
         case 15:
            return (ScrollView)this.config;
         case 16:
            return (CardView)this.config;
         case 17:
            return (RelativeLayout)this.config;
         default:
            return (CardView)this.config;
      }
   }

   @Override
   public Object get() {
      // config, email, settings and handler are resolved now through get(), while type and
      // provider are passed wrapped instead of being resolved here.
      Object status = ((AudienceTarget)this.config).get();
      ProviderSupplier typeSupplier = new ProviderSupplier((AudienceTarget)this.type, 7);
      ProviderWrapper typeProvider = new ProviderWrapper(typeSupplier);
      Object currentSession = ((AudienceTarget)this.email).get();
      ProviderSupplier providerSupplier = new ProviderSupplier((AudienceTarget)this.provider, 7);
      ProviderWrapper providerWrapper = new ProviderWrapper(providerSupplier);
      Object retry = ((AudienceTarget)this.settings).get();
      Object sessionManager = ((AudienceTarget)this.handler).get();
      return new EventUploader((AstrologerImageViewHolder)status, typeProvider, (EventStore)currentSession, providerWrapper,
              (BaseEventCommand)retry, (SessionManager2)sessionManager);
   }

   /**
    * Builds a change-email request (kind 22). settings must be non-null or Checks rejects it,
    * while email and tenant id are cleared so zza omits them.
    */
   public LogSyncer(ActionCodeSettings actionCodeSettings, String newEmail, String idToken) {
      this.kind = 22;
      this.type = "VERIFY_AND_CHANGE_EMAIL";
      Checks.checkNotNull(actionCodeSettings);
      this.settings = actionCodeSettings;
      this.email = null;
      this.config = newEmail;
      this.provider = idToken;
      this.handler = null;
   }

   /**
    * Both objects are built from the same context and name with different int arguments.
    * readKeyset reads through handler, and getKeyset writes a newly generated keyset through
    * config.
    */
   public void initKeys(Context context, String name) {
      if (context == null) {
         throw new IllegalArgumentException("need an Android context");
      } else {
         this.handler = new l_2(context, name, 6);
         this.config = new l_2(context, name, 7);
      }
   }

   /**
    * Synchronized so that two callers cannot both find no keyset and generate one each. When a
    * master key URI is set in type, the master key is loaded first, so readKeyset can try
    * decryption.
    */
   public synchronized l_2 getKeyset() throws IOException, GeneralSecurityException {
      if ((String)this.type != null) {
         this.email = this.getMasterKey();
      }

      X_2 keysetBuilder;
      try {
         keysetBuilder = this.readKeyset();
      } catch (FileNotFoundException e) {
         Log.i("l", "keyset not found, will generate a new one", e);
         // Generating a keyset needs the template that setKeyset stored; without it, a missing
         // keyset is fatal.
         if (this.provider == null) {
            throw new GeneralSecurityException("cannot read or generate keyset");
         }

         keysetBuilder = new X_2(a2_2.o());
         keysetBuilder.c((U)this.provider);
         keysetBuilder.d(i0_2.a((a2_2)keysetBuilder.b().b).n().m());
         l_2 keysetHandle;
         // A new keyset is written encrypted with the master key when one was obtained; otherwise
         // it is written without one.
         if ((l0_2)this.email != null) {
            keysetHandle = keysetBuilder.b();
            keysetHandle.w((l_2)this.config, (l0_2)this.email);
         } else {
            keysetHandle = keysetBuilder.b();
            ((l_2)this.config).p((a2_2)keysetHandle.b);
         }
      }

      // settings keeps the builder from either the read or the generated path.
      this.settings = keysetBuilder;
      return new l_2(this);
   }

   /**
    * Returns null instead of failing whenever the Android Keystore cannot be used, and callers
    * then handle the keyset without encryption. On API 23 and later, the key is created if absent,
    * as AES in AndroidKeyStore with GCM and no padding.
    */
   public l0_2 getMasterKey() throws GeneralSecurityException {
      if (Build.VERSION.SDK_INT >= 23) {
         C0_2 keystoreClient = new C0_2();
         boolean exists = keystoreClient.b((String)this.type);
         if (!exists) {
            try {
               String keyUri = (String)this.type;
               // A second lookup just before generation throws if the key has appeared since the
               // first check, so an existing key is never replaced.
               if (new C0_2().b(keyUri)) {
                  throw new IllegalArgumentException("cannot generate a new key " + keyUri + " because it already exists; please delete it with deleteKey() and try again");
               }

               String alias = F2_2.a(keyUri);
               KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
               com.adjust.sdk.sig.f.n();
               generator.init(com.adjust.sdk.sig.f.f(com.adjust.sdk.sig.f.h(alias)).setBlockModes("GCM")
                       .setEncryptionPaddings("NoPadding").build());
               generator.generateKey();
            } catch (GeneralSecurityException | ProviderException e) {
               Log.w("l", "cannot use Android Keystore, it'll be disabled", e);
               return null;
            }
         }

         try {
            return keystoreClient.a((String)this.type);
         } catch (GeneralSecurityException | ProviderException e) {
            // A key that already existed but cannot be loaded is an error. A key generated just
            // now that cannot be loaded only disables the keystore by returning null.
            if (exists) {
               throw new KeyStoreException("the master key " + (String)this.type + " exists but is unusable", e);
            }

            Log.w("l", "cannot use Android Keystore, it'll be disabled", e);
            return null;
         }
      }

      // Below API 23, no master key is used.
      Log.w("l", "Android Keystore requires at least Android M");
      return null;
   }

   /**
    * With a master key, decryption is tried first, and on failure it falls through to reading the
    * stored keyset without one. A missing keyset surfaces as FileNotFoundException, which
    * getKeyset treats as the signal to generate.
    */
   public X_2 readKeyset() throws CharConversionException, FileNotFoundException, GeneralSecurityException {
      l0_2 masterKey = (l0_2)this.email;
      if (masterKey != null) {
         try {
            // never runs; only lets the catch of zzaae below compile
            if (false) {
               throw (zzaae)null;
            }

            a2_2 keyset = (a2_2)l_2.y((l_2)this.handler, masterKey).b;
            t4_2 builder = (t4_2)keyset.h(5);
            builder.a(keyset);
            return new X_2((X1_2)builder);
         } catch (zzaae | GeneralSecurityException e) {
            Log.w("l", "cannot decrypt keyset: ", e);
         }
      }

      a2_2 keyset = a2_2.q(((l_2)this.handler).q(), n4_2.a());
      // A keyset that fails this count check is rejected as empty instead of being returned.
      if (keyset.m() <= 0) {
         throw new GeneralSecurityException("empty keyset");
      } else {
         t4_2 builder = (t4_2)keyset.h(5);
         builder.a(keyset);
         return new X_2((X1_2)builder);
      }
   }

   /**
    * Needs the kind 23 fields, with email holding the RPC object. Failures while filling the
    * bundle come back as a failed Task, not a thrown exception.
    */
   public Task fetchAuthToken(String registrationId, String scope, Bundle extras) {
      try {
         this.fillBundle(registrationId, scope, extras);
      } catch (InterruptedException e) {
         return Tasks.forException(e);
      } catch (ExecutionException e) {
         return Tasks.forException(e);
      }

      SnackBarDismissTask rpc = (SnackBarDismissTask)this.email;
      GmsMetadata metadata = rpc.metadata;
      int gmsVersion = metadata.getGmsVersionCode();
      DirectExecutor executor = DirectExecutor.INSTANCE;
      Task task;
      // Below this GMS version, the older path needs an instance-id implementation and otherwise
      // fails with MISSING_INSTANCEID_SERVICE. At or above it, the request goes through the shared
      // client.
      if (gmsVersion < 12000000) {
         task = metadata.getIidImplementation() != 0
                 ? rpc.sendRequest(extras).continueWith(executor, new RpcContinuation(14, rpc, extras, false))
                 : Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
      } else {
         ActionRunnable client = ActionRunnable.getInstance(rpc.context);
         int requestId;
         synchronized (client) {
            // Request ids are taken and incremented under the client's lock, so concurrent callers
            // never get the same id.
            requestId = client.nextRequestId++;
         }

         task = client.send(new RpcRequest(requestId, 1, extras, 1)).continueWithTask(executor, ChannelListener.UNWRAP);
      }

      return task;
   }

   public Task handleTask(Task task) {
      // Chains a MultiCallback on the direct executor, so it runs on the thread that completes the
      // task.
      return task.continueWithTask(DirectExecutor.INSTANCE, new MultiCallback(this, 14));
   }

   public void dismissDialog() {
      // Dismisses the dialog held in handler only when it exists and is showing; otherwise this
      // does nothing.
      ProgressDialog dialog = (ProgressDialog)this.handler;
      if (dialog != null) {
         boolean showing = dialog.isShowing();
         if (showing) {
            ((ProgressDialog)this.handler).dismiss();
         }
      }

   }

   public LogSyncer(Context context, FaqHost response)
   {
      // Kind 20: the context is kept in both email and context, and a null bearer token is looked
      // up once more before type is left null.
      this.kind = 20;
      this.email = context;
      this.context = context;
      this.provider = response;
      this.type = AdviceUtils.getBearerToken(context);
      if (this.type == null) {
         this.type = AdviceUtils.getBearerToken(context);
      }

   }

   /**
    * The positional arguments always fill config, type, email, provider, settings and handler in
    * that order. For the kinds below, the same objects are also exposed under the names their
    * screens read.
    */
   public LogSyncer(Object paramA, Object paramB, Object paramC, Object paramD, Object paramE, Object paramF, int paramInt) {
      this.kind = paramInt;
      this.config = paramA;
      this.type = paramB;
      this.email = paramC;
      this.provider = paramD;
      this.settings = paramE;
      this.handler = paramF;
      if (paramInt == 1 || paramInt == 5) {
         // Kinds 1 and 5 place the no-internet layout and tab layout one argument apart: kind 1
         // uses the third and fifth arguments, and kind 5 the second and fourth.
         this.noInternetLayout = paramInt == 1 ? paramC : paramB;
         this.tabLayout = paramInt == 1 ? paramE : paramD;
         this.viewPager = paramF;
      } else if (paramInt == 7) {
         this.root = paramA;
         this.container = paramA;
         this.recyclerView = paramE;
         this.progressBar = paramF;
      } else if (paramInt == 2) {
         this.root = paramA;
         this.password = paramB;
         this.toolbar = paramC;
         this.btnForgot = paramD;
         this.handler2 = paramE;
         // For kind 2, email is replaced by the sixth argument, not the third.
         this.email = paramF;
      } else if (paramInt == 3) {
         // For kind 3, the first argument must be a View; the layout is found in its tree instead
         // of being passed in.
         this.noResultsLayout = ((View) paramA).findViewById(R.id.noResultsLayout);
      } else if (paramInt == 9) {
         this.root = paramA;
         this.answerLayout = paramB;
         this.questionText = paramC;
         this.arrowIcon = paramD;
         this.headerLayout = paramE;
         this.answerText = paramF;
      } else if (paramInt == 4) {
         this.noInternetVh = paramC;
      } else if (paramInt == 14) {
         this.profileImage = paramB;
         this.primaryAction = paramC;
         this.nameText = paramD;
         this.secondaryAction = paramE;
         this.messageText = paramF;
         // The accept and reject buttons are the same objects as the primary and secondary
         // actions.
         this.acceptButton = paramC;
         this.rejectButton = paramE;
      }
   }

   public static LogSyncer inflate(LayoutInflater inflater) {
      // Inflates with no parent. id tracks the view being looked up, so the exception names the
      // first required child that is missing.
      View root = inflater.inflate(R.layout.activity_messagethread, null, false);
      int id = R.id.chat_request_layout;
      View chatRequestView = ViewBindings.findChildViewById(root, R.id.chat_request_layout);
      if (chatRequestView != null) {
         SharedViewBinding chatRequestBinding = SharedViewBinding.bindToolbar(chatRequestView);
         id = R.id.chat_send_rel_id;
         LinearLayout sendLayout = ViewBindings.findChildViewById(root, R.id.chat_send_rel_id);
         if (sendLayout != null) {
            id = R.id.chatsegdts_shareintent;
            ImageView shareIntent = ViewBindings.findChildViewById(root, R.id.chatsegdts_shareintent);
            if (shareIntent != null) {
               id = R.id.clleader_iitdcebit;
               TabLayout clLeader = ViewBindings.findChildViewById(root, R.id.clleader_iitdcebit);
               if (clLeader != null) {
                  id = R.id.messagesviewpager_ryt;
                  ViewPager2 messagesViewPager = ViewBindings.findChildViewById(root, R.id.messagesviewpager_ryt);
                  if (messagesViewPager != null) {
                     // Kind 1 order: root, chat-request binding, send layout, share image, tab
                     // layout, view pager.
                     return new LogSyncer((RelativeLayout)root, chatRequestBinding, sendLayout, shareIntent, clLeader, messagesViewPager, 1);
                  }
               }
            }
         }
      }

      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static LogSyncer inflateWithParent(LayoutInflater inflater, ViewGroup parent) {
      // The four guidelines must exist for binding to succeed, but they are not stored.
      View root = inflater.inflate(R.layout.bb_rando_yoke, parent, false);
      int id = R.id.cta;
      Guideline startGuideline = ViewBindings.findChildViewById(root, R.id.cta);
      if (startGuideline != null) {
         id = R.id.dmueg_atted;
         Guideline endGuideline = ViewBindings.findChildViewById(root, R.id.dmueg_atted);
         if (endGuideline != null) {
            id = R.id.TrendingParentFollowLayout_track;
            TextView btnTrendingGoAhead = ViewBindings.findChildViewById(root, R.id.TrendingParentFollowLayout_track);
            if (btnTrendingGoAhead != null) {
               id = R.id.UploadPicDonePostDialog_tage;
               AppCompatImageView ivClose = ViewBindings.findChildViewById(root, R.id.UploadPicDonePostDialog_tage);
               if (ivClose != null) {
                  id = R.id.UploadPicDonePostDialog_tager;
                  AppCompatImageView ivPreview = ViewBindings.findChildViewById(root, R.id.UploadPicDonePostDialog_tager);
                  if (ivPreview != null) {
                     id = R.id.UploadPicDonePostDialog_undoer;
                     TextView tvPreview = ViewBindings.findChildViewById(root, R.id.UploadPicDonePostDialog_undoer);
                     if (tvPreview != null) {
                        id = R.id.choices;
                        ConstraintLayout choicesLayout = ViewBindings.findChildViewById(root, R.id.choices);
                        if (choicesLayout != null) {
                           id = R.id.copy;
                           Guideline copyGuideline = ViewBindings.findChildViewById(root, R.id.copy);
                           if (copyGuideline != null) {
                              id = R.id.date;
                              Guideline dateGuideline = ViewBindings.findChildViewById(root, R.id.date);
                              if (dateGuideline != null) {
                                 return new LogSyncer((CardView)root, btnTrendingGoAhead, ivClose, ivPreview, tvPreview, choicesLayout, 8);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static LogSyncer bind(View root) {
      int id = R.id.Rd_FaqHost_blog;
      TextView blogTextView = ViewBindings.findChildViewById(root, R.id.Rd_FaqHost_blog);
      if (blogTextView != null) {
         ConstraintLayout rootLayout = (ConstraintLayout) root;
         id = R.id.blog;
         RecyclerView blogRecyclerView = ViewBindings.findChildViewById(root, R.id.blog);
         if (blogRecyclerView != null) {
            id = R.id.chat_users_screen_attachfile_button;
            TextView attachButton = ViewBindings.findChildViewById(root, R.id.chat_users_screen_attachfile_button);
            if (attachButton != null) {
               id = R.id.chatlog_user_name;
               TextView callUserNameTextView = ViewBindings.findChildViewById(root, R.id.chatlog_user_name);
               if (callUserNameTextView != null) {
                  // The root layout is passed both as config and as the third argument, so email
                  // holds it too.
                  return new LogSyncer(rootLayout, blogTextView, rootLayout, blogRecyclerView, attachButton, callUserNameTextView, 10);
               }
            }
         }
      }

      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public LogSyncer(FirebaseAuth firebaseAuth, Long timeout, PhoneAuthCallbacks phoneAuthCallbacks, PhoneAuthExecutor phoneAuthExecutor, String phoneNumber, Activity activity) {
      // Kind 24 keeps the phone-auth inputs; timeout goes to email and the phone number to type.
      this.kind = 24;
      this.config = firebaseAuth;
      this.type = phoneNumber;
      this.email = timeout;
      this.provider = phoneAuthCallbacks;
      this.handler = activity;
      this.settings = phoneAuthExecutor;
   }

   public LogSyncer(ChannelType app, ActivityTabListener metadata, Provider2 userAgentProvider, Provider2 heartBeatProvider, FirebaseInstallationsApi installations) {
      this.kind = 23;
      int counter = SnackBarDismissTask.requestCounter;
      app.checkNotDeleted();
      Context context = app.context;
      // The RPC object is built from the app's context, read after checkNotDeleted confirms the
      // app is still live.
      SnackBarDismissTask rpc = new SnackBarDismissTask(context);
      this.config = app;
      this.type = metadata;
      this.email = rpc;
      this.provider = userAgentProvider;
      this.settings = heartBeatProvider;
      this.handler = installations;
   }

   // The language row (flag, name, native name, selection tick) as the language adapters bind it
   public ConstraintLayout consMain;
   public ImageView ivAstroProfile;
   public TextView tvLanguageText;
   public TextView tvNativeLanguage;
   public ImageView ivRadio;

   /** View binding for kind 14: config holds the row's root. */
   public LogSyncer(ConstraintLayout root, ImageView flag, TextView name, TextView nativeName, ImageView tick) {
      this.kind = 14;
      this.config = root;
      this.consMain = root;
      this.ivAstroProfile = flag;
      this.tvLanguageText = name;
      this.tvNativeLanguage = nativeName;
      this.ivRadio = tick;
   }

   /** The language row, inflated against parent but not attached; same missing-view rule as inflate(). */
   public static LogSyncer inflate(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(R.layout.language_row, parent, false);
      int id = R.id.ivAstroProfile;
      ImageView flag = ViewBindings.findChildViewById(root, id);
      if (flag != null) {
         id = R.id.tvLanguageText;
         TextView name = ViewBindings.findChildViewById(root, id);
         if (name != null) {
            id = R.id.tvNativeLanguage;
            TextView nativeName = ViewBindings.findChildViewById(root, id);
            if (nativeName != null) {
               id = R.id.ivRadio;
               ImageView tick = ViewBindings.findChildViewById(root, id);
               if (tick != null) {
                  return new LogSyncer((ConstraintLayout)root, flag, name, nativeName, tick);
               }
            }
         }
      }

      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   // the log upload's outcome, as the request holder reports it
   @Override
   public void onSucceeded(Object result) {
      // A success from the request holder is treated as an upload response.
      onResponse(result);
   }

   @Override
   public void onFailed(Object error) {
      // A failure is logged through onSuccess2.
      onSuccess2(error);
   }
}
