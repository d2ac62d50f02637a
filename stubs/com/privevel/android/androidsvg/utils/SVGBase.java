// Working replacement of the maker's SVG library (com.privevel.android.androidsvg): parses the SVG subset of the artwork.
package com.privevel.android.androidsvg.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Xml;

import androidx.core.graphics.PathParser;

import com.privevel.android.androidsvg.SVG;
import com.privevel.android.androidsvg.SVGParseException;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads <svg> width/height/viewBox, <path> (d, id, fill, stroke, stroke-width, fill-rule) and the
 * <linearGradient>/<radialGradient> (with <stop>s) that a fill="url(#id)" names. Paths are given
 * in the width x height space; other elements are skipped.
 */
public class SVGBase {
    private static final Pattern TRANSFORM = Pattern.compile("(\\w+)\\s*\\(([^)]*)\\)");
    private float width;
    private float height;
    private final List<SVG.SVGElementData> elements = new ArrayList<>();

    private static class Gradient {
        int type;
        boolean userSpace;
        List<Float> coords;
        Matrix transform;
        final List<Float> offsets = new ArrayList<>();
        final List<String> colors = new ArrayList<>();
    }

    public static SVGBase parse(byte[] data) throws SVGParseException {
        SVGBase svg = new SVGBase();
        Map<String, Gradient> gradients = new HashMap<>();
        Map<SVG.SVGElementData, String> gradientFills = new LinkedHashMap<>();
        Matrix viewBox = null;
        Gradient gradient = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(data), null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String name = parser.getName();
                if (name.equals("svg")) {
                    viewBox = svg.readSize(parser);
                } else if (name.equals("linearGradient") || name.equals("radialGradient")) {
                    gradient = readGradient(parser, name.equals("radialGradient"));
                    String id = parser.getAttributeValue(null, "id");
                    if (id != null) gradients.put(id, gradient);
                } else if (name.equals("stop") && gradient != null) {
                    gradient.offsets.add(number(parser.getAttributeValue(null, "offset"), 0f));
                    String color = parser.getAttributeValue(null, "stop-color");
                    gradient.colors.add(color != null ? color : "#000000");
                } else if (name.equals("path")) {
                    svg.readPath(parser, viewBox, gradientFills);
                }
            }
        } catch (Exception e) {
            throw new SVGParseException("Cannot parse the SVG", e);
        }
        // Gradients may be defined after the paths that use them.
        for (Map.Entry<SVG.SVGElementData, String> fill : gradientFills.entrySet()) {
            Gradient g = gradients.get(fill.getValue());
            if (g != null) applyGradient(fill.getKey(), g, viewBox);
        }
        return svg;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    public List<SVG.SVGElementData> getElements() {
        return elements;
    }

    // Reads the size; returns the viewBox-to-size matrix, or null when the two agree.
    private Matrix readSize(XmlPullParser parser) {
        String box = parser.getAttributeValue(null, "viewBox");
        float[] vb = null;
        if (box != null) {
            String[] parts = box.trim().split("[\\s,]+");
            vb = new float[4];
            for (int i = 0; i < 4; i++) vb[i] = Float.parseFloat(parts[i]);
        }
        width = number(parser.getAttributeValue(null, "width"), vb != null ? vb[2] : 0f);
        height = number(parser.getAttributeValue(null, "height"), vb != null ? vb[3] : 0f);
        if (width <= 0f || height <= 0f) throw new IllegalArgumentException("SVG without a size");
        if (vb == null) return null;
        Matrix matrix = new Matrix();
        matrix.setTranslate(-vb[0], -vb[1]);
        matrix.postScale(width / vb[2], height / vb[3]);
        return matrix.isIdentity() ? null : matrix;
    }

    private void readPath(XmlPullParser parser, Matrix viewBox, Map<SVG.SVGElementData, String> gradientFills) {
        String d = parser.getAttributeValue(null, "d");
        if (d == null) return;
        SVG.SVGElementData data = new SVG.SVGElementData();
        data.path = PathParser.createPathFromPathData(d);
        if (viewBox != null) data.path.transform(viewBox);
        data.shaderId = parser.getAttributeValue(null, "id");
        String fill = parser.getAttributeValue(null, "fill");
        if (fill == null) {
            data.fillColor = "#000000";
        } else if (fill.startsWith("url(")) {
            gradientFills.put(data, fill.substring(fill.indexOf('#') + 1, fill.lastIndexOf(')')).trim());
        } else if (!fill.equals("none")) {
            data.fillColor = fill;
        }
        String stroke = parser.getAttributeValue(null, "stroke");
        if (stroke != null && !stroke.equals("none")) data.strokeColor = stroke;
        String strokeWidth = parser.getAttributeValue(null, "stroke-width");
        if (strokeWidth != null) {
            data.strokeWidth = viewBox == null ? strokeWidth : String.valueOf(viewBox.mapRadius(number(strokeWidth, 0f)));
        }
        data.fillType = "evenodd".equals(parser.getAttributeValue(null, "fill-rule"))
                ? Path.FillType.EVEN_ODD : Path.FillType.WINDING;
        elements.add(data);
    }

    private static Gradient readGradient(XmlPullParser parser, boolean radial) {
        Gradient g = new Gradient();
        g.type = radial ? 2 : 1;
        g.userSpace = "userSpaceOnUse".equals(parser.getAttributeValue(null, "gradientUnits"));
        String[] names = radial ? new String[]{"cx", "cy", "r"} : new String[]{"x1", "y1", "x2", "y2"};
        Float[] defaults = radial ? new Float[]{.5f, .5f, .5f} : new Float[]{0f, 0f, 1f, 0f};
        g.coords = new ArrayList<>(Arrays.asList(defaults));
        for (int i = 0; i < names.length; i++) {
            g.coords.set(i, number(parser.getAttributeValue(null, names[i]), defaults[i]));
        }
        // RadialGradient reads 4 coordinates at least; the 4th is not used.
        if (radial) g.coords.add(0f);
        g.transform = transform(parser.getAttributeValue(null, "gradientTransform"));
        return g;
    }

    private static void applyGradient(SVG.SVGElementData data, Gradient g, Matrix viewBox) {
        data.gradientType = g.type;
        data.gradientCoords = g.coords;
        data.gradientOffsets = g.offsets;
        data.gradientColors = g.colors;
        Matrix matrix = g.transform != null ? new Matrix(g.transform) : new Matrix();
        if (g.userSpace) {
            if (viewBox != null) matrix.postConcat(viewBox);
        } else {
            // objectBoundingBox: 0..1 spans the path's bounds.
            RectF bounds = new RectF();
            data.path.computeBounds(bounds, true);
            matrix.postScale(bounds.width(), bounds.height());
            matrix.postTranslate(bounds.left, bounds.top);
        }
        data.gradientMatrix = matrix.isIdentity() ? null : matrix;
    }

    // matrix(), translate(), scale() and rotate() items, applied left to right as SVG nests them.
    private static Matrix transform(String value) {
        if (value == null) return null;
        Matrix matrix = new Matrix();
        Matcher m = TRANSFORM.matcher(value);
        while (m.find()) {
            String[] parts = m.group(2).trim().split("[\\s,]+");
            float[] v = new float[parts.length];
            for (int i = 0; i < v.length; i++) v[i] = Float.parseFloat(parts[i]);
            Matrix item = new Matrix();
            switch (m.group(1)) {
                case "matrix":
                    item.setValues(new float[]{v[0], v[2], v[4], v[1], v[3], v[5], 0f, 0f, 1f});
                    break;
                case "translate":
                    item.setTranslate(v[0], v.length > 1 ? v[1] : 0f);
                    break;
                case "scale":
                    item.setScale(v[0], v.length > 1 ? v[1] : v[0]);
                    break;
                case "rotate":
                    if (v.length == 3) item.setRotate(v[0], v[1], v[2]); else item.setRotate(v[0]);
                    break;
                default:
                    break;
            }
            matrix.preConcat(item);
        }
        return matrix;
    }

    // "12", "12px" or "40%" (as 0.4); null gives the default.
    private static float number(String value, float def) {
        if (value == null) return def;
        String v = value.trim().replace("px", "");
        return v.endsWith("%") ? Float.parseFloat(v.substring(0, v.length() - 1)) / 100f : Float.parseFloat(v);
    }
}
