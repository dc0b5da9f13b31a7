/*
 * Contract for receiving the ChartDetail whose edit button was clicked.
 */
package com.telvavia.phone.advice.vedicLuck;

import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights.ChartDetail;

public interface OnClickVedicInterface {
    public void onButtoneditClick(ChartDetail chartDetail);
}
