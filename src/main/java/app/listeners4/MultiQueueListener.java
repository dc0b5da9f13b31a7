/*
 * Three callbacks: two take a boxed Integer position and a JoinQueueValidationSummary, so the
 * position may be null, and the third takes no arguments.
 */
package app.listeners4;

import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary;

public interface MultiQueueListener {
    void onJoinMultiQueueClick(Integer position, JoinQueueValidationSummary joinQueueValidationSummary, String type);

    void onMultiExpressPassClick(Integer position, JoinQueueValidationSummary menuItem, String fromTmrw, Boolean isFromBooking);
    
    void onMultiQueueRechargeClick();
}
