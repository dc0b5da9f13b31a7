package app.pipeline

import app.di.RequestHandler

/** Adapts a kind-tagged operator source (the handler's value) to a pipeline operator's input. */
class Adapter(@JvmField val handler: RequestHandler)
