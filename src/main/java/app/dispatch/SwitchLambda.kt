/*
 * Implements one zero-argument function object whose integer selector chooses among 29 separate
 * computations on a single untyped payload. Payload and selector are fixed at construction, and
 * each invoke() repeats the selected work, so any caching has to happen in the caller. Many
 * branches reach private members of kotlin-reflect descriptor, scope and type classes through
 * libraryMember, or through reflective constructors that are made accessible. The remaining
 * branches build network clients, key stores and iterators, read a flag, or release a latch. The
 * private helper at the end reads an integer literal constructor's type for selector 0.
 */
package app.dispatch

import android.app.ApplicationExitInfo
import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.instabug.featuresrequest.ui.custom.SharedViewBinding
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
import com.clevertap.android.sdk.DeviceInfo as CallExtendedClickListener
import app.datetime.PermissionClickListener
import app.session2.SessionConfig
import app.socket.AckMap
import app.socket.ApiCommandRouter
import chat.query.MyGroupChannelListQuery
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass as MemberLookup
import diagnostics.network.NetworkDiagnostics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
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
import lazyinit.LazyHolder
import session.SessionKeyStore
import session.SessionManagerImpl
import java.util.Collections as ListHelpers
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection

/**
 * Shared zero-argument lambda: [selector] picks the computation that is run on [payload].
 */
class SwitchLambda(@JvmField val payload: Any?, @JvmField val selector: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The payload is cast to the type its selector expects, so pairing a selector with the wrong
     * payload fails with ClassCastException when invoke() runs, not when the lambda is
     * constructed.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> run {
            // Builds the supertypes of an integer literal type: Comparable<in T>, where T is the
            // literal's own type, and Number when the literal can also be Int, Long, Byte or
            // Short.
            val integerType = payload as IntegerLiteralTypeConstructor
            val pro = integerType.builtIns.comparable.defaultType
            // The list is mutable because Number may be appended below; the in-projection keeps
            // the Comparable annotations of the default type.
            val refs = CollectionUtils.mutableListOf(
                arrayOf(
                    TypeSubstitutionKt.replace(
                        pro,
                        ListHelpers.singletonList(TypeProjectionImpl(Variance.IN_VARIANCE, integerLiteralType(integerType))),
                        pro.annotations
                    )
                )
            ) as MutableCollection<Any?>
            val builtInsModule = integerType
            val integerTypes = CollectionUtils.listOf(arrayOf(builtInsModule.builtIns.getPrimitiveKotlinType(PrimitiveType.INT), builtInsModule.builtIns.getPrimitiveKotlinType(PrimitiveType.LONG), builtInsModule.builtIns.getPrimitiveKotlinType(PrimitiveType.BYTE), builtInsModule.builtIns.getPrimitiveKotlinType(PrimitiveType.SHORT))) as Iterable<KotlinType>
            // Example: if possibleTypes is {Int, Long}, Int matches, so the result is
            // [Comparable<in T>, Number]; if no type in possibleTypes is one of the four, only
            // Comparable is returned.
            if (integerTypes.any { integerType.possibleTypes.contains(it) }) {
                refs.add(builtInsModule.builtIns.number.defaultType)
            }
            refs
        }
        1 -> run {
            // Builds fake overrides for a given-functions scope: every callable inherited from the
            // containing class's supertypes is matched against the functions that class declares.
            val mergedScope = payload as GivenFunctionsMemberScope
            val fromSupertypes = libraryMember(mergedScope, GivenFunctionsMemberScope::class.java, "computeDeclaredFunctions") as List<FunctionDescriptor>
            val allOverrides = ArrayList<Any?>(3)
            val containingClass = libraryMember(mergedScope, GivenFunctionsMemberScope::class.java, "containingClass") as ClassDescriptor
            val supertypes = containingClass.typeConstructor.supertypes
            // Holds descriptors of every kind from all supertype scopes; non-callables are
            // filtered out next.
            val memberScopes = ArrayList<Any?>()
            for (supertype in supertypes as Iterable<KotlinType>) {
                AppUpdateSuccessListener.addAll(supertype.memberScope.getContributedDescriptors(DescriptorKindFilter.ALL, (MemberScope::class.java.getField("Companion").get(null) as MemberScope.Companion).getALL_NAME_FILTER()), memberScopes)
            }
            val callables = memberScopes.filterIsInstance<CallableMemberDescriptor>()
            for ((name, byName) in callables.groupBy { it.name }) {
                // Descriptors sharing a name are split into functions and properties, because only
                // functions are compared against the declared functions. Properties get an empty
                // declared list, so every inherited property becomes a fake override.
                for ((isFunction, descriptors) in byName.groupBy { it is FunctionDescriptor }) {
                    val declared = if (isFunction) {
                        (fromSupertypes as Iterable<FunctionDescriptor>).filter { it.name == name }
                    } else {
                        emptyList()
                    }
                    // The strategy object is built with allOverrides as its list argument, and its
                    // results are collected there; allOverrides starts empty for each invoke().
                    OverridingUtil.DEFAULT.generateOverridesInFunctionGroup(name, descriptors, declared, containingClass, Class.forName("kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope\$createFakeOverrides\$4")
                        .getDeclaredConstructor(ArrayList::class.java, GivenFunctionsMemberScope::class.java).apply { isAccessible = true }.newInstance(allOverrides, mergedScope) as OverridingStrategy)
                }
            }
            // The result lists the compacted generated overrides first and then the declared
            // functions.
            CollectionsKt2.plus(CollectionsKt.compact(allOverrides), fromSupertypes)
        }

        2 -> run {
            // Builds a fresh TypeSubstitutor over the payload's existing substitution.
            val substitutor = (payload as TypeSubstitutor).substitution

            TypeSubstitutor.create(substitutor)
        }
        3 -> run {
            (payload as CountDownLatch).countDown()
            Unit
        }
        4 -> run {
            // Calls the scope factory with the owner module's type refiner and returns what the
            // factory produces.
            val checker = payload as MemberLookup<*>
            (libraryMember(checker, MemberLookup::class.java, "scopeFactory") as Function1<Any?, Any?>).invoke(libraryMember(checker, MemberLookup::class.java, "kotlinTypeRefinerForOwnerModule"))
        }
        5 -> run {
            TypeParameterUtilsKt.computeConstructorTypeParameters(payload as DeserializedClassDescriptor)
        }
        6 -> run {
            // Collects the member names of a deserialized class: functions and properties
            // inherited from all supertypes, plus the functions and properties declared in its
            // class proto.
            val deserializedScope = payload!!
            val generatedNames = HashSet<Any?>()
            // The enclosing class descriptor is read from the payload's this$0 member, which makes
            // this branch depend on the payload's runtime class.
            val thisDescriptor = libraryMember(deserializedScope, deserializedScope.javaClass, "this\$0") as DeserializedClassDescriptor

            for (supertype in thisDescriptor.typeConstructor.supertypes as Collection<KotlinType>) {
                for (element in supertype.memberScope.getContributedDescriptors(DescriptorKindFilter.ALL, (MemberScope::class.java.getField("Companion").get(null) as MemberScope.Companion).getALL_NAME_FILTER())) {
                    val descriptor = element as DeclarationDescriptor
                    // Only simple functions and properties contribute names; inherited classifiers
                    // and other descriptors are skipped.
                    if (descriptor is SimpleFunctionDescriptor || descriptor is PropertyDescriptor) {
                        generatedNames.add(descriptor.name)
                    }
                }
            }

            val classProto = thisDescriptor.classProto

            for (function in classProto.functionList as List<ProtoBuf.Function>) {
                // Proto entries hold name indexes, so each index is resolved through the class's
                // name resolver.
                val functionName = NameResolverUtilKt.getName(thisDescriptor.c.nameResolver, function.name)
                generatedNames.add(functionName)
            }

            for (property in classProto.propertyList as List<ProtoBuf.Property>) {
                generatedNames.add(NameResolverUtilKt.getName(thisDescriptor.c.nameResolver, property.name))
            }
            // The set is used as both arguments, so the result contains exactly the collected
            // names.
            plusCollection(generatedNames, generatedNames)
        }

        7 -> run { // DeserializedMemberScope
            val deserializedMemberScope = payload as DeserializedMemberScope
            // If getNonDeclaredClassifierNames yields null, the whole branch returns null.
            val functionsNames = libraryMember(deserializedMemberScope, DeserializedMemberScope::class.java, "getNonDeclaredClassifierNames") as Set<Any?>? ?: return@run null
            // The type alias names come from the scope's nested Implementation object, which is
            // stored in its impl member.
            val propertyNames = libraryMember(libraryMember(deserializedMemberScope, DeserializedMemberScope::class.java, "impl")!!, Class.forName(DeserializedMemberScope::class.java.name + "\$Implementation"), "getTypeAliasNames") as Set<Any?>
            val classNames = deserializedMemberScope.`getClassNames$deserialization`()

            // The result combines the non-declared classifier names, the class names and the type
            // alias names.
            plusCollection(functionsNames, plusCollection(classNames, propertyNames))
        }

        8 -> run {
            // Reads a Context, an instance config and device info from the payload's b, c and d
            // members, then builds an ApiClient on a new HttpTransport.
            val deliveryThread = payload as SharedViewBinding
            val globalTransportScope = deliveryThread.b as Context
            val currentDeliveryTag = deliveryThread.c as CleverTapInstanceConfig
            val query = deliveryThread.d as CallExtendedClickListener

            val instanceContext = currentDeliveryTag.logger
            val accountId = currentDeliveryTag.accountId
            val instanceSslFile = currentDeliveryTag.isSslPinningEnabled

            // The transport takes the SSL pinning flag, the config's logger and the account id,
            // which is assigned to userAgent. Helper and listener are deferred through LazyHolder,
            // with TransportInitializer selectors 0 and 1 bound to this transport.
            val sharedTransport = HttpTransport().apply {
                closed = instanceSslFile
                context = instanceContext
                userAgent = accountId
                helper = LazyHolder(TransportInitializer(this, 0))
                listener = LazyHolder(TransportInitializer(this, 1))
            }

            // Stored domain values are read under the keys comms_dmn and comms_dmn_spiky, with
            // null as the fallback.
            val domain = PermissionClickListener.readString(globalTransportScope, currentDeliveryTag, "comms_dmn", null)
            val spikyDomain = PermissionClickListener.readString(globalTransportScope, currentDeliveryTag, "comms_dmn_spiky", null)
            val instanceConfig = query
            // The device's SDK version is passed to the client as a string.
            val managedTlsCtx = instanceConfig.sdkVersion.toString()

            ApiClient(
                sharedTransport,
                domain,
                spikyDomain,
                currentDeliveryTag.accountRegion,
                currentDeliveryTag.proxyDomain,
                currentDeliveryTag.spikyProxyDomain,
                null, // the served config (6.0.0) has no custom handshake domain
                accountId,
                currentDeliveryTag.accountToken,
                managedTlsCtx,
                currentDeliveryTag.logger,
                accountId
            )
        }

        9 -> run {
            ((payload as Ref.ObjectRef<*>).element as HttpsURLConnection).disconnect()
            Unit
        }

        10 -> run {
            // Parses a thread dump header. Group 1 is the quoted thread name, groups 2 and 3 are
            // prio and tid, and group 4 is a trailing state word.
            Pattern.compile(
                "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
            ).matcher((payload as ThreadDumpBlock).threadBlock).also {
                // find() runs before the matcher is returned so its groups can be read. If the
                // header does not match, the same matcher comes back with no match.
                it.find()
            }
        }

        11 -> run { // AbstractTypeConstructor
            // Computes the constructor's supertypes and wraps them in the private nested
            // Supertypes holder through its Collection constructor.
            val collection = libraryMember(payload as AbstractTypeConstructor, AbstractTypeConstructor::class.java, "computeSupertypes") as Collection<KotlinType>
            Class.forName(AbstractTypeConstructor::class.java.name + "\$Supertypes").getDeclaredConstructor(Collection::class.java).apply { isAccessible = true }.newInstance(collection)
        }

        12 -> run { // StarProjection
            // Builds the star-projection type of the projection's type parameter.
            StarProjectionImplKt.starProjectionType(libraryMember(payload as StarProjectionImpl, StarProjectionImpl::class.java, "typeParameter") as TypeParameterDescriptor)
        }

        13 -> run {
            // Returns an error type of kind CANNOT_COMPUTE_ERASED_BOUND labelled with the eraser's
            // toString().
            ErrorUtils.createErrorType(
                ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND,
                (payload as TypeParameterUpperBoundEraser).toString()
            )
        }

        14 -> run {
            (libraryMember(payload as NewCapturedTypeConstructor, NewCapturedTypeConstructor::class.java, "supertypesComputation") as Function0<*>?)?.invoke()
        }

        15 -> run {
            val router = payload as ApiCommandRouter
            val applicationContext = router.context
            // Builds a new AckMap on the router's context.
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

        19 -> {
            // Returns the payload unchanged, whatever it is.
            payload
        }

        20 -> {
            val applicationExitInfo = payload as ApplicationExitInfo
            // The platform returns null here when no trace was recorded for the exit, so callers
            // can get null.
            val traceInputStream = applicationExitInfo.traceInputStream
            traceInputStream
        }

        21 -> {
            // The cast still checks the payload's type, but the result is always false.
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

        24 -> {
            // The payload is checked to be a time source, and the result is always 0L.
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
            // A pending dump task is cancelled without interrupting it and then cleared before
            // dumpToCache() runs directly.
            future?.cancel(false)
            scope.dumpTask = null
            scope.dumpToCache()
            Unit
        }

        28 -> {
            val store = payload as ChannelDatabase
            // Opens the database and returns whatever open() returns.
            store.open()
        }

        else -> {
            // Any selector outside 0 to 28, negative ones included, lands here and needs a
            // SessionManagerImpl payload.
            val keyStore = payload as SessionManagerImpl
            var context = keyStore.context
            SessionKeyStore(context)
        }
    }
}

// The integer literal's type is its constructor's private field "type" (read with DispatchLambda's libraryMember).

private fun integerLiteralType(constructor: IntegerLiteralTypeConstructor): KotlinType =
    libraryMember(constructor, IntegerLiteralTypeConstructor::class.java, "type") as KotlinType
