/*
 * Gson-mapped response with status and message read from the keys Status and Message; only status
 * has a getter.
 */
package language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    public final String getStatus() {
        return status;
    }


}
