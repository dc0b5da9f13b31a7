package app.tasks2;

/**
 * A wrapped data source, as the multi-purpose holder of kind 2 keeps it.
 */
public interface DataSourceWrapper {
}
