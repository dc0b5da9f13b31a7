package directories

import java.io.File

/** Picks, from a store directory, the directories a file step runs on. */
interface DirectorySelector : (Any?) -> List<File>
