/*
 * Two callbacks on a positioned Mainlist entry; the second also passes a type string.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface AstrologerActionListener {
    void onClickPopularAstrologer(int position, Mainlist astro);
    void clickOnCallChat(int position, Mainlist astro,String type);
}
