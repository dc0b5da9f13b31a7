/*
 * Stand-in for a Microsoft Clarity SDK callback type (minified name, not served by a registry): the
 * callback its start-up takes. The app calls no member of it.
 */
package com.microsoft.clarity.callbacks;

public interface f {
}
