package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.torravex.translator.R;

/**
 * A spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }

    public void show(String message) {
        ((TextView) findViewById(R.id.tv_loading_msg)).setText(message);
        show();
    }
}
