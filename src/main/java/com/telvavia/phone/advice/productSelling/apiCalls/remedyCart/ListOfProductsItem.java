/*
 * Carries one cart line from the JSON response, with Gson filling each annotated field from its
 * key, and lets that line pass between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel form a pair: every field is written and read back in one fixed sequence, so
 * the two methods must stay in step field by field. Nullable Boolean and Double fields get a
 * leading marker byte so that null survives the trip, and the two nested lists travel through
 * their own element CREATORs. The getters and setters are plain field access with no checks.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.remedyCart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem;

import java.util.List;

/**
 * The only constructor takes a Parcel, so instances come from Gson or from CREATOR; code that
 * builds one by hand has to go through a Parcel.
 */
public class ListOfProductsItem implements Parcelable {

    @SerializedName("Productimage")
    private String productimage;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("ProductItemId")
    private int productItemId;
    @SerializedName("ProductShortDescription")
    private String productShortDescription;
    @SerializedName("GSTAmount")
    public double gSTAmount;
    @SerializedName("ProductPrice")
    private double productPrice;
    @SerializedName("EnergizingDays")
    private int energizingDays;
    @SerializedName("ProductNetAmount")
    private double productNetAmount;
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("ProductStockQuantity")
    private int productStockQuantity;
    @SerializedName("DiscountAmount")
    private double discountAmount;
    @SerializedName("EnergizingPrice")
    private double energizingPrice;
    @SerializedName("GSTPercent")
    public double gSTPercent;
    @SerializedName("IsOtherFeatureApplicable")
    private boolean isOtherFeatureApplicable;
    @SerializedName("AstrologerUpSellProductDetailId")
    private int astrologerUpSellProductDetailId;
    @SerializedName("OtherFeatureName")
    private String otherFeatureName;
    @SerializedName("AstrologerNotes")
    private String astrologerNotes;
    @SerializedName("ShoppingCartItemId")
    private int shoppingCartItemId;
    @SerializedName("ProductLongDescription")
    private String productLongDescription;
    @SerializedName("DiscountPercent")
    private double discountPercent;
    @SerializedName("IsAddOn")
    private boolean isAddOn;
    @SerializedName("DeliveryFee")
    private String deliveryFee;
    @SerializedName("AddOnMappingProductItemId")
    private int addOnMappingProductItemId;
    @SerializedName("AddOnProductName")
    private String addOnProductName;
    @SerializedName("AmountPerUnit")
    private double amountPerUnit;
    @SerializedName("DeliveryCharges")
    private double deliveryCharges;
    @SerializedName("GiftWrapPrice")
    private double giftWrapPrice;
    @SerializedName("GiftWrapSelected")
    private Boolean giftWrapSelected;
    @SerializedName("IsCartEditable")
    private Boolean isCartEditable;
    @SerializedName("ProductFeatureValue")
    private String productFeatureValue;
    @SerializedName("ProductQuality")
    private String productQuality;
    @SerializedName("listOfProductSizes")
    private List<ListOfProductSizes> listOfProductSizes;
    @SerializedName("listOfVisualAsset")
    private List<VisualAssetsItem> visualAssetsItems;
    /**
     * These three flags have no SerializedName, so Gson can only match them by their field names.
     * They start false and keep their value across a parcel trip through their own bytes after the
     * two lists.
     */
    private boolean isBreakupOpen = false;
    private boolean isFullProductDetails = false;

    private boolean isNotesOpen;

    @SerializedName("GiftWrapValue")
    private Double singleGiftWrap;

    @SerializedName("Currency")
    private String currency;
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public int getAddOnMappingProductItemId() {
        return addOnMappingProductItemId;
    }

    public String getAddOnProductName() {
        return addOnProductName;
    }

    public double getAmountPerUnit() {
        return amountPerUnit;
    }

    public String getAstrologerNotes() {
        return astrologerNotes;
    }

    public int getAstrologerUpSellProductDetailId() {
        return astrologerUpSellProductDetailId;
    }

    /**
     * This can return null, so it must not be unboxed straight into a boolean.
     */
    public Boolean getCartEditable() {
        return isCartEditable;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public int getEnergizingDays() {
        return energizingDays;
    }

    public double getEnergizingPrice() {
        return energizingPrice;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public double getGiftWrapPrice() {
        return giftWrapPrice;
    }

    public Boolean getGiftWrapSelected() {
        return giftWrapSelected;
    }

    public List<ListOfProductSizes> getListOfProductSizes() {
        return listOfProductSizes;
    }

    public String getOtherFeatureName() {
        return otherFeatureName;
    }

    public String getProductFeatureValue() {
        return productFeatureValue;
    }

    public int getProductItemId() {
        return productItemId;
    }

    public String getProductLongDescription() {
        return productLongDescription;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductNetAmount() {
        return productNetAmount;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductQuality() {
        return productQuality;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public int getProductStockQuantity() {
        return productStockQuantity;
    }

    public String getProductimage() {
        return productimage;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    public Double getSingleGiftWrap() {
        return singleGiftWrap;
    }

    public List<VisualAssetsItem> getVisualAssets() {
        return visualAssetsItems;
    }

    public double getgSTAmount() {
        return gSTAmount;
    }

    public double getgSTPercent() {
        return gSTPercent;
    }

    public boolean isBreakupOpen() {
        return isBreakupOpen;
    }

    public boolean isAddOn() {
        return isAddOn;
    }

    public boolean isFullProductDetails() {
        return isFullProductDetails;
    }

    public boolean isNotesOpen() {
        return isNotesOpen;
    }

    public boolean isOtherFeatureApplicable() {
        return isOtherFeatureApplicable;
    }

    /**
     * Setters store values as given, with no range or null checks, so a negative quantity or a
     * null list passes through unchanged to the parcel.
     */
    public void setAddOn(boolean addOn) {
        isAddOn = addOn;
    }

    public void setAddOnMappingProductItemId(int addOnMappingProductItemId) {
        this.addOnMappingProductItemId = addOnMappingProductItemId;
    }

    public void setAddOnProductName(String addOnProductName) {
        this.addOnProductName = addOnProductName;
    }

    public void setAmountPerUnit(double amountPerUnit) {
        this.amountPerUnit = amountPerUnit;
    }

    public void setAstrologerNotes(String astrologerNotes) {
        this.astrologerNotes = astrologerNotes;
    }

    public void setAstrologerUpSellProductDetailId(int astrologerUpSellProductDetailId) {
        this.astrologerUpSellProductDetailId = astrologerUpSellProductDetailId;
    }

    public void setBreakupOpen(boolean breakupOpen) {
        isBreakupOpen = breakupOpen;
    }

    public void setCartEditable(Boolean cartEditable) {
        isCartEditable = cartEditable;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliveryCharges(double deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setEnergizingDays(int energizingDays) {
        this.energizingDays = energizingDays;
    }

    public void setEnergizingPrice(double energizingPrice) {
        this.energizingPrice = energizingPrice;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFullProductDetails(boolean fullProductDetails) {
        isFullProductDetails = fullProductDetails;
    }

    public void setGiftWrapPrice(double giftWrapPrice) {
        this.giftWrapPrice = giftWrapPrice;
    }

    public void setGiftWrapSelected(Boolean giftWrapSelected) {
        this.giftWrapSelected = giftWrapSelected;
    }

    public void setListOfProductSizes(List<ListOfProductSizes> listOfProductSizes) {
        this.listOfProductSizes = listOfProductSizes;
    }

    public void setNotesOpen(boolean notesOpen) {
        isNotesOpen = notesOpen;
    }

    public void setOtherFeatureApplicable(boolean otherFeatureApplicable) {
        isOtherFeatureApplicable = otherFeatureApplicable;
    }

    public void setOtherFeatureName(String otherFeatureName) {
        this.otherFeatureName = otherFeatureName;
    }

    public void setProductFeatureValue(String productFeatureValue) {
        this.productFeatureValue = productFeatureValue;
    }

    public void setProductItemId(int productItemId) {
        this.productItemId = productItemId;
    }

    public void setProductLongDescription(String productLongDescription) {
        this.productLongDescription = productLongDescription;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNetAmount(double productNetAmount) {
        this.productNetAmount = productNetAmount;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductQuality(String productQuality) {
        this.productQuality = productQuality;
    }

    public void setProductShortDescription(String productShortDescription) {
        this.productShortDescription = productShortDescription;
    }

    public void setProductStockQuantity(int productStockQuantity) {
        this.productStockQuantity = productStockQuantity;
    }

    public void setProductimage(String productimage) {
        this.productimage = productimage;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShoppingCartItemId(int shoppingCartItemId) {
        this.shoppingCartItemId = shoppingCartItemId;
    }

    public void setSingleGiftWrap(Double singleGiftWrap) {
        this.singleGiftWrap = singleGiftWrap;
    }

    public void setVisualAssets(List<VisualAssetsItem> visualAssetsItems) {
        this.visualAssetsItems = visualAssetsItems;
    }

    public void setgSTAmount(double gSTAmount) {
        this.gSTAmount = gSTAmount;
    }

    public void setgSTPercent(double gSTPercent) {
        this.gSTPercent = gSTPercent;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reading one field with the
     * wrong type or out of order shifts every later read. A new field needs a read here and a
     * write there at the same position.
     */
    public ListOfProductsItem(Parcel in) {
        productimage = in.readString();
        productName = in.readString();
        productItemId = in.readInt();
        productShortDescription = in.readString();
        gSTAmount = in.readDouble();
        productPrice = in.readDouble();
        energizingDays = in.readInt();
        productNetAmount = in.readDouble();
        quantity = in.readInt();
        productStockQuantity = in.readInt();
        discountAmount = in.readDouble();
        energizingPrice = in.readDouble();
        gSTPercent = in.readDouble();
        // Each boolean travels as one byte, and any nonzero byte reads as true, which matches the
        // 1 or 0 that writeToParcel writes.
        isOtherFeatureApplicable = in.readByte() != 0;
        astrologerUpSellProductDetailId = in.readInt();
        otherFeatureName = in.readString();
        astrologerNotes = in.readString();
        shoppingCartItemId = in.readInt();
        productLongDescription = in.readString();
        discountPercent = in.readDouble();
        isAddOn = in.readByte() != 0;
        deliveryFee = in.readString();
        addOnMappingProductItemId = in.readInt();
        addOnProductName = in.readString();
        amountPerUnit = in.readDouble();
        deliveryCharges = in.readDouble();
        giftWrapPrice = in.readDouble();
        // This byte has three states: 0 means null, 1 means true, and any other value means false.
        // For example, false is written as 2, which is neither 0 nor 1, so it reads back as false.
        byte tmpGiftWrapSelected = in.readByte();
        giftWrapSelected = tmpGiftWrapSelected == 0 ? null : tmpGiftWrapSelected == 1;
        byte tmpIsCartEditable = in.readByte();
        isCartEditable = tmpIsCartEditable == 0 ? null : tmpIsCartEditable == 1;
        productFeatureValue = in.readString();
        productQuality = in.readString();
        // Each list is rebuilt with its element type's CREATOR, which must match the type that
        // writeTypedList wrote at the same position.
        listOfProductSizes = in.createTypedArrayList(ListOfProductSizes.CREATOR);
        visualAssetsItems = in.createTypedArrayList(VisualAssetsItem.CREATOR);
        isBreakupOpen = in.readByte() != 0;
        isFullProductDetails = in.readByte() != 0;
        isNotesOpen = in.readByte() != 0;
        // A marker of 0 means no double follows, so how much gets read here depends on the marker.
        if (in.readByte() == 0) {
            singleGiftWrap = null;
        } else {
            singleGiftWrap = in.readDouble();
        }
        currency = in.readString();
        errorMessage = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(productimage);
        dest.writeString(productName);
        dest.writeInt(productItemId);
        dest.writeString(productShortDescription);
        dest.writeDouble(gSTAmount);
        dest.writeDouble(productPrice);
        dest.writeInt(energizingDays);
        dest.writeDouble(productNetAmount);
        dest.writeInt(quantity);
        dest.writeInt(productStockQuantity);
        dest.writeDouble(discountAmount);
        dest.writeDouble(energizingPrice);
        dest.writeDouble(gSTPercent);
        dest.writeByte((byte) (isOtherFeatureApplicable ? 1 : 0));
        dest.writeInt(astrologerUpSellProductDetailId);
        dest.writeString(otherFeatureName);
        dest.writeString(astrologerNotes);
        dest.writeInt(shoppingCartItemId);
        dest.writeString(productLongDescription);
        dest.writeDouble(discountPercent);
        dest.writeByte((byte) (isAddOn ? 1 : 0));
        dest.writeString(deliveryFee);
        dest.writeInt(addOnMappingProductItemId);
        dest.writeString(addOnProductName);
        dest.writeDouble(amountPerUnit);
        dest.writeDouble(deliveryCharges);
        dest.writeDouble(giftWrapPrice);
        // Null writes 0, true writes 1 and false writes 2, so three states fit in one byte; on
        // reading, only 1 counts as true.
        dest.writeByte((byte) (giftWrapSelected == null ? 0 : giftWrapSelected ? 1 : 2));
        dest.writeByte((byte) (isCartEditable == null ? 0 : isCartEditable ? 1 : 2));
        dest.writeString(productFeatureValue);
        dest.writeString(productQuality);
        dest.writeTypedList(listOfProductSizes);
        dest.writeTypedList(visualAssetsItems);
        dest.writeByte((byte) (isBreakupOpen ? 1 : 0));
        dest.writeByte((byte) (isFullProductDetails ? 1 : 0));
        dest.writeByte((byte) (isNotesOpen ? 1 : 0));
        // The marker goes first so the reader knows whether a double follows. The write is skipped
        // for null, because unboxing null would throw a NullPointerException.
        if (singleGiftWrap == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(singleGiftWrap);
        }
        dest.writeString(currency);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel uses this to rebuild items: createFromParcel hands the parcel to the reading
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<ListOfProductsItem> CREATOR = new Creator<ListOfProductsItem>() {
        @Override
        public ListOfProductsItem createFromParcel(Parcel in) {
            return new ListOfProductsItem(in);
        }

        @Override
        public ListOfProductsItem[] newArray(int size) {
            return new ListOfProductsItem[size];
        }
    };
}
