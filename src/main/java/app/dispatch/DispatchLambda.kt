/*
 * Implements a one-argument function object whose behaviour is chosen by the integer kind. The
 * target holds the value each branch captured, and p0 is the call's argument. Every call casts
 * both to the types its branch expects, so a wrong kind and target pairing only fails with
 * ClassCastException when invoked. Most branches perform a side effect and return Unit; the rest
 * return a type, descriptor, boolean, string or id. The kotlin-reflect branches reach non-public
 * members through libraryMember, which reads a declared field when called without arguments and
 * otherwise invokes a declared method matched by name and argument count.
 */
package app.dispatch

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.instabug.library.sessionreplay.monitoring.s_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseCode.bindingExt.showIf
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.userOnboarding.AppAndConsultationLanguageActivity
import com.telvavia.phone.advice.utils.AppGlobals
import com.telvavia.phone.advice.utils.CommonUtils
import completion.DoneCallback
import kotlin.coroutines.Continuation as SuspendContinuation
import examination.ExaminationNode
import app.feedback.FeedbackBottomSheet
import rating.AppRatingResponse as FeedbackSubmitResponse
import items.ListEntry
import java.io.File
import java.io.InputStream
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeParameterErasureOptions
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.checker.IntersectionTypeKt
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry
import languagesettings.LanguageSettingsScreen
import app.callback.dispatch.LocaleManager
import localeutil.LocaleUpdater
import logging.Logger
import replayanalytics.ReplayAnalytics
import replayanalytics.ReplayChecks
import replaylog.ReplayLog
import results.LongResult
import results.ResultRecord
import ws.FailureNotifier as PongTimeoutTask
import connect.WebSocketClient as WebSocketManager

/**
 * Fixes kind and target at construction and reports arity 1 to Lambda, so each instance behaves as
 * exactly one of the branches below for its whole life.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p0: Any?): Any? = when (kind) {
        // Asks the module's built-ins for the primitive array type matching the captured
        // PrimitiveType; for example, an INT target yields the Kotlin type of IntArray.
        0 -> (p0 as ModuleDescriptor).builtIns.getPrimitiveArrayKotlinType(target as PrimitiveType)
        // Returns the captured type whatever the argument is, so this kind acts as a constant
        // function.
        1 -> target as KotlinType
        2 -> {
            val activity = p0 as Activity
            val localeHelper = target as LocaleManager
            // The stored locale is read once and applied to both contexts below, so both end up
            // with the same value.
            val locale = localeHelper.store.getLocale()
            LocaleUpdater.updateLocale(activity, locale)
            val appContext = activity.applicationContext
            // The application context gets the same update only when it is a different object,
            // which keeps the activity from being updated twice.
            if (appContext !== activity) LocaleUpdater.updateLocale(appContext, locale)
            try {
                // Re-reads the manifest label after the locale change so that the title is
                // resolved in the new language; labelRes 0 means no label is declared, and the
                // current title stays.
                val labelRes = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA).labelRes
                if (labelRes != 0) activity.setTitle(labelRes)
            } catch (e: PackageManager.NameNotFoundException) {
                // If the activity's component cannot be found, the locale stays applied and only
                // the title refresh is skipped.
                e.printStackTrace()
            }
            Unit
        }
        3 -> {
            val provider = target as AbstractDeserializedPackageFragmentProvider
            // The provider's components and its findPackage method are not public, so both are
            // reached reflectively; the fragment is initialized with those components before it is
            // returned, and a missing package yields null.
            val components = libraryMember(provider, AbstractDeserializedPackageFragmentProvider::class.java, "components") as DeserializationComponents
            (libraryMember(provider, AbstractDeserializedPackageFragmentProvider::class.java, "findPackage", p0 as FqName) as DeserializedPackageFragment?)?.also { pkg ->
                pkg.initialize(components)
            }
        }
        4 -> {
            // The key is a lookup object whose classId and classData fields are read from its own
            // runtime class, so any key type carrying those two members works here.
            val key = p0!!
            val cd = target as ClassDeserializer
            val components = libraryMember(cd, ClassDeserializer::class.java, "components") as DeserializationComponents
            val classId = libraryMember(key, key.javaClass, "classId") as ClassId
            // Fictitious class factories take precedence over deserialized class data
            val local = components.fictitiousClassDescriptorFactories.firstNotNullOfOrNull { it.createClass(classId) }
            if (local != null) {
                local
            } else if ((ClassDeserializer::class.java.getField("Companion").get(null) as ClassDeserializer.Companion).getBLACK_LIST().contains(classId)) {
                null
            } else {
                // Class data carried by the key wins; the component finder is consulted only when
                // the key has none, and null from both ends the lookup with null.
                val classData = libraryMember(key, key.javaClass, "classData") as ClassData? ?: components.classDataFinder.findClassData(classId)
                if (classData == null) {
                    null
                } else {
                    val outerClassId = classId.outerClassId
                    val nameResolver = classData.component1()
                    val classProto = classData.component2()
                    val metadataVersion = classData.component3()
                    // A top-level class takes its context from the first package fragment that is
                    // either not deserialized or whose member scope lists the short name; when no
                    // fragment qualifies, invoke returns null.
                    val context = if (outerClassId == null) {
                        val fragment = PackageFragmentProviderKt.packageFragments(components.packageFragmentProvider, classId.packageFqName).firstOrNull {
                            it !is DeserializedPackageFragment ||
                                ((it as DeserializedPackageFragmentImpl).memberScope as DeserializedMemberScope).`getClassNames$deserialization`()
                                    .contains(classId.shortClassName)
                        } ?: return null
                        // Builds a fresh context from the class proto's own type table and version
                        // requirement table, with no containing source for top-level classes.
                        components.createContext(
                            fragment,
                            nameResolver,
                            TypeTable(classProto.typeTable),
                            (VersionRequirementTable::class.java.getField("Companion").get(null) as VersionRequirementTable.Companion).create(classProto.versionRequirementTable),
                            metadataVersion,
                            null
                        )
                    } else {
                        // A nested class first deserializes its outer class through the same
                        // ClassDeserializer, so deep nesting recurses outward; it returns null
                        // when the outer class is not deserialized or does not declare this short
                        // name.
                        val outerClass = cd.deserializeClass(outerClassId, null) as? DeserializedClassDescriptor ?: return null
                        if (!outerClass.`hasNestedClass$deserialization`(classId.shortClassName)) return null
                        // A nested class reuses the outer class's context instead of building a
                        // new one.
                        outerClass.c
                    }
                    // The fourth component of the class data is passed as the descriptor's source
                    // element.
                    DeserializedClassDescriptor(context, classProto, nameResolver, metadataVersion, classData.component4())
                }
            }
        }
        5 -> {
            val sourceStream = p0 as InputStream
            val destinationFile = target as File

            // Opening the file's output stream replaces any existing content; use closes that
            // stream even when the copy throws.
            destinationFile.outputStream().use { destinationStream ->
                sourceStream.copyTo(destinationStream)
            }
            Unit
        }
        6 -> {
            val packet = p0 as LongResult
            (target as Ref.LongRef).element = packet.value()
            Unit
        }
        7 -> {
            (target as Ref.IntRef).element++
            Unit
        }
        8 -> {
            val state = p0 as com.telvavia.phone.advice.main.network.ApiState<*>
            val dialog = target as FeedbackBottomSheet

            // Success and Error each get handling below; any other state, including Loading,
            // changes nothing.
            val isSuccess = state is com.telvavia.phone.advice.main.network.ApiState.Success<*>
            // A null activity means the sheet is no longer attached, and every branch below then
            // does nothing, including the dismiss.
            val fragmentHost = dialog.activity

            if (isSuccess) {
                fragmentHost?.let {
                    dialog.analytics?.let { it1 -> com.instabug.bug.SharedHelpers.logEvent(it1, "play_store_api_success") }

                    // Feedback counts as submitted only when the success carries data; a success
                    // with null data leaves the globals alone and keeps the sheet open.
                    if (state.data as FeedbackSubmitResponse? != null) {
                        // Clearing the pending flag and id marks the stored feedback as sent
                        // before any follow-up screen is shown.
                        AppGlobals.feedbackPending = false
                        AppGlobals.feedbackId = ""

                        // A rating of exactly "5" takes the store path; every other value,
                        // including a missing one, goes to the else branch below.
                        if (dialog.rating == "5") {
                            if (dialog.fromConsultation == "true") {
                                val args = dialog.arguments
                                // A five-star rating from a free consultation only tells the chat
                                // screen that feedback is no longer needed; any other consultation
                                // does nothing extra.
                                if (args?.getBoolean("isFreeConsultation") == true) {
                                    try {
                                        if (dialog.requireActivity() is com.telvavia.phone.advice.javaclass.ChatScreenActivity) {
                                            val activity = dialog.requireActivity()
                                            (activity as com.telvavia.phone.advice.javaclass.ChatScreenActivity).updateFeedbackState(false)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                // Outside a consultation, the app's store page opens only when the
                                // global flag allows it; otherwise a string resource message is
                                // shown instead.
                                if (AppGlobals.openPlayStoreOnRating) {
                                    try {
                                        val intent = android.content.Intent(
                                            android.content.Intent.ACTION_VIEW,
                                            android.net.Uri.parse("https://play.google.com/store/apps/details?id=${it.packageName}")
                                        )
                                        dialog.startActivity(intent)
                                    } catch (e: android.content.ActivityNotFoundException) {
                                        // On ActivityNotFoundException the same view intent is
                                        // started once more, and a second failure is only logged.
                                        val intent = android.content.Intent(
                                            android.content.Intent.ACTION_VIEW,
                                            android.net.Uri.parse("https://play.google.com/store/apps/details?id=${it.packageName}")
                                        )
                                        try {
                                            dialog.startActivity(intent)
                                        } catch (e2: android.content.ActivityNotFoundException) {
                                            e2.printStackTrace()
                                        }
                                    }

                                    try {
                                        // After the store page is started, the chat screen, if it
                                        // is the host, is told feedback is no longer pending.
                                        if (dialog.requireActivity() is com.telvavia.phone.advice.javaclass.ChatScreenActivity) {
                                            val activity = dialog.requireActivity()
                                            (activity as com.telvavia.phone.advice.javaclass.ChatScreenActivity).updateFeedbackState(false)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    CommonUtils.showMessage(
                                        it,
                                        dialog.resources.getString(2132017296)
                                    )
                                }
                            }
                        } else {
                            if (dialog.fromConsultation == "true") {
                                val args = dialog.arguments
                                // A lower rating from a free consultation updates the chat screen
                                // in the same way as the five-star case.
                                if (args?.getBoolean("isFreeConsultation") == true) {
                                    try {
                                        if (dialog.requireActivity() is com.telvavia.phone.advice.javaclass.ChatScreenActivity) {
                                            val activity = dialog.requireActivity()
                                            (activity as com.telvavia.phone.advice.javaclass.ChatScreenActivity).updateFeedbackState(false)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    val cashbackDialog = dialog.cashbackAlertDialog.value
                                    // The cashback dialog is shown only when it is not already
                                    // visible, which keeps it from being added twice.
                                    if (!cashbackDialog.isVisible) {
                                        try {
                                            val cashbackAmount = CommonUtils.parseAmount(dialog.arguments?.getString("cashbackAmount"))
                                            // A cashback amount of zero or less shows nothing; the
                                            // original string, not the parsed number, is forwarded
                                            // to the dialog's arguments.
                                            if (cashbackAmount > 0) {
                                                val cbd = dialog.cashbackAlertDialog.value
                                                val dialogArguments = Bundle()
                                                dialogArguments.putString(
                                                    "cashbackAmount",
                                                    dialog.arguments?.getString("cashbackAmount")
                                                )
                                                cbd.arguments = dialogArguments

                                                dialog.cashbackAlertDialog.value.showIf(
                                                    dialog.parentFragmentManager,
                                                    dialog.cashbackAlertDialog.value.tag
                                                )
                                            }
                                        } catch (e: Exception) {
                                            // Ignore exception
                                        }
                                    }
                                }
                            } else {
                                // A lower rating given outside a consultation only thanks the
                                // user.
                                Toast.makeText(it, "Thanks for your feedback!", Toast.LENGTH_SHORT).show()
                            }
                        }

                        // Reached for every success that has data, whatever the rating, so the
                        // sheet always closes after a recorded submission.
                        dialog.dismiss()
                    }
                }
            } else if (state is com.telvavia.phone.advice.main.network.ApiState.Error) {
                fragmentHost?.let {
                    // An error is logged to analytics, reported with a toast, and closes the
                    // sheet, so the user must reopen it to retry.
                    dialog.analytics?.let { it1 -> com.instabug.bug.SharedHelpers.logEvent(it1, "play_store_api_error") }
                    Toast.makeText(it, "Something went wrong!", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            } else {
                state is com.telvavia.phone.advice.main.network.ApiState.Loading<*>
            }
            Unit
        }
        // Two entries match when their ids are equal, whatever their other fields hold.
        9 -> (p0 as ListEntry).id == (target as ListEntry).id
        // Refines the captured intersection constructor with the given refiner and builds its type
        // from the result.
        10 -> (target as IntersectionTypeConstructor).refine(p0 as KotlinTypeRefiner).createType()
        11 -> {
            val request = p0!!
            // The request's typeParameter and typeAttr fields are read from its own runtime class.
            val typeParameter = libraryMember(request, request.javaClass, "typeParameter") as TypeParameterDescriptor
            val visitor = target as TypeParameterUpperBoundEraser
            val erasureTypeAttributes = libraryMember(request, request.javaClass, "typeAttr") as ErasureTypeAttributes
            val visitedTypeParameters = erasureTypeAttributes.visitedTypeParameters
            // A parameter already on the visited path would recurse forever, so the eraser's
            // default type is returned instead.
            if (visitedTypeParameters != null && visitedTypeParameters.contains(typeParameter.original)) {
                libraryMember(visitor, TypeParameterUpperBoundEraser::class.java, "getDefaultType", erasureTypeAttributes)
            } else {
                val upperBounds = typeParameter.defaultType
                val upperBoundsVisited = LinkedHashSet<TypeParameterDescriptor>()
                // Gathers the type parameters reachable from this parameter's default type, in
                // insertion order and without duplicates, passing along the ones already visited.
                upperBoundsVisited.addAll(TypeUtilsKt.extractTypeParametersFromUpperBounds(upperBounds, visitedTypeParameters))
                val map = upperBoundsVisited.associate { upperBoundsCast ->
                    val substitution = if (visitedTypeParameters != null && visitedTypeParameters.contains(upperBoundsCast)) {
                        TypeUtils.makeStarProjection(upperBoundsCast, erasureTypeAttributes)
                    } else {
                        val defaultProjection = visitor.getErasedUpperBound(upperBoundsCast, erasureTypeAttributes.withNewVisitedTypeParameter(typeParameter))
                        (libraryMember(visitor, TypeParameterUpperBoundEraser::class.java, "projectionComputer") as ErasureProjectionComputer).computeProjection(upperBoundsCast, erasureTypeAttributes, visitor, defaultProjection)
                    }
                    // Maps each parameter's type constructor to its substitute; for T :
                    // Comparable<U>, U's constructor maps to U's erased projection.
                    upperBoundsCast.typeConstructor to substitution
                }
                val builder: List<KotlinType> = typeParameter.upperBounds

                val a = (TypeConstructorSubstitution::class.java.getField("Companion").get(null) as TypeConstructorSubstitution.Companion).createByConstructorsMap(map)
                val typeSubstitutor = TypeSubstitutor.create(a)

                // The substitutor rewrites the parameter's declared upper bounds into the set of
                // erased bounds.
                val types = libraryMember(visitor, TypeParameterUpperBoundEraser::class.java, "substituteErasedUpperBounds", typeSubstitutor, builder, erasureTypeAttributes) as Set<KotlinType>
                // With no bounds left, the default type is the result.
                if (types.isEmpty()) {
                    libraryMember(visitor, TypeParameterUpperBoundEraser::class.java, "getDefaultType", erasureTypeAttributes)
                } else if (!(libraryMember(visitor, TypeParameterUpperBoundEraser::class.java, "options") as TypeParameterErasureOptions).intersectUpperBounds) {
                    // When the options do not ask for intersection, exactly one bound must remain;
                    // more than one throws IllegalArgumentException with this message.
                    require(types.size == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                    types.single()
                } else {
                    // Otherwise all the erased bounds are unwrapped and intersected into a single
                    // type.
                    IntersectionTypeKt.intersectTypes(types.toList().map { it.unwrap() })
                }
            }
        }
        12 -> {
            // A code is recorded for every check that is false
            (p0 as ReplayAnalytics).codes.addAll((target as ReplayChecks).let { checks ->
                buildSet {
                    if (!checks.check501) add("501")
                    if (!checks.check511) add("511")
                    if (!checks.check512) add("512")
                    if (!checks.check521) add("521")
                    if (!checks.check522) add("522")
                    if (!checks.check531) add("531")
                    if (!checks.check532) add("532")
                    if (!checks.check541) add("541")
                    if (!checks.check542) add("542")
                    if (!checks.check543) add("543")
                }
            })
            Unit
        }
        // Adds one code, the captured object's a, instead of a batch.
        13 -> { (p0 as ReplayAnalytics).codes.add(((target as s_2).a)) ; Unit }
        14 -> {
            val res = p0 as ReplayAnalytics
            // Each recognised log type increments its own counter; any other type string leaves
            // all counters unchanged.
            when ((target as ReplayLog).logType()) {
                "IBG_LOG" -> res.ibgLogCount++
                "USER_STEP" -> res.userStepCount++
                "SCREENSHOT" -> res.screenshotCount++
                "NETWORK_LOG" -> res.networkLogCount++
            }
            Unit
        }
        15 -> {
            val node = p0 as ExaminationNode
            val ref = target as Ref.ObjectRef<ExaminationNode?>
            val current = ref.element
            // Keeps the node with the highest priority; because the comparison is strict, a tie
            // replaces the current node, so with priorities 3 and 3 the newer node wins.
            ref.element = if (current != null && current.priority() > node.priority()) current else node
            Unit
        }
        // An element that is the collection itself prints as a placeholder, so a collection that
        // contains itself does not recurse forever in toString.
        16 -> if (p0 === target as kotlin.collections.AbstractCollection<*>) "(this Collection)" else p0.toString()
        17 -> {
            val entry = p0 as Map.Entry<*, *>
            val thisCollection = target as kotlin.collections.AbstractMap<*, *>
            "${(if (entry.key === thisCollection) "(this Map)" else entry.key.toString())}=${if (entry.value === thisCollection) "(this Map)" else entry.value.toString()}"
        }
        // Takes the next id from the registry's private atomic counter; getAndIncrement returns
        // the value from before the increment, so concurrent callers never get the same id.
        18 -> (libraryMember(target as TypeRegistry<*, *>, TypeRegistry::class.java, "idCounter") as java.util.concurrent.atomic.AtomicInteger).getAndIncrement()
        // Calls the captured zero-argument function and ignores p0.
        19 -> (target as () -> Any?).invoke()
        // Tests whether the argument is an instance of the captured class; null always gives
        // false.
        20 -> (target as Class<*>).isInstance(p0)
        // Returns the group at that index, which is null for a group that did not take part in the
        // match.
        21 -> (target as MatchGroupCollection)[(p0 as Number).toInt()]
        // The range end is inclusive: 1..3 over "kotlin" yields "otl".
        22 -> (target as CharSequence).substring(p0 as IntRange)
        23 -> {
            val activity = target as AppAndConsultationLanguageActivity
            // True means there are unsaved changes to confirm; false closes the screen straight
            // away.
            if (p0 as Boolean) {
                val existing: Dialog? = activity.dialogUnsavedChanges
                // The cached dialog is shown again only when it exists and is hidden; every other
                // case builds a new dialog and replaces the field.
                if (existing != null && !existing.isShowing) {
                    activity.dialogUnsavedChanges!!.show()
                } else {
                    try {
                        activity.dialogUnsavedChanges = Dialog(activity)
                        activity.dialogUnsavedChanges!!.setCancelable(true)
                        activity.dialogUnsavedChanges!!.setContentView(2131558692)

                        val title = activity.dialogUnsavedChanges!!.findViewById<TextView>(R.id.textpopup)
                        val yes = activity.dialogUnsavedChanges!!.findViewById<TextView>(R.id.btn_yes)
                        val no = activity.dialogUnsavedChanges!!.findViewById<TextView>(R.id.btn_no)
                        val sure = activity.dialogUnsavedChanges!!.findViewById<TextView>(R.id.are_you_sure)
                        val linearLayout = activity.dialogUnsavedChanges!!.findViewById<android.widget.RelativeLayout>(R.id.llMainbody)
                        // Sets the confirmation text and the fonts before the dialog is shown.
                        sure.text = activity.resources.getString(2132019477)

                        TarotFontsHelper.setFont(linearLayout as ViewGroup, TarotFontsHelper.opensans_regular)
                        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, yes, no, title)

                        // Confirming closes the screen without saving; declining only dismisses
                        // the dialog, and a failed dismiss is ignored.
                        yes.setOnClickListener { AppAndConsultationLanguageActivity.closeScreen(activity) }
                        no.setOnClickListener {
                            try {
                                activity.dialogUnsavedChanges?.dismiss()
                            } catch (e: Exception) {
                            }
                        }
                        activity.dialogUnsavedChanges!!.show()
                        // The window exists only once the dialog has been shown, so sizing happens
                        // after show.
                        val window = activity.dialogUnsavedChanges!!.window!!
                        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog
                        // spans the screen horizontally and fits its content vertically.
                        window.setLayout(-1, -2)
                        // A transparent window background lets the layout's own shape and margins
                        // show.
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                AppAndConsultationLanguageActivity.closeScreen(activity)
            }
            Unit
        }
        24 -> {
            (target as LanguageSettingsScreen).onLanguageSaved()
            Unit
        }
        25 -> {
            (target as SuspendContinuation<Unit>).resumeWith(Result.success(Unit))
            Unit
        }
        26 -> {
            val activity = target as ActivityMyConsultationNew
            // Logs a success event only when the activity has an analytics instance.
            activity.firebaseAnalytics?.let { com.instabug.bug.SharedHelpers.logEvent(it, "in_play_review_hit_success") }
            Unit
        }
        27 -> {
            (target as ArrayList<String>).add(p0 as String)
            Unit
        }
        28 -> {
            val e = p0 as com.sendbird.android.exception.SendbirdException
            val client = target as WebSocketManager
            // The id is looked up for the socket that is current at call time; with no current
            // socket or no recorded id, it logs and returns without scheduling anything.
            val webSocketId = client.currentWebSocket?.let { client.webSocketIds[it] } as String? ?: run {
                Logger.log("onPongTimedOut(webSocket: " + client.currentWebSocket + "). Cannot find the webSocket ID.")
                return Unit
            }
            // Hands the timeout to the client's executor, passing the active flag as it stands now
            // rather than when the task runs.
            client.executor.execute(PongTimeoutTask(client, webSocketId, client.isActive.get(), null, e))
            Unit
        }
        else -> {
            (target as DoneCallback).onDone()
            Unit
        }
    }

    /**
     * The no-arg form pairs ResultRecord's class with kind 20, so the instance tests whether its
     * argument is a ResultRecord.
     */
    constructor() : this(ResultRecord::class.java, 20)
}

// A private/protected field, or a protected/private method, of a served kotlin-reflect class, reached
// for the library's own lambdas here and in SwitchLambda (the member Kotlin can't call from there).
internal fun libraryMember(owner: Any, type: Class<*>, name: String, vararg args: Any?): Any? {
    // Fields are considered only when no arguments are passed; any call with arguments goes
    // straight to the method search.
    val field = if (args.isEmpty()) type.declaredFields.firstOrNull { it.name == name } else null
    // Setting isAccessible lets private and protected fields be read; the value is taken from
    // owner.
    if (field != null) return field.apply { isAccessible = true }.get(owner)
    // Matches on name and parameter count only, not parameter types; no match throws
    // NoSuchElementException, and an exception from the method arrives wrapped in
    // InvocationTargetException.
    return type.declaredMethods.first { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(owner, *args)
}
