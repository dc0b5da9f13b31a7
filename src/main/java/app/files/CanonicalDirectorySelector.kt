package app.files

import app.utils.nullIfMissing

/**
 * Passes the directory chosen by the delegate on through [nullIfMissing].
 */
internal class CanonicalDirectorySelector(
    private val directorySelector: DirectorySelector
) : DirectorySelector {

    /**
     * @param input The directory to select from.
     * @return The selected [ValidatedFile], or null.
     */
    override fun invoke(input: ValidatedFile): ValidatedFile? {
        // A null from the delegate or a selection that nullIfMissing rejects both yield null.
        return directorySelector.invoke(input)?.nullIfMissing()
    }
}
