package surveys

import com.instabug.library.networkv2.NetworkManager

/** The surveys backend: its requests go through the one network manager it holds. */
class SurveysService private constructor() {
    @JvmField
    val networkManager = NetworkManager()

    companion object {
        @Volatile
        private var instance: SurveysService? = null

        @JvmStatic
        fun getInstance(): SurveysService = instance ?: synchronized(this) {
            instance ?: SurveysService().also { instance = it }
        }
    }
}
