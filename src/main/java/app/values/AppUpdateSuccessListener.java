package app.values;

/**
 * Common base of the small long-valued holders of this package (EmptyLongValue, LabeledLongValue,
 * TimestampValue); it adds no members.
 */
public abstract class AppUpdateSuccessListener {
}
