package app.wallet

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList

/** The wallet screen's extras, read typed (API 33 and above). */
object WalletExtras {
    /** The astrologer list filter the wallet was opened with ("filterFields"); null without one. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getFilterFields(extras: Bundle?): FilterFieldsForAstroList? =
        extras?.getParcelable("filterFields", FilterFieldsForAstroList::class.java)
}
