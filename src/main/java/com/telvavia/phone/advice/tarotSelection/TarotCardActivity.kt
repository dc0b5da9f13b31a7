package com.telvavia.phone.advice.tarotSelection

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ActivityTarotCardBinding
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionApiCall
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse

/**
 * The tarot card picking screen an astrologer's card request opens (from the chat, the call
 * request list, the astrologer list or a voice call). It lays out fromCard face-down cards with
 * the back design cardNumber; once the user has picked cardToBeSelect of them, the picked card
 * numbers are sent, and the screen closes with RESULT_OK so the caller reloads its requests.
 */
class TarotCardActivity : AppCompatActivity(), TarotCardClickListener, TarotSelectionInterface {

    private lateinit var binding: ActivityTarotCardBinding

    /** Which screen opened this one: "ChatScreen", "CallRequestScreen", ... */
    var from: String? = null

    /** The card back design; -1 when the caller sent none. */
    private var cardNumber = -1
    private var cardToBeSelect = 0
    private var fromCard = 78

    /** Card numbers (1-based) in the order picked. */
    val selectedCards = ArrayList<Int>()

    private var tarotSelectionApiCall: TarotSelectionApiCall? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTarotCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        from = intent.getStringExtra("from")
        cardNumber = intent.getIntExtra("cardNumber", -1)
        cardToBeSelect = intent.getIntExtra("cardToBeSelect", 0)
        fromCard = intent.getIntExtra("fromCard", 78)

        binding.backButton.setOnClickListener { finish() }
        showPickedCount()

        // Six cards a row; each card is a column wide and keeps the tarot card's 5:8 shape.
        val columns = 6
        val width = resources.displayMetrics.widthPixels / columns
        val height = width * 8 / 5
        binding.cardsRecycler.layoutManager = GridLayoutManager(this, columns)
        binding.cardsRecycler.adapter = TarotAdapter(
            this, (1..fromCard).toList(), cardNumber, cardToBeSelect, width, height, fromCard, this
        )
    }

    /** The adapter's report of a picked card; the last pick sends the selection. */
    override fun setTarotClickPosition(position: Int) {
        if (selectedCards.size >= cardToBeSelect) return
        selectedCards.add(position + 1)
        showPickedCount()
        if (selectedCards.size == cardToBeSelect) {
            sendSelection()
        }
    }

    private fun showPickedCount() {
        binding.countText.text = "${selectedCards.size}/$cardToBeSelect"
    }

    private fun sendSelection() {
        val request = TarotCardRequest()
        request.cards = ArrayList(selectedCards)
        tarotSelectionApiCall = TarotSelectionApiCall(this, this).also { it.tarotSelection(request) }
    }

    override fun getTarotCardSelectionResponse(response: TarotListMainResponse?) {
        finishFlow(this)
    }

    /** The picks stay; the user can go back and the caller's request stays open. */
    override fun getTarotCardSelectionError(error: String?) {
        Toast.makeText(this, error ?: "Something went wrong", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        tarotSelectionApiCall?.cancelCall()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun onTarotCardSelected(activity: TarotCardActivity, position: Int) = activity.setTarotClickPosition(position)

        /** Ends the screen with RESULT_OK, so the caller reloads its card requests. */
        @JvmStatic
        fun finishFlow(activity: TarotCardActivity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
