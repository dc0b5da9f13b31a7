package app.datetime

/** The boxed type a profile number is kept as when it is incremented or decremented. */
enum class NumberType {
    INT_NUMBER,
    FLOAT_NUMBER,
    DOUBLE_NUMBER
}
