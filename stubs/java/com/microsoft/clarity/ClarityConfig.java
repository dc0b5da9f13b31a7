/* Stand-in for the Microsoft Clarity SDK's configuration (not served by a registry). */
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public class ClarityConfig {

    public final String projectId;
    public LogLevel logLevel = LogLevel.Info;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
