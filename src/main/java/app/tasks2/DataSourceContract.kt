package app.tasks2

/**
 * A source of a screen's data.
 */
interface DataSourceContract
