package app.operators

import io.reactivex.functions.Function

/**
 * Zips the latest values of its sources into one through the combiner.
 */
class ZipOperator(@JvmField val combiner: Function<Array<Any?>, Any?>)
