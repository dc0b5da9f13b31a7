package app.request

class ResultSuccess<T>(val value: T) : RequestResult()
