/*
 * Stand-in for com.google.type.DateTime of Google's common protos (not the real library: its Maven
 * Central build needs protobuf-java, which clashes with the app's protobuf-javalite). The app only
 * names the type as an optional query parameter of ApicallInterface.
 */
package com.google.type;

public final class DateTime {
}
