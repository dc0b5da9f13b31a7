package app.channel

import app.message.BaseMessage2

/**
 * 메시지 삽입 또는 업데이트 결과를 캡슐화하는 클래스입니다.
 *
 * @property previousMessage 이전 메시지. 업데이트 전의 메시지 상태를 나타냅니다.
 * @property upsertedMessage 업데이트된 메시지. 업데이트 후의 메시지 상태를 나타냅니다.
 * @property type 업데이트 유형. 메시지의 상태 변화 유형을 나타냅니다.
 */
class MessageUpsertResult(
    val previousMessage: BaseMessage2?,
    val upsertedMessage: BaseMessage2,
    val type: MessageStateChange,
) {
    /**
     * 두 [MessageUpsertResult] 객체가 같은지 비교합니다.
     *
     * @param other 비교 대상 객체.
     * @return 두 객체가 같으면 true, 그렇지 않으면 false.
     */
    override fun equals(other: Any?): Boolean {
        // All three fields must match, using BaseMessage2's own equals. A null previousMessage
        // equals only another null.
        if (this === other) return true
        if (other !is MessageUpsertResult) return false

        if (previousMessage != other.previousMessage) return false
        if (upsertedMessage != other.upsertedMessage) return false
        if (type != other.type) return false

        return true
    }

    /**
     * 객체의 해시 코드 값을 반환합니다.
     *
     * @return 해시 코드 값.
     */
    override fun hashCode(): Int {
        // A null previousMessage counts as 0. The same three fields as equals are used, so equal
        // results hash equally.
        var result = previousMessage?.hashCode() ?: 0
        result = 31 * result + upsertedMessage.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * 객체의 문자열 표현을 반환합니다.
     * 이 메서드는 이전 메시지와 업데이트된 메시지의 ID 및 전송 상태, 그리고 업데이트 유형을 포함하는 문자열을 생성합니다.
     *
     * @return 객체의 문자열 표현.
     */
    override fun toString(): String {
        // Example: "[PENDING_TO_SUCCEEDED] 7[PENDING] -> 7[SUCCEEDED]". A result with no previous
        // message shows "null[null]" on the left.
        return "[$type] ${previousMessage?.requestId}[${previousMessage?.sendingStatus}] -> ${upsertedMessage.requestId}[${upsertedMessage.sendingStatus}]"
    }
}
