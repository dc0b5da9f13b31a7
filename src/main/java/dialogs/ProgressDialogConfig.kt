package dialogs

/** How the SDK's progress dialog looks: its theme, message and the progress bar's tint. */
class ProgressDialogConfig(
    val themeResId: Int,
    val message: Any?,
    val tintColor: Int,
)
