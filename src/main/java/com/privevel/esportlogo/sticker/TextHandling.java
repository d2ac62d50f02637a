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
    float currentWidthText;
    float letterSpacing;
    float textSize;
    String fontName;
    String fontPathText;
    float strokeSize;
    float outlineSize;
    float curveSize;
    float angle;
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
    RectF drawRectText = new RectF();
    RectF drawRectTextPint = new RectF();
    RectF drawCircleRect = new RectF();
    Path tempPathText = new Path();
    float textSingleLineHeight = 0;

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

    public TextHandling(Context context, String str, Typefaces typefaces, float f, float f2) {
        this();
        // Two density-independent pixels, truncated to whole pixels. For example, density 2.75
        // gives 5.
        this.padding = (int) (2 * Resources.getSystem().getDisplayMetrics().density);
        this.text = str;
        TextPaint textPaint = new TextPaint(65);
        this.textPaint = textPaint;
        textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint.setStrokeJoin(Paint.Join.ROUND);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTypeface(typefaces.getFromAssets(context, this.fontPathText + this.fontName));
        this.textPaint.setAlpha(255);
        init(f, f2);
    }

    // Builds the arc path the text is drawn along; the sign of curveSize picks the arc direction.
    private void createRectWithCurve(float f, float f2) {
        // Width is the measured text plus ten times the letter spacing. For example, 300 with
        // spacing 0.1 gives 301.
        float measureText = this.textPaint.measureText(this.text) + (this.letterSpacing * 10.0f);
        this.currentWidthText = measureText;
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        this.textSingleLineHeight = (fontMetrics.descent - fontMetrics.ascent) + fontMetrics.leading;
        RectF rectF = this.drawRectText;
        float f3 = this.currentWidthText;
        float f4 = this.textSingleLineHeight;
        // drawRectText is centred on (f, f2) before the path is built, because
        // getCenterX/getCenterY read it while placing the arc.
        rectF.set(f - (f3 / 2.0f), f2 - (f4 / 2.0f), f + (f3 / 2.0f), f2 + (f4 / 2.0f));
        float f5 = this.curveSize;
        if (f5 <= 0.0f) {
            // Radius is chosen so that an arc sweeping 2π·curveSize radians has the same length as
            // the text. For example, a width of 300 and curveSize -0.5 give a radius of 300/π ≈
            // 95.5, which is made positive below.
            double d = this.currentWidthText / ((f5 * 3.141592653589793d) * 2.0d);
            if (d < 0.0d) {
                d = -d;
            }
            // Start and end angles sit symmetrically around π/2, the bottom of the circle in
            // screen coordinates. With the circle centred at (centerX, centerY - r), the arc's
            // midpoint passes through the text centre.
            double d2 = (((-f5) * 3.141592653589793d) + 1.5707963267948966d) + 0.0d;
            double d3 = (f5 * 3.141592653589793d) + 1.5707963267948966d;
            this.tempPathText = new Path();
            this.tempPathText.moveTo((float) ((Math.cos(d2) * d) + getCenterX()), (float) ((Math.sin(d2) * d) + ((float) (getCenterY() - d))));
            float f6 = 1.0f;
            float degrees = (float) Math.toDegrees(d2);
            // The start angle is larger than the end angle here, so the loop steps down one degree
            // at a time and builds the arc as a polyline.
            while (((double) degrees) > Math.toDegrees(d3)) {
                this.tempPathText.lineTo((float) ((Math.cos(Math.toRadians(degrees)) * d) + getCenterX()), (float) ((Math.sin(Math.toRadians(degrees)) * d) + ((float) (getCenterY() - d))));
                degrees -= f6;
            }
            return;
        }
        // Positive curve: the arc is centred on -π/2, the top of a circle whose centre lies r
        // below the text centre. For example, curveSize 0.25 sweeps from -135° to -45°.
        double d4 = this.currentWidthText / ((f5 * 3.141592653589793d) * 2.0d);
        double d5 = (((-f5) * 3.141592653589793d) - 1.5707963267948966d) + 0.0d;
        double d6 = (f5 * 3.141592653589793d) - 1.5707963267948966d;
        this.tempPathText = new Path();
        this.tempPathText.moveTo((float) ((Math.cos(d5) * d4) + getCenterX()), (float) ((Math.sin(d5) * d4) + ((float) (getCenterY() + d4))));
        float downVar = (float) Math.toDegrees(d5);
        // The loop steps up one degree per segment. A larger curveSize gives more segments and a
        // smaller radius.
        while (((double) downVar) < Math.toDegrees(d6)) {
            this.tempPathText.lineTo((float) ((Math.cos(Math.toRadians(downVar)) * d4) + getCenterX()), (float) ((Math.sin(Math.toRadians(downVar)) * d4) + ((float) (getCenterY() + d4))));
            downVar += 1.0f;
        }
    }

    private void createRectWithoutCurve(float f, float f2) {
        // drawRectTextPint keeps the unpadded text size at the origin and supplies the baseline
        // offsets in drawTextWithoutCurve2. drawRectText is the same size centred on (f, f2) and
        // grown by padding on each side.
        this.currentWidthText = getMaxLineWidthFromText();
        RectF textRect = new RectF(getTextRect());
        this.drawRectTextPint.set(textRect);
        this.drawRectText.set(f - (textRect.width() / 2.0f), f2 - (textRect.height() / 2.0f), f + (textRect.width() / 2.0f), f2 + (textRect.height() / 2.0f));
        this.drawRectText.inset(-this.padding, -this.padding);
    }

    private void drawTextOnCurve(Canvas canvas) {
        // drawCircleRect is recomputed only here. Curved bounds used by getBorderRect, contains
        // and updateGradient therefore reflect the most recent curved draw.
        this.tempPathText.computeBounds(this.drawCircleRect, false);
        float f = this.textSingleLineHeight;
        float f2 = this.padding;
        // The bounds are grown by the larger of the line height and padding, so glyphs standing
        // off the path stay inside the hit area.
        if (f > f2) {
            RectF rectF = this.drawCircleRect;
            float f3 = -f;
            rectF.inset(f3, f3);
        } else {
            RectF rectF2 = this.drawCircleRect;
            float f4 = -f2;
            rectF2.inset(f4, f4);
        }
        // This rotation is applied before save(), so only the save/restore in drawText undoes it.
        canvas.rotate(this.angle, this.drawCircleRect.centerX(), this.drawCircleRect.centerY());
        canvas.save();
        this.textPaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint.setStrokeJoin(Paint.Join.ROUND);
        // Layers are drawn widest first: outline at outline+stroke width, then stroke, then fill
        // on top. Each narrower layer leaves the wider one showing as a rim.
        if (this.outlineSize > 0.0f) {
            this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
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
        float f;
        if (this.curveSize > 0.0f) {
            canvas.drawTextOnPath(this.text, this.tempPathText, 0.0f, 0.0f, this.textPaint);
        } else {
            Path path = this.tempPathText;
            String str = this.text;
            // Negative curves shift the text off the path by a quarter of the box height plus 20
            // px. For a 100 px high box that is 45 px.
            f = this.drawRectText.height() / 4.0f;
            canvas.drawTextOnPath(str, path, 0.0f, f + 20.0f, this.textPaint);
        }
    }

    private void resizeText(float f) {
        // This scales the size so that the text keeps its previous width under the new typeface.
        // For example, if it measured 400 before and measures 500 now, the ratio is 0.8 and a size
        // of 80 becomes 64.
        float measureText = ((float) f) / this.textPaint.measureText(this.text);
        if (measureText != 1) {
            float f2 = this.textSize * measureText;
            this.textSize = f2;
            this.textPaint.setTextSize(f2);
        }
    }

    public static String rgbIntToHex(int i) {
        // Alpha is dropped and hex digits are upper-cased. For example, 0xFF12AB34 becomes
        // "#12AB34".
        return String.format("#%02x%02x%02x", new Object[]{Integer.valueOf(Color.red(i)), Integer.valueOf(Color.green(i)), Integer.valueOf(Color.blue(i))}).toUpperCase();
    }


    private void update(float f, float f2) {
        if (this.curveSize == 0.0f) {
            createRectWithoutCurve(f, f2);
        } else {
            createRectWithCurve(f, f2);
        }
        updateGradient();
    }

    private void updateTextSizeWithWidth(int i) {
        float f = this.currentWidthText;
        float f2 = this.padding;
        // Padded width is reduced in steps of 10 until it fits within i, and the size is scaled by
        // the same ratio. For example, width 1000, padding 4 and i 720 give 1008 → 718, so a size
        // of 80 becomes about 57.
        float f3 = f + (2.0f * f2);
        float f4 = f3;
        while (f4 > i) {
            f4 -= 10.0f;
        }
        float newSize = this.textSize / (f3 / f4);
        // The new size is applied and the bounds rebuilt only when it stays above 10.
        if (newSize > 10.0f) {
            setTextSize(newSize, true);
        }
    }

    public Matrix apply3dText() {
        Camera camera = new Camera();
        camera.save();
        Matrix matrix2 = new Matrix();
        camera.getMatrix(matrix2);
        camera.restore();
        // The pre- and post-translation make any camera transform pivot around the text centre.
        matrix2.preTranslate(-getCenterX(), -getCenterY());
        matrix2.postTranslate(getCenterX(), getCenterY());
        return matrix2;
    }

    public float calculateDistance(@Nullable MotionEvent motionEvent) {
        return (motionEvent == null || motionEvent.getPointerCount() < 2) ? 0.0f : calculateDistance(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
    }

    public float calculateRotation(float f, float f2, float f3, float f4) {
        // Gives the angle in degrees of the vector from the second point to the first, in the
        // range -180..180.
        return (float) Math.toDegrees(Math.atan2((double) (f2 - f4), (double) (f - f3)));
    }

    public boolean contains(float[] fArr) {
        RectF rectF = new RectF();
        rectF.set(getBorderRect());
        // Mapping a rotated rect yields its axis-aligned bounding box, so the hit area is the box
        // enclosing the rotated border. fArr needs at least two entries.
        if (this.angle != 0.0f) {
            rotateRectByMatrix(this.angle, rectF.centerX(), rectF.centerY(), rectF);
        }
        return rectF.contains(fArr[0], fArr[1]);
    }


    public void drawText(Canvas canvas) {
        canvas.save();
        if (this.curveSize == 0.0f) {
            drawTextWithoutCurve2(canvas);
        } else {
            drawTextOnCurve(canvas);
        }
        canvas.restore();
    }

    public void drawTextWithoutCurve2(Canvas canvas) {
        canvas.rotate(this.angle, getCenterX(), getCenterY());
        this.textPaint.setTextSize(this.textSize);
        if (this.outlineSize > 0.0f) {
            this.textPaint.setStyle(Paint.Style.STROKE);
            this.textPaint.setStrokeWidth(this.outlineSize + this.strokeSize);
            this.textPaint.setColor(ColorsExKt.parseColorOrDefault(this.outlineColor));
            this.textPaint.setAlpha(255);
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

    public String getGradientColor() {
        return this.gradientColorsHex;
    }

    @NotNull
    public RectF getBorderRect() {
        // The border adds stroke, outline and padding on every side of either the straight or the
        // curved bounds.
        RectF borderRect = new RectF(this.curveSize == 0.0f ? this.drawRectText : this.drawCircleRect);
        float f = -(this.strokeSize + this.outlineSize + this.padding);
        borderRect.inset(f, f);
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

    public String getGradientColorsHex() {
        // Returns "" when no gradient is set. Otherwise it returns comma-joined colours without
        // alpha, such as "#FF0000,#0000FF".
        String str = "";
        if (this.gradientColors == null) {
            return str;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int valueOf : this.gradientColors) {
            stringBuilder.append(str);
            stringBuilder.append(rgbIntToHex(valueOf));
            str = ",";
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


    /**
     * A copy of the paint with fill style and zero stroke is used, so the current stroke width
     * does not change the measured size. The height comes from glyph ink bounds, so it varies with
     * the characters in the text.
     */
    public RectF getTextRect() {
        Paint textPaint = new Paint(this.textPaint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0);
        float measureText = textPaint.measureText(this.text) + (this.letterSpacing * 10.0f);
        Rect rect = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        return new RectF(0, 0, measureText, (float) rect.height());
    }

    public float getTextSize() {
        return this.textSize;
    }

    public void init(float centerX, float centerY) {
        this.drawRectText = new RectF();
        this.drawCircleRect = new RectF();
        this.currentWidthText = this.padding + getMaxLineWidthFromText();
        update(centerX, centerY);
    }

    public void midPointAText(PointF pointF, MotionEvent motionEvent) {
        pointF.set((float) (((double) motionEvent.getX(0) + ((double) motionEvent.getX(1))) / 2.0d), (float) (((double) motionEvent.getY(0) + ((double) motionEvent.getY(1))) / 2.0d));
    }

    public void moveRect(float f, float f2) {
        // The rect is offset first, then the whole layout is rebuilt around the new centre.
        this.drawRectText.offset(f, f2);
        update(getCenterX(), getCenterY());
    }

    public void rotateRectByMatrix(float f, float f2, float f3, RectF rectF) {
        RectF rectF2 = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
        Matrix matrix = new Matrix();
        matrix.setRotate(f, f2, f3);
        matrix.mapRect(rectF2);
        rectF.set((int) rectF2.left, (int) rectF2.top, (int) rectF2.right, (int) rectF2.bottom);
    }

    public void setAngle(float f) {
        this.angle = f;
    }

    /**
     * A value of exactly 0 selects the straight layout. The sign picks the arc direction.
     */
    public void setCurveValues(float f, boolean z) {
        this.curveSize = f;
        if (z) {
            update(getCenterX(), getCenterY());
        }
    }

    public void setFontName(String str, String str2, Typeface typeface, boolean z) {
        this.fontName = str;
        this.fontPathText = str2;
        // Width is measured with the old typeface, before it is replaced, so that resizeText can
        // restore it.
        float measureText = this.textPaint.measureText(this.text);
        try {
            this.textPaint.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (z) {
            resizeText(measureText);
            update(getCenterX(), getCenterY());
        }
    }

    public void setGradientAngle(float f) {
        this.angleGradientShader = f;
        updateGradient();
    }
    public void setGradientColor(int color, int index) {
        // Only a two-colour gradient can be edited, and index must be 0 or 1.
        if (this.gradientColors != null && this.gradientColors.length == 2) {
            this.gradientColors[index] = color;
            this.textPaint.setAlpha(255);
            updateGradient();
        }
    }
    public void setGradientColor(String str) {
        // The string must contain a comma, for example "#FF0000,#0000FF". Each part is parsed with
        // a fallback colour.
        if (str != null && str.contains(",")) {
            this.gradientColorsHex = str;
            String splitX[] = str.split(",", -1);
            this.gradientColors = new int[splitX.length];
            for (int i = 0; i < splitX.length; i++) {
                this.gradientColors[i] = ColorsExKt.parseColorOrDefault(splitX[i]);
            }
            this.textPaint.setAlpha(255);
            updateGradient();
        }
    }

    public void setLetterSpacing(float spacing, boolean z) {
        this.letterSpacing = spacing;
        this.textPaint.setLetterSpacing(spacing);
        if (z) {
            update(getCenterX(), getCenterY());
        }
    }

    public void setOutlineHexColor(String str) {
        this.outlineColor = str;
    }

    public void setStrokeColor(String str) {
        this.strokeColor = str;
    }

    public void setText(String str) {
        this.text = str;
        update(getCenterX(), getCenterY());
    }

    public void setTextColor(String str) {
        // A plain colour clears all gradient state, including the angle, which is set to 0.
        this.textGradientShader = null;
        this.angleGradientShader = 0f;
        this.gradientColors = null;
        this.gradientColorsHex = null;
        this.textColor = str;
        this.textPaint.setColor(ColorsExKt.parseColorOrDefault(this.textColor));
        this.textPaint.setAlpha(255);
    }

    public void setTextSize(float textSize, boolean z) {
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
        if (z) {
            update(getCenterX(), getCenterY());
        }
    }

    public double spacingAText(MotionEvent motionEvent) {
        // Requires at least two pointers in the event.
        double x = (double) motionEvent.getX(0) - motionEvent.getX(1);
        double y = (double) motionEvent.getY(0) - motionEvent.getY(1);
        return Math.sqrt((x * x) + (y * y));
    }

    public void updateGradient() {
        if (this.gradientColors != null) {
            double radians = Math.toRadians((double) this.angleGradientShader);
            RectF rectF = new RectF(getBorderRect());
            float centerX = rectF.centerX();
            float centerY = rectF.centerY();
            // The gradient axis runs through the border centre along the given angle, with a
            // length equal to the shorter side. For example, 90° on a 200×100 border runs from
            // (cx, cy-50) to (cx, cy+50).
            float min = Math.min(rectF.width(), rectF.height());
            double d = (double) min;
            float cos = (float) ((Math.cos(radians) * d) / 2.0d);
            float sin = (float) ((d * Math.sin(radians)) / 2.0d);
            // With two colours the first holds to 30%, blends until 80%, and is then clamped; more
            // colours are spread evenly.
            this.textGradientShader = new LinearGradient(centerX - cos, centerY - sin, centerX + cos, centerY + sin, this.gradientColors, this.gradientColors.length == 2 ? new float[]{0.3f, 0.8f} : null, Shader.TileMode.CLAMP);
        }
    }

    public void updateInit(int i) {
        update(getCenterX(), getCenterY());
        updateTextSizeWithWidth(i);
    }

    public float calculateDistance(float f, float f2, float f3, float f4) {
        double d = (double) (f - f3);
        double d2 = (double) (f2 - f4);
        return (float) Math.sqrt((d * d) + (d2 * d2));
    }

    public float calculateRotation(@Nullable MotionEvent motionEvent) {
        return (motionEvent == null || motionEvent.getPointerCount() < 2) ? 0.0f : calculateRotation(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
    }
}
