/*
 * Stand-in for Microsoft Clarity's payload metadata (not served): only the page number and the
 * sequence within the page that its payload ordering (com.microsoft.clarity.g.M_2, N_2) reads.
 */
package com.microsoft.clarity.models;

public final class PayloadMetadata {
    private final int pageNum;
    private final int sequence;

    public PayloadMetadata(int pageNum, int sequence) {
        this.pageNum = pageNum;
        this.sequence = sequence;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getSequence() {
        return sequence;
    }
}
