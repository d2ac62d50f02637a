// Working replacement of the maker's SVG library (com.privevel.android.androidsvg): parse failure.
package com.privevel.android.androidsvg;

public class SVGParseException extends Exception {
    public SVGParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
