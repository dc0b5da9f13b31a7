package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

/** At start-up, schedules upload work for every transport context that still has events. */
open class WorkInitializer(val store: Any, val scheduler: WorkScheduler)
