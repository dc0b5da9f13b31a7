/*
 * Bundles many unrelated zero-argument tasks into one Function0 object. invoke switches on the
 * integer kind, casts the two captured values to the types that branch expects, and then either
 * returns a built object or runs side effects and returns Unit. The branches wire chat and
 * feature-handling components, build a progress AlertDialog, toggle repro task keys, and dispatch
 * log-store work whose failures are caught by runCatching. A large group works inside Kotlin
 * reflection internals, resolving descriptors by JVM signature, refining types and building class,
 * package and enum descriptors. The object holds only its three constructor values, so each invoke
 * redoes its branch's work, and a mismatched captured value fails at the first cast. The
 * file-level Suppress lets the code reach internal members of the reflection classes, while
 * private members are read through Java reflection with isAccessible set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import app.velranix.TerminationsManager

import app.database.AppConfig

import app.ui.callbacks.DispatchRunnable

import app.features2.CoreEvent
import app.features2.FeaturesFetchedEvent

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.DrawableCompat

import com.google.gson.JsonObject
import com.instabug.library.R

import serializers.EnumDescriptor
import serializers.EnumTypeSerializer
import serializers.GeneratedDescriptor
import serializers.ObjectTypeSerializer
import app.serialization.SerializerEntry

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

import app.socket.ApiCommandRouter
import app.socket.ConnectionManager
import connect.WebSocketClient
import app.review.db.AnalyticsTracker
import app.repro3.ConfigProxy
import app.repro3.ConfigProvider
import app.repro3.ReproTask
import app.registry2.ObjectRegistry
import connection.state.ConnectionStateManager
import app.sessionsync.FileOperation2
import app.sessionsync.LogFileOperation
import app.datahub.DataHub
import app.datahub.LogStore
import app.files.FileSelector
import app.threads.ExecutorHandle
import app.di.ServiceProvider
import app.lanvofen.KeyboardDetector
import app.lanvofen.RatingDialogDetection
import app.logmodel.BatchRecord
import app.support2.AppHelper as SerializerCache
import callback.ConnectCallback as ConnectionCallback
import com.telvavia.phone.advice.baseclass.CapturingLambda
import app.logging.InstabugLogger as CoreLog
import descriptors.Descriptor
import descriptors.DescriptorKind
import diagnostics.Diagnostics
import dialogs.ProgressDialogConfig
import events.EventConsumer
import featurehandlers.MonitoringComponents
import rallator.RallaTorFeature as MonitoringFeature
import app.flags.FeatureFlags
import formatting.EntryFormatters
import logging.SdkLogger
import records.PendingRecord
import rendering.DescriptorFormatters
import results.ResultReporter
import serialization.Serializer
import text.Messages
import tracking.TrackingComponents
import tracking.TrackingFeature

/**
 * A single function object whose behaviour is selected by [kind]; [firstArg] and [secondArg]
 * are the values captured for that behaviour.
 */
public final class MultiTaskLambda(public val kind: Int, public val firstArg: Any?, public val secondArg: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes kind 22 with the key "channel_url", so invoke returns the text "Expected String value
     * with key=channel_url in " followed by the JSON object's string form and a period.
     */
    constructor(json: JsonObject) : this(22, "channel_url", json)

    /**
     * Fixes kind 17 with the name "kotlin.Unit", so invoke builds an OBJECT descriptor of that
     * name that has no element descriptors.
     */
    constructor(serializer: ObjectTypeSerializer) : this(17, "kotlin.Unit", serializer)

    /**
     * The when is an expression, so each branch's last value becomes the result, and side-effect
     * branches end in Unit. Every kind outside 0 through 28, including negative values, reaches
     * the else branch.
     */
    override fun invoke(): Any? { return when (kind) {
        // Reading value on both lazies forces their initialization on the first call. The router
        // gets the client's context and event bus, and the tracker comes from secondArg.
        0 -> { ApiCommandRouter((firstArg as ChatClient).context, firstArg.apiClientLazy.value as ConnectionManager, firstArg.webSocketClientLazy.value as WebSocketClient, firstArg.eventBus, secondArg as AnalyticsTracker) }
        1 -> {
            // The fetched response goes through the features handler before the tracking feature's
            // enabled state is updated.
            TrackingComponents.featuresHandler.value.handle((firstArg as FeaturesFetchedEvent).response)
            TrackingFeature.updateEnabledState(secondArg as TrackingFeature)
            Unit }
        2 -> {
            // The wrapped type's own computation (LazyWrappedType's private computation).
            val computation = LazyWrappedType::class.java.getDeclaredField("computation").apply { isAccessible = true }
            // The stored function is called directly, so each invoke computes the marker anew
            // before the refiner in firstArg refines it.
            val marker = (computation.get(secondArg as LazyWrappedType) as () -> Any?).invoke() as KotlinTypeMarker
            (firstArg as KotlinTypeRefiner).refineType(marker)
        }
        3 -> {
            // A null supertype list yields an empty list. Otherwise each supertype is refined with
            // the refiner in secondArg, and the order is kept.
            val supertypes = (firstArg as NewCapturedTypeConstructor).supertypes as List<UnwrappedType>?
            (supertypes ?: emptyList()).map { it.refine(secondArg as KotlinTypeRefiner) }
        }
        4 -> {
            val t = firstArg as TerminationsManager
            // Reading value creates the config proxy on first use. Preferences are applied to it
            // before the response string is handled, and the manager's state is refreshed last.
            val configProxy = t.configProxyLazy.value as ConfigProxy
            configProxy.applyPreferences(ObjectRegistry.getPreferences())
            ObjectRegistry.featuresHandler.value.handle(secondArg as String)
            TerminationsManager.refreshState(t)
            Unit
        }
        5 -> {
            val config = firstArg as ProgressDialogConfig
            val context = secondArg as Context
            // The dialog uses the config's theme, is made non-cancelable and is returned from
            // create() without being shown.
            val builder = AlertDialog.Builder(context, config.themeResId)
            val view = View.inflate(context, R.layout.instabug_progress_dialog, null)
            builder.setView(view)
            builder.setCancelable(false)
            val progressText = view.findViewById<TextView>(R.id.ib_progress_text)
            // If the layout lacks the text view, no text is set. A null message sets the text to
            // null.
            progressText?.text = config.message as String?
            val bar = view.findViewById<ProgressBar>(R.id.ib_progress_bar)
            // The tint is applied only when both the bar and its indeterminate drawable exist, so
            // a missing view does not throw here.
            if (bar != null && bar.indeterminateDrawable != null) {
                DrawableCompat.setTint(bar.indeterminateDrawable, config.tintColor)
            }
            builder.create()
        }
        6 -> {
            // A null callback makes this a no-op. The second argument to onConnected is always null
            // here.
            val s = firstArg as ConnectionCallback?
            s?.onConnected((secondArg as ConnectionStateManager).sdkContext.currentUser, null)
            Unit
        }
        7 -> {
            val task = secondArg as ReproTask
            val compiledRegexSelector = task.getSelector()
            val provider = firstArg as ConfigProvider
            // The selector's result is cast to Boolean, and any other result type throws here.
            val isEnabled = compiledRegexSelector.invoke(provider) as Boolean
            val enabledTasks = task.enabledTasks
            // An enabled provider's key is added only if absent, and a disabled one's key is
            // removed only if present. For example, enabling key a twice leaves it in the
            // collection once.
            if(isEnabled) {
                val key = provider.getKey()
                if (!enabledTasks.contains(key)) {
                    enabledTasks.add(key)
                }
            } else {
                val key = provider.getKey()
                if(enabledTasks.contains(key)) {
                    enabledTasks.remove(key)
                }
            }
            // Output is cleared after every evaluation, whether or not the collection changed.
            task.clearOutput()
            Unit
        }
        8 -> {
            (firstArg as EventConsumer).consume(secondArg)
            Unit
        }
        9 -> {
            val config = firstArg as AppConfig
            // The runnable is only handed to the executor, so this branch returns Unit without
            // waiting for it to run.
            ExecutorHandle.execute(DispatchRunnable(26, config, secondArg as PendingRecord))
            Unit
        }
        10 -> {
            val f = firstArg as KFunctionImpl
            // The container supplies the candidate descriptors. The exact signature string in
            // wrapper is the key used to pick among them.
            val owner = f.container
            val name = secondArg as String
            // The function's JVM signature (KFunctionImpl's private signature).
            val wrapper = KFunctionImpl::class.java.getDeclaredField("signature").apply { isAccessible = true }.get(f) as String
            // All candidates are kept apart from the matches so that the error message can list
            // every one of them.
            val descriptors: Collection<Any?>
            val list = ArrayList<Any?>()
            // The name "<init>" selects constructors, and any other name is looked up as a
            // function identifier.
            if (name == "<init>") {
                descriptors = owner.constructorDescriptors.toList()
                for (element in descriptors) {
                    val descriptor = element as ConstructorDescriptor
                    // Only primary constructors of inline classes get the constructor-impl
                    // mapping. Secondary constructors, and constructors of other classes, use the
                    // plain mapped signature.
                    val signature = if (descriptor.isPrimary) {
                        // Constructors of inline classes are matched by their JVM constructor-impl signature
                        if (InlineClassesUtilsKt.isInlineClass(descriptor.containingDeclaration)) {
                            val constructorSignature = RuntimeTypeMapper.mapSignature(descriptor).asString()
                            // The mapped signature of an inline-class primary constructor must
                            // start with constructor-impl and end in )V, or an
                            // IllegalArgumentException is thrown.
                            if (!constructorSignature.startsWith("constructor-impl") || !constructorSignature.endsWith(")V")) {
                                throw IllegalArgumentException("Invalid signature of $descriptor: $constructorSignature")
                            }
                            // The !! throws a NullPointerException when the containing class has
                            // no class id.
                            val id = DescriptorUtilsKt.getClassId(descriptor.containingDeclaration)!!
                            // The trailing V is replaced by the string ClassMapperLite.mapClass gives for
                            // the containing class id. For example, constructor-impl(I)V becomes
                            // constructor-impl(I) followed by that string.
                            constructorSignature.removeSuffix("V") + ClassMapperLite.mapClass(id.asString())
                        } else {
                            RuntimeTypeMapper.mapSignature(descriptor).asString()
                        }
                    } else {
                        RuntimeTypeMapper.mapSignature(descriptor).asString()
                    }
                    // Matching is exact string equality, so any difference in a parameter type
                    // descriptor excludes the candidate.
                    if (signature == wrapper) {
                        list.add(element)
                    }
                }
            } else {
                descriptors = owner.getFunctions(Name.identifier(name))
                for (element in descriptors) {
                    if (RuntimeTypeMapper.mapSignature(element as FunctionDescriptor).asString() == wrapper) {
                        list.add(element)
                    }
                }
            }
            when {
                (list.size != 1) -> {
                    // Each candidate, not just the matches, is rendered on its own line. With no
                    // candidates the message ends in ": no members found", for example "Function
                    // 'foo' (JVM signature: foo()V) not resolved in " followed by the owner and
                    // that ending.
                    val possibleSignatures = descriptors.joinToString("\n",
                            transform = DescriptorFormatters.SIGNATURE as (Any?) -> CharSequence)
                    var message = "Function '$name' ("
                    message += "JVM signature: "
                    message += wrapper
                    message += ") not resolved in ${owner}:"
                    message += if (possibleSignatures.isNotEmpty()) {
                        "\n".plus(possibleSignatures)
                    } else {
                        " no members found"
                    }
                    throw KotlinReflectionInternalError(message)
                }
                else -> {
                    // The size is 1 here, so single() returns that one descriptor.
                    list.single() as FunctionDescriptor }
            }
        }
        11 -> {
            // KPackageImpl's Data is private to it: its Kotlin class is read reflectively.
            val data = firstArg!!
            val kotlinClass = data.javaClass.getDeclaredMethod("getKotlinClass").apply { isAccessible = true }
                .invoke(data) as ReflectKotlinClass?
            val header = kotlinClass?.classHeader
            // Only a multifile class part has a facade name, so any other header kind or a missing
            // header gives null.
            val facadeName = if (header != null && header.kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) {
                header.multifileClassName
            } else {
                null
            }
            // An empty or null facade name returns null. Otherwise the class is loaded with the
            // package class's own loader.
            if (facadeName != null && facadeName.length > 0) {
                (secondArg as KPackageImpl).jClass.classLoader.loadClass(facadeName.replace('/', '.'))
            } else {
                null
            }
        }
        12 -> {
            // Builds "@" followed by the canonical class name and the entries in parentheses,
            // separated by ", ". An empty map gives "@a.B()" for a class a.B, and a class without
            // a canonical name prints null.
            with(StringBuilder()) {
                append('@')
                append((firstArg as Class<*>).canonicalName)
                (secondArg as Map<*, *>).entries.joinTo(this,
                        ", ", "(", ")",
                        transform = EntryFormatters.ENTRY as (Map.Entry<*, *>) -> CharSequence)
                toString()
            }
        }
        13 -> {
            val packageFragment = firstArg as JvmBuiltInClassDescriptorFactory
            // The factory's module, containing-declaration function and Cloneable name are private to it.
            val field = { fieldName: String ->
                JvmBuiltInClassDescriptorFactory::class.java.getDeclaredField(fieldName).apply { isAccessible = true }
            }
            // The containing declaration is computed from the factory's module by the factory's
            // own function.
            val module = field("moduleDescriptor").get(packageFragment) as ModuleDescriptor
            val containingDeclaration = (field("computeContainingDeclaration").get(packageFragment) as (ModuleDescriptor) -> Any?)
                .invoke(module) as DeclarationDescriptor
            val storageManager = secondArg as StorageManager
            // The built descriptor is an abstract interface with Any as its only supertype and no
            // source element.
            val impl = ClassDescriptorImpl(containingDeclaration, field("CLONEABLE_NAME").get(null) as Name, Modality.ABSTRACT,
                    ClassKind.INTERFACE, listOf(module.builtIns.anyType), SourceElement.NO_SOURCE, false, storageManager)
            // initialize is given a Cloneable member scope, an empty constructor set and no
            // primary constructor, and it has to run before the descriptor is returned.
            impl.initialize(CloneableClassScope(storageManager, impl), emptySet(), null)
            impl
        }
        14 -> {
            val descriptor = firstArg as LazyJavaClassDescriptor
            // The descriptor's own copy: an empty resolver cache and the extra supertype.
            descriptor.`copy$descriptors_jvm`(JavaResolverCache.EMPTY, secondArg as ClassDescriptor)
        }
        15 -> {
            // The cache's primary function maps the KClass to a serializer, and a result that is
            // not a Serializer throws at the cast.
            val serializer = ((firstArg as SerializerCache).primary as (KClass<*>) -> Any?)
                    .invoke(secondArg as KClass<*>) as Serializer
            SerializerEntry(serializer)
        }
        16 -> {
            val src = firstArg as EnumTypeSerializer
            val destAry = src.values
            // The descriptor is sized to the number of enum constants.
            val target = EnumDescriptor(secondArg as String, destAry.size)
            val tab: GeneratedDescriptor = target
            // Registers every constant name as an element; the name index is built once the last one is added
            for (i in destAry) {
                // Each constant takes the index after lastElementIndex, and its name, a false
                // optional flag and null annotations are stored at that slot.
                val usage = tab.lastElementIndex + 1
                tab.lastElementIndex = usage
                val names = tab.elementNames
                names[usage] = i.name
                tab.optionalFlags[usage] = false
                tab.elementAnnotations[usage] = null
                // When the last slot is filled, each name is mapped to its index, for example
                // names A and B give A=0 and B=1. With no constants the loop never runs, and
                // nameIndices is not set here.
                if (usage == tab.elementsCount - 1) {
                    val map = HashMap<String?, Int>()
                    for (index in names.indices) {
                        map[names[index]] = index
                    }
                    tab.nameIndices = map
                }
            }
            tab
        }
        17 -> {
            val diff = firstArg as String
            // The object descriptor gets no element descriptors. The serializer reaches it only
            // through the wrapping CapturingLambda.
            ServiceProvider.buildDescriptor(diff,
                    DescriptorKind.OBJECT,
                    emptyArray<Descriptor>(), CapturingLambda((secondArg as ObjectTypeSerializer), 7))
        }
        18 -> {
            val v = firstArg as LogStore
            val s = secondArg as DataHub
            // The directory is set before runIfEnabled. An exception from either, or from the
            // debug log, is captured in the Result and not thrown.
            val result = runCatching { SdkLogger.debug("[Hub] ${v.getName()} data store is being initialized with ops dir $s")
                v.directory = s
                v.runIfEnabled()
                true }
            // The Result, together with a fallback of false, goes to getOrReport, and the value it
            // returns is cast to Boolean as this branch's result.
            ResultReporter.getOrReport(12, result, false,
                    "[Hub] Error while initializing ${v.getName()} data store.", null) as Boolean
        }
        19 -> {
            val store = firstArg as LogStore
            val record = secondArg as BatchRecord
            // The insert runs inside runCatching, so a failing write is passed to reportFailure
            // and the branch still returns Unit.
            val result = runCatching {
                SdkLogger.debug("[Hub] Inserting log in ${store.getName()} data store")
                store.execute(FileOperation2(record, store.cacheStore), FileSelector(0))
            }
            ResultReporter.reportFailure(6, result, "[Hub] Error while store log in ${store.getName()} data store.", null)
            Unit
        }
        20 -> {
            val store = firstArg as LogStore
            val storeTag = store.getName()
            val storeEvent = secondArg as CoreEvent
            // Every event is logged, but only a FeaturesFetchedEvent changes anything. Other
            // events just return Unit.
            SdkLogger.debug("[Hub] $storeTag data store received event $storeEvent")
            if(storeEvent is FeaturesFetchedEvent) {
                val result = runCatching {
                    // With the flag on, the store is started through runIfEnabled. With it off, a
                    // LogFileOperation runs on the store's cache to delete its files.
                    val runningLoggingStore = if (FeatureFlags.isFeatureEnabled("INSTABUG_LOGS")) store else null
                    if (runningLoggingStore != null) {
                        SdkLogger.verbose("[Hub] $storeTag" + "feature is enabled, initializing")
                        runningLoggingStore.runIfEnabled()
                        Unit
                    } else {
                        SdkLogger.verbose("[Hub] $storeTag feature is disabled, deleting ...")
                        store.execute(LogFileOperation(store.cacheStore, 1), FileSelector(0))
                    }
                }
                // Failures from either path are reported, not thrown.
                ResultReporter.reportFailure(6, result, "[Hub] Error while handing $storeTag feature state changes.", null)
            }
            Unit
        }
        21 -> {
            val store = firstArg as LogStore
            val storeTag = store.getName()
            val storeEvent = secondArg as CoreEvent
            SdkLogger.debug("[Hub] $storeTag data store received event $storeEvent")
            if(storeEvent is FeaturesFetchedEvent) {
                val result = runCatching {
                    // This follows the same flow as kind 20, but the NETWORK_LOGS flag gates it.
                    val runningNetworkStore = if (FeatureFlags.isFeatureEnabled("NETWORK_LOGS")) store else null
                    if (runningNetworkStore != null) {
                        SdkLogger.verbose("[Hub] $storeTag" + "feature is enabled, initializing")
                        runningNetworkStore.runIfEnabled()
                        Unit
                    } else {
                        SdkLogger.verbose("[Hub] $storeTag feature is disabled, deleting ...")
                        store.execute(LogFileOperation(store.cacheStore, 1), FileSelector(0))
                    }
                }
                ResultReporter.reportFailure(6, result, "[Hub] Error while handing $storeTag feature state changes.", null)
            }
            Unit
        }
        22 -> { "Expected String value with key=${firstArg as String} in ${secondArg as JsonObject}." }
        23 -> {
            firstArg as LazyJavaResolverContext
            // Looks up the built-in class whose fully qualified name equals the annotation's and
            // returns that class's default type.
            firstArg.module.builtIns.getBuiltInClassByFqName((secondArg as JavaAnnotationDescriptor).fqName).defaultType
        }
        24 -> {
            // The qualifiers come from the annotations of the class or package fragment. Kind 25
            // does the same with an Annotations value passed directly.
            val annotations = (secondArg as ClassOrPackageFragmentDescriptor).annotations
            firstArg as LazyJavaResolverContext
            ContextKt.computeNewDefaultTypeQualifiers(firstArg, annotations)
        }
        25 -> {
            firstArg as LazyJavaResolverContext
            ContextKt.computeNewDefaultTypeQualifiers(firstArg, secondArg as Annotations)
        }
        26 -> {
            // The provider's own resolver context (its private c).
            var o = LazyJavaPackageFragmentProvider::class.java.getDeclaredField("c").apply { isAccessible = true }
                .get(firstArg as LazyJavaPackageFragmentProvider) as LazyJavaResolverContext
            var javaPackage = secondArg as JavaPackage
            // A new fragment is built on every call, and nothing here caches it.
            LazyJavaPackageFragment(o, javaPackage)
        }
        27 -> {
            // The scope's Java package is private to it.
            val javaPackage = LazyJavaPackageScope::class.java.getDeclaredField("jPackage").apply { isAccessible = true }
                .get(secondArg as LazyJavaPackageScope) as JavaPackage
            // The finder is queried with the package's fully qualified name.
            val knownNames = (firstArg as LazyJavaResolverContext).components.finder.knownClassNamesInPackage(javaPackage.fqName)
            // This branch returns the computed set of known class names, which may be null.
            knownNames
        }
        28 -> {
            // This follows the same sequence as kind 1, applied to the monitoring feature.
            MonitoringComponents.featuresHandler.value.handle((firstArg as FeaturesFetchedEvent).response)
            MonitoringFeature.updateEnabledState(secondArg as MonitoringFeature)
            Unit }
        else -> {
            val detection = firstArg as RatingDialogDetection
            val activity = secondArg as Activity
            val result = runCatching {
                // Keyboard detection runs only on API level 30 or higher. Lower levels only log a
                // skip message.
                if (Build.VERSION.SDK_INT >= 30) {
                    val params = detection.params
                    // Only one keyboard detector is kept alive per params holder
                    if (params.detectorRef?.get() == null) {
                        params.detectorRef = WeakReference(KeyboardDetector(activity, params))
                    }
                } else {
                    CoreLog.debug("IBG-Core", "Skipping keyboard duration detection")
                }
            }
            // A failure is reported to Diagnostics and logged with the same composed message, and
            // success does nothing further. Either way the branch returns Unit.
            val error = result.exceptionOrNull()
            if (error != null) {
                val message = Messages.compose("Error while initializing RatingDialogDetection ", error)
                Diagnostics.reportError(0, message, error)
                CoreLog.error("IBG-Core", message, error)
            }
            Unit
        }
    } }

    }
