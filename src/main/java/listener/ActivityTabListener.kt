package listener

import app.cache.CacheHolder
import store.ServiceLocator

/** The early-crash reporter's stores: the crash cache it sends from and its request timers. */
class ActivityTabListener(@JvmField val cache: CacheHolder, @JvmField val timerStore: ServiceLocator)
