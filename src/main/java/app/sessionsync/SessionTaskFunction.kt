/*
 * One Function1 reference that branches on caseId, giving each case its own receiver type and
 * argument type. Case 0 turns session metadata into a metadata-to-directory pair, and case 1 takes
 * that pair to upload logs. Case 2 turns an ANR session directory into a directory-to-start-time
 * pair, and case 3 takes that pair. Cases 5 to 7 migrate or validate termination snapshots,
 * posting a SessionTerminatedEvent for each state they build. The other cases check attachments,
 * escape strings, create executors, flush stats and download templates.
 */
package app.sessionsync

import anr.AnrFileFilter
import anr.CrashCacheManager
import app.attachments.AttachmentValidator
import connect.WebSocketClient
import app.chat.command.SendCommand
import app.session3.StringListConverter
import app.encryption.AttachmentDecryption
import app.events.SessionTerminatedEvent
import events.CoreEventBus as TerminationProcessor
import executors.ExecutorFactory
import app.files.TrmFileUtils
import app.io.FileRenames
import app.logging.Logger
import app.attachments.Attachment as SessionAttachment
import app.registry2.ObjectRegistry
import app.review.SdkUtils as ReportStateUtils
import net.ellazo.SessionUrls
import app.stats2.StatUploader
import app.storage.EscapingConverter
import app.templates.TemplateDownloader
import network.DownloadedBitmap
import app.templates.decoders.Decoders
import app.templates.types.AttachmentType
import app.terminations.TerminationSnapshot
import app.terminations.TerminationSnapshotMigrator
import app.terminations.ValidatedTerminationMigrator
import app.termination.TerminationStateFactory
import app.threading.PriorityThreadFactory
import app.upload.Callback
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream
import java.util.concurrent.Executors
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function1
import kotlin.Pair
import kotlin.Unit

/**
 * Function reference whose target is selected by [caseId].
 */
class SessionTaskFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Both the receiver and p1 must match the types the chosen case casts to, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val metadata = p1 as SRSessionMetadata
                val manager = this.receiver as SessionManager2
                // Any exception, whether from the blocking get or from deleteSession, makes this
                // case return null.
                runCatching {
                    // File operation 1 resolves the session's directory. takeIf keeps it only when
                    // the logs file or the screenshots zip exists.
                    val files = (manager.filesDirectory.execute(SessionFileOperation(metadata.uuid, 1)).get() as SessionDir?)
                        ?.takeIf { it.getLogsFile().exists() || it.getScreenshotsZip().exists() }

                    // For example, if neither file exists, the session is deleted and null is
                    // returned, so it yields no pair.
                    if (files != null) metadata to files else {
                        manager.deleteSession(metadata)
                        null
                    }
                }.getOrNull()
            }

            1 -> {
                val pair = p1 as Pair<*, *>
                val manager = this.receiver as SessionManager2
                // Work goes ahead only when featureState.tryRun on the metadata returns false;
                // otherwise the case does nothing and returns Unit.
                if (!manager.featureState.tryRun(pair.first)) {
                    val metadata = pair.first as SRSessionMetadata
                    val files = pair.second as SessionDir
                    // Sessions with any status other than READY_FOR_SYNC are left unchanged.
                    if (metadata.status == "READY_FOR_SYNC") {
                        if (!files.getLogsFile().exists()) {
                            // With no logs file to upload, the status moves to
                            // READY_FOR_SCREENSHOTS_SYNC. It changes in the repository and in the
                            // in-memory metadata, so later reads of either agree.
                            manager.metadataHandler.updateSessionStatus(metadata.uuid, "READY_FOR_SCREENSHOTS_SYNC")
                            metadata.status = "READY_FOR_SCREENSHOTS_SYNC"
                            files.getLogsFile().let {
                                if (it.exists()) it else null
                            }?.delete()
                        } else {
                            val callback = Callback(
                                metadata,
                                manager,
                                files,
                                1
                            )

                            // If createFileUploadRequest returns null, no request is made and the
                            // callback is never used.
                            SessionReplayDefaults.createFileUploadRequest(pair as Pair<SRSessionMetadata, SessionDir>, SessionDir::getLogsFile, SessionUrls.LOGS_URL)?.let {
                                manager.networkManager.doRequestOnSameThread(2, it, callback)
                            }
                        }
                    }
                }

                // Every path through this case returns Unit.
                Unit
            }

            2 -> {
                val sessionDir = p1 as File
                this.receiver as CrashCacheManager

                Logger.getOrReport(
                    runCatching {
                        // The first file matching AnrFileFilter(6) gives the start time, taken
                        // from the part of its name before "-sst". For example, "12345-sst" gives
                        // 12345. A non-numeric prefix or no matching file gives null. If an
                        // exception occurs, getOrReport returns the fallback pair with a null
                        // time.
                        sessionDir to sessionDir.listFiles(AnrFileFilter(6))?.firstOrNull()?.name
                            ?.substringBefore("-sst")?.toLongOrNull()
                    },
                    "ANRs-V2 -> Couldn't extract session start time",
                    sessionDir to null
                )
            }

            3 -> {
                val pair = p1 as Pair<*, *>
                this.receiver as CrashCacheManager

                val result = runCatching {
                    val sessionDir = pair.first as File
                    // Sessions that already have a start time are left untouched
                    if (pair.second as Long? != null) return Unit

                    // The first AnrFileFilter(2) match is listed as a directory. If it has no
                    // AnrFileFilter(0) entry, nothing is renamed, but the migrated message is
                    // still logged.
                    val sessionInfoFile = sessionDir.listFiles(AnrFileFilter(2))?.firstOrNull()
                    sessionInfoFile?.listFiles(AnrFileFilter(0))?.firstOrNull()
                        ?.let { FileRenames.rename(it, "trace-mig.txt") }
                    Logger.logDebug("ANRs-V2 -> Session ${sessionDir.name} marked as migrated (no start time available)")
                    Unit
                }
                // A failure is passed to reportFailure with false, and the case still returns
                // Unit.
                Logger.reportFailure(result, "ANRs-V2 -> Couldn't mark timeless session as migrated", false)
                Unit
            }

            4 -> {
                val threadName = p1 as String
                this.receiver as ObjectRegistry
                // Each call creates a new single-thread scheduled executor whose thread factory is
                // given p1 as the thread name.
                Executors.newSingleThreadScheduledExecutor(PriorityThreadFactory(threadName))
            }

            5 -> {
                val directory = p1 as File
                val migrator = this.receiver as ValidatedTerminationMigrator
                runCatching {
                    val trmFile = TrmFileUtils.findLatestTrmFile(directory)
                    if (trmFile == null) {
                        // Without a trm file, the latest session file gets the "-bl" suffix and
                        // invoke returns null before any state is built.
                        TrmFileUtils.findLatestSessionFile(directory)?.let { TrmFileUtils.renameToMigrated(it, "-bl") }
                        return null
                    }

                    // The timestamp is the name prefix before "-vld". For example, "5000-vld"
                    // gives 5000. A non-numeric prefix throws, and runCatching turns that into
                    // null.
                    val validationTimestamp = trmFile.name.substringBefore("-vld").toLong()
                    // If the state has no snapshotData, it is filled from readDetection's
                    // snapshotData when that is available.
                    val state = ValidatedTerminationMigrator.readState(directory)?.also { sessionMetadata ->
                        sessionMetadata.takeUnless { it.snapshotData != null }?.apply {
                            snapshotData = ValidatedTerminationMigrator.readDetection(directory)?.snapshotData
                        }
                    }

                    // storeSettingsJson and clearEntry are called even when state is null.
                    ReportStateUtils.storeSettingsJson(state)
                    ReportStateUtils.clearEntry(state, 64)

                    // A repro screenshot is looked up only when a state was read.
                    val reproScreenshot = state?.let {
                        ReportStateUtils.findReproScreenshot(it, migrator.configurations, 64)
                    }

                    Logger.logDebug("Trm Migrator-> Migrating %s".format(trmFile.absolutePath))

                    val terminationState = TerminationStateFactory.create(
                        migrator.context,
                        validationTimestamp,
                        directory.name,
                        state,
                        reproScreenshot
                    )

                    // The state is cached only when the migrator has a context, but the event
                    // below is posted either way.
                    migrator.context?.let { migrator.terminationsCache.insert(it, terminationState) }
                    TerminationProcessor.post(SessionTerminatedEvent(terminationState.id))

                    // Renaming comes last. If any earlier step throws, both files keep their names
                    // and the case returns null.
                    TrmFileUtils.renameToMigrated(trmFile, "-vld")
                    TrmFileUtils.appendSuffixToSnapshot(directory, "-mig")

                    terminationState
                }.getOrNull()
            }

            6 -> {
                val snapshotDir = p1 as File
                val migrator = this.receiver as TerminationSnapshotMigrator
                runCatching {
                    // A directory with no readable snapshot ends the case at once with Unit.
                    val ndkSnapshot = TerminationSnapshotMigrator.readSnapshot(snapshotDir) ?: return Unit

                    // The ndk folder counts as a native crash only if it exists and lists at least
                    // one entry.
                    val hasNdkCrash = File("${snapshotDir.absolutePath}${File.separator}ndk").let {
                        if (it.exists()) it else null
                    }?.list()?.toList()?.isNotEmpty() == true

                    val isNativeCrash = hasNdkCrash || ndkSnapshot.hasCrashed
                    // Any true ANR state counts. An empty list counts as no ANR.
                    val hasAnr = ndkSnapshot.anrStates.any { it }
                    // A snapshot is skipped when the app was not in the foreground and no ANR
                    // state is true.
                    val shouldSkip = !ndkSnapshot.wasInForeground && !hasAnr

                    // Native crashes and skipped snapshots are marked "-mig" without any
                    // validation.
                    if (isNativeCrash || shouldSkip) {
                        TrmFileUtils.appendSuffixToSnapshot(snapshotDir, "-mig")
                        Logger.logDebug("Trm Migrator-> Snapshot $ndkSnapshot for session ${snapshotDir.name} is not eligible for validation")
                    } else {
                        Logger.logDebug(
                            "Trm Migrator-> Snapshot $ndkSnapshot for session ${snapshotDir.name} is eligible for validation"
                        )

                        var validated = false
                        // A null lastActiveTime leaves validated false, so the snapshot ends up
                        // marked "-mig".
                        val lastActiveTime = migrator.lastActiveTime?.toLong()
                        if (lastActiveTime != null) {
                            // Valid only when the snapshot precedes the last activity within the configured delay
                            val isValidSession = !(lastActiveTime - ndkSnapshot.timestamp <= 0 ||
                                    lastActiveTime - ndkSnapshot.timestamp > migrator.configurationsProvider.configurations.maxValidationDelay)

                            if (isValidSession) {
                                TrmFileUtils.appendSuffixToSnapshot(snapshotDir, "-vld")
                                Logger.logDebug("Trm Migrator-> Validated session ${snapshotDir.name}")
                                validated = true
                            }
                        }
                        // An eligible snapshot that fails validation for any reason is marked
                        // "-mig", so every eligible snapshot gets one of the two suffixes.
                        if (!validated) {
                            TrmFileUtils.appendSuffixToSnapshot(snapshotDir, "-mig")
                        }
                    }
                }
                // The runCatching result is dropped, so an exception in this case ends it quietly
                // with Unit.
                Unit
            }

            7 -> {
                val sessionDir = p1 as File
                val migrator = this.receiver as TerminationSnapshotMigrator
                runCatching {
                    // This follows case 5, except that the timestamp comes from the deserialized
                    // snapshot instead of the trm file name.
                    val trmFile = TrmFileUtils.findLatestTrmFile(sessionDir) ?: return null

                    val ndkSnapshot = Logger.getOrReport(
                        runCatching {
                            // The trm file is read as one serialized object. If the object is not
                            // a TerminationSnapshot, as? gives null; if the read fails, it is
                            // reported and gives null. Either way invoke returns null.
                            FileInputStream(trmFile).use { fileStream ->
                                ObjectInputStream(fileStream).use { stream ->
                                    stream.readObject() as? TerminationSnapshot
                                }
                            }
                        },
                        "Error while reading serialized file.",
                        null
                    ) ?: return null

                    val snapshotTimestamp = ndkSnapshot.timestamp

                    // A missing snapshotData on the state is filled from readSnapshot when that is
                    // available.
                    val metadata = TerminationSnapshotMigrator.readState(sessionDir)?.also { state ->
                        state.takeUnless {
                            it.snapshotData != null
                        }?.apply {
                            snapshotData = TerminationSnapshotMigrator.readSnapshot(sessionDir)?.snapshotData
                        }
                    }

                    ReportStateUtils.storeSettingsJson(metadata)
                    ReportStateUtils.clearEntry(metadata, 64)

                    val screenshotPath = metadata?.let {
                        ReportStateUtils.findReproScreenshot(it, migrator.configurations, 64)
                    }

                    val terminationState = TerminationStateFactory.create(
                        migrator.context,
                        snapshotTimestamp,
                        sessionDir.name,
                        metadata,
                        screenshotPath
                    )

                    migrator.context?.let { migrator.terminationsCache.insert(it, terminationState) }

                    TerminationProcessor.post(SessionTerminatedEvent(terminationState.id))

                    // Only the snapshot gets the "-mig" suffix here; the trm file keeps its name.
                    TrmFileUtils.appendSuffixToSnapshot(sessionDir, "-mig")

                    terminationState
                }.getOrNull()
            }

            8 -> {
                val attachment = p1 as SessionAttachment
                this.receiver as AttachmentValidator
                // An attachment passes only when AttachmentDecryption reports it as decrypted;
                // otherwise a warning names its type.
                if (AttachmentDecryption.isDecrypted(attachment)) {
                    true
                } else {
                    Logger.logWarning("Skipping Attachment file of type %s because it was not decrypted successfully.".format(attachment.type))
                    false
                }
            }

            9 -> {
                val attachment = p1 as SessionAttachment
                this.receiver as AttachmentValidator
                // An attachment passes only when localPath is set, the file exists and its length
                // is above zero. A zero-byte file therefore fails.
                if (attachment.localPath?.let { File(it).let { f -> if (f.exists()) f else null } }?.takeIf {
                        val isNotEmpty = it.length() > 0
                        isNotEmpty
                    } != null) true else {
                    Logger.logWarning("Skipping attachment file of type %s because it's either not found or empty.".format(attachment.type))
                    false
                }
            }

            10 -> {
                val value = p1 as String
                this.receiver as StringListConverter
                // Backslashes are escaped before commas so the backslash added before each comma
                // is not escaped again. For example, a,b\c becomes a\,b\/\c.
                value.replace("\\", "\\/\\").replace(",", "\\,")
            }

            11 -> {
                (this.receiver as WebSocketClient).send(p1 as SendCommand)
                Unit
            }

            12 -> {
                val threadName = p1 as String
                this.receiver as ExecutorFactory
                // This builds the same executor as case 4, with an ExecutorFactory as the
                // receiver.
                Executors.newSingleThreadScheduledExecutor(PriorityThreadFactory(threadName))
            }

            // Cases 13, 14 and 15 all pass the list to StatUploader.onStatFlushed2 with the
            // receiver.
            13 -> StatUploader.onStatFlushed2(this.receiver as StatUploader, p1 as List<*>)
            14 -> StatUploader.onStatFlushed2(this.receiver as StatUploader, p1 as List<*>)
            15 -> StatUploader.onStatFlushed2(this.receiver as StatUploader, p1 as List<*>)
            16 -> {
                val value = p1 as String
                this.receiver as EscapingConverter
                // The escaping here is the same as in case 10, with an EscapingConverter as the
                // receiver.
                value.replace("\\", "\\/\\").replace(",", "\\,")
            }

            17 -> {
                val downloader = this.receiver as TemplateDownloader
                // The URL may be null. The bytes are requested as the FILES type with the BYTES
                // decoder and cast to a nullable ByteArray.
                downloader.downloadBytes(
                    Pair(p1 as String?, AttachmentType.FILES), Decoders.BYTES
                ) as ByteArray?
            }

            18 -> TemplateDownloader.handleBitmap(this.receiver as TemplateDownloader, p1 as DownloadedBitmap)
            19 -> {
                val downloader = this.receiver as TemplateDownloader
                // This matches case 17 but requests the GIF type.
                downloader.downloadBytes(
                    Pair(p1 as String?, AttachmentType.GIF), Decoders.BYTES
                ) as ByteArray?
            }

            // Cases 18 and 20 both hand the bitmap to handleBitmap. Any caseId not listed,
            // including negative ones, falls through to downloadFile on p1.
            20 -> TemplateDownloader.handleBitmap(this.receiver as TemplateDownloader, p1 as DownloadedBitmap)
            else -> (this.receiver as TemplateDownloader).downloadFile(p1 as String?)
        }
    }
}
