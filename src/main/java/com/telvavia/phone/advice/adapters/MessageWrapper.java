package com.telvavia.phone.advice.adapters;

import app.message.BaseMessage2;

/**
 * Wrapper class for BaseMessage
 */

public class MessageWrapper {

    public BaseMessage2 item;
    @Override
    public boolean equals(Object obj) {
        //check for null
        if(obj == null){
            return false;
        }
        //check for same class
        if(!obj.getClass().equals(MessageWrapper.class)){
            return false;
        }
        //check for attributes
        try {
            MessageWrapper other = (MessageWrapper) obj;
            // Two wrappers are equal only when both items are set and share a messageId. Wrappers
            // whose items are null are never equal.
            return other.item != null && item != null && other.item.getMessageId() == item.getMessageId();
        }catch (NullPointerException ex){
            return false;
        }
    }

}
