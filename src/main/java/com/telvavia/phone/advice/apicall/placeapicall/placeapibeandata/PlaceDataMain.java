package com.telvavia.phone.advice.apicall.placeapicall.placeapibeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the map place detail answer: the address components of one place id.
 */
public class PlaceDataMain {
    @SerializedName("result")
    @Expose
    private PlaceDataMain.Result result;
    @SerializedName("status")
    @Expose
    private String status;

    public PlaceDataMain.Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The place asked for.
     */
    public static class Result {
        @SerializedName("address_components")
        @Expose
        private List<AddressComponent> addressComponents;

        public List<AddressComponent> getAddressComponents() {
            return addressComponents;
        }
    }

    /**
     * One part of the address; types.get(0) names it (locality, country, postal_code, ...).
     */
    public static class AddressComponent {
        @SerializedName("long_name")
        @Expose
        private String longName;
        @SerializedName("types")
        @Expose
        private List<String> types;

        public String getLongName() {
            return longName;
        }

        public List<String> getTypes() {
            return types;
        }
    }
}
