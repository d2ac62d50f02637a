// Working replacement of the maker's SVG library (com.privevel.android.androidsvg): the drawable elements of a parsed SVG.
package com.privevel.android.androidsvg;

import android.graphics.Matrix;
import android.graphics.Path;

import com.privevel.android.androidsvg.utils.SVGBase;

import java.util.List;

public class SVG {
    private final SVGBase base;

    public SVG(SVGBase base) {
        this.base = base;
    }

    // The <path> elements in document order.
    public List<SVGElementData> elements() {
        return base.getElements();
    }

    /**
     * One <path>: its geometry in SVG units and how it is painted. A gradient fill leaves fillColor
     * null and sets gradientType (1 linear x1,y1,x2,y2 / 2 radial cx,cy,r / -1 none) with the stops
     * and the matrix that maps gradient units onto the path.
     */
    public static class SVGElementData {
        public String shaderId;
        public String fillColor;
        public String strokeColor;
        public String strokeWidth;
        public Path path;
        public Matrix gradientMatrix;
        public int gradientType = -1;
        public Path.FillType fillType;
        public List<Float> gradientCoords;
        public List<Float> gradientOffsets;
        public List<String> gradientColors;
    }
}
