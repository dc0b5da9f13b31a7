/*
 * The three HTTP methods GET, POST and DELETE as constants.
 */
package app.collections;

public enum HttpMethod {
  GET,
  POST,
  DELETE;
}
