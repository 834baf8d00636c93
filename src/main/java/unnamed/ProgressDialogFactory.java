/*
 * Builds a non-cancelable ProgressDialog, typed as AlertDialog, that the caller must show and
 * dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.telmeno.core.widget.ProgressDialog;

public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
