/*
 * A single Comparator whose integer kind picks one of many orderings over untyped values: longs,
 * ordered items, pairs holding longs or files, timed records, files by modification time, strings,
 * byte arrays by size, descriptor visibilities, threads by id and JSON objects by priority. The
 * kind is fixed at construction and is the only state. compare casts both arguments to the type
 * its kind expects, so callers must pass matching values or get a ClassCastException. Several
 * kinds reverse the order by passing b before a.
 */
package app.tasks2

import app.data.ReadReceipt
import app.ordering.OrderedItem
import app.records.TimedRecord
import app.strings.StringSplitter
import java.io.File
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import org.json.JSONObject

// Each kind selects a different ordering of the compared values.
class OrderComparator(val kind: Int) : Comparator<Any?> {

  override fun compare(a: Any?, b: Any?): Int {
    when (kind) {
      0 -> return (a as Long).compareTo((b as Long))
      1 -> return (a as OrderedItem).order - (b as OrderedItem).order
      // Sorts by the pair's second Long, descending; compareValues ranks null lowest, so with the
      // reversed arguments null values go last, and (x,5) sorts before (y,3) because
      // compareValues(3,5) is negative.
      2 -> return compareValues(((b as Pair<*, *>).second as Long?), ((a as Pair<*, *>).second as Long?))
      3 -> return (a as TimedRecord).details.time.compareTo((b as TimedRecord).details.time)
      4 -> {
        // Orders by the number in the file name before "-sst", descending.
        val secondFile = (b as Pair<*, *>).second as File?
        val secondNumber = secondFile?.name?.let { StringSplitter.beforeSuffix(it, "-sst") }?.toLong()
        val firstFile = (a as Pair<*, *>).second as File?
        return compareValues(secondNumber, firstFile?.name?.let { StringSplitter.beforeSuffix(it, "-sst") }?.toLong())
      }
      // Ascending by modification time, oldest file first.
      5 -> return ((a as File)).lastModified().toDouble().compareTo((b as File).lastModified().toDouble())
      6 -> {
        val first = a as String?
        val second = b as String?
        return when {
          // The identity test also covers two nulls; otherwise a null string sorts before any
          // non-null one.
          first === second -> 0
          first == null -> -1
          second == null -> 1
          else -> String.CASE_INSENSITIVE_ORDER.compare(first, second)
        }
      }
      // Newest file first, since b's time is passed before a's.
      7 -> return compareValues((b as File).lastModified(), (a as File).lastModified())
      8 -> return (a as Comparable<Any?>).compareTo(b)
      9 -> {
        val firstModified = (a as File).lastModified()
        val secondModified = (b as File).lastModified()
        return if (firstModified < secondModified) {
          -1
        } else {
          if (firstModified > secondModified) {
            1
          } else {
            0
          }
        }
      }
      10 -> return compareValues((b as ReadReceipt).timestamp, (a as ReadReceipt).timestamp)
      // Shorter arrays come first; both sizes are non-negative, so the subtraction stays in Int
      // range.
      11 -> return (a as ByteArray).size - (b as ByteArray).size
      // A null result from the visibility comparison is treated as equal.
      12 -> return DescriptorVisibilities.compare(a as DescriptorVisibility, b as DescriptorVisibility) ?: 0
      13 -> return compareValues((a as Thread).id, (b as Thread).id)
      // Reverse of kind 13: the higher thread id comes first.
      14 -> return compareValues((b as Thread).id, (a as Thread).id)
      15 -> return compareValues((b as File).lastModified(), (a as File).lastModified())
      16 -> return compareValues((a as File).lastModified(), (b as File).lastModified())
      17 -> return compareValues((a as File).lastModified(), (b as File).lastModified())
      else -> return compareValues((b as JSONObject).optInt("priority",1), (a as JSONObject).optInt("priority",1))
    }
  }
}
