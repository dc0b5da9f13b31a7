// Stand-in for the Juspay payments SDK's asset prefetcher (not served): the SDK's servers are
// outside this build, so the start-up prefetch fetches nothing.
package in.juspay.hypersdk.core;

public final class PrefetchServices {
    private PrefetchServices() {
    }

    /** The start-up prefetch of the SDK's assets; nothing to fetch here. */
    public static void a() {
    }
}
