/*
 * One callback passing a Mainlist entry and a type string to the implementer.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface AstroCallListener {
    void MultiQueueCallToTheAstro(Mainlist list1, String type);
}
