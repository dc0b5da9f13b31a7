/*
 * Maps three live-stream states to fixed integer codes that getStatus reads back; for example,
 * Scheduled gives 5.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi;

public enum LiveStreamStatusEnum {
    OnGoing(9), Scheduled(5), Completed(4);
    private final int status;

    LiveStreamStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
