package app.annotation

/** Told when an annotation step has finished. */
fun interface AnnotationCallback {
    fun onComplete()
}
