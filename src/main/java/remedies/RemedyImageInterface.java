package remedies;

import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy.MainDataGemstone;

/**
 * Told of a successful gemstone remedy reply (the stones to show); failures go to the screen's
 * GemstonesRemedyInterface.
 */
public interface RemedyImageInterface {
    void setGemstonesResponseBanner(MainDataGemstone mainDataGemstone);
}
