/*
 * Either binds one of three screen layouts or, in a fourth form, starts the ScreenLoading feature,
 * with the int variant telling the forms apart. Each constructor puts its arguments into the same
 * untyped Object fields, so a field's meaning depends on variant and any reader must cast to the
 * type that constructor stored. In the starter form, start reads a Context, picks a handler by
 * configuration mode and registers it with the feature registry, caching it in featureFlags or
 * section so a later call does not register again. getRoot casts rootView back to the layout type
 * of variants 0 to 2.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.holder.ConfigProvider;
import app.mirazo.TaskDispatcher;
import app.support.LogSyncer;
import app.util.fn.Supplier;
import features.FeatureHandler;
import features.FeatureRegistry;
import app.featureflags.FeatureFlagsProvider;
import handlers.LoadingHandler;
import handlers.MilaTiaHandler;
import locator.ServiceLocator;
import app.log.AppLogger;
import push.PushService;
import reporting.CrashReporter;
import screenloading.LoadingHandlerProvider;
import screenloading.ScreenLoadingSettings;
import screenloading.UiTraceHandlerProvider;
import app.screen2.UiLoadingTraceStore;
import tracking.TraceHandlerFactory;
import tracking.TraceStoreProvider;

public final class ScreenLoadingBinding implements ViewBinding {
  // 0 to 2 select the layout returned by getRoot, 3 marks the ScreenLoading feature starter
  public final int variant;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object featureChecker;

  @NonNull
  public final Object executor;

  /**
   * Trace store cached by startMilaTiaHandler. If the provider returns null it stays null, and the
   * lookup repeats on the next call.
   */
  @Nullable
  public Object modelProvider;

  @Nullable
  public Object featureFlags;

  @NonNull
  public final Object installationHandler;

  @NonNull
  public final Object configProvider;

  @NonNull
  public final Object loadingStore;

  @NonNull
  public final Object trace;

  @NonNull
  public final Object metrics;

  @NonNull
  public final Object startAction;

  @NonNull
  public final Object modelLoader;

  /**
   * For the starter, this holds the registered MilaTiaHandler; non-null stops a second
   * registration.
   */
  @Nullable
  public Object section;

  /**
   * Variant 0 (the Kaal Sarp dosha screen) only; null for the other variants. recommendLayout is
   * the offline-mode child binding, reportCard and consultCard are the two cards (modelProvider and
   * featureChecker are two titles there); the texts are
   * looked up in the root by id.
   */
  @Nullable
  public Object recommendLayout, reportCard, consultCard, statusText, nameText, oneLineText, reportText,
      resolver, holder, errorReporter, cachedLoader, contextSource, labelText;

  /**
   * Variant 0 takes a LinearLayout root, and several arguments land in fields other than their own
   * names: the LogSyncer goes to recommendLayout, the first card to reportCard, and the second
   * card to both featureFlags and consultCard.
   */
  public ScreenLoadingBinding(@NonNull LinearLayout rootView, @NonNull LogSyncer featureChecker,
      @NonNull TextView executor, @NonNull CardView modelProvider, @NonNull CardView featureFlags,
      @NonNull TextView installationHandler, @NonNull TextView configProvider,
      @NonNull TextView loadingStore, @NonNull TextView trace, @NonNull TextView metrics,
      @NonNull TextView startAction, @NonNull TextView modelLoader, @NonNull TextView section) {
    this.variant = 0;
    this.rootView = rootView;
    // the Kaal Sarp screen sets its title fonts through these two: its first two titles
    this.featureChecker = installationHandler;
    this.executor = executor;
    this.modelProvider = executor;
    this.featureFlags = featureFlags;
    this.installationHandler = installationHandler;
    this.configProvider = configProvider;
    this.loadingStore = loadingStore;
    this.trace = trace;
    this.metrics = metrics;
    this.startAction = startAction;
    this.modelLoader = modelLoader;
    this.section = section;
    this.recommendLayout = featureChecker;
    this.reportCard = modelProvider;
    this.consultCard = featureFlags;
    // The ten kalsarp_ views are found by id in this root with no presence check, so any one
    // missing from the layout leaves its field null.
    this.statusText = rootView.findViewById(R.id.kalsarp_status_text);
    this.nameText = rootView.findViewById(R.id.kalsarp_name_text);
    this.oneLineText = rootView.findViewById(R.id.kalsarp_one_line_text);
    this.reportText = rootView.findViewById(R.id.kalsarp_report_text);
    this.resolver = rootView.findViewById(R.id.kalsarp_resolver);
    this.holder = rootView.findViewById(R.id.kalsarp_holder);
    this.errorReporter = rootView.findViewById(R.id.kalsarp_error_reporter);
    this.cachedLoader = rootView.findViewById(R.id.kalsarp_cached_loader);
    this.contextSource = rootView.findViewById(R.id.kalsarp_context_source);
    this.labelText = rootView.findViewById(R.id.kalsarp_label_text);
  }

  /**
   * Variant 2 takes a ConstraintLayout root with a ToggleButton and two cards; each argument goes
   * to the field of its own name, and the variant-0 extra fields stay null.
   */
  public ScreenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton featureChecker, @NonNull CardView modelProvider,
      @NonNull CardView featureFlags, @NonNull TextView executor,
      @NonNull TextView installationHandler, @NonNull TextView configProvider,
      @NonNull TextView loadingStore, @NonNull TextView trace, @NonNull TextView metrics,
      @NonNull TextView startAction, @NonNull TextView modelLoader, @NonNull TextView section) {
    this.variant = 2;
    this.rootView = rootView;
    this.featureChecker = featureChecker;
    this.modelProvider = modelProvider;
    this.featureFlags = featureFlags;
    this.executor = executor;
    this.installationHandler = installationHandler;
    this.configProvider = configProvider;
    this.loadingStore = loadingStore;
    this.trace = trace;
    this.metrics = metrics;
    this.startAction = startAction;
    this.modelLoader = modelLoader;
    this.section = section;
  }

  /**
   * Variant 1 takes a ConstraintLayout root with two EditTexts, a RadioGroup and three
   * RadioButtons; arguments again map by name, and the variant-0 extra fields stay null.
   */
  public ScreenLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView executor,
      @NonNull EditText featureChecker, @NonNull EditText startAction,
      @NonNull TextView installationHandler, @NonNull RadioButton modelLoader,
      @NonNull RadioButton section, @NonNull RadioButton modelProvider,
      @NonNull RadioGroup featureFlags, @NonNull TextView configProvider,
      @NonNull TextView loadingStore, @NonNull TextView trace, @NonNull TextView metrics) {
    this.variant = 1;
    this.rootView = rootView;
    this.executor = executor;
    this.featureChecker = featureChecker;
    this.startAction = startAction;
    this.installationHandler = installationHandler;
    this.modelLoader = modelLoader;
    this.section = section;
    this.modelProvider = modelProvider;
    this.featureFlags = featureFlags;
    this.configProvider = configProvider;
    this.loadingStore = loadingStore;
    this.trace = trace;
    this.metrics = metrics;
  }

  /**
   * Variant 3, the feature starter, stores collaborators instead of views; modelProvider,
   * featureFlags and section are left null here and are filled later by start and
   * startMilaTiaHandler.
   */
  public ScreenLoadingBinding(FeatureFlagsProvider rootView, Executor featureChecker,
      ConfigProvider executor, UiTraceHandlerProvider installationHandler,
      LoadingHandlerProvider configProvider, FeatureRegistry loadingStore, PushService trace,
      TaskDispatcher metrics, AppLogger startAction, ServiceLocator modelLoader,
      ScreenLoadingSettings settings) {
    this.variant = 3;
    this.rootView = rootView;
    this.featureChecker = featureChecker;
    this.executor = executor;
    this.installationHandler = installationHandler;
    this.configProvider = configProvider;
    this.loadingStore = loadingStore;
    this.trace = trace;
    this.metrics = metrics;
    this.startAction = startAction;
    this.modelLoader = modelLoader;
  }

  /**
   * start relies on the variant-3 constructor, the only one that stores a Supplier in modelLoader
   * and configProvider, a FeatureRegistry in loadingStore and an AppLogger in startAction.
   */
  public void start() {
    Object outcome;
    try {
      // modelLoader supplies the Context that ConfigProvider.getMode reads to choose between the
      // two handlers.
      Context context = (Context) ((Supplier) modelLoader).get();
      // Mode 2 uses the UI trace handler instead of the loading handler
      if (ConfigProvider.getMode(context) == 2) {
        startMilaTiaHandler();
      } else if (featureFlags == null) {
        Object handler = ((Supplier) configProvider).get();
        ((FeatureRegistry) loadingStore).register((FeatureHandler) handler);
        featureFlags = (LoadingHandler) handler;
      }
      // Follows Kotlin's runCatching shape: success is Unit, and any Throwable from the try block
      // becomes a Result failure carrying it.
      outcome = Unit.INSTANCE;
    } catch (Throwable e) {
      outcome = ResultKt.createFailure(e);
    }
    // Only a failure yields a non-null error; it is logged through the AppLogger and not rethrown,
    // so a failing handler setup does not escape start.
    Throwable error = (outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null);
    if (error != null) {
      CrashReporter.logError((AppLogger) startAction, "Error while starting ScreenLoading feature",
          error);
    }
  }

  /**
   * The store is resolved before anything else because the handler factory needs it; while trace
   * returns no store, nothing is created or registered.
   */
  public void startMilaTiaHandler() {
    if (modelProvider == null) {
      modelProvider = (UiLoadingTraceStore) ((TraceStoreProvider) trace).getStore();
    }
    UiLoadingTraceStore store = (UiLoadingTraceStore) modelProvider;
    if (store != null && section == null) {
      // installationHandler supplies a TraceHandlerFactory, which builds the handler around the
      // cached store; the result is registered as a FeatureHandler and kept as a MilaTiaHandler,
      // so it must be both types.
      Object handler = ((TraceHandlerFactory) ((Supplier) installationHandler).get()).create(store);
      ((FeatureRegistry) loadingStore).register((FeatureHandler) handler);
      section = (MilaTiaHandler) handler;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 is the only one with a LinearLayout root; variants 1 and 2 both store a
    // ConstraintLayout, so case 1 returns the same cast as the default.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
