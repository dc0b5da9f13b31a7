package com.instabug.library.model.session

/** A session of the SDK core: its id and whether it leads a chain of stitched sessions. */
open class CoreSession(
    val id: String,
    val isStitchedSessionLead: Boolean = false,
)
