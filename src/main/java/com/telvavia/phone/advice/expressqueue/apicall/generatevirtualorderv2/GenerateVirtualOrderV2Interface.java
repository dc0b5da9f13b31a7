/*
 * Callback pair for virtual-order generation: virtualorderfail receives a message string,
 * virtualordersucess the parsed Virtualorderresponse.
 */
package com.telvavia.phone.advice.expressqueue.apicall.generatevirtualorderv2;

import com.telvavia.phone.advice.expressqueue.apicall.generatevirtualorderv2.virtualorderbeans.Virtualorderresponse;

public interface GenerateVirtualOrderV2Interface {
    void virtualorderfail(String msg);

    void virtualordersucess(Virtualorderresponse response);

}
