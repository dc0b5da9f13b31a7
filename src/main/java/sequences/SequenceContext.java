package sequences;

/**
 * The outer context a transformer can be bound to (Transformer.withContext).
 */
public interface SequenceContext {
}
