/*
 * Implements Pusher's ChannelEventListener so it can be registered on a channel subscription, and
 * keeps an int type fixed at construction.
 */
package com.telvavia.phone.advice.baseclass;

import com.pusher.client.channel.ChannelEventListener;
import com.pusher.client.channel.PusherEvent;

// Receives channel callbacks without acting on them.
public final class PusherChannelListener implements ChannelEventListener {
    /**
     * Set once by the constructor; onEvent and onSubscriptionSucceeded each read it into a local.
     */
    public final int type;

    public PusherChannelListener(int i) {
        this.type = i;
    }

    private final void handleEvent(PusherEvent pusherEvent) {
    }

    private final void handleOtherEvent(PusherEvent pusherEvent) {
    }

    private final void handleSubscription(String channelName) {
    }

    private final void handleOtherSubscription(String channelName) {
    }

    @Override
    public final void onEvent(PusherEvent pusherEvent) {
        int i = this.type;
    }

    @Override
    public final void onSubscriptionSucceeded(String channelName) {
        int i = this.type;
    }
}
