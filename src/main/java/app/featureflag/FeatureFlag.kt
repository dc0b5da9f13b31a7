/*
 * Serializable flag compared by value: two flags are equal when their keys match and their values
 * are both null or equal. hashCode uses the same two fields, so equal flags always hash alike.
 */
package app.featureflag

import java.io.Serializable

class FeatureFlag(key: String, value: String?) : Serializable {
    val key: String = key
    val value: String? = value

    override fun toString(): String {
        return "IBGFeatureFlag(key=$key, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureFlag) return false

        val k1 = this.key
        val k2 = other.key
        if (k1 != k2) return false

        val v1 = this.value
        val v2 = other.value
        return if (v1 != null) v1.equals(v2) else v2 == null
    }

    override fun hashCode(): Int {
        val hKey = key.hashCode()
        val hVal = value?.hashCode() ?: 0
        // For example, a key hashing to 5 with a null value gives 5 * 31 + 0 = 155.
        return (hKey * 31) + hVal
    }
}
