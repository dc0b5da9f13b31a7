/*
 * One callback giving the implementer a list position and a Mainlist entry.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface AstrologerClickListener {
    void onClickAstrologer(int position, Mainlist mainlist);
}
