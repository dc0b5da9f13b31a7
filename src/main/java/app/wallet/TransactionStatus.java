/*
 * Transaction outcomes FAIL, PROCESSING and SUCCESS, exposing the codes -1, 0 and 1 through
 * getStatus.
 */
package app.wallet;

public enum TransactionStatus {
    FAIL(-1),
    PROCESSING(0),
    SUCCESS(1);
    
    private int transactionStatus;

    private TransactionStatus(int value) {
        this.transactionStatus = value;
    }

    public int getStatus() {
        return this.transactionStatus;
    }
}
