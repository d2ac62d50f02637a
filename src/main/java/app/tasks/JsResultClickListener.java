/*
 * Answers a button click on a dialog built around a WebView JsResult: kind 0 passes the result,
 * the dialog and the button identifier to Ua.b, kind 1 passes them to Ua.c, and any other kind to
 * Ua.a.
 */
package app.tasks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Ua;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult jsResult, int kind) {
        this.kind = kind;
        this.result = jsResult;

    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                Ua.b(result, dialogInterface, which);
                break;

            case 1:
                Ua.c(result, dialogInterface, which);
                break;
            default:
                Ua.a(result, dialogInterface, which);
                break;
        }
    }
}
