package app.settings

/** The settings of keyword sanitization (values under these keywords are masked in reports). */
internal interface SanitizationSettings
