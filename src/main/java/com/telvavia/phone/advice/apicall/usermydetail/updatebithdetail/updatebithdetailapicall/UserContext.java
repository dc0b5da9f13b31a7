/*
 * Read-only Gson model of the user block, with UserLoginId parsed as a number and the names, email
 * and CountryId kept as strings. Gson writes the private fields itself, since no constructor or
 * setter is given.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the signed-in user sent back with a birth detail update.
 */
public class UserContext {
    /**
     * An Integer rather than an int, so an absent or null UserLoginId reads as null instead of 0,
     * and unboxing it then throws.
     */
    @SerializedName("UserLoginId")
    @Expose
    private Integer userLoginId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("CountryId")
    @Expose
    private String countryId;

    public Integer getUserLoginId() {
        return userLoginId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getCountryId() {
        return countryId;
    }
}
