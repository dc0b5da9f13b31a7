/* Stand-in for the Microsoft Clarity SDK's log levels (not served by a registry). */
package com.microsoft.clarity.models;

public enum LogLevel {
    Verbose, Debug, Info, Warning, Error, None
}
