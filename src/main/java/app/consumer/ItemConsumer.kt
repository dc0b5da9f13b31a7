package app.consumer

/** Takes the result of one changelog sync step (or its failure). */
fun interface ItemConsumer {
    fun onChangelogResult(result: Any?)
}
