package app.dispatch

import android.app.ApplicationExitInfo
import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.instabug.featuresrequest.ui.custom.o_2
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import anr.ThreadDumpBlock
import app.bugreport.util.AppUpdateSuccessListener
import app.bugreport.util.CollectionUtils
import app.bugreport.util.CollectionsKt2
import app.bugreport.util.plusCollection
import app.channel.request.LeaveChannelRequest
import app.channel.request2.ChangeLogsRequest
import app.chat.command.MessageCommand2
import app.database.ChannelDatabase
import app.datetime.CallExtendedClickListener
import app.datetime.PermissionClickListener
import app.session2.SessionConfig
import app.socket.AckMap
import app.socket.ApiCommandRouter
import chat.query.MyGroupChannelListQuery
import deserialization.MemberLookup
import deserialization.MemberNamesHolder
import diagnostics.network.NetworkDiagnostics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.`GivenFunctionsMemberScope$createFakeOverrides$4`
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt
import kotlin.time.AbstractLongTimeSource
import network.ApiClient
import network2.HttpTransport
import network2.TransportInitializer
import session.SessionKeyStore
import session.SessionManagerImpl
import supertypes.SupertypeList
import java.util.Collections as ListHelpers
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection

/**
 * Shared zero-argument lambda: [selector] picks the computation that is run on [payload].
 */
class SwitchLambda(@JvmField val payload: Any?, @JvmField val selector: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each selector casts payload to one fixed type, so a mismatched payload throws
     * ClassCastException. Any selector outside 0 to 28, including negatives, falls through to the
     * SessionManagerImpl branch.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> run {
            val integerType = payload as IntegerLiteralTypeConstructor
            val pro = integerType.b.k().j("Comparable").p()
            // The list is mutable so that Number can be appended. Comparable is parameterised with
            // integerType.d in IN variance, so Comparable is always the first entry.
            val refs = CollectionUtils.mutableListOf(
                arrayOf(
                    TypeSubstitutionKt.d(
                        pro,
                        ListHelpers.singletonList(TypeProjectionImpl(integerType.d, Variance.IN_VARIANCE)),
                        null,
                        2
                    )
                )
            ) as MutableCollection<Any?>
            val builtInsModule = integerType.b
            val integerTypes = CollectionUtils.listOf(arrayOf(builtInsModule.k().s(PrimitiveType.INT), builtInsModule.k().s(PrimitiveType.LONG), builtInsModule.k().s(PrimitiveType.BYTE), builtInsModule.k().s(PrimitiveType.SHORT))) as Iterable<KotlinType>
            // Number is added only when Int, Long, Byte or Short appears in integerType.c.
            // Otherwise the result is just the single Comparable entry.
            if (integerTypes.any { integerType.c.contains(it) }) {
                refs.add(builtInsModule.k().j("Number").p())
            }
            refs
        }
        1 -> run {
            val mergedScope = payload as GivenFunctionsMemberScope
            val fromSupertypes = mergedScope.h()
            val allOverrides = ArrayList<Any?>(3)
            val supertypes = mergedScope.b.g().a()
            val memberScopes = ArrayList<Any?>()
            for (supertype in supertypes as Iterable<KotlinType>) {
                AppUpdateSuccessListener.addAll(ResolutionScope.DefaultImpls.a(supertype.n(), null, 3), memberScopes)
            }
            val callables = memberScopes.filterIsInstance<CallableMemberDescriptor>()
            // Candidates are grouped by name, then split into functions and non-functions. Only
            // functions are matched against same-named entries from h(), and properties get an
            // empty list.
            for ((name, byName) in callables.groupBy { it.name }) {
                for ((isFunction, descriptors) in byName.groupBy { it is FunctionDescriptor }) {
                    val declared = if (isFunction) {
                        (fromSupertypes as Iterable<FunctionDescriptor>).filter { it.name == name }
                    } else {
                        emptyList()
                    }
                    OverridingUtil.f.h(name, descriptors, declared, mergedScope.b, `GivenFunctionsMemberScope$createFakeOverrides$4`(allOverrides, mergedScope))
                }
            }
            // The collected overrides come first, followed by everything h() returned.
            CollectionsKt2.plus(CollectionsKt.b(allOverrides), fromSupertypes)
        }

        2 -> run {
            val substitutor = (payload as TypeSubstitutor).g()

            TypeSubstitutor.e(substitutor)
        }
        3 -> run {
            (payload as CountDownLatch).countDown()
            Unit
        }
        4 -> run {
            val checker = payload as MemberLookup
            checker.lookup.compute(checker.key)
        }
        5 -> run {
            TypeParameterUtilsKt.b(payload as DeserializedClassDescriptor)
        }
        6 -> run {
            val deserializedScope = payload as MemberNamesHolder
            // A HashSet collapses names that several supertypes or the proto declare more than
            // once.
            val generatedNames = HashSet<Any?>()
            val thisDescriptor = deserializedScope.classDescriptor

            for (supertype in thisDescriptor.o.a() as List<KotlinType>) {
                for (element in ResolutionScope.DefaultImpls.a(supertype.n(), null, 3)) {
                    val descriptor = element as DeclarationDescriptor
                    // Only functions and properties contribute names here. Nested classes and
                    // other descriptors are skipped.
                    if (descriptor is SimpleFunctionDescriptor || descriptor is PropertyDescriptor) {
                        generatedNames.add(descriptor.name)
                    }
                }
            }

            val classProto = thisDescriptor.f

            // Names declared in this class's own proto are added on top of the inherited ones,
            // resolved through the class's name table.
            for (function in classProto.q as List<ProtoBuf.Function>) {
                val functionName = NameResolverUtilKt.b(thisDescriptor.m.b, function.f)
                generatedNames.add(functionName)
            }

            for (property in classProto.r as List<ProtoBuf.Property>) {
                generatedNames.add(NameResolverUtilKt.b(thisDescriptor.m.b, property.f))
            }
            plusCollection(generatedNames, generatedNames)
        }

        7 -> run { // DeserializedMemberScope
            val deserializedMemberScope = payload as DeserializedMemberScope
            // If n() is null, the whole result is null rather than a partial set.
            val functionsNames = deserializedMemberScope.n() ?: return@run null
            val propertyNames = deserializedMemberScope.m()
            val classNames = deserializedMemberScope.c.e()

            // The result is the union of function, class and property names.
            plusCollection(functionsNames, plusCollection(classNames, propertyNames))
        }

        8 -> run {
            val deliveryThread = payload as o_2
            val globalTransportScope = deliveryThread.b as Context
            val currentDeliveryTag = deliveryThread.c as CleverTapInstanceConfig
            val query = deliveryThread.d as CallExtendedClickListener

            val instanceContext = currentDeliveryTag.c()
            val accountId = currentDeliveryTag.a_2
            val instanceSslFile = currentDeliveryTag.u

            val sharedTransport = HttpTransport().apply {
                sslSocketFactory = instanceSslFile
                certLoader = instanceContext
                managedTlsCtx = accountId
                // Kotlin's default lazy is synchronized, so each initializer runs at most once, on
                // first access.
                lazyPrimary = lazy(TransportInitializer(this, 0))
                lazySecondary = lazy(TransportInitializer(this, 1))
            }

            // Both domains default to null when nothing is stored under the key.
            val domain = PermissionClickListener.readString(globalTransportScope, currentDeliveryTag, "comms_dmn", null)
            val spikyDomain = PermissionClickListener.readString(globalTransportScope, currentDeliveryTag, "comms_dmn_spiky", null)
            val instanceConfig = query.details()
            val managedTlsCtx = instanceConfig.version.toString()

            ApiClient(
                sharedTransport,
                domain,
                spikyDomain,
                currentDeliveryTag.b,
                currentDeliveryTag.d,
                currentDeliveryTag.e,
                currentDeliveryTag.f,
                accountId,
                currentDeliveryTag.c,
                managedTlsCtx,
                currentDeliveryTag.c(),
                accountId
            )
        }

        // The element is read when invoked, not when the lambda is built, so it disconnects
        // whatever connection the ref holds at that moment.
        9 -> run {
            ((payload as Ref.ObjectRef<*>).element as HttpsURLConnection).disconnect()
            Unit
        }

        10 -> run {
            // For a header such as "main" daemon prio=5 tid=1 Runnable, group 1 is main, 2 is 5, 3
            // is 1 and 4 is Runnable. Every part after the quoted name is optional.
            Pattern.compile(
                "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
            ).matcher((payload as ThreadDumpBlock).threadBlock).also {
                // The boolean from find() is discarded. On a non-matching line, reading groups
                // from the returned matcher throws IllegalStateException.
                it.find()
            }
        }

        11 -> run { // AbstractTypeConstructor
            val collection = (payload as AbstractTypeConstructor).g()
            SupertypeList(collection)
        }

        12 -> run { // StarProjection
            StarProjectionImplKt.a((payload as StarProjectionImpl).a)
        }

        // The eraser's toString() becomes part of the error type's description.
        13 -> run {
            ErrorUtils.c(
                ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND,
                (payload as TypeParameterUpperBoundEraser).toString()
            )
        }

        // This yields null when b is null, instead of invoking anything.
        14 -> run {
            (payload as NewCapturedTypeConstructor).b?.invoke()
        }

        15 -> run {
            val router = payload as ApiCommandRouter
            val applicationContext = router.context
            AckMap(applicationContext)
        }

        16 -> run {
            (payload as Array<*>).iterator()
        }

        17 -> run { (payload as Iterable<*>).iterator() }

        18 -> run {
            val request = payload as LeaveChannelRequest
            request.removeOperator
        }

        // The payload is returned unchanged.
        19 -> {
            payload
        }

        20 -> {
            val applicationExitInfo = payload as ApplicationExitInfo
            val traceInputStream = applicationExitInfo.traceInputStream
            traceInputStream
        }

        // The result is always false. The cast still rejects a payload that is not a
        // SessionConfig.
        21 -> {
            payload as SessionConfig
            false
        }

        22 -> {
            val changeLogsRequest = payload as ChangeLogsRequest
            changeLogsRequest.active
        }

        23 -> {
            val query = payload as MyGroupChannelListQuery
            query.isFirst
        }

        // The result is always 0L, with the same type check on the payload.
        24 -> {
            payload as AbstractLongTimeSource
            0L
        }

        25 -> {
            val fileUrlInfo = payload as UploadableFileUrlInfo
            fileUrlInfo.getRequireAuth()
        }

        26 -> {
            val command = payload as MessageCommand2
            command.silent
        }

        27 -> {
            val scope = payload as NetworkDiagnostics
            val future = scope.dumpTask
            // Passing false lets a task that is already running finish without being interrupted.
            future?.cancel(false)
            // The field is cleared before dumping, so a later call does not cancel the same future
            // again.
            scope.dumpTask = null
            scope.dumpToCache()
            Unit
        }

        28 -> {
            val store = payload as ChannelDatabase
            store.open()
        }

        else -> {
            val keyStore = payload as SessionManagerImpl
            var context = keyStore.context
            SessionKeyStore(context)
        }
    }
}
