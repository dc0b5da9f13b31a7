package sequences;

/**
 * Redeclares inherited setRange, iterator and getValue with these exact signatures.
 */
public interface IndexedSequence extends RechargeState, AudienceTarget
{
    @Override
    void setRange(int start, int end, Object value);

    boolean filterWith(core.Function5 predicate);

    @Override
    MessageIterator iterator();

    @Override
    Object getValue();
}
