package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class HexColorInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the typed text as it is. Returning "" drops the whole inserted
        // chunk when any of its characters is not '#' or a hex digit.
        if (source == null) {
            return null;
        }
        for (int k = start; k < end; k++) {
            if (!StringsKt.contains("#1234567890abcdefABCDEF", source.charAt(k), false)) {
                return "";
            }
        }
        return null;
    }
}
