package app.tasks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.wa;

public final class DialogClickTask implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int mode;

    public DialogClickTask(JsResult result, int mode) {
        this.mode = mode;

        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                wa.b(result, dialogInterface, i);
                break;
            case 1:
                wa.c(result, dialogInterface, i);
                break;
            default:
                wa.a(result, dialogInterface, i);
        }
    }
}
