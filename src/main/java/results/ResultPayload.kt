package results

/** The object a chat request gives back (the payload's own type says what it holds). */
interface ResultPayload
