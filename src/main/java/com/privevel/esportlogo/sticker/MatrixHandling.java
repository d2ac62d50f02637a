/*
 * Keeps the artwork's local size and its own copy of the placement matrix, and derives everything
 * else from them: scale and angle from the matrix entries, canvas positions by mapping local
 * points, and hit tests by mapping canvas points back. The touch helpers measure two-finger
 * gestures from a MotionEvent, and constrainStickerSVG changes the matrix in place. Outline colour
 * and size are only stored here.
 */
package com.privevel.esportlogo.sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * Placement of the SVG artwork: its size in SVG units, the matrix that maps it onto the canvas and
 * the outline drawn around it.
 */
public class MatrixHandling {
    // Distance in px within which the artwork centre snaps onto a centre guide.
    private static final float SNAP = 4f;
    private float width;
    private float height;
    /**
     * Never replaced, only overwritten, so getMatrix hands out a live reference that sees later
     * changes and whose edits move the artwork.
     */
    private final Matrix matrix = new Matrix();
    private String outlineColor = "#000000";
    private float outlineSize;

    public MatrixHandling(float width, float height, Matrix matrix) {
        this.width = width;
        this.height = height;
        this.matrix.set(matrix);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(String outlineColor) {
        this.outlineColor = outlineColor;
    }

    public float getOutlineSize() {
        return outlineSize;
    }

    public void setOutlineSize(float outlineSize) {
        this.outlineSize = outlineSize;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    // The values are copied, so the caller may keep changing its own matrix.
    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    private float value(int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    // Scale of the matrix, rotation excluded.
    public float getCurrentScale() {
        // With scale s and rotation a the two entries are s·cos a and s·sin a, so e.g. scale 2
        // turned 90° gives 0 and 2 and a result of 2; unequal x and y scales give the x one.
        return (float) Math.hypot(value(Matrix.MSCALE_X), value(Matrix.MSKEW_Y));
    }

    // Rotation of the matrix in degrees, -180..180.
    public float getCurrentAngle() {
        // For that same matrix atan2(2, 0) gives 90.
        return (float) Math.toDegrees(Math.atan2(value(Matrix.MSKEW_Y), value(Matrix.MSCALE_X)));
    }

    // Artwork width on the canvas.
    public float getCurrentWidth() {
        // E.g. 200 units wide at scale 1.5 gives 300.
        return width * getCurrentScale();
    }

    public PointF getMappedCenterPoint() {
        float[] point = {width / 2f, height / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    // Canvas corners as x,y pairs: top-left, top-right, bottom-left, bottom-right.
    public float[] getStickerPoints() {
        float[] points = {0f, 0f, width, 0f, 0f, height, width, height};
        matrix.mapPoints(points);
        return points;
    }

    public PointF calculateMidPointSVG() {
        return getMappedCenterPoint();
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public float calculateDistance(@Nullable MotionEvent event) {
        // Needs two pointers; a null event or a single finger gives 0.
        return (event == null || event.getPointerCount() < 2) ? 0f
                : calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    // Angle in degrees of the vector from the second point to the first, -180..180.
    public float calculateRotation(float x1, float y1, float x2, float y2) {
        // E.g. first point (10, 0) and second (0, 10): atan2(-10, 10) gives -45.
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    public float calculateRotation(@Nullable MotionEvent event) {
        return (event == null || event.getPointerCount() < 2) ? 0f
                : calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    /**
     * Snaps the artwork centre onto the guide x = centerX and onto y = centerY when it lies within
     * 4 px of it. Index 0 tells the x guide was hit, index 1 the y guide.
     */
    public boolean[] constrainStickerSVG(float centerX, float centerY) {
        PointF mid = getMappedCenterPoint();
        // E.g. centre (503, 300) against guides 500 and 200: x is 3 away and snaps, y is 100 away
        // and does not, giving {true, false}; a gap of exactly 4 does not snap.
        boolean[] result = {Math.abs(mid.x - centerX) < SNAP, Math.abs(mid.y - centerY) < SNAP};
        // The shift is applied after the current transform, in canvas pixels, so it moves the
        // mapped centre by exactly the gap.
        matrix.postTranslate(result[0] ? centerX - mid.x : 0f, result[1] ? centerY - mid.y : 0f);
        return result;
    }

    // Whether the canvas point {x, y} lies on the artwork rectangle, rotation included.
    public boolean contains(float[] point) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one with zero scale, contains nothing.
        if (!matrix.invert(inverse)) return false;
        float[] local = {point[0], point[1]};
        inverse.mapPoints(local);
        // Points on the edges count as inside.
        return local[0] >= 0f && local[0] <= width && local[1] >= 0f && local[1] <= height;
    }
}
