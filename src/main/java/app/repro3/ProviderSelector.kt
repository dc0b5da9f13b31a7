/*
 * Picks which config a provider returns: selector 0 gives the screenshots config and any other
 * value the steps config, with one shared instance for each.
 */
package app.repro3

class ProviderSelector(private val providerSelector:Int):(ConfigProvider) -> Any? {
    override fun invoke(provider: ConfigProvider): Any? {
        return if(providerSelector == 0)
            provider.getScreenshotsConfig()
        else provider.getStepsConfig()
    }
    companion object {
        val SCREENSHOT_SELECTOR = ProviderSelector(0)
        val STEPS_SELECTOR = ProviderSelector(1)
    }
}
