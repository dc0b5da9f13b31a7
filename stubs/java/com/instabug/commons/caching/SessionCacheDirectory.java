/*
 * Stand-in for the bug-report SDK's session cache directory (not served by a registry): the
 * directory of the running session, null while there is none.
 */
package com.instabug.commons.caching;

import java.io.File;

public interface SessionCacheDirectory {

    File getCurrentSessionDirectory();
}
