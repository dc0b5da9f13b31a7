/*
 * Builds new insertion-ordered LinkedHashSets for set minus and plus operations and leaves the
 * input sets unmodified. Capacities come from mapCapacity to avoid rehashing while elements are
 * added.
 */
package app.bugreport.util

import java.util.LinkedHashSet

fun <T> minusElement(set: Set<T>, element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(set.size))
    var removed = false
    for (t in set) {
        var isNotRemoved = true
        // Only the first element equal to element is skipped; all others are copied in their
        // original order.
        if (!removed && t == element) {
            removed = true
            isNotRemoved = false
        }
        if (isNotRemoved) {
            result.add(t)
        }
    }
    return result
}

fun <T> minusSet(set: Set<T>, elements: Set<T>): Set<T> {
    val asList = AppUpdateSuccessListener.convertToCollection(elements)
    if (asList.isEmpty()) return CollectionsKt2.toSet(set)
    // When the converted collection is a Set, membership is checked element by element. Otherwise
    // the source is copied and removeAll runs against the collection.
    if (asList is Set<*>) {
        val result = LinkedHashSet<T>()
        for (element in set) {
            if (element !in asList) {
                result.add(element)
            }
        }
        return result
    }
    val result = LinkedHashSet<T>(set)
    result.removeAll(asList)
    return result
}

fun <T> plusCollection(elements: Iterable<T>, set: Set<T>): LinkedHashSet<T> {
    // For example, a 4-element set plus a 3-element list gives an expected size of 7, so the
    // capacity is 10. For an Iterable that is not a Collection, the size is estimated as double
    // the set.
    val expectedSize = when (elements) {
        is Collection<*> -> set.size + elements.size
        else -> set.size * 2 // Approximate size for other Iterables
    }
    val result = LinkedHashSet<T>(mapCapacity(expectedSize))
    result.addAll(set)
    AppUpdateSuccessListener.addAll(elements, result)
    return result
}

fun <T> plusElement(set: Set<T>, element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(set.size + 1))
    result.addAll(set)
    // If element is already present, it keeps its original position and the size does not change.
    result.add(element)
    return result
}
