/*
 * One callback delivering an UpdateBirthDetail object plus a type string to the implementer.
 */
package app.listeners4;

import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;

public interface BirthDetailUpdateListener {
    void getAppUpdateBirthDetail(UpdateBirthDetail mUpdateBirthDetail, String type);
}
