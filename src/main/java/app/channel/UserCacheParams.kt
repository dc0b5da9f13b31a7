package app.channel

import app.participant.User

/**
 * 이 클래스는 사용자 캐시 파라미터를 캡슐화합니다. 사용자 객체 및 업데이트 시간을 포함합니다.
 *
 * @property user [User] 객체입니다. 캐시에 저장된 사용자 정보를 나타냅니다.
 * @property updatedAt 사용자 정보의 업데이트 시간입니다.
 */
class UserCacheParams(
    val user: User,
    val updatedAt: Long
) {
    /**
     * 다른 객체와의 동등성을 판단합니다.
     *
     * @param other 비교 대상 객체입니다.
     * @return 두 객체가 동일한 인스턴스이거나 동등한 필드 값을 가지고 있으면 true를 반환합니다. 그렇지 않으면 false를 반환합니다.
     */
    override fun equals(other: Any?): Boolean {
        // Equal only when the users are equal by User.equals and the updatedAt values match.
        if (this === other) return true
        if (other !is UserCacheParams) return false

        if (user != other.user) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * 객체의 해시 코드 값을 반환합니다.
     *
     * @return 해시 코드 값입니다.
     */
    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal objects always hash equally.
        var result = user.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    /**
     * 객체의 문자열 표현을 반환합니다.
     *
     * @return 객체의 문자열 표현입니다.
     */
    override fun toString(): String {
        return "UserCacheParams(user=$user, updatedAt=$updatedAt)"
    }
}
