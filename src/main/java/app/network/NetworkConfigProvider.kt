package app.network

import app.sampling.TraceSampling

/**
 * The network settings of the W3C external trace id: the sampled feature, and whether generated
 * and captured trace headers are attached; each can be reset to its default.
 */
interface NetworkConfigProvider {
    var w3cExternalTraceIdFeatureAvailable: TraceSampling?

    var generateHeader: Boolean

    var capturedHeader: Boolean

    fun resetW3cExternalTraceIdFeatureAvailable()

    fun resetGenerateHeader()

    fun resetCapturedHeader()
}
