package remedies;

import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.GemstonesRemedyInterface;
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy.MainDataGemstone;

/**
 * Receiver of the gemstone remedy reply that ApiCallGemstonesRemedy hands over on success. Unless
 * a screen shows it differently, the reply goes to the screen's own success callback.
 */
public interface RemedyImageInterface extends GemstonesRemedyInterface {

    default void setGemstonesResponseBanner(MainDataGemstone response) {
        onGemstonesRemedySuccess(response);
    }
}
