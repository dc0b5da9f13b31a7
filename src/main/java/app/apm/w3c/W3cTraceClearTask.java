package app.apm.w3c;

import android.content.ContentValues;

import com.instabug.featuresrequest.ui.custom.SharedViewBinding;

import app.core2.LocalDataStore;

import app.support3.DatabaseConnection;

import app.holder.SwitchingHolder;

import app.support3.DatabaseManager;

/**
 * Clears W3C trace data or stale entries from the APM network log tables, depending on the task type.
 */
public final class W3cTraceClearTask implements Runnable {
    public final int taskType;
    public final SharedViewBinding target;

    private void cleanupGrpcEntries() {
        SharedViewBinding ctx = this.target;
        LocalDataStore dataProvider = (LocalDataStore) (Object) ctx.b;
        DatabaseManager db_obj = (DatabaseManager) dataProvider.source;
        if (db_obj != null) {
            DatabaseConnection connection = db_obj.getConnection();
            if (connection != null) {
                connection.delete("apm_network_log", "grpc_method_name IS NOT NULL", null);
                synchronized (connection) {
                }
            }
        }
        SwitchingHolder sessionHelper = (SwitchingHolder) ctx.c;
        sessionHelper.deleteGrpcLogs();
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                SharedViewBinding ctx = this.target;
                LocalDataStore dataProvider = (LocalDataStore) (Object) ctx.b;
                DatabaseManager db_obj = (DatabaseManager) dataProvider.source;
                if (db_obj != null) {
                    DatabaseConnection connection = db_obj.getConnection();
                    connection.execSQL("delete from apm_network_log where response_code = 0 and grpc_method_name is NULL and error_message is NULL");
                    synchronized (connection) {
                    }
                }
                SwitchingHolder sessionHelper = (SwitchingHolder) ctx.c;
                sessionHelper.deleteFailedDanglingLogs();
                return;
            }
            case 1: {
                SharedViewBinding ctx = this.target;
                LocalDataStore dataProvider = (LocalDataStore) (Object) ctx.b;
                DatabaseManager db_obj = (DatabaseManager) dataProvider.source;
                if (db_obj != null) {
                    DatabaseConnection connection = db_obj.getConnection();
                    ContentValues updateClause = new ContentValues();
                    updateClause.putNull("generated_w3c_trace_id");
                    try {
                        connection.update("apm_network_log", updateClause, null, null);
                    } catch (Throwable th) {
                        diagnostics.ReportLineHelpers.y(th,
                                new StringBuilder("Error occurred while clearing generated w3c external trace id From APMNetworkLog table: "),
                                th, 0);
                    }
                }
                SwitchingHolder sessionHelper = (SwitchingHolder) ctx.c;
                DatabaseManager dangling_db = (DatabaseManager) sessionHelper.primary;
                if (dangling_db != null) {
                    DatabaseConnection connection = dangling_db.getConnection();
                    ContentValues updateClause = new ContentValues();
                    updateClause.putNull("generated_w3c_trace_id");
                    try {
                        connection.update("dangling_apm_network_log", updateClause, null, null);
                    } catch (Throwable th) {
                        diagnostics.ReportLineHelpers.y(th,
                                new StringBuilder("Error occurred while clearing generated w3c external trace id From DanglingAPMNetworkLog table: "),
                                th, 0);
                    }
                }
                return;
            }
            case 2:
                cleanupGrpcEntries();
                return;
            case 3: {
                SharedViewBinding ctx = this.target;
                LocalDataStore dataProvider = (LocalDataStore) (Object) ctx.b;
                DatabaseManager db_obj = (DatabaseManager) dataProvider.source;
                if (db_obj != null) {
                    DatabaseConnection connection = db_obj.getConnection();
                    ContentValues updateClause = new ContentValues();
                    updateClause.putNull("captured_w3c_trace_id");
                    try {
                        connection.update("apm_network_log", updateClause, null, null);
                    } catch (Throwable th) {
                        diagnostics.ReportLineHelpers.y(th,
                                new StringBuilder("Error occurred while clearing generated captured w3c external trace id From DanglingAPMNetworkLog table: "),
                                th, 0);
                    }
                }
                SwitchingHolder sessionHelper = (SwitchingHolder) ctx.c;
                DatabaseManager dangling_db = (DatabaseManager) sessionHelper.primary;
                if (dangling_db != null) {
                    DatabaseConnection connection = dangling_db.getConnection();
                    ContentValues updateClause = new ContentValues();
                    updateClause.putNull("captured_w3c_trace_id");
                    try {
                        connection.update("dangling_apm_network_log", updateClause, null, null);
                    } catch (Throwable th) {
                        diagnostics.ReportLineHelpers.y(th,
                                new StringBuilder("Error occurred while clearing generated captured w3c external trace id From DanglingAPMNetworkLog table: "),
                                th, 0);
                    }
                }
                return;
            }
            default: {
                SharedViewBinding ctx = this.target;
                LocalDataStore dataProvider = (LocalDataStore) (Object) ctx.b;
                DatabaseManager db_obj = (DatabaseManager) dataProvider.source;
                if (db_obj != null) {
                    DatabaseConnection connection = db_obj.getConnection();
                    ContentValues updateClause = new ContentValues();
                    updateClause.putNull("is_w3c_trace_id_captured");
                    updateClause.putNull("w3c_trace_id_pid");
                    updateClause.putNull("w3c_trace_id_timestamp");
                    updateClause.putNull("generated_w3c_trace_id");
                    updateClause.putNull("captured_w3c_trace_id");
                    try {
                        connection.update("apm_network_log", updateClause, null, null);
                    } catch (Throwable th) {
                        diagnostics.ReportLineHelpers.y(th,
                                new StringBuilder("Error occurred while clearing w3c external trace data From APMNetworkLog table: "),
                                th, 0);
                    }
                }
                SwitchingHolder sessionHelper = (SwitchingHolder) ctx.c;
                DatabaseManager dangling_db = (DatabaseManager) sessionHelper.primary;
                if (dangling_db != null) {
                    DatabaseConnection connection = dangling_db.getConnection();
                    ContentValues updateClause = new ContentValues();
                    updateClause.putNull("is_w3c_trace_id_captured");
                    updateClause.putNull("w3c_trace_id_pid");
                    updateClause.putNull("w3c_trace_id_timestamp");
                    updateClause.putNull("generated_w3c_trace_id");
                    updateClause.putNull("captured_w3c_trace_id");
                    try {
                        connection.update("dangling_apm_network_log", updateClause, null, null);
                    } catch (Throwable th) {
                        diagnostics.ReportLineHelpers.y(th,
                                new StringBuilder("Error occurred while clearing w3c external trace data From DanglingAPMNetworkLog table: "),
                                th, 0);
                    }
                }
                return;
            }
        }
    }

    public W3cTraceClearTask(SharedViewBinding target, int i) {
        this.taskType = i;
        this.target = target;
    }
}
