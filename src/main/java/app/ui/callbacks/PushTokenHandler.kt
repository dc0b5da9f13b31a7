package app.ui.callbacks

/**
 * Handed to the chat SDK with the device's push token when the chat screen registers it (the
 * token task's completion); it stands for the registration request's answer.
 */
class PushTokenHandler
