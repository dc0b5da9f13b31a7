/*
 * Holds one language entry that Gson reads from the JSON fields LanguageId, Name, NativeName and
 * colorCode, along with a selection flag that only this code sets. Equality, hashing and the text
 * form all cover all five values.
 */
package app.language.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LanguageResponseItem(
    @Expose @SerializedName(value = "LanguageId") val mLanguageId: String,
    @Expose @SerializedName(value = "Name") val mName: String,
    @Expose @SerializedName(value = "NativeName") val mNativeName: String
) {
    /**
     * colorCode is not a constructor parameter, so it starts empty and any other value has to come
     * from deserialization.
     */
    @Expose @SerializedName(value = "colorCode")
    val colorCode: String = ""
    @JvmField
    var isSelected: Boolean = false

    /** The names the language lists read the fields by. */
    val languageId: String get() = mLanguageId
    val name: String get() = mName
    val nativeName: String get() = mNativeName
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    /**
     * Because isSelected takes part in equality, one language compares unequal to itself once its
     * selection changes. This matters when items are kept in sets or used as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageResponseItem) return false
        if (this.mLanguageId != other.mLanguageId) return false
        if (this.mName != other.mName) return false
        if (this.mNativeName != other.mNativeName) return false
        if (this.colorCode != other.colorCode) return false
        return this.isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result: Int = 31 * (31 * mLanguageId.hashCode() + mName.hashCode()) + mNativeName.hashCode()
        result = 31 * result + colorCode.hashCode()
        // The flag adds 1231 when true and 1237 when false, the same values Boolean.hashCode uses,
        // after the running result is multiplied by 31.
        result = 31 * result + (if (isSelected) 1231 else 1237)
        return result
    }

    override fun toString(): String {
        return "LanguageResponseItem(mLanguageId=" + this.mLanguageId + ", mName=" + this.mName + ", mNativeName=" + this.mNativeName + ", colorCode=" + this.colorCode + ", isSelected=" + this.isSelected + ")"
    }
}
