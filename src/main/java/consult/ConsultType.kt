package consult

/**
 * How a consultation is started. The names travel as intent extras and as the consult type the
 * login and recharge screens hand back: CHAT and CALL for the two consultations, RECHARGE_FLOW
 * for a wallet recharge started on the way to one.
 */
enum class ConsultType {
    CHAT,
    CALL,
    RECHARGE_FLOW
}
