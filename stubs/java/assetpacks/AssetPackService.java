// Stand-in for Play asset delivery's asset-pack service (not served on Maven Central): the app
// only asks for it to be provided, after enabling the asset-pack extraction components.
package assetpacks;

public class AssetPackService {
}
