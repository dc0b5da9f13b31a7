package app.session5

/** The v3 sessions side records, as the rate filter names them. */
typealias SessionStorage = session.SessionStorage
