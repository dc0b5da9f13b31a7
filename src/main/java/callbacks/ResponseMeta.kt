package callbacks

/**
 * The metadata a transfer's sink is told of before its data.
 */
interface ResponseMeta
