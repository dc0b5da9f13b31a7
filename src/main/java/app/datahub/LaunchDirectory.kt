/*
 * Names one launch's entry inside the hub by its launch id.
 */
package app.datahub

import app.files.ValidatedFile

class LaunchDirectory(parent: DataHub, launchId: String) : ValidatedFile(parent, launchId)
