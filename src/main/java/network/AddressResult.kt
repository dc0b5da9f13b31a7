package network

import java.net.InetAddress

/** The address a host name resolved to (the first one the lookup returned). */
class AddressResult(val address: InetAddress) {
    val hostAddress: String? get() = address.hostAddress
}
