package coroutines.flow

import kotlinx.coroutines.flow.Flow

/** An untyped flow of the SDK's operators. */
internal interface HomeEntityFlow : Flow<Any?>
