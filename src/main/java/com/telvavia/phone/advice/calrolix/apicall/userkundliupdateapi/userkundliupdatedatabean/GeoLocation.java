package com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean;

/**
 * The birth place sent with a kundli profile: the same fields as the birth-detail update's
 * GeoLocation, whose class it joins.
 */
public class GeoLocation extends com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation {
}
