/*
 * Endpoints of the backend stand-in (see BackendStub) for the product mall: its home, listing and
 * product pages (the state's "mall": categories, campaigns, products), and each signed-in user's
 * cart, Buy Now's express cart and shipping addresses, kept on the user ("MallCart", "MallExpressCart",
 * "ShippingAddresses"). Paths as in ProductBookingInterface.
 */
package backendstub;

import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MallEndpoints {

    private MallEndpoints() {}

    static void register(BackendStub stub) {
        stub.route("GET", "/api/AYShoppingMall/YogiMallHomePageDetail", MallEndpoints::home);
        stub.route("GET", "/mall/stages/*", MallEndpoints::stagePicture);
        stub.route("GET", "/api/AYShoppingMall/YogiMallListingPageDetail", MallEndpoints::listing);
        stub.route("GET", "/api/AYShoppingMall/YogiMallShoppingItemSummaryByProductId", MallEndpoints::product);
        stub.route("GET", "/api/ProductLookUp/GetProductSortFilterLookup", MallEndpoints::sortFilter);
        stub.route("GET", "/api/ProductAdvFeature/YogiiMallProductRatingSummary", MallEndpoints::reviews);
        stub.route("GET", "/api/AYShoppingMall/ProductFAQDetailsSummary", MallEndpoints::faqs);
        stub.route("POST", "/api/UserCartManage/AYMallUserShoppingCartAddNewProduct", AccountEndpoints.user(MallEndpoints::addToCart));
        stub.route("POST", "/api/UserCartManage/AYMallUserShoppingCartUpdateSingleQuantity", AccountEndpoints.user(MallEndpoints::updateQuantity));
        stub.route("POST", "/api/UserCartManage/AYMallShoppingCartRemoveProduct", AccountEndpoints.user(MallEndpoints::removeFromCart));
        stub.route("GET", "/api/AYShoppingMall/YogiMallUserCartDataSummary", AccountEndpoints.user(MallEndpoints::cart));
        stub.route("GET", "/api/ShippingAddress/UserShippingAddressSummary", AccountEndpoints.user(MallEndpoints::addresses));
        stub.route("POST", "/api/ShippingAddress/SaveAndUpdateShippingAddressDetail", AccountEndpoints.user(MallEndpoints::saveAddress));
        stub.route("GET", "/api/ShippingAddress/GetAddressUserLoginInfo", AccountEndpoints.user(MallEndpoints::addressUserInfo));
        stub.route("GET", "/api/ShippingAddress/GetCountryLookUpForShippingAddress", MallEndpoints::countries);
        stub.route("GET", "/api/ProductLookUp/GetStateProvinceLookUp", MallEndpoints::states);
        stub.route("GET", "/api/ProductLookUp/GetAddressMasterDataLookup", MallEndpoints::pinCode);
        stub.route("POST", "/api/UserMyRecharge/GetJuspayInitTranAYMall", AccountEndpoints.user(MallEndpoints::placeOrder));
        stub.route("GET", "/api/AstrologerUpSellProduct/GetPurchasedProductOrdersUser", AccountEndpoints.user(MallEndpoints::orders));
        stub.route("GET", "/api/AstrologerUpSellProduct/GetPurchaseProductOrderDetailUser", AccountEndpoints.user(MallEndpoints::orderDetail));
        stub.route("POST", "/api/ShippingAddress/UpdateDeliveryInstructionInShippingAddress", AccountEndpoints.user(MallEndpoints::updateInstruction));
        stub.route("GET", "/api/ShippingAddress/SetDeliverSelected", AccountEndpoints.user(MallEndpoints::deliverTo));
        stub.route("POST", "/api/ShippingAddress/UpdateShippingAddressAsDefault", AccountEndpoints.user(MallEndpoints::makeDefault));
        stub.route("GET", "/api/UserCartManage/GetEligibleCoupenCodesForUser", AccountEndpoints.user(MallEndpoints::coupons));
        stub.route("GET", "/api/UserCartManage/CoupenCodeEligabilityForUser", AccountEndpoints.user(MallEndpoints::applyCoupon));
        stub.route("GET", "/api/UserCartManage/RemoveAppliedCoupenCodeOnShoppingCart", AccountEndpoints.user(MallEndpoints::removeCoupon));
        stub.route("POST", "/api/ProductAdvFeature/AddWishListItem", AccountEndpoints.user(MallEndpoints::addToWishlist));
        stub.route("POST", "/api/ProductAdvFeature/RemoveWishlistItem", AccountEndpoints.user(MallEndpoints::removeFromWishlist));
        stub.route("POST", "/api/ProductAdvFeature/YogiMallProductWishlistItems", AccountEndpoints.user(MallEndpoints::wishlist));
        stub.route("POST", "/api/UserCartManage/AYMallUserExpressCartAddNewProduct", AccountEndpoints.user(MallEndpoints::buyNow));
        stub.route("GET", "/api/AYShoppingMall/YogiMallUserExpressCartDataSummary", AccountEndpoints.user(MallEndpoints::expressCart));
        stub.route("POST", "/api/UserCartManage/AYMallUserExpressCartUpdateSingleQuantity", AccountEndpoints.user(MallEndpoints::expressQuantity));
        stub.route("POST", "/api/UserCartManage/AYMallExpressCartRemoveProduct", AccountEndpoints.user(MallEndpoints::expressRemove));
        stub.route("GET", "/api/AYShoppingMall/YogiMallProductItemSummaryFromMyOrder", AccountEndpoints.user(MallEndpoints::orderedProduct));
        stub.route("GET", "/api/AYShoppingMall/ProductItemSummaryFromMyOrder", AccountEndpoints.user(MallEndpoints::orderedProductSummary));
        stub.route("POST", "/api/ProductAdvFeature/UserProductNotifyMe", AccountEndpoints.user(MallEndpoints::notifyMe));
        stub.route("POST", "/api/ProductAdvFeature/SaveProductReview", AccountEndpoints.user(MallEndpoints::saveReview));
    }

    /** GET: the banners, the first campaign's products, the categories, and the caller's cart count. */
    static Reply home(Request request, JsonObject state) {
        JsonObject mall = state.getAsJsonObject("mall");
        JsonObject data = new JsonObject();
        data.add("YogiiMallBanners", mall.get("banners").deepCopy());
        JsonArray campaign = new JsonArray();
        JsonArray campaigns = mall.getAsJsonArray("campaigns");
        if (!campaigns.isEmpty()) {
            int first = campaigns.get(0).getAsJsonObject().get("ProductCampaignId").getAsInt();
            for (JsonObject product : products(state)) {
                if (product.get("ProductCampaignId").getAsInt() == first) {
                    campaign.add(tile(state, product));
                }
            }
        }
        data.add("objProductCampaignItems", campaign);
        data.add("CategoryLookup", categories(state));
        data.addProperty("ShoppingCartItemCount", cartCount(request, state));
        return ok(data, "Success");
    }

    /**
     * GET ?ProductCategoryId, ProductCampaignId, ProductName, ProductSort (PriceLowToHigh,
     * PriceHighToLow), MinPrice, MaxPrice, PageNumber, PageSize: the products that match, paged; CurrentProductItemId
     * (a product page's similar products) leaves that product out.
     */
    static Reply listing(Request request, JsonObject state) {
        int category = number(request.param("ProductCategoryId"), 0);
        int current = number(request.param("CurrentProductItemId"), 0);
        int campaign = number(request.param("ProductCampaignId"), 0);
        String name = request.param("ProductName");
        double min = decimal(request.param("MinPrice"), 0);
        double max = decimal(request.param("MaxPrice"), Double.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : products(state)) {
            double price = product.get("ProductDiscountedPrice").getAsDouble();
            if ((category == 0 || product.get("ProductCategoryId").getAsInt() == category)
                    && (campaign == 0 || category != 0 || product.get("ProductCampaignId").getAsInt() == campaign)
                    && (name == null || name.isEmpty() || product.get("ProductName").getAsString().toLowerCase().contains(name.toLowerCase()))
                    && price >= min && price <= max && product.get("ProductItemId").getAsInt() != current) {
                found.add(product);
            }
        }
        String sort = request.param("ProductSort");
        if ("PriceLowToHigh".equalsIgnoreCase(sort)) {
            found.sort(Comparator.comparingDouble(p -> p.get("ProductDiscountedPrice").getAsDouble()));
        } else if ("PriceHighToLow".equalsIgnoreCase(sort)) {
            found.sort(Comparator.comparingDouble(p -> -p.get("ProductDiscountedPrice").getAsDouble()));
        }
        int page = Math.max(1, number(request.param("PageNumber"), 1));
        int size = Math.max(1, number(request.param("PageSize"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(tile(state, found.get(i)));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("Total", found.size());
        JsonObject result = new JsonObject();
        result.add("List", list);
        result.add("Pagination", pagination);
        JsonObject data = new JsonObject();
        data.add("CategoryLookup", categories(state));
        data.add("objYogiMallListingReponse", result);
        data.addProperty("ShoppingCartItemCount", cartCount(request, state));
        return ok(data, "Success");
    }

    /** GET ?ProductCategoryId: the sorts, and a price filter spanning the category's products (in the slider's steps of 10). */
    static Reply sortFilter(Request request, JsonObject state) {
        int category = number(request.param("ProductCategoryId"), 0);
        double min = Double.MAX_VALUE;
        double max = 0;
        String currency = "INR";
        for (JsonObject product : products(state)) {
            if (category == 0 || product.get("ProductCategoryId").getAsInt() == category) {
                min = Math.min(min, product.get("ProductDiscountedPrice").getAsDouble());
                max = Math.max(max, product.get("ProductDiscountedPrice").getAsDouble());
                currency = product.get("Currency").getAsString();
            }
        }
        JsonObject price = new JsonObject();
        price.addProperty("ProductFilterId", 1);
        price.addProperty("KeyFilterValue", "Price");
        price.addProperty("Currency", currency);
        price.addProperty("CurrencySymbol", "INR".equals(currency) ? "\u20b9" : "$");
        price.addProperty("MinRange", String.valueOf((int) (min == Double.MAX_VALUE ? 0 : Math.floor(min / 10) * 10)));
        price.addProperty("MaxRange", String.valueOf((int) Math.ceil(max / 10) * 10));
        price.addProperty("IsMultiSelectionAllowed", false);
        price.add("productFilters", new JsonArray());
        JsonArray filters = new JsonArray();
        filters.add(price);
        JsonObject data = new JsonObject();
        data.add("ProductFilterLookups", filters);
        data.add("ProductSortLookups", state.getAsJsonObject("mall").get("sorts").deepCopy());
        return ok(data, "Success");
    }

    /** GET ?ProductItemId, ProductItemUnitMappingId (by the unit when no id is sent): the product's page, with the caller's cart line. */
    static Reply product(Request request, JsonObject state) {
        JsonObject product = productById(state, number(request.param("ProductItemId"), -1));
        for (JsonObject each : products(state)) {
            if (product == null && each.get("ProductItemUnitMappingId").getAsInt() == number(request.param("ProductItemUnitMappingId"), -1)) {
                product = each;
            }
        }
        if (product == null) {
            return Reply.error(404, "Product not found.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ProductItemId", product.get("ProductItemId").getAsInt());
        data.addProperty("ProductItemUnitMappingId", product.get("ProductItemUnitMappingId").getAsInt());
        data.addProperty("ProductCategoryId", product.get("ProductCategoryId").getAsInt());
        data.add("ProductName", product.get("ProductName"));
        data.add("ProductShortDescription", product.get("ShortDescription"));
        data.add("ProductLongDescription", product.get("LongDescription"));
        data.add("Currency", product.get("Currency"));
        data.add("AYMRPAmount", product.get("ProductPrice"));
        data.add("DiscountedPrice", product.get("ProductDiscountedPrice"));
        data.addProperty("AYDiscountPercentage", discount(product));
        data.add("ProductStockQuantity", product.get("Stock"));
        data.add("ImageUrl", product.get("ProductImage"));
        data.add("MadeIn", product.get("MadeIn"));
        data.add("AverageRating", product.get("ProductRating"));
        data.add("Rating", product.get("ProductRating"));
        JsonArray reviews = product.getAsJsonArray("Reviews");
        data.addProperty("TotalRatings", reviews.size());
        data.addProperty("TotalReviews", reviews.size());
        data.add("lstProductReviewResponse", reviews.deepCopy());
        data.add("lstProductFAQResponse", product.get("Faqs").deepCopy());
        data.add("lstProductFeatures", product.has("Features") ? product.get("Features").deepCopy() : new JsonArray());
        JsonArray assets = new JsonArray();
        JsonObject image = new JsonObject();
        image.add("ImageName", product.get("ProductImage"));
        image.addProperty("IsMainProductImage", "true");
        assets.add(image);
        data.add("VisualAssets", assets);
        JsonObject user = caller(request, state);
        JsonObject line = user == null ? null : line(user, product.get("ProductItemId").getAsInt());
        data.addProperty("IsAddedInCart", line != null);
        data.addProperty("ProductQuantity", line == null ? 0 : line.get("Quantity").getAsInt());
        data.addProperty("ShoppingCartItemId", line == null ? 0 : line.get("ShoppingCartItemId").getAsInt());
        data.addProperty("ShoppingCartId", user == null ? 0 : cart(state, user).get("ShoppingCartId").getAsInt());
        data.addProperty("IsAddedInWishlist", user != null && wished(user, product.get("ProductItemId").getAsInt()) != null);
        data.addProperty("ShoppingCartItemCount", cartCount(request, state));
        return ok(data, "Success");
    }

    /** GET ?ProductItemId, PageNumber, PageSize: the product's reviews, paged, and its ratings counted by stars. */
    static Reply reviews(Request request, JsonObject state) {
        JsonObject product = productById(state, number(request.param("ProductItemId"), -1));
        if (product == null) {
            return Reply.error(404, "Product not found.");
        }
        JsonArray reviews = product.getAsJsonArray("Reviews");
        int[] stars = new int[6];
        double sum = 0;
        for (JsonElement each : reviews) {
            int rating = each.getAsJsonObject().get("Rating").getAsInt();
            stars[Math.max(1, Math.min(5, rating))]++;
            sum += rating;
        }
        JsonObject lookup = new JsonObject();
        lookup.addProperty("RatingCount", reviews.size());
        lookup.addProperty("AverageRating", reviews.isEmpty() ? 0 : Math.round(sum * 10 / reviews.size()) / 10.0);
        String[] names = {null, "OneStarCount", "TwoStarCount", "ThreeStarCount", "FourStarCount", "FiveStarCount"};
        for (int star = 1; star <= 5; star++) {
            lookup.addProperty(names[star], stars[star]);
        }
        int page = Math.max(1, number(request.param("PageNumber"), 1));
        int size = Math.max(1, number(request.param("PageSize"), 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(reviews.size(), page * size); i++) {
            list.add(reviews.get(i).deepCopy());
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("Total", reviews.size());
        JsonObject paged = new JsonObject();
        paged.add("List", list);
        paged.add("Pagination", pagination);
        JsonObject data = new JsonObject();
        data.add("ProductRatingLookUp", lookup);
        data.add("ProductReviews", paged);
        return ok(data, "Success");
    }

    /** GET ?ProductItemId: the product's questions and answers. */
    static Reply faqs(Request request, JsonObject state) {
        JsonObject product = productById(state, number(request.param("ProductItemId"), -1));
        if (product == null) {
            return Reply.error(404, "Product not found.");
        }
        JsonObject data = new JsonObject();
        data.add("lstProductFAQResponse", product.get("Faqs").deepCopy());
        return ok(data, "Success");
    }

    /** JSON ProductItemId, Quantity: a new line of the user's cart (or more of the line it has), within the stock. */
    static Reply addToCart(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject product = productById(state, body.get("ProductItemId").getAsInt());
        if (product == null) {
            return Reply.error(404, "Product not found.");
        }
        JsonObject cart = cart(state, user);
        JsonObject line = line(user, product.get("ProductItemId").getAsInt());
        int quantity = (line == null ? 0 : line.get("Quantity").getAsInt()) + body.get("Quantity").getAsInt();
        JsonObject data = new JsonObject();
        if (quantity > product.get("Stock").getAsInt()) {
            data.addProperty("ErrorMessage", stockRefused(product));
            return ok(data, "Success");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("ShoppingCartItemId", nextId(state, "cartItem"));
            line.addProperty("ProductItemId", product.get("ProductItemId").getAsInt());
            line.addProperty("ProductItemUnitMappingId", product.get("ProductItemUnitMappingId").getAsInt());
            cart.getAsJsonArray("Items").add(line);
        }
        line.addProperty("Quantity", quantity);
        data.addProperty("Message", product.get("ProductName").getAsString() + " is added to your cart.");
        data.addProperty("ShoppingCartId", cart.get("ShoppingCartId").getAsInt());
        data.addProperty("ShoppingCartItemId", line.get("ShoppingCartItemId").getAsInt());
        data.addProperty("ProductQuanity", quantity);
        return ok(data, "Success");
    }

    /** GET (ExpressCartId: Buy Now's cart): the seed's coupons, each applicable when the cart reaches its minimum, the cart's own marked applied. */
    static Reply coupons(Request request, JsonObject state, JsonObject user) {
        JsonObject cart = cart(state, couponCart(request, user));
        double net = cartNet(state, cart);
        JsonArray list = new JsonArray();
        for (JsonElement each : state.getAsJsonArray("mallCoupons")) {
            JsonObject coupon = each.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String field : new String[]{"ProductOfferCampaignId", "OfferName", "ShortDescription", "CouponValidity", "TermsCondition"}) {
                item.add(field, coupon.get(field));
            }
            item.addProperty("DisplayValue", coupon.has("DiscountPercent")
                    ? coupon.get("DiscountPercent").getAsInt() + "% OFF" : "\u20b9" + coupon.get("DiscountAmount").getAsInt() + " OFF");
            item.addProperty("IsApplicable", net >= coupon.get("MinAmount").getAsDouble());
            item.addProperty("MinAmountRequiredText", "Add items worth \u20b9" + coupon.get("MinAmount").getAsInt() + " or more to apply this coupon.");
            item.addProperty("IsApplied", cart.has("CouponId") && cart.get("CouponId").getAsInt() == coupon.get("ProductOfferCampaignId").getAsInt());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("objResult", list);
        return ok(data, "Success");
    }

    /** GET ?ProductOfferCampaignId or OfferName (ExpressCartId: on Buy Now's cart): the coupon goes on the cart when it reaches its minimum. */
    static Reply applyCoupon(Request request, JsonObject state, JsonObject user) {
        JsonObject cart = cart(state, couponCart(request, user));
        JsonObject coupon = coupon(state, number(request.param("ProductOfferCampaignId"), 0), request.param("OfferName"));
        JsonObject data = new JsonObject();
        data.addProperty("IsApplied", false);
        if (coupon == null) {
            data.addProperty("ErrorMessage", "This coupon code is not valid.");
            return ok(data, "Success");
        }
        double net = cartNet(state, cart);
        if (net < coupon.get("MinAmount").getAsDouble()) {
            data.addProperty("ErrorMessage", "Add items worth \u20b9" + coupon.get("MinAmount").getAsInt() + " or more to apply this coupon.");
            return ok(data, "Success");
        }
        cart.add("CouponId", coupon.get("ProductOfferCampaignId"));
        double off = couponAmount(coupon, net);
        data.addProperty("IsApplied", true);
        data.add("CouponCode", coupon.get("OfferName"));
        data.addProperty("CouponDiscountType", coupon.has("DiscountPercent") ? "Percent" : "Amount");
        data.addProperty("CouponValue", String.valueOf(coupon.has("DiscountPercent") ? coupon.get("DiscountPercent") : coupon.get("DiscountAmount")));
        data.addProperty("Message", "'" + coupon.get("OfferName").getAsString() + "' applied");
        data.addProperty("SuccessPopupMessage", "You save \u20b9" + (int) off + " on this order.");
        return ok(data, "Success");
    }

    /** GET (ExpressCartId: Buy Now's cart): the cart's coupon comes off. */
    static Reply removeCoupon(Request request, JsonObject state, JsonObject user) {
        JsonObject cart = cart(state, couponCart(request, user));
        cart.remove("CouponId");
        JsonObject data = new JsonObject();
        data.add("ShoopingCartId", cart.get("ShoppingCartId"));
        data.addProperty("Message", "Coupon removed.");
        return ok(data, "Success");
    }

    /** The user as the coupon calls see them: with the express cart as the cart when they name it (ExpressCartId). */
    private static JsonObject couponCart(Request request, JsonObject user) {
        JsonObject view = asCart(user, number(request.param("ExpressCartId"), 0));
        return view == null ? user : view;
    }

    /** The seed's coupon by id, or by code (any case). */
    private static JsonObject coupon(JsonObject state, int id, String code) {
        for (JsonElement each : state.getAsJsonArray("mallCoupons")) {
            JsonObject coupon = each.getAsJsonObject();
            if (coupon.get("ProductOfferCampaignId").getAsInt() == id
                    || (code != null && coupon.get("OfferName").getAsString().equalsIgnoreCase(code.trim()))) {
                return coupon;
            }
        }
        return null;
    }

    /** What the coupon takes off the net amount (none below its minimum). */
    private static double couponAmount(JsonObject coupon, double net) {
        if (net < coupon.get("MinAmount").getAsDouble()) {
            return 0;
        }
        return coupon.has("DiscountPercent") ? Math.floor(net * coupon.get("DiscountPercent").getAsDouble()) / 100
                : Math.min(net, coupon.get("DiscountAmount").getAsDouble());
    }

    private static double cartNet(JsonObject state, JsonObject cart) {
        double net = 0;
        for (JsonElement each : cart.getAsJsonArray("Items")) {
            JsonObject line = each.getAsJsonObject();
            net += line.get("Quantity").getAsInt() * productById(state, line.get("ProductItemId").getAsInt()).get("ProductDiscountedPrice").getAsDouble();
        }
        return net;
    }

    /** JSON ProductItemId, ProductItemUnitMappingId: the product joins the user's wishlist (once). */
    static Reply addToWishlist(Request request, JsonObject state, JsonObject user) {
        JsonObject product = productById(state, request.json.getAsJsonObject().get("ProductItemId").getAsInt());
        if (product == null) {
            return Reply.error(404, "Product not found.");
        }
        JsonObject item = wished(user, product.get("ProductItemId").getAsInt());
        if (item == null) {
            item = new JsonObject();
            item.addProperty("WishlistItemId", nextId(state, "wishlistItem"));
            item.addProperty("ProductItemId", product.get("ProductItemId").getAsInt());
            item.addProperty("ProductItemUnitMappingId", product.get("ProductItemUnitMappingId").getAsInt());
            wishlistOf(user).add(item);
        }
        JsonObject data = new JsonObject();
        data.add("WishlistItemId", item.get("WishlistItemId"));
        data.addProperty("Success", product.get("ProductName").getAsString() + " is added to your wishlist.");
        return ok(data, "Success");
    }

    /** JSON ProductItemId or WishlistItemId, or RemoveAllOutofStockItems: those leave the user's wishlist. */
    static Reply removeFromWishlist(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        boolean allOut = body.has("RemoveAllOutofStockItems") && body.get("RemoveAllOutofStockItems").getAsBoolean();
        int productId = body.has("ProductItemId") && !body.get("ProductItemId").isJsonNull() ? body.get("ProductItemId").getAsInt() : 0;
        int itemId = body.has("WishlistItemId") ? body.get("WishlistItemId").getAsInt() : 0;
        JsonObject data = new JsonObject();
        int removed = 0;
        for (java.util.Iterator<JsonElement> it = wishlistOf(user).iterator(); it.hasNext(); ) {
            JsonObject item = it.next().getAsJsonObject();
            JsonObject product = productById(state, item.get("ProductItemId").getAsInt());
            if (allOut ? product.get("Stock").getAsInt() <= 0
                    : item.get("ProductItemId").getAsInt() == productId || item.get("WishlistItemId").getAsInt() == itemId) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) {
            data.addProperty("ErrorMessage", "The product is not in your wishlist.");
        } else {
            data.addProperty("Success", "Removed from your wishlist.");
        }
        return ok(data, "Success");
    }

    /** POST: the user's wishlist, in stock and out of stock apart, with the cart's count. */
    static Reply wishlist(Request request, JsonObject state, JsonObject user) {
        JsonArray in = new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement each : wishlistOf(user)) {
            JsonObject product = productById(state, each.getAsJsonObject().get("ProductItemId").getAsInt());
            JsonObject item = tile(state, product);
            item.add("CurrentStockQty", product.get("Stock"));
            item.addProperty("IsAlreadyAddedInCart", line(user, product.get("ProductItemId").getAsInt()) != null);
            (product.get("Stock").getAsInt() > 0 ? in : out).add(item);
        }
        JsonObject data = new JsonObject();
        data.add("objInStockItems", in);
        data.add("objOutStockItems", out);
        data.addProperty("ShoppingCartItemCount", cart(state, user).getAsJsonArray("Items").size());
        return ok(data, "Success");
    }

    private static JsonArray wishlistOf(JsonObject user) {
        if (!user.has("Wishlist")) {
            user.add("Wishlist", new JsonArray());
        }
        return user.getAsJsonArray("Wishlist");
    }

    private static JsonObject wished(JsonObject user, int productItemId) {
        for (JsonElement each : wishlistOf(user)) {
            if (each.getAsJsonObject().get("ProductItemId").getAsInt() == productItemId) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** JSON ShoppingCartItemId, Quantity: the line's new quantity (none removes it); the cart screen reloads its summary. */
    static Reply updateQuantity(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject line = lineByItemId(user, body.get("ShoppingCartItemId").getAsInt());
        if (line == null) {
            return Reply.error(404, "Cart item not found.");
        }
        int quantity = body.get("Quantity").getAsInt();
        JsonObject product = productById(state, line.get("ProductItemId").getAsInt());
        JsonObject data = new JsonObject();
        if (quantity > product.get("Stock").getAsInt()) {
            data.addProperty("ErrorMessage", stockRefused(product));
            return ok(data, "Success");
        }
        if (quantity <= 0) {
            cart(state, user).getAsJsonArray("Items").remove(line);
        } else {
            line.addProperty("Quantity", quantity);
        }
        data.addProperty("Message", "Quantity updated.");
        data.addProperty("Quantity", Math.max(0, quantity));
        data.add("ShoppingCartItemId", line.get("ShoppingCartItemId"));
        data.add("ShoppingCartId", cart(state, user).get("ShoppingCartId"));
        data.add("ProductItemId", line.get("ProductItemId"));
        data.addProperty("IsScreenRefreshRequired", true);
        return ok(data, "Success");
    }

    /** JSON ShoppingCartItemId: the line leaves the cart. */
    static Reply removeFromCart(Request request, JsonObject state, JsonObject user) {
        JsonObject line = lineByItemId(user, request.json.getAsJsonObject().get("ShoppingCartItemId").getAsInt());
        if (line == null) {
            return Reply.error(404, "Cart item not found.");
        }
        cart(state, user).getAsJsonArray("Items").remove(line);
        JsonObject data = new JsonObject();
        data.addProperty("Message", "Product removed from your cart.");
        return ok(data, "Success");
    }

    /** GET: the user's cart, its lines priced, the totals, and how many addresses the user has. */
    static Reply cart(Request request, JsonObject state, JsonObject user) {
        JsonObject cart = cart(state, user);
        JsonArray lines = new JsonArray();
        double gross = 0;
        double net = 0;
        String currency = "INR";
        for (JsonElement each : cart.getAsJsonArray("Items")) {
            JsonObject line = each.getAsJsonObject();
            JsonObject product = productById(state, line.get("ProductItemId").getAsInt());
            int quantity = line.get("Quantity").getAsInt();
            JsonObject item = new JsonObject();
            item.add("ShoppingCartItemId", line.get("ShoppingCartItemId"));
            item.add("ProductItemId", product.get("ProductItemId"));
            item.add("ProductItemUnitMappingId", product.get("ProductItemUnitMappingId"));
            item.add("ProductName", product.get("ProductName"));
            item.add("Productimage", product.get("ProductImage"));
            item.add("ProductShortDescription", product.get("ShortDescription"));
            item.add("ProductQuality", product.get("ProductQuality"));
            item.add("Currency", product.get("Currency"));
            item.addProperty("Quantity", quantity);
            item.add("ProductStockQuantity", product.get("Stock"));
            item.add("AmountPerUnit", product.get("ProductPrice"));
            item.add("DiscountedAmountPerUnit", product.get("ProductDiscountedPrice"));
            item.addProperty("ProductPrice", quantity * product.get("ProductPrice").getAsDouble());
            item.addProperty("DiscountPercent", discount(product));
            item.addProperty("DiscountAmount", quantity * (product.get("ProductPrice").getAsDouble() - product.get("ProductDiscountedPrice").getAsDouble()));
            item.addProperty("ProductNetAmount", quantity * product.get("ProductDiscountedPrice").getAsDouble());
            item.addProperty("DeliveryCharges", 0.0);
            item.addProperty("DeliveryFee", "Free");
            item.addProperty("IsCartEditable", true);
            // the product's pictures, as its page lists them (the cart opens them from the line's picture)
            JsonArray pictures = new JsonArray();
            JsonObject picture = new JsonObject();
            picture.add("ImageName", product.get("ProductImage"));
            picture.addProperty("IsMainProductImage", "true");
            pictures.add(picture);
            item.add("listOfVisualAsset", pictures);
            lines.add(item);
            gross += quantity * product.get("ProductPrice").getAsDouble();
            net += quantity * product.get("ProductDiscountedPrice").getAsDouble();
            currency = product.get("Currency").getAsString();
        }
        JsonObject products = new JsonObject();
        products.add("objProductList", lines);
        products.add("objOutofStockProductList", new JsonArray());
        JsonObject data = new JsonObject();
        data.add("ShoppingCartId", cart.get("ShoppingCartId"));
        data.add("ListOfProducts", products);
        data.addProperty("NoOfProducts", lines.size());
        data.addProperty("Currency", currency);
        data.addProperty("GrossPrice", gross);
        data.addProperty("DiscountAmount", gross - net);
        data.addProperty("NetAmountWithOutGST", net);
        data.addProperty("GSTAmount", 0.0);
        data.addProperty("DeliveryCharges", 0.0);
        data.addProperty("DeliveryFee", "Free");
        data.addProperty("EnergizingPrice", 0.0);
        data.addProperty("TotalGiftWrapPrice", 0.0);
        data.addProperty("NetPayableAmount", net);
        JsonArray addresses = addressesOf(user);
        data.addProperty("ShippingAddressCount", addresses.size());
        for (JsonElement each : addresses) {
            if (each.getAsJsonObject().get("IsDefault").getAsBoolean()) {
                data.add("DefaultShippingAddressId", each.getAsJsonObject().get("ShippingAddressId"));
            }
        }
        JsonObject deliverTo = deliveryAddress(user);
        if (deliverTo != null) {
            data.add("userShippingAddress", deliverTo.deepCopy());
        }
        JsonObject completeness = new JsonObject();
        completeness.add("UserLoginId", user.get("UserLoginId"));
        completeness.addProperty("Name", user.has("FirstName") && !user.get("FirstName").isJsonNull());
        completeness.addProperty("PhoneNumber", user.has("PhoneNumber") && !user.get("PhoneNumber").isJsonNull());
        data.add("userCompleteness", completeness);
        JsonObject coupon = coupon(state, cart.has("CouponId") ? cart.get("CouponId").getAsInt() : 0, null);
        double off = coupon == null ? 0 : couponAmount(coupon, net);
        if (off > 0) {
            data.add("CoupenCode", coupon.get("OfferName"));
            data.addProperty("CoupenAmount", off);
            data.addProperty("NetPayableAmount", net - off);
        }
        data.addProperty("IsDisplayCouponCode", !state.getAsJsonArray("mallCoupons").isEmpty());
        return ok(data, "Success");
    }

    /** GET: the user's shipping addresses, the default first. */
    static Reply addresses(Request request, JsonObject state, JsonObject user) {
        JsonArray list = new JsonArray();
        JsonArray own = addressesOf(user);
        for (int pass = 0; pass < 2; pass++) {
            for (JsonElement each : own) {
                if (each.getAsJsonObject().get("IsDefault").getAsBoolean() == (pass == 0)) {
                    JsonObject address = each.getAsJsonObject().deepCopy();
                    address.addProperty("RowNum", list.size() + 1);
                    address.addProperty("TotalRows", own.size());
                    list.add(address);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("List", list);
        return ok(data, "Success");
    }

    /**
     * JSON Name, PhoneNumber, PostalCode, AddressLine, Locality, CityName, StateProvinceId, CountryId,
     * AddressType, DeliveryInstruction, ShippingAddressId (0: a new one, which becomes the default).
     */
    static Reply saveAddress(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        for (String field : new String[]{"Name", "PhoneNumber", "PostalCode", "AddressLine", "CityName"}) {
            if (!body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().trim().isEmpty()) {
                return Reply.error(400, field + " is required.");
            }
        }
        JsonArray own = addressesOf(user);
        int id = body.has("ShippingAddressId") ? body.get("ShippingAddressId").getAsInt() : 0;
        JsonObject address = null;
        for (JsonElement each : own) {
            if (each.getAsJsonObject().get("ShippingAddressId").getAsInt() == id) {
                address = each.getAsJsonObject();
            }
        }
        if (address == null) {
            for (JsonElement each : own) {
                each.getAsJsonObject().addProperty("IsDefault", false);
            }
            address = new JsonObject();
            address.addProperty("ShippingAddressId", nextId(state, "shippingAddress"));
            address.add("UserLoginId", user.get("UserLoginId"));
            address.addProperty("IsDefault", true);
            own.add(address);
        }
        address.add("UserName", body.get("Name"));
        for (String field : new String[]{"PhoneNumber", "PostalCode", "AddressLine", "Locality", "CityName",
                "StateProvinceId", "CountryId", "AddressType"}) {
            address.add(field, body.has(field) ? body.get(field) : null);
        }
        address.add("DeliveryInstructions", body.get("DeliveryInstruction"));
        int stateId = body.has("StateProvinceId") && !body.get("StateProvinceId").isJsonNull() ? body.get("StateProvinceId").getAsInt() : 0;
        for (JsonElement each : state.getAsJsonObject("mall").getAsJsonArray("states")) {
            if (each.getAsJsonObject().get("StateProvinceId").getAsInt() == stateId) {
                address.add("StateProvinceName", each.getAsJsonObject().get("Name"));
            }
        }
        for (JsonElement each : state.getAsJsonObject("mall").getAsJsonArray("countries")) {
            if (each.getAsJsonObject().get("CountryId").equals(address.get("CountryId"))) {
                address.add("CountryName", each.getAsJsonObject().get("Name"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("Message", "Address saved.");
        data.add("ShippingAddressId", address.get("ShippingAddressId"));
        return ok(data, "Success");
    }

    /** GET: the name and number an address form starts with. */
    static Reply addressUserInfo(Request request, JsonObject state, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("UserName", (user.get("FirstName").getAsString() + " " + user.get("LastName").getAsString()).trim());
        data.add("MobileNumber", user.get("PhoneNumber"));
        data.add("CountryId", user.get("CountryId"));
        return ok(data, "Success");
    }

    /** GET: the countries the mall ships to. */
    static Reply countries(Request request, JsonObject state) {
        JsonObject body = new JsonObject();
        body.addProperty("IsSuccess", true);
        body.addProperty("Success", "true");
        body.addProperty("Message", "Success");
        body.add("Data", state.getAsJsonObject("mall").get("countries").deepCopy());
        return Reply.ok(body);
    }

    /** GET ?countryId: that country's states. */
    static Reply states(Request request, JsonObject state) {
        JsonArray list = new JsonArray();
        for (JsonElement each : state.getAsJsonObject("mall").getAsJsonArray("states")) {
            if (each.getAsJsonObject().get("CountryId").getAsString().equalsIgnoreCase(String.valueOf(request.param("countryId")))) {
                list.add(each.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("StateProvinceLookUp", list);
        JsonObject body = new JsonObject();
        body.add("Data", data);
        body.addProperty("Status", "Success");
        body.addProperty("Message", "Success");
        return Reply.ok(body);
    }

    /** GET ?PinCode: the town and state of a known pin code; an unknown one answers NA. */
    static Reply pinCode(Request request, JsonObject state) {
        String pin = String.valueOf(request.param("PinCode"));
        JsonObject data = new JsonObject();
        data.addProperty("PinCode", pin);
        data.addProperty("City", "NA");
        data.addProperty("State", "NA");
        for (JsonElement each : state.getAsJsonObject("mall").getAsJsonArray("pinCodes")) {
            JsonObject known = each.getAsJsonObject();
            if (known.get("PinCode").getAsString().equals(pin)) {
                data = known.deepCopy();
            }
        }
        return ok(data, "Success");
    }

    /**
     * JSON ShoppingCartId: the cart's lines become the user's orders, to the delivery address, at the
     * cart's price, awaiting payment; answers the payment order for the payment SDK.
     */
    static Reply placeOrder(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        if (body.has("ExpressCartId") && !body.has("ShoppingCartId")) {
            return placeExpressOrder(request, state, user);
        }
        JsonObject cart = cart(state, user);
        if (!body.has("ShoppingCartId") || body.get("ShoppingCartId").getAsInt() != cart.get("ShoppingCartId").getAsInt()
                || cart.getAsJsonArray("Items").isEmpty()) {
            JsonObject data = new JsonObject();
            data.addProperty("ErrorMessage", "Your cart is empty.");
            return ok(data, "Success");
        }
        JsonObject address = deliveryAddress(user);
        if (address == null) {
            JsonObject data = new JsonObject();
            data.addProperty("ErrorMessage", "Please add a delivery address.");
            return ok(data, "Success");
        }
        String orderId = "AYM" + nextId(state, "mallOrder");
        if (!user.has("ProductOrders")) {
            user.add("ProductOrders", new JsonArray());
        }
        double total = 0;
        String currency = "INR";
        for (JsonElement each : cart.getAsJsonArray("Items")) {
            JsonObject line = each.getAsJsonObject();
            JsonObject product = productById(state, line.get("ProductItemId").getAsInt());
            JsonObject order = new JsonObject();
            order.addProperty("ProductOrderDetailId", nextId(state, "productOrderDetail"));
            order.addProperty("OrderNumber", orderId);
            order.add("UserLoginId", user.get("UserLoginId"));
            order.add("ProductItemId", product.get("ProductItemId"));
            order.add("ProductName", product.get("ProductName"));
            order.add("ProductImage", product.get("ProductImage"));
            order.add("Quantity", line.get("Quantity"));
            order.addProperty("TotalAmount", line.get("Quantity").getAsInt() * product.get("ProductDiscountedPrice").getAsDouble());
            order.add("Currency", product.get("Currency"));
            order.add("ShippingAddressId", address.get("ShippingAddressId"));
            order.addProperty("OrderDate", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            order.addProperty("OrderStatusId", 0);
            order.addProperty("OrderStatus", "Payment pending");
            user.getAsJsonArray("ProductOrders").add(order);
            total += order.get("TotalAmount").getAsDouble();
            currency = product.get("Currency").getAsString();
        }
        JsonObject coupon = coupon(state, cart.has("CouponId") ? cart.get("CouponId").getAsInt() : 0, null);
        total -= coupon == null ? 0 : couponAmount(coupon, total);
        JsonObject gateway = state.getAsJsonObject("gatewayPreConfig");
        JsonObject amount = new JsonObject();
        amount.addProperty("Value", total);
        amount.addProperty("Currency", currency);
        JsonObject result = new JsonObject();
        result.addProperty("OrderId", orderId);
        result.add("Amount", amount);
        result.addProperty("Action", "paymentPage");
        result.add("ClientId", gateway.get("ClientId"));
        result.add("JusPayService", gateway.get("JuspayService"));
        result.add("BetaAssets", gateway.get("BetaAssets"));
        result.addProperty("MerchantId", "stand-in-merchant");
        result.addProperty("CustomerId", user.get("UserLoginId").getAsString());
        result.add("MobileNumber", user.get("PhoneNumber"));
        result.add("EmailAddress", user.get("EmailAddress"));
        result.addProperty("RequestId", java.util.UUID.randomUUID().toString());
        JsonObject data = new JsonObject();
        data.add("JusPayInitTranResult", result);
        JsonObject reply = new JsonObject();
        reply.add("Data", data);
        reply.addProperty("Status", "Success");
        reply.addProperty("Message", "Success");
        return Reply.ok(reply);
    }

    /** GET ?OrderStatusId, PageNumber, PageSize: the user's product orders, newest first. */
    static Reply orders(Request request, JsonObject state, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        String status = request.param("OrderStatusId");
        if (user.has("ProductOrders")) {
            for (JsonElement each : user.getAsJsonArray("ProductOrders")) {
                if (status == null || status.isEmpty() || status.equals(each.getAsJsonObject().get("OrderStatusId").getAsString())) {
                    found.add(0, each.getAsJsonObject());
                }
            }
        }
        int page = Math.max(1, number(request.param("PageNumber"), 1));
        int size = Math.max(1, number(request.param("PageSize"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject order = found.get(i).deepCopy();
            order.addProperty("RowNum", i + 1);
            order.addProperty("IsDisplayTrackbutton", order.get("OrderStatusId").getAsInt() > 0);
            order.addProperty("IsDisplayRatebutton", order.get("OrderStatusId").getAsInt() == 4);
            order.addProperty("Rating", order.has("Rating") ? order.get("Rating").getAsDouble() : 0);
            order.addProperty("TotalRows", found.size());
            list.add(order);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("PageSize", size);
        pagination.addProperty("Returned", list.size());
        pagination.addProperty("Total", found.size());
        JsonObject result = new JsonObject();
        result.add("List", list);
        result.add("Pagination", pagination);
        JsonObject data = new JsonObject();
        data.add("objResult", result);
        data.add("orderStatusLookUps", state.getAsJsonObject("mall").get("orderStatuses").deepCopy());
        return ok(data, "Success");
    }

    /**
     * GET ?ProductOrderDetailId: one of the user's order lines with its delivery address, and its
     * tracking: each status of the lookup it has reached, in order, with the order's date and time apart
     * (such as "17 Dec 2026" and "10:07 AM").
     */
    static Reply orderDetail(Request request, JsonObject state, JsonObject user) {
        int id = number(request.param("ProductOrderDetailId"), -1);
        JsonObject order = null;
        for (JsonElement each : user.has("ProductOrders") ? user.getAsJsonArray("ProductOrders") : new JsonArray()) {
            if (each.getAsJsonObject().get("ProductOrderDetailId").getAsInt() == id) {
                order = each.getAsJsonObject();
            }
        }
        if (order == null) {
            return Reply.error(404, "No such order.");
        }
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"ProductOrderDetailId", "OrderNumber", "UserLoginId", "ProductName", "Quantity", "OrderDate", "OrderStatus", "ShippingAddressId"}) {
            detail.add(field, order.get(field));
        }
        detail.add("ProductImageUrl", order.get("ProductImage"));
        JsonArray addresses = new JsonArray();
        addresses.addAll(addressesOf(user));
        if (order.has("ShippingAddress")) { // an order kept with the address it went to (the seed's delivered one)
            addresses.add(order.get("ShippingAddress"));
        }
        for (JsonElement each : addresses) {
            JsonObject address = each.getAsJsonObject();
            if (address.get("ShippingAddressId").getAsInt() == order.get("ShippingAddressId").getAsInt()) {
                detail.add("RecieverName", address.get("UserName"));
                for (String field : new String[]{"PhoneNumber", "PostalCode", "AddressLine", "Locality", "AddressType", "DeliveryInstructions"}) {
                    detail.add(field, address.get(field));
                }
                detail.add("City", address.get("CityName"));
                detail.add("State", address.get("StateProvinceName"));
                for (JsonElement country : state.getAsJsonObject("mall").getAsJsonArray("countries")) {
                    if (country.getAsJsonObject().get("CountryId").equals(address.get("CountryId"))) {
                        detail.add("Country", country.getAsJsonObject().get("Name"));
                    }
                }
            }
        }
        int reached = order.get("OrderStatusId").getAsInt();
        java.time.LocalDateTime ordered = java.time.LocalDateTime.parse(order.get("OrderDate").getAsString());
        detail.addProperty("IsDeliveryInstructionUpdate", reached < 4);
        JsonArray stages = new JsonArray();
        JsonArray tracking = new JsonArray();
        for (JsonElement each : state.getAsJsonObject("mall").getAsJsonArray("orderStatuses")) {
            JsonObject status = each.getAsJsonObject();
            JsonObject stage = new JsonObject();
            stage.add("Name", status.get("OrderStatusValue"));
            stage.addProperty("IsProcessDone", status.get("OrderStatusId").getAsInt() <= reached);
            stage.addProperty("ImageUrl", "http://" + request.header("Host") + "/mall/stages/"
                    + (status.get("OrderStatusId").getAsInt() <= reached ? "done" : "pending") + ".png");
            stages.add(stage);
            if (status.get("OrderStatusId").getAsInt() <= reached) {
                JsonObject step = new JsonObject();
                step.add("details", status.get("OrderStatusValue"));
                step.addProperty("date", ordered.format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH)));
                step.addProperty("time", ordered.format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.ENGLISH)));
                tracking.add(step);
            }
        }
        detail.add("deliveredIconImages", stages);
        detail.add("trackingDetails", tracking);
        JsonObject data = new JsonObject();
        data.add("Response", detail);
        return ok(data, "Success");
    }

    /** /mall/stages/done.png or pending.png: an order stage's picture, a solid square, green once reached, grey ahead. */
    static Reply stagePicture(Request request, JsonObject state) {
        String name = request.pathParams.get(0);
        if (!name.equals("done.png") && !name.equals("pending.png")) {
            return Reply.error(404, "No such picture.");
        }
        java.awt.image.BufferedImage square = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paint = square.createGraphics();
        paint.setColor(new java.awt.Color(name.equals("done.png") ? 0x2E7D32 : 0xBDBDBD));
        paint.fillRect(0, 0, 48, 48);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(square, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return Reply.file(png.toByteArray(), "image/png");
    }

    /** JSON ShippingAddressId, DeliveryInstructions: the user's address keeps the new instructions. */
    static Reply updateInstruction(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject data = new JsonObject();
        for (JsonElement each : addressesOf(user)) {
            if (each.getAsJsonObject().get("ShippingAddressId").getAsInt() == body.get("ShippingAddressId").getAsInt()) {
                each.getAsJsonObject().add("DeliveryInstructions", body.get("DeliveryInstructions"));
                data.add("ShippingAddressId", body.get("ShippingAddressId"));
                data.addProperty("Message", "Delivery instructions updated.");
                return ok(data, "Success");
            }
        }
        data.addProperty("ErrorMessage", "No such address.");
        return ok(data, "Success");
    }

    /** GET ?ShippingAddressId: the cart is to go to that address of the user. */
    static Reply deliverTo(Request request, JsonObject state, JsonObject user) {
        JsonObject address = addressById(user, number(request.param("ShippingAddressId"), 0));
        JsonObject data = new JsonObject();
        if (address == null) {
            data.addProperty("ErrorMessage", "No such address.");
            return ok(data, "Success");
        }
        cart(state, user).add("DeliverShippingAddressId", address.get("ShippingAddressId"));
        data.add("ShippingAddressId", address.get("ShippingAddressId"));
        data.addProperty("Message", "Your order will be delivered here.");
        return ok(data, "Success");
    }

    /** POST ?ShippingAddressId, UserLoginId: that address of the user becomes the default, the others not. */
    static Reply makeDefault(Request request, JsonObject state, JsonObject user) {
        JsonObject address = addressById(user, number(request.param("ShippingAddressId"), 0));
        JsonObject data = new JsonObject();
        if (address == null) {
            data.addProperty("ErrorMessage", "No such address.");
            return ok(data, "Success");
        }
        for (JsonElement each : addressesOf(user)) {
            each.getAsJsonObject().addProperty("IsDefault", each == address);
        }
        data.add("ShippingAddressId", address.get("ShippingAddressId"));
        data.addProperty("Message", "Default address updated.");
        return ok(data, "Success");
    }

    /**
     * JSON ProductItemId, Quantity (Buy Now): a new express cart of the user's, in place of any earlier one, holding
     * that product alone, within its stock; the product page opens it by its ExpressCartId. The express cart
     * ("MallExpressCart" on the user) has the cart's shape, so the cart's own methods answer it (asCart).
     */
    static Reply buyNow(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject product = productById(state, body.has("ProductItemId") ? body.get("ProductItemId").getAsInt() : -1);
        if (product == null) {
            return Reply.error(404, "Product not found.");
        }
        int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 1;
        JsonObject data = new JsonObject();
        if (quantity > product.get("Stock").getAsInt()) {
            data.addProperty("ErrorMessage", stockRefused(product));
            return ok(data, "Success");
        }
        JsonObject line = new JsonObject();
        line.addProperty("ShoppingCartItemId", nextId(state, "cartItem"));
        line.add("ProductItemId", product.get("ProductItemId"));
        line.add("ProductItemUnitMappingId", product.get("ProductItemUnitMappingId"));
        line.addProperty("Quantity", quantity);
        JsonObject express = new JsonObject();
        express.addProperty("ShoppingCartId", nextId(state, "expressCart"));
        express.add("Items", new JsonArray());
        express.getAsJsonArray("Items").add(line);
        user.add("MallExpressCart", express);
        data.add("ExpressCartId", express.get("ShoppingCartId"));
        return ok(data, "Success");
    }

    /** GET ?ExpressCartId: the express cart as the cart's summary reads it (its coupon too), its ids under the express names. */
    static Reply expressCart(Request request, JsonObject state, JsonObject user) {
        JsonObject view = asCart(user, number(request.param("ExpressCartId"), 0));
        if (view == null) {
            return Reply.error(404, "No such express cart.");
        }
        JsonObject data = cart(request, state, view).body.getAsJsonObject().getAsJsonObject("Data");
        data.add("ExpressCartId", data.remove("ShoppingCartId"));
        for (JsonElement each : data.getAsJsonObject("ListOfProducts").getAsJsonArray("objProductList")) {
            each.getAsJsonObject().add("ExpressCartItemId", each.getAsJsonObject().remove("ShoppingCartItemId"));
        }
        return ok(data, "Success");
    }

    /** JSON ExpressCartId, ShoppingCartItemId (the express line's), Quantity: as the cart's quantity, within the stock. */
    static Reply expressQuantity(Request request, JsonObject state, JsonObject user) {
        JsonObject view = asCart(user, request.json.getAsJsonObject().get("ExpressCartId").getAsInt());
        if (view == null) {
            return Reply.error(404, "No such express cart.");
        }
        Reply reply = updateQuantity(request, state, view);
        JsonObject data = reply.body.getAsJsonObject().getAsJsonObject("Data");
        if (data != null && data.has("ShoppingCartId")) {
            data.add("ExpressCartId", data.remove("ShoppingCartId"));
            data.add("ExpressCartItemId", data.remove("ShoppingCartItemId"));
        }
        return reply;
    }

    /** JSON ExpressCartId, ExpressCartItemId: the line leaves the express cart. */
    static Reply expressRemove(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject view = asCart(user, body.get("ExpressCartId").getAsInt());
        if (view == null) {
            return Reply.error(404, "No such express cart.");
        }
        body.add("ShoppingCartItemId", body.get("ExpressCartItemId"));
        Reply reply = removeFromCart(request, state, view);
        if (reply.status == 200) {
            reply.body.getAsJsonObject().getAsJsonObject("Data").add("ExpressCartId", body.get("ExpressCartId"));
        }
        return reply;
    }

    /**
     * The user as the cart's methods see it with the express cart of that id as its cart (the address chosen for
     * the cart goes with it); the user's own fields are shared, orders included. None when the id is not the user's.
     */
    private static JsonObject asCart(JsonObject user, int expressCartId) {
        JsonObject express = user.has("MallExpressCart") ? user.getAsJsonObject("MallExpressCart") : null;
        if (express == null || express.get("ShoppingCartId").getAsInt() != expressCartId) {
            return null;
        }
        if (!user.has("ProductOrders")) {
            user.add("ProductOrders", new JsonArray());
        }
        JsonObject view = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> each : user.entrySet()) {
            view.add(each.getKey(), each.getValue());
        }
        JsonObject chosen = user.has("MallCart") ? user.getAsJsonObject("MallCart") : new JsonObject();
        express.remove("DeliverShippingAddressId");
        if (chosen.has("DeliverShippingAddressId")) {
            express.add("DeliverShippingAddressId", chosen.get("DeliverShippingAddressId"));
        }
        view.add("MallCart", express);
        return view;
    }

    /** JSON ExpressCartId: the express cart's order, as the cart's own; its lines say which cart to empty once paid. */
    private static Reply placeExpressOrder(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject view = asCart(user, body.get("ExpressCartId").getAsInt());
        if (view == null) {
            JsonObject data = new JsonObject();
            data.addProperty("ErrorMessage", "Your cart is empty.");
            return ok(data, "Success");
        }
        body.add("ShoppingCartId", body.get("ExpressCartId"));
        Reply reply = placeOrder(request, state, view);
        JsonObject result = reply.body.getAsJsonObject().getAsJsonObject("Data").getAsJsonObject("JusPayInitTranResult");
        for (JsonElement each : result == null ? new JsonArray() : user.getAsJsonArray("ProductOrders")) {
            if (each.getAsJsonObject().get("OrderNumber").getAsString().equals(result.get("OrderId").getAsString())) {
                each.getAsJsonObject().add("ExpressCartId", body.get("ExpressCartId"));
            }
        }
        return reply;
    }

    /** The user's order line of that id, or null. */
    private static JsonObject orderLine(JsonObject user, int productOrderDetailId) {
        for (JsonElement each : user.has("ProductOrders") ? user.getAsJsonArray("ProductOrders") : new JsonArray()) {
            if (each.getAsJsonObject().get("ProductOrderDetailId").getAsInt() == productOrderDetailId) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** GET ?ProductOrderDetailId: the page of the product an order line of the user's holds (as the product's own page). */
    static Reply orderedProduct(Request request, JsonObject state, JsonObject user) {
        JsonObject order = orderLine(user, number(request.param("ProductOrderDetailId"), -1));
        if (order == null || !order.has("ProductItemId")) {
            return Reply.error(404, "No such order.");
        }
        request.params.put("ProductItemId", order.get("ProductItemId").getAsString());
        return product(request, state);
    }

    /** GET ?ProductOrderDetailId: the ordered product as the remedies' product screen reads it, with the order's quantity and size. */
    static Reply orderedProductSummary(Request request, JsonObject state, JsonObject user) {
        JsonObject order = orderLine(user, number(request.param("ProductOrderDetailId"), -1));
        JsonObject product = order == null || !order.has("ProductItemId") ? null : productById(state, order.get("ProductItemId").getAsInt());
        if (product == null) {
            return Reply.error(404, "No such order.");
        }
        JsonObject data = RemedyEndpoints.productDetails(product);
        data.add("ProductQuantity", order.get("Quantity"));
        data.add("ProductFeatureValue", order.get("ProductFeatureValue"));
        return ok(data, "Success");
    }

    /** JSON ProductItemId: the user is to hear when the product, out of stock, is back (kept once, "NotifyMe" on the user). */
    static Reply notifyMe(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject product = productById(state, body.has("ProductItemId") && !body.get("ProductItemId").isJsonNull()
                ? body.get("ProductItemId").getAsInt() : -1);
        if (product == null) {
            return Reply.error(404, "Product not found.");
        }
        JsonObject data = new JsonObject();
        if (product.get("Stock").getAsInt() > 0) {
            data.addProperty("ErrorMessage", product.get("ProductName").getAsString() + " is in stock.");
            return ok(data, "Success");
        }
        if (!user.has("NotifyMe")) {
            user.add("NotifyMe", new JsonArray());
        }
        if (!user.getAsJsonArray("NotifyMe").contains(product.get("ProductItemId"))) {
            user.getAsJsonArray("NotifyMe").add(product.get("ProductItemId"));
        }
        data.addProperty("SuccessMessage", "We will let you know when " + product.get("ProductName").getAsString() + " is back in stock.");
        return ok(data, "Success");
    }

    /**
     * JSON ProductOrderDetailId, Rating, Review, IsAnonymousUser: a delivered order line of the user's takes the rating
     * (so my orders reads it as rated), and its product the review, under the user's first name unless anonymous.
     */
    static Reply saveReview(Request request, JsonObject state, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject order = orderLine(user, body.get("ProductOrderDetailId").getAsInt());
        if (order == null) {
            return Reply.error(404, "No such order.");
        }
        JsonObject data = new JsonObject();
        if (order.get("OrderStatusId").getAsInt() != 4) {
            data.addProperty("ErrorMessage", "You can rate a product once it is delivered.");
            return ok(data, "Success");
        }
        order.add("Rating", body.get("Rating"));
        order.add("Review", body.get("Review"));
        JsonObject product = order.has("ProductItemId") ? productById(state, order.get("ProductItemId").getAsInt()) : null;
        int id = nextId(state, "productReview");
        if (product != null) {
            boolean anonymous = body.has("IsAnonymousUser") && body.get("IsAnonymousUser").getAsBoolean();
            JsonObject review = new JsonObject();
            review.addProperty("ProductReviewId", id);
            review.add("UserFirstName", anonymous ? new com.google.gson.JsonPrimitive("Anonymous") : user.get("FirstName"));
            review.add("UserLastName", anonymous ? new com.google.gson.JsonPrimitive("") : user.get("LastName"));
            review.addProperty("Rating", body.get("Rating").getAsInt());
            review.add("Review", body.get("Review"));
            review.addProperty("UserReviewDate", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            product.getAsJsonArray("Reviews").add(review);
        }
        data.addProperty("ProductReviewId", id);
        data.add("Rating", body.get("Rating"));
        data.add("Review", body.get("Review"));
        data.addProperty("Success", "Thank you for rating " + order.get("ProductName").getAsString() + ".");
        return ok(data, "Success");
    }

    // ---- state ----

    /** The address the cart is to go to: the one chosen for it while it is still the user's, else the default. */
    static JsonObject deliveryAddress(JsonObject user) {
        JsonObject cart = user.has("MallCart") ? user.getAsJsonObject("MallCart") : null;
        JsonObject chosen = cart != null && cart.has("DeliverShippingAddressId")
                ? addressById(user, cart.get("DeliverShippingAddressId").getAsInt()) : null;
        if (chosen != null) {
            return chosen;
        }
        for (JsonElement each : addressesOf(user)) {
            if (each.getAsJsonObject().get("IsDefault").getAsBoolean()) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject addressById(JsonObject user, int id) {
        for (JsonElement each : addressesOf(user)) {
            if (each.getAsJsonObject().get("ShippingAddressId").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> products(JsonObject state) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement each : state.getAsJsonObject("mall").getAsJsonArray("products")) {
            list.add(each.getAsJsonObject());
        }
        return list;
    }

    static JsonObject productById(JsonObject state, int id) {
        for (JsonObject product : products(state)) {
            if (product.get("ProductItemId").getAsInt() == id) {
                return product;
            }
        }
        return null;
    }

    /** The refusal of a quantity over the product's stock (the mall's cart and a remedy's products). */
    static String stockRefused(JsonObject product) {
        return "You can only order a maximum of " + product.get("Stock").getAsInt() + " items.";
    }

    /** The user's cart, made on first use. */
    static JsonObject cart(JsonObject state, JsonObject user) {
        if (!user.has("MallCart")) {
            JsonObject cart = new JsonObject();
            cart.addProperty("ShoppingCartId", nextId(state, "shoppingCart"));
            cart.add("Items", new JsonArray());
            user.add("MallCart", cart);
        }
        return user.getAsJsonObject("MallCart");
    }

    static JsonArray addressesOf(JsonObject user) {
        if (!user.has("ShippingAddresses")) {
            user.add("ShippingAddresses", new JsonArray());
        }
        return user.getAsJsonArray("ShippingAddresses");
    }

    private static JsonObject line(JsonObject user, int productItemId) {
        if (!user.has("MallCart")) {
            return null;
        }
        for (JsonElement each : user.getAsJsonObject("MallCart").getAsJsonArray("Items")) {
            if (each.getAsJsonObject().get("ProductItemId").getAsInt() == productItemId) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject lineByItemId(JsonObject user, int itemId) {
        if (!user.has("MallCart")) {
            return null;
        }
        for (JsonElement each : user.getAsJsonObject("MallCart").getAsJsonArray("Items")) {
            if (each.getAsJsonObject().get("ShoppingCartItemId").getAsInt() == itemId) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signed-in user of a live bearer token, or none (the mall's pages are open to guests). */
    private static JsonObject caller(Request request, JsonObject state) {
        String header = request.header("Authorization");
        JsonObject session = header != null && header.startsWith("Bearer ")
                ? AccountEndpoints.session(state, header.substring(7).trim()) : null;
        return session == null ? null : AccountEndpoints.userById(state, session.get("UserLoginId").getAsInt());
    }

    private static int cartCount(Request request, JsonObject state) {
        JsonObject user = caller(request, state);
        return user == null || !user.has("MallCart") ? 0 : user.getAsJsonObject("MallCart").getAsJsonArray("Items").size();
    }

    private static JsonArray categories(JsonObject state) {
        JsonArray list = new JsonArray();
        for (JsonElement each : state.getAsJsonObject("mall").getAsJsonArray("categories")) {
            JsonObject category = each.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonObject product : products(state)) {
                if (product.get("ProductCategoryId").getAsInt() == category.get("ProductCategoryId").getAsInt()) {
                    count++;
                }
            }
            category.addProperty("NumberOfItems", count);
            list.add(category);
        }
        return list;
    }

    private static JsonObject tile(JsonObject state, JsonObject product) {
        JsonObject tile = new JsonObject();
        for (String field : new String[]{"ProductItemId", "ProductItemUnitMappingId", "ProductCategoryId", "ProductCampaignId",
                "ProductName", "ProductImage", "ProductPrice", "ProductDiscountedPrice", "Currency", "ProductRating"}) {
            tile.add(field, product.get(field));
        }
        tile.addProperty("DiscountPercentage", discount(product));
        for (JsonElement each : state.getAsJsonObject("mall").getAsJsonArray("campaigns")) {
            if (each.getAsJsonObject().get("ProductCampaignId").getAsInt() == product.get("ProductCampaignId").getAsInt()) {
                tile.add("CampaignName", each.getAsJsonObject().get("CampaignName"));
            }
        }
        return tile;
    }

    static double discount(JsonObject product) {
        double price = product.get("ProductPrice").getAsDouble();
        return price <= 0 ? 0 : Math.round((price - product.get("ProductDiscountedPrice").getAsDouble()) * 100 / price);
    }

    static int nextId(JsonObject state, String name) {
        JsonObject ids = state.getAsJsonObject("nextIds");
        int id = ids.has(name) ? ids.get(name).getAsInt() : 1;
        ids.addProperty(name, id + 1);
        return id;
    }

    static Reply ok(JsonObject data, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("IsSuccess", true);
        body.addProperty("Success", "true");
        body.add("Data", data);
        body.addProperty("Message", message);
        return Reply.ok(body);
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double decimal(String value, double otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
