/*
 * Supplies the token that RequestBuilder.build puts in the app token header; a null return means
 * that header is left out.
 */
package net.ellazo;

public interface TokenProvider {

    String getToken();

}
