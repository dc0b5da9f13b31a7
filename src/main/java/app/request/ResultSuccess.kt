package app.request

class ResultSuccess(val value: Any?) : RequestResult()
