package clicks;

import android.app.Dialog;
import android.view.View;

import com.telvavia.phone.advice.calrolix.horoscopeChart.HoroscopeChartActivity;

/**
 * Click actions of the chart screens, by kind. Kind 8 is the close cross of the chart type
 * selector: it dismisses the selector dialog the chart screen keeps.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            Dialog dialog = HoroscopeChartActivity.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
