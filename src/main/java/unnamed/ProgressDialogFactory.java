/*
 * Builds the widget library's ProgressDialog as an AlertDialog that the user cannot cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.polestar.core.widget.ProgressDialog;

public class ProgressDialogFactory {
    
    public static AlertDialog createProgressDialog(Context context){
        AlertDialog alertDialog = new ProgressDialog(context);
        alertDialog.setCancelable(false);
        return alertDialog;
    }
}
