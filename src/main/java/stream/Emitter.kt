package stream

/** A source that hands the bytes it reads to a data listener. */
interface Emitter
