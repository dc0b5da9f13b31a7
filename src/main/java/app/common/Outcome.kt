package app.common

/** How a piece of background work (such as a file upload) ended: its value, or the error it stopped with. */
sealed class Outcome

class OutcomeSuccess(val value: Any?) : Outcome() {
    override fun toString(): String = "Success(value=$value)"
}

class OutcomeFailure(val error: Exception) : Outcome() {
    override fun toString(): String = "Failure(error=$error)"
}
