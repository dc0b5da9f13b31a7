package app.protocol

/**
 * The four-letter socket commands. A frame starts with the command name ("MESG{...}"), so the
 * name of each constant is the text on the wire.
 */
enum class CommandType(val isAckRequired: Boolean) {
    LOGI(false),
    MESG(true),
    FILE(true),
    ADMM(false),
    BRDM(false),
    MEDI(false),
    AEDI(false),
    FEDI(false),
    MRCT(false),
    READ(true),
    DLVR(false),
    SYEV(false),
    DELM(false),
    MTHD(false),
    PEDI(false),
    VOTE(false),
    MCNT(false),
    USEV(false),
    EROR(false),
    ENTR(true),
    EXIT(true),
    MACK(false),
    TPST(false),
    TPEN(false),
    PING(false),
    PONG(false),
    EXPR(false),
    UNRD(false)
}
