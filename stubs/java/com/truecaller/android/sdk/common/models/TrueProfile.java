package com.truecaller.android.sdk.common.models;

/**
 * Stand-in for the Truecaller SDK's shared profile (the SDK is not served): the fields a shared
 * profile carries.
 */
public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String countryCode;
    public String email;
}
