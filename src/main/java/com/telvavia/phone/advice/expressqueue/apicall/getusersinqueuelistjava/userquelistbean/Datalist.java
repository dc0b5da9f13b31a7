/*
 * Gathers the queue and payment details of one response as Gson maps them from JSON. These cover
 * the user's estimates, the list of users in the queue, loyalty, wallet and e-pass availability,
 * and recharge pack data. It holds no logic; each field is read or replaced through its getter and
 * setter. Primitive boolean fields read false when a key is absent, while Integer and object
 * fields read null, so callers check those before unboxing or dereferencing.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.epass.models.epass_card_deal.UserRechargePack;

import java.util.ArrayList;

public class Datalist {
    /**
     * Primitive, so a response without this key reports false, the same as an explicit false.
     */
    @SerializedName("IsLoyaltyPayableAvailable")
    @Expose
    private boolean isLoyaltyPayableAvailable;
    /**
     * Boxed: unboxing a null into an int throws NullPointerException, so check it before comparing
     * with requiredLoyaltyPoint.
     */
    @SerializedName("AvailableLoyaltyPoint")
    @Expose
    private Integer availableLoyaltyPoint;
    @SerializedName("RequiredLoyaltyPoint")
    @Expose
    private Integer requiredLoyaltyPoint;
    @SerializedName("IsWalletPayableAvailable")
    @Expose
    private boolean isWalletPayableAvailable;
    /**
     * A nested object; Estimate holds the charges and the wallet for the consultation.
     */
    @SerializedName("Estimate")
    @Expose
    private Estimate estimate;
    /**
     * Gson fills this field and expressQueuedEstimate from separate keys. Both have the same
     * shape, so which one is set depends on the response.
     */
    @SerializedName("CallQueuedEstimate")
    @Expose
    private CallQueuedEstimate callQueuedEstimate;
    @SerializedName("ExpressQueuedEstimate")
    @Expose
    private ExpressQueuedEstimate expressQueuedEstimate;
    @SerializedName("IsExpressQueueAvaillable")
    @Expose
    private boolean isExpressQueueAvaillable;
    /**
     * The explicit null matches the default. Gson replaces it with a new list only when the key is
     * present, so callers still need a null check.
     */
    @SerializedName("UserListInQueue")
    @Expose
    private ArrayList<UserListInQueue> userListInQueue = null;

    @SerializedName("RequiredEpassQuantity")
    @Expose
    private Integer requiredEpassQuantity;

    @SerializedName("HasAstrologerOptinEpass")
    @Expose
    private boolean hasAstrologerOptinEpass;

    @SerializedName("IsPassAvailable")
    @Expose
    private boolean isPassAvailable;

    /**
     * An Integer despite the "Is" prefix, so it holds a number rather than a flag, and it may be
     * null.
     */
    @SerializedName("IsUserAvailableForEpassJoin")
    @Expose
    private Integer isUserAvailableForEpassJoin;

    /**
     * This type comes from the epass models package, not UserRechargePackData from the express
     * deal package. The pack id also arrives separately under UserRechargePackId.
     */
    @SerializedName("UserRechargePack")
    @Expose
    private UserRechargePack userRechargePack;

    @SerializedName("PassPrice")
    @Expose
    private Integer passPrice;

    /**
     * The Java name copies the JSON key's spelling. Parsing depends only on the annotation, so
     * renaming the field alone leaves it unaffected.
     */
    @SerializedName("UserCurrenrEpassQuantity")
    @Expose
    private Integer userCurrenrEpassQuantity;

    @SerializedName("UserRechargePackId")
    @Expose
    private Integer userRechargePackId;

    public Integer getAvailableLoyaltyPoint() {
        return availableLoyaltyPoint;
    }

    public CallQueuedEstimate getCallQueuedEstimate() {
        return callQueuedEstimate;
    }

    public Estimate getEstimate() {
        return estimate;
    }

    public ExpressQueuedEstimate getExpressQueuedEstimate() {
        return expressQueuedEstimate;
    }

    public boolean getHasAstrologerOptinEpass() {
        return hasAstrologerOptinEpass;
    }

    public boolean getIsExpressQueueAvaillable() {
        return isExpressQueueAvaillable;
    }

    public boolean getIsLoyaltyPayableAvailable() {
        return isLoyaltyPayableAvailable;
    }

    public boolean getIsPassAvailable() {
        return isPassAvailable;
    }

    public Integer getIsUserAvailableForEpassJoin() {
        return isUserAvailableForEpassJoin;
    }

    public boolean getIsWalletPayableAvailable() {
        return isWalletPayableAvailable;
    }

    public Integer getPassPrice() {
        return passPrice;
    }

    public Integer getRequiredEpassQuantity() {
        return requiredEpassQuantity;
    }

    public Integer getRequiredLoyaltyPoint() {
        return requiredLoyaltyPoint;
    }

    public Integer getUserCurrenrEpassQuantity() {
        return userCurrenrEpassQuantity;
    }

    /**
     * Returns the held list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<UserListInQueue> getUserListInQueue() {
        return userListInQueue;
    }

    public UserRechargePack getUserRechargePack() {
        return userRechargePack;
    }

    public Integer getUserRechargePackId() {
        return userRechargePackId;
    }

    public void setAvailableLoyaltyPoint(Integer availableLoyaltyPoint) {
        this.availableLoyaltyPoint = availableLoyaltyPoint;
    }

    public void setCallQueuedEstimate(CallQueuedEstimate callQueuedEstimate) {
        this.callQueuedEstimate = callQueuedEstimate;
    }

    public void setEstimate(Estimate estimate) {
        this.estimate = estimate;
    }

    public void setExpressQueuedEstimate(ExpressQueuedEstimate expressQueuedEstimate) {
        this.expressQueuedEstimate = expressQueuedEstimate;
    }

    public void setHasAstrologerOptinEpass(boolean hasAstrologerOptinEpass) {
        this.hasAstrologerOptinEpass = hasAstrologerOptinEpass;
    }

    public void setIsExpressQueueAvaillable(boolean isExpressQueueAvaillable) {
        this.isExpressQueueAvaillable = isExpressQueueAvaillable;
    }

    public void setIsLoyaltyPayableAvailable(boolean isLoyaltyPayableAvailable) {
        this.isLoyaltyPayableAvailable = isLoyaltyPayableAvailable;
    }

    public void setIsPassAvailable(boolean isPassAvailable) {
        this.isPassAvailable = isPassAvailable;
    }

    public void setIsUserAvailableForEpassJoin(Integer isUserAvailableForEpassJoin) {
        this.isUserAvailableForEpassJoin = isUserAvailableForEpassJoin;
    }

    public void setIsWalletPayableAvailable(boolean isWalletPayableAvailable) {
        this.isWalletPayableAvailable = isWalletPayableAvailable;
    }

    public void setPassPrice(Integer passPrice) {
        this.passPrice = passPrice;
    }

    public void setRequiredEpassQuantity(Integer requiredEpassQuantity) {
        this.requiredEpassQuantity = requiredEpassQuantity;
    }

    public void setRequiredLoyaltyPoint(Integer requiredLoyaltyPoint) {
        this.requiredLoyaltyPoint = requiredLoyaltyPoint;
    }

    public void setUserCurrenrEpassQuantity(Integer userCurrenrEpassQuantity) {
        this.userCurrenrEpassQuantity = userCurrenrEpassQuantity;
    }

    public void setUserListInQueue(ArrayList<UserListInQueue> userListInQueue) {
        this.userListInQueue = userListInQueue;
    }

    public void setUserRechargePack(UserRechargePack userRechargePack) {
        this.userRechargePack = userRechargePack;
    }

    public void setUserRechargePackId(Integer userRechargePackId) {
        this.userRechargePackId = userRechargePackId;
    }
}
