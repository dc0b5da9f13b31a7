package referrer

import referrerstate.ReferrerWorker

/** One connection to the install referrer service, made for the worker that reads the answer. */
class ReferrerConnection(@JvmField val worker: ReferrerWorker)
