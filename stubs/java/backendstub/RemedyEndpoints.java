/*
 * Endpoints of the backend stand-in (see BackendStub) for remedies an astrologer suggests to a user:
 * a product offer (seed.json: remedyOffers, one line a suggested mall product with its quantity)
 * waits under the user's pending payments (SessionEndpoints lists it beside the session offers)
 * until its order is paid. Its checkout (RemedyDetailsActivity) reads the offer as a cart, changes
 * a line's quantity or its feature value (a ring's size, from the product's seed Sizes), adds a
 * listed mall product (also from its product screen) or removes a line; paying makes the offer's lines
 * the user's ProductOrders under one order number, to the address the mall cart delivers to, which
 * the payment stand-in leaves unpaid unless a test's own call charges it. Paths as in
 * main/network/ProductBookingInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class RemedyEndpoints {

    private RemedyEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/AstrologerUpSellProduct/GetAstrologerUpSellProductDetailsUser", AccountEndpoints.user(RemedyEndpoints::cart));
        stub.route("GET", "/api/AYShoppingMall/GetProductCheckOutItemSummaryForUser", AccountEndpoints.user(RemedyEndpoints::moreProducts));
        stub.route("POST", "/api/UserCartManage/UserShoppingCartUpdateSingleQuantity", AccountEndpoints.user(RemedyEndpoints::setQuantity));
        stub.route("POST", "/api/UserCartManage/UserSideShoppingCartRemoveProduct", AccountEndpoints.user(RemedyEndpoints::removeLine));
        stub.route("POST", "/api/AstrologerUpSellProduct/UpdateFeatureValueUpSellRequest", AccountEndpoints.user(RemedyEndpoints::setFeatureValue));
        stub.route("GET", "/api/AYShoppingMall/ProductShoppingCartCheckOutSummaryByProductId", AccountEndpoints.user(RemedyEndpoints::product));
        stub.route("POST", "/api/UserCartManage/UserSideShoppingCartAddNewProduct", AccountEndpoints.user(RemedyEndpoints::addProduct));
    }

    /** ?AstrologerUpSellId: the caller's offer as a cart: its lines, amounts, wallet and delivery address. */
    static Reply cart(Request request, JsonObject state, JsonObject user) {
        JsonObject offer = offer(state, request.param("AstrologerUpSellId"), user);
        if (offer == null) {
            return Reply.error(404, "No such remedy offer.");
        }
        JsonArray lines = new JsonArray();
        double gross = 0;
        double net = 0;
        for (JsonElement each : offer.getAsJsonArray("Products")) {
            JsonObject line = each.getAsJsonObject();
            JsonObject product = MallEndpoints.productById(state, line.get("ProductItemId").getAsInt());
            int quantity = line.get("Quantity").getAsInt();
            JsonObject row = new JsonObject();
            row.add("AstrologerUpSellProductDetailId", line.get("AstrologerUpSellProductDetailId"));
            row.add("ShoppingCartItemId", line.get("AstrologerUpSellProductDetailId"));
            row.add("ProductItemId", product.get("ProductItemId"));
            row.add("ProductName", product.get("ProductName"));
            row.add("Productimage", product.get("ProductImage"));
            row.add("ProductShortDescription", product.get("ShortDescription"));
            row.add("ProductLongDescription", product.get("LongDescription"));
            row.add("ProductQuality", product.get("ProductQuality"));
            row.add("AstrologerNotes", line.get("AstrologerNotes"));
            row.addProperty("Quantity", quantity);
            row.add("ProductStockQuantity", product.get("Stock"));
            row.add("AmountPerUnit", product.get("ProductPrice"));
            row.addProperty("ProductPrice", quantity * product.get("ProductPrice").getAsDouble());
            row.addProperty("DiscountPercent", MallEndpoints.discount(product));
            row.addProperty("DiscountAmount", quantity * (product.get("ProductPrice").getAsDouble() - product.get("ProductDiscountedPrice").getAsDouble()));
            row.addProperty("ProductNetAmount", quantity * product.get("ProductDiscountedPrice").getAsDouble());
            row.addProperty("DeliveryFee", "Free");
            row.add("Currency", product.get("Currency"));
            row.addProperty("IsCartEditable", true);
            row.addProperty("IsOtherFeatureApplicable", product.has("Sizes"));
            row.add("OtherFeatureName", product.get("OtherFeatureName"));
            row.add("ProductFeatureValue", line.get("ProductFeatureValue"));
            row.add("listOfProductSizes", product.get("Sizes"));
            lines.add(row);
            gross += quantity * product.get("ProductPrice").getAsDouble();
            net += quantity * product.get("ProductDiscountedPrice").getAsDouble();
        }
        JsonObject astrologer = SessionEndpoints.astrologer(state, offer.get("AstrologerLoginId").getAsInt());
        JsonObject data = new JsonObject();
        data.add("AstrologerUpSellId", offer.get("AstrologerUpSellId"));
        data.add("ShoppingCartId", offer.get("AstrologerUpSellId"));
        data.addProperty("AstrologerName", SessionEndpoints.name(astrologer));
        data.add("ListOfProducts", lines);
        data.addProperty("NoOfProducts", lines.size());
        data.add("Currency", offer.get("Currency"));
        data.addProperty("GrossPrice", gross);
        data.addProperty("DiscountAmount", gross - net);
        data.addProperty("NetAmountWithOutGST", net);
        data.addProperty("NetPayableAmount", net);
        JsonObject wallet = new JsonObject();
        wallet.add("Currency", offer.get("Currency"));
        wallet.addProperty("WalletAmount", AccountEndpoints.balance(user));
        data.add("userWalletResult", wallet);
        data.addProperty("ShippingAddressCount", MallEndpoints.addressesOf(user).size());
        JsonObject deliverTo = MallEndpoints.deliveryAddress(user);
        if (deliverTo != null) {
            data.add("userShippingAddress", deliverTo.deepCopy());
        }
        JsonObject completeness = new JsonObject();
        completeness.add("UserLoginId", user.get("UserLoginId"));
        completeness.addProperty("Name", user.has("FirstName") && !user.get("FirstName").isJsonNull());
        completeness.addProperty("PhoneNumber", user.has("PhoneNumber") && !user.get("PhoneNumber").isJsonNull());
        data.add("userCompleteness", completeness);
        if (lines.isEmpty()) {
            data.addProperty("ErrorMessage", "Add a product to pay for this remedy.");
        }
        return MallEndpoints.ok(data, "Success");
    }

    /** ?AstrologerUpSellId, PageNumber, PageSize: the mall's products not yet on the offer, to add. */
    static Reply moreProducts(Request request, JsonObject state, JsonObject user) {
        JsonObject offer = offer(state, request.param("AstrologerUpSellId"), user);
        if (offer == null) {
            return Reply.error(404, "No such remedy offer.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject product : MallEndpoints.products(state)) {
            if (line(offer, product.get("ProductItemId").getAsInt(), 0) == null) {
                JsonObject row = new JsonObject();
                row.add("ProductItemId", product.get("ProductItemId"));
                row.add("ProductItemUnitMappingId", product.get("ProductItemUnitMappingId"));
                row.add("ProductName", product.get("ProductName"));
                row.add("ProductShortDescription", product.get("ShortDescription"));
                row.add("QualityName", product.get("ProductQuality"));
                row.add("ProductBatchNumber", product.get("ProductBatchNumber"));
                row.add("ImageUrl", product.get("ProductImage"));
                row.add("AYMRPAmount", product.get("ProductPrice"));
                row.add("DiscountedPrice", product.get("ProductDiscountedPrice"));
                row.add("Currency", product.get("Currency"));
                row.add("ProductStockQuantity", product.get("Stock"));
                row.addProperty("ProductQuantity", 0);
                row.add("Rating", product.get("ProductRating"));
                list.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("List", list);
        JsonObject data = new JsonObject();
        data.add("objResult", result);
        return MallEndpoints.ok(data, "Success");
    }

    /**
     * JSON AstrologerUpSellId, AstrologerUpSellProductDetailId (0 for a listed product not yet on
     * the offer), ProductItemId, Quantity: the line takes the quantity (none left drops it, a new
     * product becomes a line; past the product's stock it is refused, as the add is, with the line's
     * quantity as it stays); the screen reloads the offer.
     */
    static Reply setQuantity(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject offer = offer(state, body.get("AstrologerUpSellId").getAsString(), user);
        if (offer == null) {
            return Reply.error(404, "No such remedy offer.");
        }
        int quantity = body.get("Quantity").getAsInt();
        JsonObject product = MallEndpoints.productById(state, body.get("ProductItemId").getAsInt());
        JsonObject line = line(offer, body.get("ProductItemId").getAsInt(), body.get("AstrologerUpSellProductDetailId").getAsInt());
        if (product != null && quantity > product.get("Stock").getAsInt()) {
            JsonObject refused = new JsonObject();
            refused.addProperty("ErrorMessage", MallEndpoints.stockRefused(product));
            refused.addProperty("Quantity", line == null ? 0 : line.get("Quantity").getAsInt());
            return MallEndpoints.ok(refused, "Success");
        }
        if (line == null && product != null) {
            line = new JsonObject();
            line.addProperty("AstrologerUpSellProductDetailId", MallEndpoints.nextId(state, "remedyLine"));
            line.add("ProductItemId", body.get("ProductItemId"));
            offer.getAsJsonArray("Products").add(line);
        }
        if (line == null) {
            return Reply.error(404, "No such product.");
        }
        if (quantity < 1) {
            offer.getAsJsonArray("Products").remove(line);
        } else {
            line.addProperty("Quantity", quantity);
        }
        JsonObject data = new JsonObject();
        data.addProperty("Message", "Quantity updated.");
        data.addProperty("IsScreenRefreshRequired", true);
        data.add("AstrologerUpSellProductDetailId", line.get("AstrologerUpSellProductDetailId"));
        data.addProperty("Quantity", Math.max(quantity, 0));
        return MallEndpoints.ok(data, "Success");
    }

    /**
     * JSON AstrologerUpSellId, AstrologerUpSellProductDetailId, ProductItemId, OtherFeatureValue (a
     * ProductSizeId of the product's Sizes, "0" for its free size): the line takes that value.
     */
    static Reply setFeatureValue(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject offer = offer(state, body.get("AstrologerUpSellId").getAsString(), user);
        JsonObject line = offer == null ? null
                : line(offer, body.get("ProductItemId").getAsInt(), body.get("AstrologerUpSellProductDetailId").getAsInt());
        if (line == null) {
            return Reply.error(404, "No such product on this remedy.");
        }
        JsonObject product = MallEndpoints.productById(state, line.get("ProductItemId").getAsInt());
        String value = body.get("OtherFeatureValue").getAsString();
        JsonArray sizes = product.has("Sizes") ? product.getAsJsonArray("Sizes") : new JsonArray();
        boolean known = !sizes.isEmpty() && "0".equals(value);
        for (JsonElement size : sizes) {
            known |= size.getAsJsonObject().get("ProductSizeId").getAsString().equals(value);
        }
        if (!known) {
            return Reply.error(400, "No such size for this product.");
        }
        line.addProperty("ProductFeatureValue", value);
        JsonObject data = new JsonObject();
        data.add("AstrologerUpSellId", offer.get("AstrologerUpSellId"));
        data.add("AstrologerUpSellProductDetailId", line.get("AstrologerUpSellProductDetailId"));
        data.add("ProductItemId", line.get("ProductItemId"));
        data.addProperty("OtherFeatureValue", value);
        data.addProperty("Message", "Size updated.");
        return MallEndpoints.ok(data, "Success");
    }

    /**
     * ?AstrologerUpSellId, productItemId: a mall product as the remedy's product screen reads it, with whether it is on
     * the offer (its line's quantity, ids and size).
     */
    static Reply product(Request request, JsonObject state, JsonObject user) {
        JsonObject offer = offer(state, request.param("AstrologerUpSellId"), user);
        String id = request.param("productItemId");
        JsonObject product = id == null ? null : MallEndpoints.productById(state, Integer.parseInt(id));
        if (offer == null || product == null) {
            return Reply.error(404, offer == null ? "No such remedy offer." : "No such product.");
        }
        JsonObject data = productDetails(product);
        JsonObject line = line(offer, product.get("ProductItemId").getAsInt(), 0);
        data.addProperty("IsAddedInCart", line != null);
        data.addProperty("ProductQuantity", line == null ? 0 : line.get("Quantity").getAsInt());
        data.addProperty("AstrologerUpSellProductDetailId", line == null ? 0 : line.get("AstrologerUpSellProductDetailId").getAsInt());
        data.addProperty("ShoppingCartItemId", line == null ? 0 : line.get("AstrologerUpSellProductDetailId").getAsInt());
        data.add("ProductFeatureValue", line == null ? null : line.get("ProductFeatureValue"));
        return MallEndpoints.ok(data, "Success");
    }

    /**
     * JSON AstrologerUpSellId, ProductItemId, Quantity, ProductFeatureValue ("0": none): the product joins the offer
     * as a line of that quantity, within its stock.
     */
    static Reply addProduct(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject offer = offer(state, body.get("AstrologerUpSellId").getAsString(), user);
        JsonObject product = MallEndpoints.productById(state, body.get("ProductItemId").getAsInt());
        if (offer == null || product == null) {
            return Reply.error(404, offer == null ? "No such remedy offer." : "No such product.");
        }
        int quantity = body.get("Quantity").getAsInt();
        JsonObject data = new JsonObject();
        data.add("ShoppingCartId", offer.get("AstrologerUpSellId"));
        if (line(offer, product.get("ProductItemId").getAsInt(), 0) != null) {
            data.addProperty("ErrorMessage", product.get("ProductName").getAsString() + " is already on this remedy.");
        } else if (quantity > product.get("Stock").getAsInt()) {
            data.addProperty("ErrorMessage", MallEndpoints.stockRefused(product));
        } else {
            JsonObject line = new JsonObject();
            line.addProperty("AstrologerUpSellProductDetailId", MallEndpoints.nextId(state, "remedyLine"));
            line.add("ProductItemId", product.get("ProductItemId"));
            line.addProperty("Quantity", quantity);
            if (body.has("ProductFeatureValue") && !"0".equals(body.get("ProductFeatureValue").getAsString())) {
                line.add("ProductFeatureValue", body.get("ProductFeatureValue"));
            }
            offer.getAsJsonArray("Products").add(line);
            data.addProperty("ProductQuanity", quantity);
            data.addProperty("Message", product.get("ProductName").getAsString() + " is added to your remedy.");
        }
        return MallEndpoints.ok(data, "Success");
    }

    /** A mall product as the remedies' product screen (ProductDetailsActivity) reads it. */
    static JsonObject productDetails(JsonObject product) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"ProductItemId", "ProductItemUnitMappingId", "ProductCategoryId", "ProductName",
                "ProductBatchNumber", "Currency", "OtherFeatureName"}) {
            data.add(field, product.get(field));
        }
        data.add("QualityName", product.get("ProductQuality"));
        data.add("ProductShortDescription", product.get("ShortDescription"));
        data.add("ProductLongDescription", product.get("LongDescription"));
        data.add("AYMRPAmount", product.get("ProductPrice"));
        data.add("DiscountedPrice", product.get("ProductDiscountedPrice"));
        data.addProperty("AYDiscountPercentage", MallEndpoints.discount(product));
        data.add("ProductStockQuantity", product.get("Stock"));
        data.add("Rating", product.get("ProductRating"));
        data.addProperty("RatingNumbers", product.getAsJsonArray("Reviews").size());
        data.add("ImageUrl", product.get("ProductImage"));
        JsonObject image = new JsonObject();
        image.add("ImageName", product.get("ProductImage"));
        image.addProperty("IsMainProductImage", "true");
        JsonArray assets = new JsonArray();
        assets.add(image);
        data.add("VisualAssets", assets);
        data.addProperty("IsOtherFeatureApplicable", product.has("Sizes"));
        data.add("productSizeDatas", product.get("Sizes"));
        return data;
    }

    /** JSON AstrologerUpSellId, AstrologerUpSellProductDetailId, ProductItemId: the line leaves the offer. */
    static Reply removeLine(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject offer = offer(state, body.get("AstrologerUpSellId").getAsString(), user);
        JsonObject line = offer == null ? null
                : line(offer, body.get("ProductItemId").getAsInt(), body.get("AstrologerUpSellProductDetailId").getAsInt());
        if (line == null) {
            return Reply.error(404, "No such product on this remedy.");
        }
        offer.getAsJsonArray("Products").remove(line);
        JsonObject data = new JsonObject();
        data.addProperty("Message", "Product removed.");
        return MallEndpoints.ok(data, "Success");
    }

    /** The caller's pending offers, for the pending payments list. */
    static JsonArray pending(JsonObject state, int userId) {
        JsonArray pending = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("remedyOffers")) {
            JsonObject offer = each.getAsJsonObject();
            if (offer.get("UserLoginId").getAsInt() == userId && "Pending".equals(offer.get("Status").getAsString())) {
                pending.add(offer);
            }
        }
        return pending;
    }

    /** An offer's row in the pending payments list: its first product, the others counted. */
    static JsonObject pendingRow(JsonObject state, JsonObject offer) {
        double gross = 0;
        double net = 0;
        for (JsonElement each : offer.getAsJsonArray("Products")) {
            JsonObject product = MallEndpoints.productById(state, each.getAsJsonObject().get("ProductItemId").getAsInt());
            gross += each.getAsJsonObject().get("Quantity").getAsInt() * product.get("ProductPrice").getAsDouble();
            net += each.getAsJsonObject().get("Quantity").getAsInt() * product.get("ProductDiscountedPrice").getAsDouble();
        }
        JsonArray products = offer.getAsJsonArray("Products");
        JsonObject first = products.isEmpty() ? null
                : MallEndpoints.productById(state, products.get(0).getAsJsonObject().get("ProductItemId").getAsInt());
        JsonObject row = new JsonObject();
        row.add("AstrologerUpSellId", offer.get("AstrologerUpSellId"));
        row.add("AstrologerLoginId", offer.get("AstrologerLoginId"));
        row.addProperty("AstrologerName", SessionEndpoints.name(SessionEndpoints.astrologer(state, offer.get("AstrologerLoginId").getAsInt())));
        row.add("UserLoginId", offer.get("UserLoginId"));
        row.addProperty("SessionProductType", "Product");
        row.addProperty("SessionProductName", first == null ? "" : first.get("ProductName").getAsString());
        row.add("ProfileImage", first == null ? null : first.get("ProductImage"));
        row.addProperty("Quantity", Math.max(products.size() - 1, 0));
        row.add("Currency", offer.get("Currency"));
        row.addProperty("GrossAmount", gross);
        row.addProperty("DiscountedAmount", net);
        row.addProperty("DiscountPercentage", gross > 0 ? (int) Math.round((gross - net) * 100 / gross) : 0);
        row.addProperty("NetAmount", net);
        row.addProperty("IsExpired", false);
        row.add("ModifiedDate", offer.get("CreatedDate"));
        return row;
    }

    /**
     * The payment order of a remedy offer (GetJuspayInitTranAstroUpSell, SessionEndpoints): its
     * lines become the user's ProductOrders under one order number, payment pending, to the
     * address the mall cart delivers to; the gateway's page to pay the total.
     */
    static Reply paymentOrder(JsonObject state, JsonObject offer, JsonObject user) {
        JsonObject data = new JsonObject();
        JsonObject address = MallEndpoints.deliveryAddress(user);
        if (address == null || offer.getAsJsonArray("Products").isEmpty()) {
            data.addProperty("ErrorMessage", address == null ? "Please add a delivery address." : "Add a product to pay for this remedy.");
            return upSellAnswer(data);
        }
        String orderId = "AYR" + MallEndpoints.nextId(state, "mallOrder");
        if (!user.has("ProductOrders")) {
            user.add("ProductOrders", new JsonArray());
        }
        double total = 0;
        for (JsonElement each : offer.getAsJsonArray("Products")) {
            JsonObject line = each.getAsJsonObject();
            JsonObject product = MallEndpoints.productById(state, line.get("ProductItemId").getAsInt());
            JsonObject order = new JsonObject();
            order.addProperty("ProductOrderDetailId", MallEndpoints.nextId(state, "productOrderDetail"));
            order.addProperty("OrderNumber", orderId);
            order.add("AstrologerUpSellId", offer.get("AstrologerUpSellId"));
            order.add("AstrologerUpSellProductDetailId", line.get("AstrologerUpSellProductDetailId"));
            order.add("UserLoginId", user.get("UserLoginId"));
            order.add("ProductItemId", product.get("ProductItemId"));
            order.add("ProductName", product.get("ProductName"));
            order.add("ProductImage", product.get("ProductImage"));
            order.add("Quantity", line.get("Quantity"));
            order.add("ProductFeatureValue", line.get("ProductFeatureValue"));
            order.add("Notes", line.get("AstrologerNotes"));
            order.addProperty("TotalAmount", line.get("Quantity").getAsInt() * product.get("ProductDiscountedPrice").getAsDouble());
            order.add("Currency", product.get("Currency"));
            order.add("ShippingAddressId", address.get("ShippingAddressId"));
            order.addProperty("OrderDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            order.addProperty("OrderStatusId", 0);
            order.addProperty("OrderStatus", "Payment pending");
            user.getAsJsonArray("ProductOrders").add(order);
            total += order.get("TotalAmount").getAsDouble();
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("OrderId", orderId);
        paid.addProperty("Amount", total);
        data.add("JusPayInitTranResult", SessionEndpoints.gatewayPage(state, user, paid, offer.get("Currency")));
        return upSellAnswer(data);
    }

    /** The upsell payment order's envelope, as the session offers' answer of the same path. */
    private static Reply upSellAnswer(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Message", "");
        body.addProperty("Status", "Success");
        return Reply.ok(body);
    }

    /** A charged remedy order (WalletEndpoints' order summary): its offer is paid and leaves the pending list. */
    static void paid(JsonObject state, JsonObject orderLine) {
        for (JsonElement each : state.getAsJsonArray("remedyOffers")) {
            if (each.getAsJsonObject().get("AstrologerUpSellId").getAsInt() == orderLine.get("AstrologerUpSellId").getAsInt()) {
                each.getAsJsonObject().addProperty("Status", "Paid");
            }
        }
    }

    /** The caller's remedy offer of that id, or null. */
    static JsonObject offer(JsonObject state, String id, JsonObject user) {
        for (JsonElement each : state.getAsJsonArray("remedyOffers")) {
            JsonObject offer = each.getAsJsonObject();
            if (offer.get("AstrologerUpSellId").getAsString().equals(id)
                    && offer.get("UserLoginId").getAsInt() == user.get("UserLoginId").getAsInt()) {
                return offer;
            }
        }
        return null;
    }

    /** The offer's line of that detail id, else (a detail id of 0) of that product, or null. */
    private static JsonObject line(JsonObject offer, int productItemId, int detailId) {
        for (JsonElement each : offer.getAsJsonArray("Products")) {
            JsonObject line = each.getAsJsonObject();
            if (detailId != 0 ? line.get("AstrologerUpSellProductDetailId").getAsInt() == detailId
                    : line.get("ProductItemId").getAsInt() == productItemId) {
                return line;
            }
        }
        return null;
    }
}
