package com.telvavia.phone.advice.tarotSelection

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.CallbackRouter
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.DispatchRunnable
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionApiCall
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse

/**
 * The tarot card pick: a fanned grid of face-down cards (78, or 42 for the short deck, given by
 * "fromCard") with the back chosen by "cardNumber"; the user taps "cardToBeSelect" of them. Once
 * all are picked the selection is sent, and the screen closes with the selection the server
 * answered as its result: its id ("cardSelectionRequest"), its number of cards ("numberOfCards"),
 * the combined card image ("selectedCardImage") and the picked cards' names ("imageCombineName").
 * "from" names the screen that opened it.
 */
class TarotCardActivity : AppCompatActivity(), TarotSelectionInterface {

    var from: String? = null
    var cardNumber = 1
    var cardToBeSelect = 1
    var fromCard = 78
    var astrologerName: String? = null

    /** The picked card positions, in the order picked. */
    val selectedCards = ArrayList<Int>()

    /** The server's answer to the pick; null until it came. */
    var selectionResponse: TarotListMainResponse? = null

    private var selectionApiCall: TarotSelectionApiCall? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tarot_card_activity)
        from = intent.getStringExtra("from")
        cardNumber = intent.getIntExtra("cardNumber", 1)
        cardToBeSelect = intent.getIntExtra("cardToBeSelect", 1).coerceAtLeast(1)
        fromCard = intent.getIntExtra("fromCard", 78)
        astrologerName = intent.getStringExtra("astrologerName")

        findViewById<TextView>(R.id.tarotTitle).text =
            resources.getQuantityString(R.plurals.tarot_pick_cards, cardToBeSelect, cardToBeSelect)

        // Eight cards a row; the adapter fans each row by column.
        val columns = 8
        val cardWidth = resources.displayMetrics.widthPixels / columns
        val cards = (0 until fromCard).toList()
        val grid = findViewById<RecyclerView>(R.id.tarotRecyclerView)
        grid.layoutManager = GridLayoutManager(this, columns)
        grid.adapter = TarotAdapter(
            this, cards, cardNumber, cardToBeSelect, cardWidth, cardWidth * 3 / 2, fromCard,
            CallbackRouter(this, 0)
        )
    }

    /** Sends the picked cards; the screen closes once the server answered. */
    private fun submitSelection() {
        val request = TarotCardRequest()
        request.cards = ArrayList(selectedCards)
        selectionApiCall = TarotSelectionApiCall(this, this).also { it.tarotSelection(request) }
    }

    override fun getTarotCardSelectionResponse(response: TarotListMainResponse) {
        selectionResponse = response
        // Leaves the last picked badge on screen for a moment before closing.
        handler.postDelayed(DispatchRunnable(this, 13), FINISH_DELAY_MS)
    }

    /** A failed send closes the screen without a result. */
    override fun getTarotCardSelectionError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        selectionApiCall?.cancelCall()
        super.onDestroy()
    }

    companion object {
        const val FINISH_DELAY_MS = 800L

        /** A card was picked; the last pick sends the selection. */
        @JvmStatic
        fun onTarotCardSelected(activity: TarotCardActivity, position: Int) {
            if (activity.selectedCards.size >= activity.cardToBeSelect || position in activity.selectedCards) return
            activity.selectedCards.add(position)
            if (activity.selectedCards.size == activity.cardToBeSelect) {
                activity.submitSelection()
            }
        }

        /** Closes the screen with the picked cards as its result. */
        @JvmStatic
        fun finishFlow(activity: TarotCardActivity) {
            if (activity.isFinishing) return
            // The latest selection the server marks as picked (else its latest one) is the result.
            val selections = activity.selectionResponse?.data?.cardSelection.orEmpty()
            val selection = selections.lastOrNull { it.isCardSelected } ?: selections.lastOrNull()
            val result = Intent().putExtra("from", activity.from)
            if (selection != null) {
                result.putExtra("cardSelectionRequest", selection.tarotCardSelectionId)
                    .putExtra("numberOfCards", selection.totalCards)
                    .putExtra("selectedCardImage", selection.imagePath)
                    .putExtra("imageCombineName", selection.selectedCardDetail?.joinToString(", ") { it.cardName.orEmpty() })
            }
            activity.setResult(RESULT_OK, result)
            activity.finish()
        }
    }
}
