/*
 * Serves as one shared object for several unrelated callback roles, while static helpers manage
 * read messages. The helpers keep read messages in a Registry cache under
 * "read_queue_memory_cache_key", turn them into JSON and copy them into the disk cache.
 * getMemoryCacheInstance is the only place here that registers that cache. When the registry
 * returns null for the key, the helpers store nothing, return an empty list or skip the copy. Each
 * instance carries a type fixed at construction, and getValue switches on it. The remaining
 * methods do small layout arithmetic, select barcode writers, log to standard output and set a
 * feature flag from responses.
 */
package app.readqueue;

import chat.ReadMessage;

import com.google.zxing.common.BitMatrix;

import linear.CodabarWriter;
import linear.OneDimensionalWriter;
import linear.UpcEanWriter;

import services.AppServices;

import kotlin.Result;

import flags.FeatureFlags;

import storage.DiskWriter;

import memory.LruMemoryCache;

import com.google.zxing.BarcodeFormat;
import app.barcode.BarcodeWriter;

import app.bridge.ComponentHolder;

import app.bugreport.prompt.PromptOption;
import app.bugreport.prompt.PromptOption2;

import dispatch.AudienceTarget;

import app.discretescroll.DiscreteScrollHelper;
import app.discretescroll.LayoutManagerRef;
import app.discretescroll.OffsetApplier;

import app.session6.SessionStore;

import attachments.AttachmentsPresenter;

import support.DataMatrixWriter;
import support.ServiceLocator;

import logging.LogWriter;

import net.ellazo.RequestCallback;

import caches.CacheEntry;
import caches.Registry;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.C4_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y4;
import com.google.android.gms.internal.measurement.z4_2;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.telvavia.phone.advice.dependencyCode.discreteScollView.DiscreteScrollLayoutManager;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReadQueue implements RequestCallback, AttachmentsPresenter, BarcodeWriter, AudienceTarget, DiscreteScrollHelper, LogWriter, app.source.EmitterSource {

    /**
     * Created eagerly with type 22 and, unlike the three lazily set references below, final.
     */
    public static final ReadQueue constantInstance = new ReadQueue(22);

    /**
     * Set once by getInstance, with type 0, while holding the class lock.
     */
    public static ReadQueue instance = null;

    /**
     * Set by getMemoryCacheInstance with type 1; that call also registers the in-memory cache.
     */
    public static ReadQueue memoryCacheInstance = null;

    public static ReadQueue secondaryInstance = null;

    // Selects which value getValue() supplies.
    public final int type;

    /**
     * Only types 4 through 19 have their own branch in getValue; every other type, including 0, 1,
     * 22 and 27 used by the static instances, takes its default branch.
     */
    public ReadQueue(int t) {
        type = t;
    }

    // The performance monitor's device settings cache, as AttachmentsPresenter: null until a context is given.
    private SharedPreferences sharedPreferences;

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * No null check is made, so passing null returns the presenter to its initial state.
     */
    public void setSharedPreferences(SharedPreferences preferences) {
        sharedPreferences = preferences;
    }

    /**
     * The first call creates a type 27 instance; later calls return that same object.
     */
    public static ReadQueue getSecondaryInstance() {
        if (secondaryInstance == null)
            secondaryInstance = new ReadQueue(27);

        return secondaryInstance;
    }

    /**
     * Each cached message becomes an object with chat_number, message_id and read_at. A
     * JSONException on one message is logged and only that message is left out, so an empty or
     * unregistered cache yields an empty array.
     */
    public static JSONArray getReadMessagesJson() {
        JSONArray array = new JSONArray();
        for (ReadMessage readMessage : (ArrayList<ReadMessage>) getReadMessagesList()) {
            try {
                JSONObject object = new JSONObject();
                object.put("chat_number", readMessage.chatNumber);
                object.put("message_id", readMessage.messageId);
                object.put("read_at", readMessage.readAt);
                array.put(object);
            } catch (JSONException e) {
                SessionStore.logError("IBG-BR", "Error: " + e.getMessage() + " occurred while getting read messages");
            }
        }
        return array;
    }

    /**
     * Copying runs only when both the memory and the disk cache are registered; otherwise nothing
     * happens and nothing is logged.
     */
    public static void saveMemoryCacheToDisk() {
        CacheEntry memoryCache = Registry.getInstance().getCache("read_queue_memory_cache_key");
        CacheEntry diskCache = Registry.getInstance().getCache("read_queue_disk_cache_key");
        if (memoryCache != null && diskCache != null) {
            SessionStore.logDebug("IBG-BR", "Saving In-memory cache to disk, no. of items to save is " + memoryCache.getValues());
            Registry registry = Registry.getInstance();
            DiskWriter diskWriter = new DiskWriter(2);
            // getClass here has no use beyond throwing NullPointerException if the registry is
            // null, because copyCache is called statically.
            registry.getClass();
            Registry.copyCache(memoryCache, diskCache, diskWriter);
        }
    }

    /**
     * Converts a node and all of its descendants depth first. A priority of -1 yields a
     * PromptOption, and any other priority yields a PromptOption2 carrying that priority. Example:
     * a node with priority 3 and children [a, null, b] gives a PromptOption2 of priority 3 with
     * two converted children, each pointing back to it as parent.
     */
    public static PromptOption2 convertPluginTree(PluginPromptOption node, PromptOption2 parent) {
        int priority = node.a_2;
        PromptOption2 option;
        if (priority == -1) {
            option = new PromptOption();
            option.priority = -1;
        } else {
            option = new PromptOption2();
            option.priority = priority;
        }
        option.type = node.d;
        option.title = node.b;
        option.description = node.c;
        option.notificationCount = node.e;
        option.enabled = node.i;
        // For the root call, parent is null and option.parent keeps its default.
        if (parent != null)
            option.parent = parent;
        ArrayList children = node.h;
        ArrayList convertedChildren = new ArrayList();
        // A null child list makes the bound 0, so get is never called on it; null entries are
        // skipped rather than converted.
        for (int i = 0; i < (children != null ? children.size() : 0); i++) {
            if (children.get(i) != null)
                convertedChildren.add(convertPluginTree((PluginPromptOption) children.get(i), option));
        }
        option.children = convertedChildren;
        option.id = node.g;
        return option;
    }

    /**
     * A static synchronized method already holds the ReadQueue.class monitor, so the inner block
     * re-enters that same lock and a single type 0 instance is created.
     */
    public static synchronized ReadQueue getInstance() {
        ReadQueue readQueue;
        synchronized (ReadQueue.class) {
            if (instance == null) {
                instance = new ReadQueue(0);
            }
            readQueue = instance;
        }
        return readQueue;
    }

    /**
     * getReadMessagesJson casts this result to ArrayList, so the cache values and the fallback
     * list must both be of that type.
     */
    public static List getReadMessagesList() {
        CacheEntry cache = Registry.getInstance().getCache("read_queue_memory_cache_key");
        if (cache != null)
            return cache.getValues();
        return new ArrayList();
    }

    /**
     * Messages are keyed by chatNumber. A message with a null chat number, or any message while
     * the cache is unregistered, is dropped after the first log line.
     */
    public static void addToMemoryCache(ReadMessage readMessage) {
        SessionStore.logVerbose("IBG-BR", "Adding message to read queue in-memory cache");
        CacheEntry cache = Registry.getInstance().getCache("read_queue_memory_cache_key");
        if (cache != null) {
            String chatNumber = readMessage.chatNumber;
            if (chatNumber != null) {
                cache.put(chatNumber, readMessage);
                SessionStore.logVerbose("IBG-BR", "Added message to read queue in-memory cache " + cache.size());
            }
        }
    }

    /**
     * Each later call returns the same object without registering the cache a second time.
     */
    public static ReadQueue getMemoryCacheInstance() {
        if (memoryCacheInstance == null) {
            ReadQueue readQueue = new ReadQueue(1);
            CacheEntry cacheKey = new CacheEntry("read_queue_memory_cache_key");
            Registry.getInstance().register(cacheKey);
            memoryCacheInstance = readQueue;
        }
        return memoryCacheInstance;
    }

    @Override
    public void log(Level level, String message) {
        // Prints as "[LEVEL] message" on standard output.
        System.out.println("[" + level + "] " + message);
    }

    // True when the first or last child has moved inside the visible range while more items lie beyond it.
    @Override
    public boolean shouldAttach(DiscreteScrollLayoutManager manager) {

        // The visible range [0, width] is widened by extraSpace on both sides. Example: width 1080
        // and extraSpace 200 give bounds -200 and 1280.
        int extraSpace = manager.extraLayoutSpace;
        View firstChild = manager.layoutManagerRef.layoutManager.getChildAt(0);
        int lastIndex = manager.layoutManagerRef.layoutManager.getChildCount() - 1;
        View lastChild = manager.layoutManagerRef.layoutManager.getChildAt(lastIndex);
        int startBound = -extraSpace;
        int endBound = manager.getWidth() + extraSpace;
        boolean lastRevealed = false;
        // With those bounds, a first child whose left edge is -100 at adapter position 5 counts as
        // revealed, since -100 > -200 and 5 > 0.
        boolean firstRevealed = manager.getDecoratedLeft(firstChild) > startBound &&
                manager.getPosition(firstChild) > 0;
        // The last child counts only if its right edge is inside the end bound and it is not the
        // adapter's final item.
        if (manager.getDecoratedRight(lastChild) < endBound &&
                manager.getPosition(lastChild) <
                        manager.getItemCount() - 1) {
            lastRevealed = true;
        }
        return firstRevealed || lastRevealed;
    }

    public void onDetach() {

    }

    @Override
    public void bindLayoutManager(int i, LayoutManagerRef layoutManagerRef) {
        // Shifts every attached child horizontally by i pixels.
        layoutManagerRef.layoutManager.offsetChildrenHorizontal(i);
    }

    @Override
    public int computeOffset(int i, int other) {
        // Returns i unchanged; the second argument is ignored.
        return i;
    }

    @Override
    public BitMatrix encode(String content, BarcodeFormat format, EnumMap hints) {
        BarcodeWriter writer;
        switch (format) {
            case EAN_8:
                writer = new UpcEanWriter(1);
                break;
            case UPC_E:
                writer = new UpcEanWriter(2);
                break;
            case EAN_13:
                writer = new UpcEanWriter(0);
                break;
            case UPC_A:
                writer = new ComponentHolder((byte) 0, 6);
                break;
            case QR_CODE:
                writer = new AppServices(29);
                break;
            case CODE_39:
                writer = new OneDimensionalWriter(2);
                break;
            case CODE_93:
                writer = new OneDimensionalWriter(3);
                break;
            case CODE_128:
                writer = new OneDimensionalWriter(1);
                break;
            case ITF:
                writer = new OneDimensionalWriter(0);
                break;
            case PDF_417:
                writer = new ServiceLocator(28);
                break;
            case CODABAR:
                writer = new CodabarWriter();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixWriter(25);
                break;
            case AZTEC:
                writer = new LruMemoryCache(22);
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // The chosen writer receives the original format, so writers shared by several formats,
        // such as UpcEanWriter and OneDimensionalWriter, still see which one was asked for.
        return writer.encode(content, format, hints);
    }

    @Override
    public float computeFraction(Point point, float position, float other) {
        return position - ((float) point.x);
    }

    @Override
    public boolean isViewInBounds(Point point, int halfWidth, int halfHeight, int endBound, int extraSpace) {
        // True when the horizontal span [x - halfWidth, x + halfWidth] overlaps (-extraSpace,
        // endBound + extraSpace); halfHeight plays no part. Example: x 1300, halfWidth 100,
        // endBound 1080 and extraSpace 200 give 1200 < 1280 and 1400 > -200, so the result is
        // true.
        return point.x - halfWidth < endBound + extraSpace && point.x + halfWidth > -extraSpace;
    }

    @Override
    public void onError2(IOException e) {
    }

    public void onComplete(Result result) {

    }

    @Override
    public int computeDy(int i) {
        return 0;
    }

    @Override
    public int computeIndex(int i, int other) {
        return i;
    }

    @Override
    public void onSuccess2(Object object) {

        // A non-null argument that is not a Throwable throws ClassCastException before the flag is
        // touched.
        Throwable throwable = (Throwable) object;
        // The flag is switched off whatever the throwable holds.
        FeatureFlags.setEnabled(false);
    }

    @Override
    public int computeTarget(int i, int other) {
        return i;
    }

    @Override
    public int computeDx(int i) {
        return i;
    }

    @Override
    public boolean isInFinalState() {
        // Always false, whatever the layout state.
        return false;
    }

    @Override
    public void layoutChild(OffsetApplier offsetCalculator, int i, Point point) {
        // Only x moves. Example: point (100, 50) with applyTo returning -30 becomes (70, 50).
        point.set(point.x + offsetCalculator.applyTo(i), point.y);
    }

    @Override
    public void onResponse(Object object) {

        Boolean value = (Boolean) object;
        // Unboxing throws NullPointerException on a null response, so the flag changes only for a
        // real Boolean.
        FeatureFlags.setEnabled((boolean) value);
    }

    @Override
    public void applyOffset(Point point, int i, Point target) {
        // Writes (point.x - i, point.y) into target; point changes only if it is the same object
        // as target.
        target.set(point.x - i, point.y);
    }

    @Override
    public boolean isPreLayout() {
        // Always true, whatever the layout state.
        return true;
    }

    @Override
    public void logWithThrowable(Level level, String s, Throwable throwable) {

        PrintStream out = System.out;
        out.println("[" + level + "] " + s);
        // The message line is printed before the stack trace, so a null throwable fails only after
        // the message appears.
        throwable.printStackTrace(out);
    }

    @Override
    public Object getValue() {
        // Each case calls getClass on an object fetched from a holder's get(), which only throws
        // if that object is null, and then reads one value through a(). Boolean and Long results
        // are null-checked with getClass before being returned.
        switch (type) {
            case 4: {
                ((n3_2) (o3) l3_2.b.get()).getClass();
                Long value = (Long) n3_2.a.a();
                value.getClass();
                return value;
            }
            case 5: {
                ((u4_2) (r4_2) s4_2.b.get()).getClass();
                Boolean value = (Boolean) u4_2.a.a();
                value.getClass();
                return value;
            }
            case 6: {
                ((A4_2) (x4_2) y4.b.get()).getClass();
                Boolean value = (Boolean) A4_2.b.a();
                value.getClass();
                return value;
            }
            case 7: {
                ((n3_2) (o3) l3_2.b.get()).getClass();
                // The long is narrowed to int by keeping its low 32 bits, so 4294967297L becomes
                // 1; cases 9 and 14 narrow the same way.
                return (int) ((Long) n3_2.V.a()).longValue();
            }
            case 8: {
                ((h3_2) (i3_2) g3_2.b.get()).getClass();
                Boolean value = (Boolean) h3_2.a.a();
                value.getClass();
                return value;
            }
            case 9: {
                ((n3_2) (o3) l3_2.b.get()).getClass();
                return (int) ((Long) n3_2.p.a()).longValue();
            }
            case 10: {
                ((t3_2) (u3_2) r3_2.b.get()).getClass();
                Boolean value = (Boolean) t3_2.b.a();
                value.getClass();
                return value;
            }
            case 11: {
                ((n3_2) (o3) l3_2.b.get()).getClass();
                Long value = (Long) n3_2.O.a();
                value.getClass();
                return value;
            }
            case 12: {
                ((n3_2) (o3) l3_2.b.get()).getClass();
                Long value = (Long) n3_2.X.a();
                value.getClass();
                return value;
            }
            case 13: {
                ((o4_2) (l4_2) m4_2.b.get()).getClass();
                Long value = (Long) o4_2.b.a();
                value.getClass();
                return value;
            }
            case 14: {
                ((n3_2) (o3) l3_2.b.get()).getClass();
                return (int) ((Long) n3_2.s.a()).longValue();
            }
            case 15: {
                ((n3_2) (o3) l3_2.b.get()).getClass();
                // The String is returned without a null check, so null passes through here and in
                // case 16.
                return (String) n3_2.g.a();
            }
            case 16: {
                ((n3_2) (o3) l3_2.b.get()).getClass();
                return (String) n3_2.e0.a();
            }
            case 17: {
                ((n3_2) (o3) l3_2.b.get()).getClass();
                Boolean value = (Boolean) n3_2.z.a();
                value.getClass();
                return value;
            }
            case 18: {
                ((L3_2) (M3_2) J3_2.b.get()).getClass();
                Boolean value = (Boolean) L3_2.c.a();
                value.getClass();
                return value;
            }
            case 19: {
                ((B4_2) (C4_2) z4_2.b.get()).getClass();
                Boolean value = (Boolean) B4_2.d.a();
                value.getClass();
                return value;
            }
            default: {
                ((B4_2) (C4_2) z4_2.b.get()).getClass();
                Boolean value = (Boolean) B4_2.e.a();
                value.getClass();
                return value;
            }
        }
    }

    // the last-contacted-at migration's task (type 29)
    /** A registered device never marked as contacted is marked now; the task then completes. */
    @Override
    public void subscribe(app.reactive.ItemEmitter emitter) {
        app.holder.Compressor settings = com.instabug.bug.SharedHelpers.coreSettings();
        // When the settings or their preferences are null the write is skipped. A nonzero stored
        // value is kept, so only the first run with 0 or no value records the current time.
        if (settings != null && settings.preferences != null && settings.preferences.getLong("last_contacted_at", 0L) == 0L) {
            settings.preferences.edit().putLong("last_contacted_at", System.currentTimeMillis()).apply();
        }
        // complete is reached whether or not the write happened. apply writes asynchronously, so
        // completion can come before the value is on disk.
        emitter.complete();
    }
}
