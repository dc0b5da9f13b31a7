package app.features4

import android.net.Uri
import app.core.FeatureState
import app.crash5.CrashConfigurationProvider
import app.di3.PreferenceFactory
import app.holder.ConfigProvider
import crash.CrashDebugConfig
import settings.SettingsStore

object Providers {

  /**
   * lazy defaults to synchronized mode, so each factory runs once and all callers share its
   * result.
   */
  val firstProvider: Lazy<Any> = lazy(FactoryLambda.FIRST_FACTORY)
  val secondProvider: Lazy<Any> = lazy(FactoryLambda.SECOND_FACTORY)
  val thirdProvider: Lazy<Any> = lazy(FactoryLambda.THIRD_FACTORY)
  val fourthProvider: Lazy<Any> = lazy(FactoryLambda.FOURTH_FACTORY)

  /** The one instance (what decompiled INSTANCE reads name). */
  val shared: Providers get() = this

  /** One setting a key: whoever writes it (a configuration syncer), every reader of that key sees it. */
  private val keyValues = java.util.concurrent.ConcurrentHashMap<String, BooleanPreference>()

  fun fromKeyValue(keyValue: Pair<String, Any?>): BooleanPreference =
      keyValues.getOrPut(keyValue.first) { BooleanPreference(keyValue.first, keyValue.second, 0) }

  /** A setting kept in the core preferences under the pair's key, with its default. */
  fun <T> corePref(keyValue: Pair<String, T>): PreferenceFactory.CorePreference<T> =
      PreferenceFactory.createPreference(keyValue)

  fun <T> preference(keyValue: Pair<String, T>): PreferenceFactory.CorePreference<T> =
      PreferenceFactory.createPreference(keyValue)

  /**
   * Unchecked cast; throws ClassCastException unless index 0 builds a CrashConfigurationProvider.
   */
  fun getDefaultConfig(): CrashConfigurationProvider = firstProvider.value as CrashConfigurationProvider

  fun getDebugConfig(): CrashDebugConfig = secondProvider.value as CrashDebugConfig

  /** The stored state of a crash-reporting feature; ENABLED when nothing is stored. */
  fun getFeatureState(feature: String): FeatureState = ConfigProvider.getFeatureState(feature, true)

  /** The files the app asked to attach (uri to file name), at most three, oldest first. */
  fun getAttachments(): Map<Uri, String>? = SettingsStore.getInstance().extraAttachmentFiles

}
