package faq;

/**
 * The screen the FAQ rows are shown in.
 */
public interface FaqHost {
}
