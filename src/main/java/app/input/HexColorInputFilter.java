package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import com.privevel.esportlogo.support.color.ColorPickerViewKt;

import kotlin.text.StringsKt;

public final class HexColorInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int i = ColorPickerViewKt.colorValue;
        // Returning null keeps the typed text as it is. Returning "" drops the whole inserted
        // chunk.
        if (source == null || StringsKt.contains("#O1234567890abcdefABCDEF", source.toString(), false)) {
            return null;
        }
        return "";
    }
}
