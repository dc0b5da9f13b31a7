package app.message

/** Whether a reaction event adds the user's reaction or deletes it. */
enum class ReactionOperation {
    ADD,
    DELETE
}
