package logs

import app.log.Consumer

/**
 * Takes replay log entries.
 */
interface LogConsumer : Consumer<Any?>
