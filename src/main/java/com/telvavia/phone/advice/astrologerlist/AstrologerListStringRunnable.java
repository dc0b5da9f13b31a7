/*
 * Holds a string until run and then hands it to one of five Astrologerslist handlers: 0
 * handlePusherTarotResponse, 1 runNewChatStatusPusher, 2 handlePusherRedialConsultation, 3
 * callNewRechargeOnTheGoResponse, and every other code runPusherGetEventData.
 */
package com.telvavia.phone.advice.astrologerlist;

// Runs one of the Astrologerslist tasks that take a string, picked by type.
public final class AstrologerListStringRunnable implements Runnable {

    public final Astrologerslist astrologerslist;
    /**
     * No null check is made here, so a null string reaches the chosen handler as is.
     */
    public final String obj;
    public final int type;

    public AstrologerListStringRunnable(Astrologerslist fragment, String obj, int type) {
        this.astrologerslist = fragment;
        this.obj = obj;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                Astrologerslist.handlePusherTarotResponse(astrologerslist, obj);
                break;
            case 1:
                Astrologerslist.runNewChatStatusPusher(astrologerslist, obj);
                break;
            case 2:
                Astrologerslist.handlePusherRedialConsultation(astrologerslist, obj);
                break;
            case 3:
                Astrologerslist.callNewRechargeOnTheGoResponse(astrologerslist, obj);
                break;
            default:
                Astrologerslist.runPusherGetEventData(astrologerslist, obj);
                break;
        }
    }
}
