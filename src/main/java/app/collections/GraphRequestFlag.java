/*
 * Eight named flags for graph requests, with no attached data.
 */
package app.collections;

public enum GraphRequestFlag {
  REQUESTS,
  INCLUDE_ACCESS_TOKENS,
  INCLUDE_RAW_RESPONSES,
  CACHE,
  APP_EVENTS,
  DEVELOPER_ERRORS,
  GRAPH_API_DEBUG_WARNING,
  GRAPH_API_DEBUG_INFO;
}
