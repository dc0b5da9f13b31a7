package platform

/**
 * A part of the remote-config realtime stream a client is built with.
 */
interface PlatformApp
