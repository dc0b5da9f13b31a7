/*
 * Gson model grouping the pass recharge page, the total saved time and the active pass count under
 * the JSON keys shown. Each field stays null when its key is absent. activeEpassCount is a boxed
 * Integer, so unboxing it to int without a check throws a NullPointerException in that case.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("ExpressQueueRecharge")
    @Expose
    private ExpressQueueRecharge expressQueueRecharge;
    @SerializedName("TotalSaveTime")
    @Expose
    private TotalSaveTime totalSaveTime;
    @SerializedName("ActiveEpassCount")
    @Expose
    private Integer activeEpassCount;

    public ExpressQueueRecharge getExpressQueueRecharge() {
        return expressQueueRecharge;
    }

    public void setExpressQueueRecharge(ExpressQueueRecharge expressQueueRecharge) {
        this.expressQueueRecharge = expressQueueRecharge;
    }

    public TotalSaveTime getTotalSaveTime() {
        return totalSaveTime;
    }

    public void setTotalSaveTime(TotalSaveTime totalSaveTime) {
        this.totalSaveTime = totalSaveTime;
    }

    public Integer getActiveEpassCount() {
        return activeEpassCount;
    }

    public void setActiveEpassCount(Integer activeEpassCount) {
        this.activeEpassCount = activeEpassCount;
    }

}
