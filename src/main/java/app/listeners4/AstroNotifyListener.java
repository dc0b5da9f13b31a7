/*
 * Two callbacks on Mainlist entries: one adds an int, a notification string and a follow flag, and
 * the other a position.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface AstroNotifyListener {
    void notifyastroclick(int which, Mainlist popularAstrologer, String notification,boolean isFollow);
    void onFollowAstrologer(int position, Mainlist popularAstrologer);
}
