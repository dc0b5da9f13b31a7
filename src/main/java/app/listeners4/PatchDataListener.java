/*
 * One callback carrying a refresh flag and three strings: status, type and message.
 */
package app.listeners4;

public interface PatchDataListener {
    void setUserInterFacePatchData(boolean refresh,String status,String type,String message);
}
