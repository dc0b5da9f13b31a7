package com.telvavia.phone.advice.astrologerlist;

/**
 * The astrologer list's shared state: the filter the list is loaded with, as a JSON object text
 * ("{}" for no filter). One instance for the process.
 */
public final class AstrologerDetails {

    private static AstrologerDetails instance;

    private String filterData;

    private AstrologerDetails() {
    }

    public static synchronized AstrologerDetails getInstance() {
        if (instance == null) {
            instance = new AstrologerDetails();
        }
        return instance;
    }

    public String getFilterData() {
        return filterData;
    }

    public void setFilterData(String filterData) {
        this.filterData = filterData;
    }
}
