package services

/**
 * What a repository's records are handed to; the dispatcher's supplier makes a new one on each get.
 */
class RepositoryConsumer
