package jobs

/** Holds the state that a job's updates change (a [flags.FlagState], ...). */
class StateController(val state: Any)
