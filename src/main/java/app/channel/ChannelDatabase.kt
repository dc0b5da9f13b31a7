package app.channel

/** The chat cache's database holder (its DAOs and open helper) as the message source names it. */
typealias ChannelDatabase = DatabaseHelper
