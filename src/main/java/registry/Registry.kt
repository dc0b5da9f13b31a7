package registry

import app.attachments.Attachment

/** The files attached to an incident; [kind] tells which kind of incident keeps them. */
class Registry(val kind: Int) {
    @Volatile
    var attachments: List<Attachment> = emptyList()
}
