package app.session

import app.session.logout.LogoutHandler
import javax.inject.Provider

/** The chat session's controller: logging out goes through the handler its provider gives. */
class SessionController(val logoutHandlerProvider: Provider<LogoutHandler>)
