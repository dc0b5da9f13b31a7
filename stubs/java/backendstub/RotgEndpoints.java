/*
 * Endpoints of the backend stand-in (see BackendStub) for a recharge on the go (ROTG) during a call:
 * balanceRunningLow is the backend's side (the talk time the wallet bought is nearly used: the call
 * is marked RotgActive and RotgTriggered goes to the call's CallSession-<session> channel), and
 * GetTopRechargePacksByAstrologerPrice answers the packs the prompt offers for that call, each with
 * the minutes it buys at the astrologer's call charge. Answers come from the state: activeCalls as
 * CallEndpoints keeps them, the seed's astrologers and the active loyaltyPacks of the user's country.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class RotgEndpoints {

    private RotgEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/UserMyRechargeV2/GetTopRechargePacksByAstrologerPrice", AccountEndpoints.user(RotgEndpoints::topRechargePacks));
    }

    /**
     * The talk time of the user's answered call is nearly used: the call is marked RotgActive and
     * RotgTriggered goes to CallSession-<session>. Null when the user has no answered call.
     */
    public static JsonObject balanceRunningLow(BackendStub stub, int userLoginId) {
        JsonObject data = new JsonObject();
        synchronized (stub) {
            JsonObject call = stub.state().getAsJsonObject("activeCalls").getAsJsonObject(String.valueOf(userLoginId));
            if (call == null || !call.has("AcceptedAt")) {
                return null;
            }
            call.addProperty("RotgActive", true);
            JsonObject charge = CallEndpoints.astrologer(stub.state(), call.get("AstrologerLoginId").getAsInt()).getAsJsonObject("PhoneCharge");
            data.add("CallSessionId", call.get("CallSessionId"));
            data.addProperty("CallStatusId", 1);
            data.addProperty("RotgStatusId", 1);
            data.addProperty("TnbStatusId", 0);
            data.add("CallCharge", charge.get("Value"));
            data.addProperty("UserLoginId", userLoginId);
            data.add("AstrologerLoginId", call.get("AstrologerLoginId"));
            data.add("Currency", charge.get("Currency"));
            data.addProperty("ConsultationType", "Call");
            data.addProperty("IsFreeConsultation", false);
            data.addProperty("IsRotgActive", true);
            data.addProperty("IsTnbExtActive", false);
        }
        PusherSocket.of(stub).trigger("CallSession-" + data.get("CallSessionId").getAsString(), "RotgTriggered", data);
        return data;
    }

    /** Query CallSessionId: the user's call; the active packs of her country, each with the minutes it buys. */
    static Reply topRechargePacks(Request request, JsonObject state, JsonObject user) {
        JsonObject call = state.getAsJsonObject("activeCalls").getAsJsonObject(user.get("UserLoginId").getAsString());
        String session = request.params.get("CallSessionId");
        if (call == null || !call.get("CallSessionId").getAsString().equals(session)) {
            return Reply.error(400, "No such call.");
        }
        JsonObject astrologer = CallEndpoints.astrologer(state, call.get("AstrologerLoginId").getAsInt());
        double perMinute = astrologer.getAsJsonObject("PhoneCharge").get("Value").getAsDouble();
        String country = user.get("CountryId").getAsString();
        JsonArray packs = new JsonArray();
        for (JsonElement each : WalletEndpoints.packsOf(state, country)) {
            JsonObject pack = each.getAsJsonObject();
            if (pack.get("IsActive").getAsBoolean()) {
                JsonObject offered = new JsonObject();
                offered.add("UserRechargePackId", pack.get("UserRechargePackId"));
                offered.add("Name", pack.get("Name"));
                offered.add("Amount", WalletEndpoints.amount(pack.get("Amount").getAsDouble(), pack.get("Currency").getAsString()));
                offered.add("Currency", pack.get("Currency"));
                offered.add("LoyaltyPoint", pack.get("LoyaltyPoint"));
                offered.addProperty("TalkTimeMinutes", (int) Math.floor(pack.get("Amount").getAsDouble() / perMinute));
                offered.addProperty("IsForExtention", false);
                packs.add(offered);
            }
        }
        String name = astrologer.get("FirstName").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("TopLineMessage", "Your talk time with " + name + " is about to end.");
        data.addProperty("RechargeTitle", "Recharge to keep talking");
        data.addProperty("RechargeDescription", "The call goes on while you recharge.");
        data.add("RechargePackList", packs);
        String[] talk = call.get("TalkTime").getAsString().split(":");
        long seconds = Long.parseLong(talk[0]) * 3600 + Long.parseLong(talk[1]) * 60 + Long.parseLong(talk[2]);
        data.addProperty("RemainingDuration", Math.max(0, seconds - (System.currentTimeMillis() - call.get("AcceptedAt").getAsLong()) / 1000));
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "Success");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }
}
