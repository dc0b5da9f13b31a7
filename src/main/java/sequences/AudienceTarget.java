package sequences;

/**
 * A sequence whose elements can be walked with a Scala iterator.
 */
public interface AudienceTarget {
    scala.collection.Iterator iterator();
}
