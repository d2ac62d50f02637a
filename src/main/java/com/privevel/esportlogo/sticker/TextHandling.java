/*
 * Holds one text sticker: its string, a shared TextPaint, styling values and the rectangles that
 * place it on a canvas. The centre of drawRectText is the sticker's position; setters called with
 * rebuild, and moveRect and setText, pass that centre to update. update lays the text out straight
 * or builds an arc path, depending on whether curveSize is zero, and then rebuilds any gradient.
 * Drawing paints up to three passes in order (outline, stroke, fill), so the fill sits on top. Hit
 * testing, pinch distance and rotation helpers read the same rectangles and touch pointers.
 */
package com.privevel.esportlogo.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.privevel.esportlogo.support.ex.ColorsExKt;
import com.privevel.esportlogo.support.utils.Typefaces;

import org.jetbrains.annotations.NotNull;

public class TextHandling {
    /**
     * Layout width: text advance plus letterSpacing times 10, set by each layout method and read
     * by the width-fitting step.
     */
    float currentWidthText;
    float letterSpacing;
    float textSize;
    String fontName;
    String fontPathText;
    float strokeSize;
    float outlineSize;
    float curveSize;
    float angle;
    /**
     * Colours are kept as strings and parsed with parseColorOrDefault at each draw.
     */
    String strokeColor;
    String outlineColor;
    String textColor;
    float padding;
    TextPaint textPaint;
    private String text;
    private Shader textGradientShader;
    private float angleGradientShader;
    private int[] gradientColors;
    private String gradientColorsHex;
    /**
     * Anchor rectangle: its centre is the sticker position read by getCenterX/getCenterY and most
     * rebuilds.
     */
    RectF drawRectText = new RectF();
    RectF drawRectTextPint = new RectF();
    /**
     * Bounds of the curved path, grown by line height or padding; refreshed only in
     * drawTextOnCurve, so curved border rects reflect the last draw.
     */
    RectF drawCircleRect = new RectF();
    Path tempPathText = new Path();
    /**
     * Font-metric line height (descent minus ascent plus leading), set only by curved layout.
     */
    float textSingleLineHeight = 0;

    /**
     * Sets defaults only; text, padding and textPaint stay unset, and the methods that measure or
     * draw use textPaint.
     */
    public TextHandling() {
        this.letterSpacing = 0;
        this.textSize = 80;
        this.strokeSize = 0f;
        this.outlineSize = 0f;
        this.curveSize = 0f;
        this.angle = 0;
        this.strokeColor = "#000000";
        this.outlineColor = "#000000";
        this.textColor = "#000000";
        this.fontName = "Cyberpunks.ttf";
        this.fontPathText = "fonts/";
        this.textGradientShader = null;
        this.angleGradientShader = 90;
        this.gradientColors = null;
        this.gradientColorsHex = null;
    }

    public TextHandling(Context context, String text, Typefaces typefaces, float centerX, float centerY) {
        this();
        // Padding is 2 dp truncated to whole pixels; for example density 2.75 gives 5.5, stored as
        // 5.
        this.padding = (int) (2 * Resources.getSystem().getDisplayMetrics().density);
        this.text = text;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint.setStrokeJoin(Paint.Join.ROUND);
        this.textPaint.setTextSize(this.textSize);
        // Loads the typeface from fontPathText joined with fontName, so both defaults must be set
        // by this() first.
        this.textPaint.setTypeface(typefaces.getFromAssets(context, this.fontPathText + this.fontName));
        this.textPaint.setAlpha(255);
        // init runs last, because layout measures with the paint configured above.
        init(centerX, centerY);
    }

    // Builds the arc path the text is drawn along; the sign of curveSize picks the arc direction.
    private void createRectWithCurve(float centerX, float centerY) {
        // The arc radius below is chosen so the arc length equals this width: radius = width /
        // (2π·|curve|) over a sweep of 2π·|curve|.
        this.currentWidthText = this.textPaint.measureText(this.text) + (this.letterSpacing * 10.0f);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        this.textSingleLineHeight = (fontMetrics.descent - fontMetrics.ascent) + fontMetrics.leading;
        // drawRectText is centred on (centerX, centerY) before the path is built, because
        // getCenterX/getCenterY read it while placing the arc.
        this.drawRectText.set(centerX - (this.currentWidthText / 2.0f), centerY - (this.textSingleLineHeight / 2.0f), centerX + (this.currentWidthText / 2.0f), centerY + (this.textSingleLineHeight / 2.0f));
        float curve = this.curveSize;
        // Negative curve: the circle centre lies radius above centerY and points are added with
        // the angle decreasing, so the path runs left to right along the bottom of the circle,
        // whose lowest point is at centerY.
        if (curve <= 0.0f) {
            // For example width 600 and curve -0.5 give radius ≈ 191 and angles from 180° down to
            // 0°, a half circle.
            double radius = this.currentWidthText / ((curve * Math.PI) * 2.0d);
            if (radius < 0.0d) {
                radius = -radius;
            }
            double startAngle = (((-curve) * Math.PI) + (Math.PI / 2));
            double endAngle = (curve * Math.PI) + (Math.PI / 2);
            this.tempPathText = new Path();
            this.tempPathText.moveTo((float) ((Math.cos(startAngle) * radius) + getCenterX()), (float) ((Math.sin(startAngle) * radius) + ((float) (getCenterY() - radius))));
            float degrees = (float) Math.toDegrees(startAngle);
            while (degrees > Math.toDegrees(endAngle)) {
                this.tempPathText.lineTo((float) ((Math.cos(Math.toRadians(degrees)) * radius) + getCenterX()), (float) ((Math.sin(Math.toRadians(degrees)) * radius) + ((float) (getCenterY() - radius))));
                degrees -= 1.0f;
            }
            return;
        }
        // Positive curve: the centre lies radius below centerY and the angle increases, so the
        // path runs left to right over the top, whose highest point is at centerY. Width 600 and
        // curve 0.5 sweep from -180° to 0°.
        double radius = this.currentWidthText / ((curve * Math.PI) * 2.0d);
        double startAngle = (((-curve) * Math.PI) - (Math.PI / 2));
        double endAngle = (curve * Math.PI) - (Math.PI / 2);
        this.tempPathText = new Path();
        this.tempPathText.moveTo((float) ((Math.cos(startAngle) * radius) + getCenterX()), (float) ((Math.sin(startAngle) * radius) + ((float) (getCenterY() + radius))));
        float degrees = (float) Math.toDegrees(startAngle);
        // Points are added every 1 degree, so a larger curve gives more segments.
        while (degrees < Math.toDegrees(endAngle)) {
            this.tempPathText.lineTo((float) ((Math.cos(Math.toRadians(degrees)) * radius) + getCenterX()), (float) ((Math.sin(Math.toRadians(degrees)) * radius) + ((float) (getCenterY() + radius))));
            degrees += 1.0f;
        }
    }

    private void createRectWithoutCurve(float centerX, float centerY) {
        // drawRectTextPint keeps the unpadded text size at the origin and supplies the baseline
        // offsets in drawTextWithoutCurve2. drawRectText is the same size centred on (centerX, centerY) and
        // grown by padding on each side.
        this.currentWidthText = getMaxLineWidthFromText();
        RectF textRect = new RectF(getTextRect());
        this.drawRectTextPint.set(textRect);
        this.drawRectText.set(centerX - (textRect.width() / 2.0f), centerY - (textRect.height() / 2.0f), centerX + (textRect.width() / 2.0f), centerY + (textRect.height() / 2.0f));
        this.drawRectText.inset(-this.padding, -this.padding);
    }

    private void drawTextOnCurve(Canvas canvas) {
        this.tempPathText.computeBounds(this.drawCircleRect, false);
        // Whichever is larger, line height or padding, grows the path bounds, so glyphs above or
        // below the path stay inside the rect.
        if (this.textSingleLineHeight > this.padding) {
            this.drawCircleRect.inset(-this.textSingleLineHeight, -this.textSingleLineHeight);
        } else {
            this.drawCircleRect.inset(-this.padding, -this.padding);
        }
        // Rotation pivots on the curved bounds, not on drawRectText.
        canvas.rotate(this.angle, this.drawCircleRect.centerX(), this.drawCircleRect.centerY());
        canvas.save();
        this.textPaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint.setStrokeJoin(Paint.Join.ROUND);
        if (this.outlineSize > 0.0f) {
            this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Outline width adds the stroke width, so the outline shows outside the stroke pass
            // drawn after it.
            this.textPaint.setStrokeWidth(this.outlineSize + this.strokeSize);
            this.textPaint.setColor(ColorsExKt.parseColorOrDefault(this.outlineColor));
            this.textPaint.setAlpha(255);
            drawTextOnCurveView(canvas);
        }
        if (this.strokeSize > 0.0f) {
            this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.textPaint.setStrokeWidth(this.strokeSize);
            this.textPaint.setColor(ColorsExKt.parseColorOrDefault(this.strokeColor));
            this.textPaint.setAlpha(255);
            drawTextOnCurveView(canvas);
        }
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(ColorsExKt.parseColorOrDefault(this.textColor));
        this.textPaint.setAlpha(255);
        drawTextOnCurveView(canvas);
        canvas.restore();
    }

    private void drawTextOnCurveView(Canvas canvas) {
        if (this.curveSize > 0.0f) {
            canvas.drawTextOnPath(this.text, this.tempPathText, 0.0f, 0.0f, this.textPaint);
        } else {
            // For curves bending downward the text is pushed below the path by a quarter of the
            // rect height plus 20.
            canvas.drawTextOnPath(this.text, this.tempPathText, 0.0f, (this.drawRectText.height() / 4.0f) + 20.0f, this.textPaint);
        }
    }

    /**
     * Scales textSize so the text keeps oldWidth with the current typeface. For example old width
     * 400 and a new measure of 500 at size 80 give ratio 0.8 and size 64.
     */
    private void resizeText(float oldWidth) {
        float ratio = oldWidth / this.textPaint.measureText(this.text);
        if (ratio != 1) {
            float newSize = this.textSize * ratio;
            this.textSize = newSize;
            this.textPaint.setTextSize(newSize);
        }
    }

    /**
     * Drops alpha and uppercases; for example 0xFF12AB34 becomes "#12AB34".
     */
    public static String rgbIntToHex(int color) {
        return String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color)).toUpperCase();
    }


    /**
     * Only a curveSize of exactly zero selects straight layout; any other value, even a tiny one,
     * builds an arc.
     */
    private void update(float centerX, float centerY) {
        if (this.curveSize == 0.0f) {
            createRectWithoutCurve(centerX, centerY);
        } else {
            createRectWithCurve(centerX, centerY);
        }
        updateGradient();
    }

    private void updateTextSizeWithWidth(int maxWidth) {
        // Padded width is reduced in steps of 10 until it fits within maxWidth, and the size is scaled by
        // the same ratio. For example, width 1000, padding 4 and maxWidth 720 give 1008 → 718, so a size
        // of 80 becomes about 57.
        float paddedWidth = this.currentWidthText + (2.0f * this.padding);
        float fittedWidth = paddedWidth;
        while (fittedWidth > maxWidth) {
            fittedWidth -= 10.0f;
        }
        float newSize = this.textSize / (paddedWidth / fittedWidth);
        // Sizes of 10 or less are not applied. setTextSize with rebuild reruns layout at the new
        // size.
        if (newSize > 10.0f) {
            setTextSize(newSize, true);
        }
    }

    public Matrix apply3dText() {
        Camera camera = new Camera();
        camera.save();
        Matrix matrix = new Matrix();
        camera.getMatrix(matrix);
        camera.restore();
        // Pre- and post-translating by the text centre applies the camera transform about that
        // centre instead of the origin.
        matrix.preTranslate(-getCenterX(), -getCenterY());
        matrix.postTranslate(getCenterX(), getCenterY());
        return matrix;
    }

    /**
     * Returns 0 without two pointers; otherwise the distance between pointers 0 and 1.
     */
    public float calculateDistance(@Nullable MotionEvent motionEvent) {
        return (motionEvent == null || motionEvent.getPointerCount() < 2) ? 0.0f : calculateDistance(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
    }

    /**
     * Angle in degrees in (-180, 180]; for example (10,0) to (0,0) gives 0 and (0,10) to (0,0)
     * gives 90.
     */
    public float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    public boolean contains(float[] point) {
        RectF rectF = new RectF();
        rectF.set(getBorderRect());
        // Mapping a rotated rect yields its axis-aligned bounding box, so the hit area is the box
        // enclosing the rotated border. point needs at least two entries.
        if (this.angle != 0.0f) {
            rotateRectByMatrix(this.angle, rectF.centerX(), rectF.centerY(), rectF);
        }
        return rectF.contains(point[0], point[1]);
    }


    public void drawText(Canvas canvas) {
        canvas.save();
        // save/restore around either path keeps the rotation from reaching later drawing on the
        // same canvas.
        if (this.curveSize == 0.0f) {
            drawTextWithoutCurve2(canvas);
        } else {
            drawTextOnCurve(canvas);
        }
        canvas.restore();
    }

    public void drawTextWithoutCurve2(Canvas canvas) {
        // Straight text rotates about the centre of drawRectText.
        canvas.rotate(this.angle, getCenterX(), getCenterY());
        this.textPaint.setTextSize(this.textSize);
        if (this.outlineSize > 0.0f) {
            this.textPaint.setStyle(Paint.Style.STROKE);
            this.textPaint.setStrokeWidth(this.outlineSize + this.strokeSize);
            this.textPaint.setColor(ColorsExKt.parseColorOrDefault(this.outlineColor));
            this.textPaint.setAlpha(255);
            // The baseline x starts half the unpadded width left of centre; y adds half the
            // glyph-bounds height, which centres the ink vertically only approximately.
            canvas.drawText(this.text, getCenterX() - (this.drawRectTextPint.width() / 2.0f), getCenterY() + (this.drawRectTextPint.height() / 2.0f), this.textPaint);
        }
        if (this.strokeSize > 0.0f) {
            this.textPaint.setStyle(Paint.Style.STROKE);
            this.textPaint.setStrokeWidth(this.strokeSize);
            this.textPaint.setColor(ColorsExKt.parseColorOrDefault(this.strokeColor));
            this.textPaint.setAlpha(255);
            canvas.drawText(this.text, getCenterX() - (this.drawRectTextPint.width() / 2.0f), getCenterY() + (this.drawRectTextPint.height() / 2.0f), this.textPaint);
        }
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(ColorsExKt.parseColorOrDefault(this.textColor));
        this.textPaint.setAlpha(255);
        canvas.drawText(this.text, getCenterX() - (this.drawRectTextPint.width() / 2.0f), getCenterY() + (this.drawRectTextPint.height() / 2.0f), this.textPaint);
    }

    public float getAngle() {
        return this.angle;
    }

    public float getAngleGradientShader() {
        return this.angleGradientShader;
    }

    public float getGradientAngle() {
        return this.angleGradientShader;
    }

    /**
     * Returns the string stored by setGradientColor(String); setGradientColor(int, int) does not
     * update it, while getGradientColorsHex rebuilds it from the current ints.
     */
    public String getGradientColor() {
        return this.gradientColorsHex;
    }

    @NotNull
    public RectF getBorderRect() {
        // Grows the layout rect by stroke, outline and padding on each side. For example a 200×100
        // rect with stroke 4, outline 6 and padding 4 becomes 228×128.
        RectF borderRect = new RectF(this.curveSize == 0.0f ? this.drawRectText : this.drawCircleRect);
        float inset = -(this.strokeSize + this.outlineSize + this.padding);
        borderRect.inset(inset, inset);
        return borderRect;
    }


    public float getCenterX() {
        return this.drawRectText.centerX();
    }


    public float getCenterY() {
        return this.drawRectText.centerY();
    }

    public int[] getGradientColors() {
        return this.gradientColors;
    }

    /**
     * Returns "" with no gradient; otherwise comma-joined uppercase hex without alpha, for example
     * "#FF0000,#0000FF".
     */
    public String getGradientColorsHex() {
        String separator = "";
        if (this.gradientColors == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int color : this.gradientColors) {
            stringBuilder.append(separator);
            stringBuilder.append(rgbIntToHex(color));
            separator = ",";
        }
        return stringBuilder.toString();
    }


    public float getLetterSpacing() {
        return this.letterSpacing;
    }

    public float getMaxLineWidthFromText() {
        return this.textPaint.measureText(this.text);
    }


    public PointF getMidPoint() {
        return new PointF(this.drawRectText.centerX(), this.drawRectText.centerY());
    }


    public String getOutlineColor() {
        return this.outlineColor;
    }

    public float getOutlineSize() {
        return this.outlineSize;
    }

    public String getStrokeColor() {
        return this.strokeColor;
    }

    public String getText() {
        return this.text;
    }

    public Shader getTextGradientShader() {
        return this.textGradientShader;
    }

    public RectF getTextPaintRect() {
        return new RectF(this.curveSize == 0.0f ? this.drawRectText : this.drawCircleRect);
    }


    public RectF getTextRect() {
        // A copy with fill style and zero stroke width is measured, so styling on the shared paint
        // is left untouched.
        Paint textPaint = new Paint(this.textPaint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0);
        float measureText = textPaint.measureText(this.text) + (this.letterSpacing * 10.0f);
        Rect rect = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Width is the advance plus spacing; height comes from glyph ink bounds, not font metrics,
        // and the rect sits at the origin.
        return new RectF(0, 0, measureText, (float) rect.height());
    }

    public float getTextSize() {
        return this.textSize;
    }

    public void init(float centerX, float centerY) {
        // Fresh rects discard any earlier position, so the sticker is placed purely at the given
        // centre.
        this.drawRectText = new RectF();
        this.drawCircleRect = new RectF();
        this.currentWidthText = this.padding + getMaxLineWidthFromText();
        update(centerX, centerY);
    }

    public void midPointAText(PointF pointF, MotionEvent motionEvent) {
        // Needs at least two pointers; the coordinates are averaged in double before narrowing to
        // float.
        pointF.set((float) (((double) motionEvent.getX(0) + ((double) motionEvent.getX(1))) / 2.0d), (float) (((double) motionEvent.getY(0) + ((double) motionEvent.getY(1))) / 2.0d));
    }

    public void moveRect(float dx, float dy) {
        // The offset moves the anchor first; update then rebuilds straight rects or the arc path
        // around the new centre.
        this.drawRectText.offset(dx, dy);
        update(getCenterX(), getCenterY());
    }

    public void rotateRectByMatrix(float degrees, float pivotX, float pivotY, RectF rectF) {
        RectF rotated = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, pivotX, pivotY);
        matrix.mapRect(rotated);
        // Edges are truncated to whole numbers toward zero, so bounds can shift by under one
        // pixel.
        rectF.set((int) rotated.left, (int) rotated.top, (int) rotated.right, (int) rotated.bottom);
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setCurveValues(float curveSize, boolean rebuild) {
        this.curveSize = curveSize;
        // Without rebuild, rects and path stay as they were until the next update.
        if (rebuild) {
            update(getCenterX(), getCenterY());
        }
    }

    public void setFontName(String fontName, String fontPath, Typeface typeface, boolean rebuild) {
        this.fontName = fontName;
        this.fontPathText = fontPath;
        // Width is measured with the old typeface before the swap so resizeText can keep the same
        // on-screen width.
        float measureText = this.textPaint.measureText(this.text);
        try {
            this.textPaint.setTypeface(typeface);
        } catch (Exception e) {
            // If setting the typeface throws, the previous typeface stays and the size is still
            // recomputed when rebuild is set.
            e.printStackTrace();
        }
        if (rebuild) {
            resizeText(measureText);
            update(getCenterX(), getCenterY());
        }
    }

    public void setGradientAngle(float gradientAngle) {
        this.angleGradientShader = gradientAngle;
        updateGradient();
    }
    public void setGradientColor(int color, int index) {
        // Acts only when exactly two colours exist; index is expected to be 0 or 1.
        if (this.gradientColors != null && this.gradientColors.length == 2) {
            this.gradientColors[index] = color;
            this.textPaint.setAlpha(255);
            updateGradient();
        }
    }
    public void setGradientColor(String colors) {
        // A string without a comma, such as a single colour, is ignored. split with limit -1 keeps
        // empty parts, and each part goes through parseColorOrDefault.
        if (colors != null && colors.contains(",")) {
            this.gradientColorsHex = colors;
            String parts[] = colors.split(",", -1);
            this.gradientColors = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                this.gradientColors[i] = ColorsExKt.parseColorOrDefault(parts[i]);
            }
            this.textPaint.setAlpha(255);
            updateGradient();
        }
    }

    public void setLetterSpacing(float spacing, boolean rebuild) {
        this.letterSpacing = spacing;
        // The paint spacing is in ems, while layout widths add spacing times 10 separately.
        this.textPaint.setLetterSpacing(spacing);
        if (rebuild) {
            update(getCenterX(), getCenterY());
        }
    }

    public void setOutlineHexColor(String outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setText(String text) {
        this.text = text;
        // Relayout keeps the current centre, so the sticker grows or shrinks around it.
        update(getCenterX(), getCenterY());
    }

    public void setTextColor(String textColor) {
        // Plain colour replaces any gradient: the shader, colours, hex string and angle are
        // cleared.
        this.textGradientShader = null;
        this.angleGradientShader = 0f;
        this.gradientColors = null;
        this.gradientColorsHex = null;
        this.textColor = textColor;
        this.textPaint.setColor(ColorsExKt.parseColorOrDefault(this.textColor));
        this.textPaint.setAlpha(255);
    }

    public void setTextSize(float textSize, boolean rebuild) {
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
        if (rebuild) {
            update(getCenterX(), getCenterY());
        }
    }

    public double spacingAText(MotionEvent motionEvent) {
        // Same distance as calculateDistance, but in double and without checking pointer count.
        double x = (double) motionEvent.getX(0) - motionEvent.getX(1);
        double y = (double) motionEvent.getY(0) - motionEvent.getY(1);
        return Math.sqrt((x * x) + (y * y));
    }

    public void updateGradient() {
        // Without gradient colours the existing shader is left as it is.
        if (this.gradientColors != null) {
            double radians = Math.toRadians(this.angleGradientShader);
            RectF rectF = new RectF(getBorderRect());
            float centerX = rectF.centerX();
            float centerY = rectF.centerY();
            // The gradient runs through the border centre along the angle, spanning the shorter
            // side. For example a 300×100 border at 90° gives side 100 and runs from (cx, cy-50)
            // to (cx, cy+50), top to bottom.
            double side = Math.min(rectF.width(), rectF.height());
            float cos = (float) ((Math.cos(radians) * side) / 2.0d);
            float sin = (float) ((side * Math.sin(radians)) / 2.0d);
            // With two colours the first holds to 30%, blends until 80%, and is then clamped; more
            // colours are spread evenly.
            this.textGradientShader = new LinearGradient(centerX - cos, centerY - sin, centerX + cos, centerY + sin, this.gradientColors, this.gradientColors.length == 2 ? new float[]{0.3f, 0.8f} : null, Shader.TileMode.CLAMP);
        }
    }

    public void updateInit(int maxWidth) {
        // Layout runs first so currentWidthText is current before the width check.
        update(getCenterX(), getCenterY());
        updateTextSizeWithWidth(maxWidth);
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public float calculateRotation(@Nullable MotionEvent motionEvent) {
        // Returns 0 without two pointers; otherwise the angle from pointer 1 to pointer 0.
        return (motionEvent == null || motionEvent.getPointerCount() < 2) ? 0.0f : calculateRotation(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
    }
}
