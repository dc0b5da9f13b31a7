/*
 * With variant 0 the editor's pending changes are committed and commit's Boolean is returned; any
 * other variant clears the editor and returns the owner so calls can be chained.
 */
package app.channel.sync

import app.tasks.ReturnableTask

class PrefEditorTask(
    val owner: PreferencesEditor,
    val variant: Int
) : ReturnableTask<Any> {

    override fun run(): Any {
        return if (variant == 0) {
            owner.editor.commit()
        } else {
            owner.editor.clear()
            owner
        }
    }
}
