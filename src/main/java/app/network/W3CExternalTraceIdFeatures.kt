/*
 * Keeps three W3C external trace ID settings, each held in a wrapValue wrapper created with a
 * default and a key. Each setting is exposed twice, under its own property name and under the
 * NetworkConfigProvider name. Both names of a setting go through the same wrapper, so a write
 * through either name is seen through the other. Each reset writes the setting's default back.
 */
package app.network

import app.helpers.CommonHelpers
import app.sampling.TraceSampling

class W3CExternalTraceIdFeatures(
    commonHelpers: CommonHelpers
) : NetworkConfigProvider
{
    val w3cExternalTraceIdAvailable = CommonHelpers.wrapValue(TraceSampling(), "W3C_EXTERNAL_TRACE_ID_AVAILABLE")
    var w3CNetworkExternalTraceIdPercentageFeature: TraceSampling by w3cExternalTraceIdAvailable

    val generatedW3CAttachingAvailable = CommonHelpers.wrapValue(false, "GENERATED_W3C_ATTACHING_AVAILABLE")
    var isAttachingGeneratedW3CExternalTraceIdFeatureAvailable: Boolean by generatedW3CAttachingAvailable

    val capturedW3CAttachingAvailable = CommonHelpers.wrapValue(false, "CAPTURED_W3C_ATTACHING_AVAILABLE")
    var isAttachingCapturedW3CExternalTraceIdFeatureAvailable: Boolean by capturedW3CAttachingAvailable

    // The provider's names for the values above; a reset stores the default again.
    override var w3cExternalTraceIdFeatureAvailable: TraceSampling?
        get() = w3CNetworkExternalTraceIdPercentageFeature
        set(value) { w3CNetworkExternalTraceIdPercentageFeature = value ?: TraceSampling() }
    // Delegates straight to the wrapper, unlike the nullable trace sampling setter above, which
    // turns null into a fresh TraceSampling.
    override var generateHeader: Boolean by generatedW3CAttachingAvailable
    override var capturedHeader: Boolean by capturedW3CAttachingAvailable
    override fun resetW3cExternalTraceIdFeatureAvailable() { w3CNetworkExternalTraceIdPercentageFeature = TraceSampling() }
    override fun resetGenerateHeader() { isAttachingGeneratedW3CExternalTraceIdFeatureAvailable = false }
    override fun resetCapturedHeader() { isAttachingCapturedW3CExternalTraceIdFeatureAvailable = false }
}
