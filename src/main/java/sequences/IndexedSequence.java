/*
 * Interface joining RechargeState and AudienceTarget, adding a filterWith that takes a Scala
 * predicate alongside overridden range-setting, iteration and value access.
 */
package sequences;

public interface IndexedSequence extends RechargeState, AudienceTarget
{
    @Override
    void setRange(int start, int end, Object value);

    boolean filterWith(scala.Function1 predicate);

    @Override
    scala.collection.Iterator iterator();

    @Override
    Object getValue();
}
