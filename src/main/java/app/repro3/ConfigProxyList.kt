/*
 * Passes one config provider to each proxy in list order, one after another.
 */
package app.repro3

class ConfigProxyList(val proxiesList: List<ConfigProxy>) : ConfigProxy {
    override fun applyConfig(configProvider: ConfigProvider) {
        for(proxy in proxiesList) {
           proxy.applyConfig(configProvider)
        }
    }
}
