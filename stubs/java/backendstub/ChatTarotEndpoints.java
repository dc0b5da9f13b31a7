/*
 * Endpoints of the backend stand-in (see BackendStub) for what a consultation offers beside its
 * messages: the ready-made messages the chat screen lets the user pick (the seed's "chatTemplates")
 * and the tarot cards an astrologer asks the user to pick during a chat or call. The astrologer's
 * request (askCards, as the astrologer's app would make it) keeps a selection in the state's
 * "tarotSelections" for the consultation she serves, posts its card request into the chat's channel
 * and tells the user's NotifySelectTarotCardChannel; GetTarotCards answers the user's selections of
 * that consultation and, with the cards picked (positions in the face-down deck), turns them into the
 * deck's cards, shuffled per selection from the seed's "tarot" cards, and keeps them.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class ChatTarotEndpoints {

    /** The face-down deck the app lays out (78 cards) and its card back (1, red). */
    private static final int DECK = 78;
    private static final int CARD_BACK = 1;

    private ChatTarotEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/StaticData/GetUserChatTemplate", AccountEndpoints.user(ChatTarotEndpoints::chatTemplates));
        stub.route("POST", "/api/Tarot/GetTarotCards", AccountEndpoints.user(ChatTarotEndpoints::tarotCards));
    }

    /** The messages the user may pick in a chat. */
    static Reply chatTemplates(Request request, JsonObject state, JsonObject user) {
        JsonObject body = new JsonObject();
        body.add("Data", state.getAsJsonArray("chatTemplates").deepCopy());
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /**
     * JSON {Cards}: without cards, the user's card requests of the latest consultation; with them,
     * the picked positions for the request still open (as many as it asks, each in the deck), kept
     * with the cards they turn up.
     */
    static Reply tarotCards(Request request, JsonObject state, JsonObject user) {
        JsonObject asked = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        int userId = user.get("UserLoginId").getAsInt();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement each : selections(state)) {
            if (each.getAsJsonObject().get("UserLoginId").getAsInt() == userId) {
                mine.add(each.getAsJsonObject());
            }
        }
        if (asked.has("Cards") && asked.get("Cards").isJsonArray()) {
            JsonObject open = null;
            for (JsonObject each : mine) {
                if (each.get("IsValid").getAsBoolean() && !each.get("IsCardSelected").getAsBoolean()) {
                    open = each;
                }
            }
            if (open == null) {
                return Reply.error(400, "No tarot card request is open.");
            }
            JsonArray cards = asked.getAsJsonArray("Cards");
            int total = open.get("TotalCards").getAsInt();
            if (cards.size() != total) {
                return Reply.error(400, "Please select " + total + (total == 1 ? " card." : " cards."));
            }
            for (JsonElement card : cards) {
                if (card.getAsInt() < 0 || card.getAsInt() >= open.get("MaxCard").getAsInt()) {
                    return Reply.error(400, "Unknown card " + card.getAsInt() + ".");
                }
            }
            turnUp(state, open, cards);
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        if (!mine.isEmpty()) {
            JsonObject latest = mine.get(mine.size() - 1);
            for (JsonObject each : mine) {
                if (each.get("CallSessionId").getAsInt() == latest.get("CallSessionId").getAsInt()) {
                    list.add(item(each));
                }
            }
            data.add("MaxCard", latest.get("MaxCard"));
            data.add("MinCard", latest.get("MinCard"));
            data.add("LayoutNumber", latest.get("LayoutNumber"));
            data.addProperty("CardStatus", latest.get("IsCardSelected").getAsBoolean() ? 2 : 1);
            data.addProperty("Message", latest.get("IsCardSelected").getAsBoolean() ? "Cards selected."
                    : "Please select " + latest.get("TotalCards").getAsInt() + " cards.");
        }
        data.add("CardSelection", list);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /**
     * The astrologer asks the user she serves (the first of her queue) to pick cards: the request is
     * kept, posted into the consultation's chat channel (if it has one) as the app reads an
     * astrologer's card request, and told on the user's tarot channel. Null when no one is served.
     */
    public static JsonObject askCards(BackendStub stub, int astrologerLoginId, int totalCards) {
        JsonObject selection;
        JsonObject pushed = new JsonObject();
        String channelUrl;
        synchronized (stub) {
            JsonObject state = stub.state();
            JsonArray queue = state.getAsJsonObject("consultQueues").getAsJsonArray(String.valueOf(astrologerLoginId));
            if (queue == null || queue.isEmpty()) {
                return null;
            }
            JsonObject served = queue.get(0).getAsJsonObject();
            JsonArray all = selections(state);
            selection = new JsonObject();
            selection.addProperty("TarotCardSelectionId", all.size() + 1);
            selection.add("UserLoginId", served.get("UserLoginId"));
            selection.addProperty("AstrologerLoginId", astrologerLoginId);
            selection.add("CallSessionId", served.get("CallSessionId"));
            selection.addProperty("TotalCards", totalCards);
            selection.addProperty("MaxCard", DECK);
            selection.addProperty("MinCard", 1);
            selection.addProperty("LayoutNumber", CARD_BACK);
            selection.addProperty("IsValid", true);
            selection.addProperty("IsCardSelected", false);
            all.add(selection);
            channelUrl = served.has("ChannelUrl") ? served.get("ChannelUrl").getAsString() : null;
            JsonObject data = new JsonObject();
            data.add("MaxCard", selection.get("MaxCard"));
            data.add("MinCard", selection.get("MinCard"));
            data.add("LayoutNumber", selection.get("LayoutNumber"));
            JsonArray cards = new JsonArray();
            cards.add(item(selection));
            data.add("SelectedCards", cards);
            pushed.add("data", data);
        }
        if (channelUrl != null) {
            JsonObject message = new JsonObject();
            message.add("layoutNumber", selection.get("LayoutNumber"));
            message.add("maxCard", selection.get("MaxCard"));
            message.add("minCard", selection.get("MinCard"));
            message.add("tarotCardSelectionID", selection.get("TarotCardSelectionId"));
            message.addProperty("totalCards", totalCards);
            ChatSocket.of(stub).post(channelUrl, "astro-" + astrologerLoginId, "SendBirdAstroTarot", message.toString());
        }
        if (PusherSocket.of(stub) != null) {
            PusherSocket.of(stub).trigger("NotifySelectTarotCardChannel-" + selection.get("UserLoginId").getAsString(),
                    "NotifySelectTarotCardChannelEventName", pushed);
        }
        return selection;
    }

    /** The picked positions turn up the cards of this request's shuffled deck, each card once. */
    private static void turnUp(JsonObject state, JsonObject selection, JsonArray positions) {
        JsonArray deck = state.getAsJsonObject("tarot").getAsJsonArray("cards");
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < deck.size(); i++) {
            order.add(i);
        }
        Collections.shuffle(order, new Random(selection.get("TarotCardSelectionId").getAsLong()));
        List<Integer> taken = new ArrayList<>();
        JsonArray detail = new JsonArray();
        for (JsonElement position : positions) {
            int at = position.getAsInt() % order.size();
            while (taken.contains(order.get(at))) {
                at = (at + 1) % order.size();
            }
            int card = order.get(at);
            taken.add(card);
            JsonObject one = new JsonObject();
            one.add("CardNumber", position);
            one.addProperty("CardId", card + 1);
            one.add("CardName", deck.get(card).getAsJsonObject().get("name"));
            one.addProperty("CardPath", "card" + (card + 1));
            detail.add(one);
        }
        selection.add("Cards", positions.deepCopy());
        selection.add("SelectedCardsDetail", detail);
        selection.addProperty("IsCardSelected", true);
        selection.addProperty("CardSelectedAt", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        // The picked cards' image: the app's own face of the first card.
        selection.addProperty("ImagePath", "android.resource://com.telvavia.phone.advice/drawable/card" + (taken.get(0) + 1));
    }

    /** A selection as the app reads it (CardSelection). */
    private static JsonObject item(JsonObject selection) {
        JsonObject item = new JsonObject();
        for (String field : new String[] {"TarotCardSelectionId", "CallSessionId", "TotalCards", "IsValid", "IsCardSelected",
                "ImagePath", "CardSelectedAt", "SelectedCardsDetail"}) {
            if (selection.has(field)) {
                item.add(field, selection.get(field).deepCopy());
            }
        }
        if (selection.has("SelectedCardsDetail")) {
            StringBuilder names = new StringBuilder();
            for (JsonElement card : selection.getAsJsonArray("SelectedCardsDetail")) {
                names.append(names.length() == 0 ? "" : ", ").append(card.getAsJsonObject().get("CardName").getAsString());
            }
            item.addProperty("CardsDetail", names.toString());
        }
        return item;
    }

    private static JsonArray selections(JsonObject state) {
        if (!state.has("tarotSelections")) {
            state.add("tarotSelections", new JsonArray());
        }
        return state.getAsJsonArray("tarotSelections");
    }
}
