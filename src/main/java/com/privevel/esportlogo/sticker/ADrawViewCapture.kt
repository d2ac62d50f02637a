/*
 * Renders a logo template into an off-screen bitmap: decrypted vector artwork is parsed into
 * element paths, the artwork is placed with a matrix and the name text with its own handler, and
 * outlines, artwork fills and text are painted in layers. initItemTemplateDirect drives the
 * process: it stores the template, loads the artwork, calls addArtworkSVG and addText, can build
 * an outline gradient shader, then calls draw and can call exportJson. The helpers share state
 * through fields. matrixHandling holds the artwork matrix and outline settings, textHandling holds
 * text geometry and its paint, pathWithColorList holds the parsed elements, and gradientShader
 * chooses solid or gradient outlines. Paints are reused, so each helper sets style, width, color
 * and shader before it draws.
 */
package com.privevel.esportlogo.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader

import androidx.core.graphics.ColorUtils

import com.privevel.android.androidsvg.SVG
import com.privevel.android.androidsvg.SVGParseException
import com.privevel.android.androidsvg.utils.SVGBase
import com.privevel.esportlogo.support.ex.parseColorOrDefault
import com.privevel.esportlogo.support.json.LogoTemplate
import com.privevel.esportlogo.support.security.AESCrypto
import com.privevel.esportlogo.support.utils.Typefaces

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Locale

import kotlin.math.cos
import kotlin.math.sin

class ADrawViewCapture {
    /**
     * Replaced by each initItemTemplateDirect call and read by every drawing and export helper.
     */
    private var logoTemplate: LogoTemplate = LogoTemplate()
    /**
     * addText replaces this default handler with a fresh one for each template.
     */
    private var textHandling: TextHandling = TextHandling()
    /**
     * Starts at 100 x 100 with an identity matrix. initItemTemplateDirect overwrites the size from
     * the parsed artwork, and addArtworkSVG replaces the matrix.
     */
    private val matrixHandling = MatrixHandling(100F, 100F, Matrix())
    /**
     * Parsed artwork elements in drawing order. Only the first element is used as the artwork
     * outline shape.
     */
    private var pathWithColorList = ArrayList<SVG.SVGElementData>()
    private var isTemplateSet = false
    /**
     * Shared by artwork fills, strokes, gradients and outlines. Each use sets its own style and
     * color first.
     */
    private var paintSVG = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Used only to flood the outline layer with gradientShader through SRC_IN.
     */
    private var paintOutlineMasking = Paint()
    /**
     * Both fields keep their values between calls to updateOutlineGradientShaderDirect. A later
     * call without a comma list still rebuilds the shader from the earlier colors.
     */
    private var gradientColorsHex: String? = null
    private var gradientColors: IntArray? = null
    /**
     * When non-null, draw takes the masked gradient outline branch instead of the solid outline
     * calls.
     */
    private var gradientShader: Shader? = null
    private var shaderAngle = 90F
    private var paintGradientShader = Paint(Paint.ANTI_ALIAS_FLAG)


    /**
     * Copies the outline settings into matrixHandling and builds the artwork matrix. The outline
     * size is scaled from template units to bitmap pixels: for example, a 512-unit template drawn
     * at 1024 px gives a scale of 2, so an outlineSize of 4 becomes 8.
     */
    private fun addArtworkSVG(context: Context, glslPath: String, scaleToCanvasSize: Float, viewWidth: Float, viewHeight: Float) {
        val outlineColor = logoTemplate.outlineColor
        // A null template color keeps the color matrixHandling already holds.
        if (outlineColor != null) {
            matrixHandling.outlineColor = outlineColor
        }
        val outlineSize = logoTemplate.outlineSize
        matrixHandling.outlineSize = outlineSize * scaleToCanvasSize


        val tm = Matrix()
        val gcenter = logoTemplate.glslCenter
        if (gcenter != null)  {
            // glslCenter is expected to hold nine comma-separated numbers for Matrix.setValues. A
            // part that is not a number throws NumberFormatException, and nothing here catches it.
            val values =  gcenter.split(",")
            val floatArray = FloatArray(values.size) { i -> values[i].toFloat() }
            tm.setValues(floatArray)
            // postScale about the origin converts the stored matrix, translation included, from
            // template units to bitmap pixels.
            tm.postScale(scaleToCanvasSize, scaleToCanvasSize)
        } else {
            // Center the artwork and fit it into half of the view
            tm.setScale(1F, 1F)
            // Example: artwork 200 x 100 in a 1000 px square is translated by (400, 450). mScaleX
            // is 5 and mScaleY is 10, so the scale is min 5, halved to 2.5, about (500, 500). The
            // artwork then spans 500 x 250 px, centered.
            tm.postTranslate((viewWidth - matrixHandling.width) / 2f,
                    (viewHeight - matrixHandling.height) / 2f)
            val mScaleX = viewWidth / (matrixHandling.width)
            val mScaleY = viewHeight / (matrixHandling.height)
            // Taking the smaller ratio keeps the whole artwork inside the view on both axes.
            var initFocusScale = if (mScaleX > mScaleY) mScaleY else mScaleX
            initFocusScale /= 2F
            tm.postScale(initFocusScale, initFocusScale, viewWidth / 2f, viewHeight / 2f)
        }
        matrixHandling.matrix = tm
    }

    /**
     * Builds and configures a new TextHandling from the template, with every length multiplied by
     * scaleCurrent. Any exception is printed and swallowed: a null textCenter, fewer than two
     * center values, a non-numeric value, or a font failure.
     */
    private fun addText(context: Context, canvasSize: Int, typeFaces: Typefaces, scaleCurrent: Float) {
        try {
            // textCenter is written as "{x,y}". The braces are stripped before splitting, so
            // "{120,340}" with scale 2 gives a center of (240, 680).
            val mCurrentCenter = logoTemplate.textCenter!!.replace("{","")
                    .replace("}","")
            val values =  mCurrentCenter.split(",")
            val textHandlingTemp = TextHandling(context, logoTemplate.yourName, typeFaces, values[0].toFloat() * scaleCurrent, values[1].toFloat() * scaleCurrent)
            // Assigned before configuration. If a later setter throws, draw still uses this partly
            // configured handler.
            textHandling = textHandlingTemp
            textHandlingTemp.setTextSize(logoTemplate.textSize * scaleCurrent, false)
            textHandlingTemp.setTextColor(logoTemplate.textColor)
            textHandlingTemp.setStrokeColor(logoTemplate.textStrokeColor)

            textHandlingTemp.setOutlineHexColor(logoTemplate.outlineColor)

            textHandlingTemp.strokeSize = logoTemplate.textStrokeSize * scaleCurrent
            textHandlingTemp.outlineSize = logoTemplate.outlineSize * scaleCurrent

            textHandlingTemp.setLetterSpacing(logoTemplate.letterSpacing * scaleCurrent, false)
            textHandlingTemp.setAngle(logoTemplate.textAngle)
            // The font is looked up under the "fonts/" asset folder by the template's font name.
            textHandlingTemp.setFontName(
                    logoTemplate.textFont, "fonts/",
                    typeFaces.getFromAssets(context, "fonts/" + logoTemplate.textFont), false)
            textHandlingTemp.setCurveValues(logoTemplate.textCurve, false)
            textHandlingTemp.gradientColor = logoTemplate.textGradient
            textHandlingTemp.gradientAngle = logoTemplate.textGradientAngle

            // Called last, after every property is set, with the bitmap width.
            textHandlingTemp.updateInit(canvasSize)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Paints in this order: clear, outlines, then artwork and text in the order isSwap selects.
     * Outlines are drawn first so the fills cover their inner part and only the band beyond the
     * edges stays visible.
     */
    private fun draw(canvas: Canvas?) {
        if (canvas != null) {
            // In MULTIPLY mode the result alpha is source alpha times destination alpha. A
            // transparent source therefore clears every pixel.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)
            if (gradientShader == null) {

                if (pathWithColorList.isNotEmpty()) {
                    drawSVGPathOutline(canvas, pathWithColorList[0])
                }
                drawTextOutline(canvas)
            } else {
                // With an empty element list this still paints the text outline through the
                // gradient mask.
                drawGradientOutlineMasking(canvas, pathWithColorList.firstOrNull())
            }

            // When isSwap is true, the text is painted first and the artwork covers it. Otherwise
            // the text lies on top.
            if (logoTemplate.isSwap) {
                drawText(canvas)
                for(p in pathWithColorList) {
                    drawSVGPathBackground(canvas, p)
                }
            } else {
                for(p in pathWithColorList) {
                    drawSVGPathBackground(canvas, p)
                }
                drawText(canvas)
            }
        }
    }



    /**
     * Fills one element with the gradient that its SVG data describes. The shader is built only
     * when there are at least two colors, two offsets and four coordinates. Otherwise the path is
     * filled with whatever color paintSVG already carries. Any exception is printed and the fill
     * is skipped, for example from color and offset arrays of different lengths or a non-positive
     * radial radius.
     */
    private fun drawGradient(canvas: Canvas, backgroundPath: SVG.SVGElementData) {
        paintSVG.style = Paint.Style.FILL
        val gradientColorListHex = backgroundPath.gradientColors
        val gradientMatrix = backgroundPath.gradientMatrix
        val mGradientPositions = backgroundPath.gradientOffsets
        val mGradientPoints = backgroundPath.gradientCoords
        try {
            if (gradientColorListHex != null && mGradientPoints != null && mGradientPositions != null) {
                if (gradientColorListHex.size >= 2 && mGradientPoints.size >= 4 && mGradientPositions.size >= 2) {
                    val gradientColorListArray = IntArray(gradientColorListHex.size)
                    val gradientPositionsArray = FloatArray(mGradientPositions.size)
                    for (i in gradientColorListHex.indices) {
                        gradientColorListArray[i] = gradientColorListHex[i].parseColorOrDefault()
                    }
                    for (i in mGradientPositions.indices) {
                        gradientPositionsArray[i] = mGradientPositions[i]
                    }
                    // 1 = linear gradient, 2 = radial gradient
                    val mGradientType = backgroundPath.gradientType
                    if (mGradientType == 1) {
                        // Coordinates 0 to 3 are the start and end points. CLAMP extends the end
                        // colors past them.
                        val shader: Shader = LinearGradient(mGradientPoints[0],
                                mGradientPoints[1],
                                mGradientPoints[2],
                                mGradientPoints[3],
                                gradientColorListArray,
                                gradientPositionsArray,
                                Shader.TileMode.CLAMP)
                        // The local matrix transforms the gradient coordinates inside the shader,
                        // separately from the canvas matrix.
                        if (gradientMatrix != null) {
                            shader.setLocalMatrix(gradientMatrix)
                        }
                        paintSVG.shader = shader
                    } else if (mGradientType == 2) {
                        // For a radial gradient, coordinates 0 to 2 are center x, center y and
                        // radius. Any fourth value is ignored.
                        val shader: Shader = RadialGradient(mGradientPoints[0],
                                mGradientPoints[1],
                                mGradientPoints[2],
                                gradientColorListArray,
                                gradientPositionsArray,
                                Shader.TileMode.CLAMP)
                        if (gradientMatrix != null) {
                            shader.setLocalMatrix(gradientMatrix)
                        }
                        paintSVG.shader = shader
                    }
                }
            }
            canvas.drawPath(backgroundPath.path, paintSVG)
            // Reset so that later solid fills on the shared paint are not tinted by this gradient.
            paintSVG.shader = null
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Draws one element in artwork coordinates by concatenating the artwork matrix. Elements whose
     * shaderId is null are skipped entirely. A stroked element is filled first, with a solid color
     * or a gradient, and then stroked on top. gradientType -1 with no fill color means no fill at
     * all.
     */
    private fun drawSVGPathBackground(canvas: Canvas, backgroundPath: SVG.SVGElementData) {
        canvas.save()
        canvas.concat(matrixHandling.matrix)

        val backgroundFill = backgroundPath.shaderId
        val backgroundGradientType = backgroundPath.gradientType
        val backgroundStroke = backgroundPath.strokeColor
        val backgroundColor = backgroundPath.fillColor
        val backgroundPathStroke = backgroundPath.path
        if (backgroundFill != null) {
            if (backgroundPathStroke != null) {
                // This sets the fill type on the element's own Path object, which
                // drawSVGPathOutline also draws.
                val mFillType = backgroundPath.fillType
                if (mFillType != null) {
                    backgroundPathStroke.fillType = mFillType
                }
            }
            if (backgroundStroke != null) {
                if (backgroundColor != null) {
                    paintSVG.style = Paint.Style.FILL
                    paintSVG.color = backgroundColor.parseColorOrDefault()
                    canvas.drawPath(backgroundPathStroke, paintSVG)
                } else {
                    if (backgroundGradientType != -1) {
                        drawGradient(canvas, backgroundPath)
                    }
                }
                // Clears any gradient so the stroke uses the plain stroke color.
                paintSVG.shader = null
                paintSVG.style = Paint.Style.STROKE
                val mStrokeWidth = backgroundPath.strokeWidth
                // Strips whitespace and a "px" suffix, so " 2.5px " becomes 2.5. The width is in
                // artwork units and is scaled by the concatenated matrix. Any other unit suffix
                // throws here.
                paintSVG.strokeWidth = if (mStrokeWidth != null) {
                    mStrokeWidth.trim { it <= ' ' }.replace("px", "").toFloat()
                } else {
                    0F
                }
                paintSVG.color = backgroundStroke.parseColorOrDefault()
                canvas.drawPath(backgroundPathStroke, paintSVG)
            } else {
                if (backgroundColor != null) {
                    paintSVG.style = Paint.Style.FILL
                    paintSVG.color = backgroundColor.parseColorOrDefault()
                    canvas.drawPath(backgroundPathStroke, paintSVG)
                } else {
                    if (backgroundGradientType != -1) {
                        drawGradient(canvas, backgroundPath)
                    }
                }
            }
        }
        canvas.restore()
    }

    /**
     * Paints an enlarged copy of the element in the outline color. FILL_AND_STROKE grows the shape
     * by half the stroke width on every side.
     */
    private fun drawSVGPathOutline(canvas: Canvas, backgroundPath: SVG.SVGElementData) {

        val outlineSize = matrixHandling.outlineSize
        if (outlineSize > 0F) {
            val backgroundFill = backgroundPath.shaderId
            val backgroundPathStroke = backgroundPath.path
            if (backgroundFill != null) {
                canvas.save()
                canvas.concat(matrixHandling.matrix)
                paintSVG.style = Paint.Style.FILL_AND_STROKE
                // The pixel size is divided by matrixHandling.currentScale before concat scales
                // the canvas. For example, 8 / 2.5 gives 3.2 artwork units.
                paintSVG.strokeWidth = outlineSize / matrixHandling.currentScale
                // Round caps and joins keep the outline band rounded at sharp corners and path
                // ends.
                paintSVG.strokeCap = Paint.Cap.ROUND
                paintSVG.strokeJoin = Paint.Join.ROUND

                paintSVG.color = matrixHandling.outlineColor.parseColorOrDefault()
                if (backgroundPathStroke != null) {
                    val mFillType = backgroundPath.fillType
                    if (mFillType != null) {
                        backgroundPathStroke.fillType = mFillType
                    }
                }
                canvas.drawPath(backgroundPathStroke, paintSVG)
                canvas.restore()
            }
        }
    }
    /**
     * A curveSize of exactly zero selects straight text. Any other value, negative included, draws
     * along tempPathText.
     */
    private fun drawText(canvas: Canvas) {
        canvas.save()
        if (textHandling.curveSize == 0F) {
            drawTextWithoutCurve(canvas)
        } else {
            drawTextOnCurve(canvas)
        }
        canvas.restore()
    }

    /**
     * Draws curved text in two passes around the rotated bounds of the text path. The stroke pass
     * runs first, and only when strokeSize is positive. The fill pass runs second and may use the
     * gradient shader. The shader is left on textPaint afterwards; the outline methods reset it to
     * null before their own passes.
     */
    private fun drawTextOnCurve(canvas: Canvas) {
        canvas.save()
        textHandling.tempPathText.computeBounds(textHandling.drawCircleRect, false)
        val mTextSingleLineHeight = textHandling.textSingleLineHeight
        val mPadding = textHandling.padding
        // The bounds grow by the larger of line height and padding. For example, height 40 and
        // padding 20 grow each side by 40, and the rotation pivots on that enlarged box's center.
        if (mTextSingleLineHeight > mPadding) {
            textHandling.drawCircleRect.inset(-mTextSingleLineHeight, -mTextSingleLineHeight)
        } else {
            textHandling.drawCircleRect.inset(-mPadding, -mPadding)
        }
        canvas.rotate(
                textHandling.angle,
                textHandling.drawCircleRect.centerX(),
                textHandling.drawCircleRect.centerY()
        )

        canvas.save()
        textHandling.textPaint.strokeCap = Paint.Cap.ROUND
        textHandling.textPaint.strokeJoin = Paint.Join.ROUND
        if (textHandling.strokeSize > 0F) {
            textHandling.textPaint.style = Paint.Style.FILL_AND_STROKE
            textHandling.textPaint.strokeWidth = textHandling.strokeSize
            textHandling.textPaint.color = textHandling.strokeColor.parseColorOrDefault()
            // Setting color also sets alpha from the color, so the alpha is forced to 255
            // afterwards to make the pass fully opaque.
            textHandling.textPaint.alpha = 255
            drawTextOnCurveView(canvas)
        }
        textHandling.textPaint.style = Paint.Style.FILL
        textHandling.textPaint.color = textHandling.textColor.parseColorOrDefault()
        // textGradientShader may be null, in which case the plain text color shows.
        textHandling.textPaint.shader = textHandling.textGradientShader
        textHandling.textPaint.alpha = 255
        drawTextOnCurveView(canvas)

        canvas.restore()
        canvas.restore()
    }

    /**
     * A positive curve draws text directly on the path. Otherwise the text is pushed below the
     * path by a quarter of the text rect height plus 20. For example, a height of 80 gives 40,
     * because a positive vOffset in drawTextOnPath moves the text below the path.
     */
    private fun drawTextOnCurveView(canvas: Canvas) {
        if (textHandling.curveSize > 0F) {
            canvas.drawTextOnPath(
                    textHandling.text, textHandling.tempPathText, 0f, 0f, textHandling.textPaint
            )
        } else {
            canvas.drawTextOnPath(
                    textHandling.text, textHandling.tempPathText, 0f, (textHandling.drawRectText.height() / 4) + 20f, textHandling.textPaint
            )
        }
    }

    /**
     * Draws only the text outline, widened to outlineSize + strokeSize so it extends past the
     * colored stroke. Nothing is drawn when outlineSize is not positive.
     */
    private fun drawTextOutline(canvas: Canvas) {

        // Cleared so the outline is painted in a solid color, even if an earlier fill pass left
        // the gradient shader on textPaint.
        textHandling.textPaint.shader = null
        if (textHandling.outlineSize > 0F) {
            if (textHandling.curveSize == 0F) {
                canvas.save()
                canvas.rotate(textHandling.angle, textHandling.centerX, textHandling.centerY)
                textHandling.textPaint.textSize = textHandling.textSize
                textHandling.textPaint.style = Paint.Style.STROKE
                textHandling.textPaint.strokeWidth = textHandling.outlineSize + textHandling.strokeSize
                textHandling.textPaint.color = textHandling.outlineColor.parseColorOrDefault()
                textHandling.textPaint.alpha = 255
                // x centers the measured text on centerX, and the baseline sits half the text
                // height below centerY. For example, center (500, 300) with a 200 x 40 rect gives
                // (400, 320).
                canvas.drawText(textHandling.text, textHandling.centerX - textHandling.drawRectTextPint.width() / 2f, textHandling.centerY + textHandling.drawRectTextPint.height() / 2f, textHandling.textPaint)
                canvas.restore()
            } else {
                canvas.save()
                // Uses the same enlarged bounds and pivot as drawTextOnCurve, so the outline lines
                // up with the text drawn later.
                textHandling.tempPathText.computeBounds(textHandling.drawCircleRect, false)
                val mTextSingleLineHeight = textHandling.textSingleLineHeight
                val mPadding = textHandling.padding
                if (mTextSingleLineHeight > mPadding) {
                    textHandling.drawCircleRect.inset(-mTextSingleLineHeight, -mTextSingleLineHeight)
                } else {
                    textHandling.drawCircleRect.inset(-mPadding, -mPadding)
                }
                canvas.rotate(
                        textHandling.angle,
                        textHandling.drawCircleRect.centerX(),
                        textHandling.drawCircleRect.centerY()
                )
                canvas.save()

                textHandling.textPaint.strokeCap = Paint.Cap.ROUND
                textHandling.textPaint.strokeJoin = Paint.Join.ROUND
                textHandling.textPaint.style = Paint.Style.FILL_AND_STROKE
                textHandling.textPaint.strokeWidth = textHandling.outlineSize + textHandling.strokeSize
                textHandling.textPaint.color = textHandling.outlineColor.parseColorOrDefault()
                textHandling.textPaint.alpha = 255
                drawTextOnCurveView(canvas)
                canvas.restore()
                canvas.restore()
            }
        }
    }

    /**
     * Rotates around the text center, draws an optional stroke pass, then the fill pass on top
     * using the same centered position as the outline.
     */
    private fun drawTextWithoutCurve(canvas: Canvas) {
        canvas.save()
        canvas.rotate(textHandling.angle, textHandling.centerX, textHandling.centerY)
        textHandling.textPaint.textSize = textHandling.textSize

        if (textHandling.strokeSize > 0F) {
            textHandling.textPaint.style = Paint.Style.STROKE
            textHandling.textPaint.strokeWidth = textHandling.strokeSize
            textHandling.textPaint.color = textHandling.strokeColor.parseColorOrDefault()
            textHandling.textPaint.alpha = 255
            canvas.drawText(textHandling.text, textHandling.centerX - textHandling.drawRectTextPint.width() / 2f, textHandling.centerY + textHandling.drawRectTextPint.height() / 2f, textHandling.textPaint)
        }

        textHandling.textPaint.style = Paint.Style.FILL
        textHandling.textPaint.color = textHandling.textColor.parseColorOrDefault()
        textHandling.textPaint.shader = textHandling.textGradientShader
        textHandling.textPaint.alpha = 255
        canvas.drawText(textHandling.text, textHandling.centerX - textHandling.drawRectTextPint.width() / 2f, textHandling.centerY + textHandling.drawRectTextPint.height() / 2f, textHandling.textPaint)
        canvas.restore()
    }

    /**
     * Draws the same artwork and text outline shapes as the solid path, but into an off-screen
     * layer. A gradient is then painted over that layer, so it shows only where outline pixels
     * exist.
     */
    fun drawGradientOutlineMasking(canvas: Canvas, data: SVG.SVGElementData?) {
        val svgPath = data?.path
        // Outlines are drawn into a separate layer, which the gradient then fills via SRC_IN
        canvas.saveLayer(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat(), null)

        val outlineSize = matrixHandling.outlineSize
        if (outlineSize > 0F) {
            val backgroundFill = data?.shaderId
            // A null element or a null shaderId skips the artwork outline, but the text outline
            // below is still drawn.
            if (data != null && backgroundFill != null) {
                canvas.save()
                canvas.concat(matrixHandling.matrix)
                paintSVG.style = Paint.Style.FILL_AND_STROKE
                // Uses the same division by currentScale as drawSVGPathOutline.
                paintSVG.strokeWidth = outlineSize / matrixHandling.currentScale
                paintSVG.strokeCap = Paint.Cap.ROUND
                paintSVG.strokeJoin = Paint.Join.ROUND

                paintSVG.color = matrixHandling.outlineColor.parseColorOrDefault()
                if (svgPath != null) {
                    val mFillType = data.fillType
                    if (mFillType != null) {
                        svgPath.fillType = mFillType
                    }
                }
                canvas.drawPath(data.path, paintSVG)
                canvas.restore()
            }
        }
        // The text outline code below repeats drawTextOutline, so both outline paths produce the
        // same text outline shapes.
        textHandling.textPaint.shader = null
        if (textHandling.outlineSize > 0F) {
            if (textHandling.curveSize == 0F) {
                canvas.save()
                canvas.rotate(textHandling.angle, textHandling.centerX, textHandling.centerY)
                textHandling.textPaint.textSize = textHandling.textSize
                textHandling.textPaint.style = Paint.Style.STROKE
                textHandling.textPaint.strokeWidth = textHandling.outlineSize + textHandling.strokeSize
                textHandling.textPaint.color = textHandling.outlineColor.parseColorOrDefault()
                textHandling.textPaint.alpha = 255
                canvas.drawText(textHandling.text, textHandling.centerX - textHandling.drawRectTextPint.width() / 2f, textHandling.centerY + textHandling.drawRectTextPint.height() / 2f, textHandling.textPaint)
                canvas.restore()
            } else {
                canvas.save()
                textHandling.tempPathText.computeBounds(textHandling.drawCircleRect, false)
                val mTextSingleLineHeight = textHandling.textSingleLineHeight
                val mPadding = textHandling.padding
                if (mTextSingleLineHeight > mPadding) {
                    textHandling.drawCircleRect.inset(-mTextSingleLineHeight, -mTextSingleLineHeight)
                } else {
                    textHandling.drawCircleRect.inset(-mPadding, -mPadding)
                }
                canvas.rotate(
                        textHandling.angle,
                        textHandling.drawCircleRect.centerX(),
                        textHandling.drawCircleRect.centerY()
                )
                canvas.save()

                textHandling.textPaint.strokeCap = Paint.Cap.ROUND
                textHandling.textPaint.strokeJoin = Paint.Join.ROUND
                textHandling.textPaint.style = Paint.Style.FILL_AND_STROKE
                textHandling.textPaint.strokeWidth = textHandling.outlineSize + textHandling.strokeSize
                textHandling.textPaint.color = textHandling.outlineColor.parseColorOrDefault()
                textHandling.textPaint.alpha = 255
                drawTextOnCurveView(canvas)
                canvas.restore()
                canvas.restore()
            }
        }
        paintOutlineMasking.shader = gradientShader
        // SRC_IN keeps the source color with destination alpha (Sa·Da, Sc·Da). Outline pixels take
        // the gradient colors, and transparent areas of the layer stay empty.
        paintOutlineMasking.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawPaint(paintOutlineMasking)
        // Cleared so any later use of this paint draws normally.
        paintOutlineMasking.xfermode = null
        // Pops the saveLayer and composites the gradient outlines onto the canvas.
        canvas.restore()
    }

    /**
     * Serializes the current template state as JSON text, built by concatenation. It writes the
     * result to filesDir/exported, naming the file after the glsl entry with ".glsl" replaced by
     * ".json".
     */
    fun exportJson(context: Context, canvasSize: Int, isIOS: Boolean = false) {
        val exportJson = buildString {
            append("{\"canvas\":")
            append(canvasSize)
            append(",\"background_type\":")
            append(logoTemplate.backgroundType)
            append(",\"background\":")
            append("\"" + logoTemplate.background + "\"")
            append(",\"outline_color\":")
            append("\"" + logoTemplate.outlineColor + "\"")
            append(",\"outline_size\":")
            append(logoTemplate.outlineSize)
            append(",\"swap\":")
            append(logoTemplate.isSwap)
            append(",")

            // Collects every element's fill and stroke colors, deduplicated by exact string.
            // HashMap iteration order is not defined, so the order in "colors" can differ from
            // element order.
            val colorMap: HashMap<String, String> = HashMap()
            for(p in pathWithColorList) {
                val gradientColorA = p.fillColor
                val gradientColorB = p.strokeColor
                if(gradientColorA != null) {
                    colorMap[gradientColorA] = gradientColorA
                    if(gradientColorB != null) {
                        colorMap[gradientColorB] = gradientColorB
                    }
                } else if(gradientColorB != null) {
                    colorMap[gradientColorB] = gradientColorB
                }
            }

            append("\"colors\":[")
            var separate = ""
            for(entry in colorMap.entries) {
                append(separate).append("\"").append(entry.key).append("\"")
                separate = ","
            }
            append("],\"gradients\":[")
            separate = ""
            // Pure white and black get no gradient; dark colors fade to black, light ones from white
            for(entry in colorMap.entries) {
                val fromColor = entry.key
                // For example, "#202040" is dark and becomes "#202040,#000000", while "#e0e0e0" is
                // light and becomes "#FFFFFF,#E0E0E0". The white and black check ignores case.
                when {
                    (fromColor.lowercase(Locale.ROOT) == "#ffffff" || fromColor.lowercase(Locale.ROOT) == "#000000") -> {
                    }
                    (ColorUtils.calculateLuminance(fromColor.parseColorOrDefault()) < 0.45) -> {
                        append(separate)
                        append("\"").append(fromColor.uppercase(Locale.ROOT).plus(",#000000")).append("\"")
                        separate = ","
                    }
                    else -> {
                        append(separate)
                        append("\"").append("#FFFFFF,".plus(fromColor.uppercase(Locale.ROOT))).append("\"")
                        separate = ","
                    }
                }
            }

            append("],\"glsl\":")
            append("\"" + logoTemplate.glsl + "\"")
            append(",\"glsl_center\":")
            // Matrix.getValues fills nine values in the same order addArtworkSVG passes to
            // setValues. These values already include the bitmap scale factor.
            val matrixCenter = FloatArray(9)
            matrixHandling.matrix.getValues(matrixCenter)
            append("\"" + matrixCenter[0] + "," + matrixCenter[1] + "," + matrixCenter[2] + "," + matrixCenter[3] + "," + matrixCenter[4] + "," + matrixCenter[5] + "," + matrixCenter[6] + " ," + matrixCenter[7] + "," + matrixCenter[8] + "\"")
            append(",")

            // The iOS keys come from matrixHandling's mapped center, angle and width.
            if(isIOS) {
                val pointF: PointF = matrixHandling.getMappedCenterPoint()
                append("\"ios_glsl_center\":\"{").append(pointF.x).append(",").append(pointF.y).append("}\"")
                append(",")
                append("\"ios_glsl_angle\":\"").append(matrixHandling.currentAngle).append("\"")
                append(",")
                append("\"ios_glsl_size\":\"").append(matrixHandling.currentWidth).append("\"")
                append(",")
            }

            // textSize, letterSpacing, strokeSize and the center were passed to textHandling
            // already multiplied by the scale factor in addText. The angle and curve were not.
            append("\"text_letter_spacing\":").append(textHandling.letterSpacing)
            append(",\"text_size\":").append(textHandling.textSize)
            append(",\"text_angle\":").append(textHandling.angle)
            append(",\"text_curve\":").append(textHandling.curveSize)
            append(",\"text_font\":").append("\"" + textHandling.fontName + "\"")
            append(",\"text_color\":").append("\"" + textHandling.textColor + "\"")
            append(",\"text_center\":").append("\"{" + textHandling.centerX + "," + textHandling.centerY + "}\"")
            append(",\"text_stroke_color\":").append("\"" + textHandling.strokeColor + "\"")
            append(",\"text_stroke_size\":").append(textHandling.strokeSize)
            append("}")
        }

        val exportFilesDir = context.applicationContext.filesDir.toString() + "/"
        val file = File(exportFilesDir, "exported")
        if (!file.exists()) {
            file.mkdirs()
        }
        // Throws if the template has no glsl entry.
        val exportedJson = File(file, logoTemplate.glsl!!.replace(".glsl", ".json"))
        try {
            val fos = FileOutputStream(exportedJson)
            OutputStreamWriter(fos).use { osw -> osw.write(exportJson) }
        } catch (e: Exception) {
        }
    }

    /**
     * Entry point. It loads the template's artwork, lays out the artwork and text, and renders
     * them into a new bitmap. Layout uses canvasWidth as the side of a square, while canvasHeight
     * sets only the bitmap height. The method returns the bitmap it creates, even when the artwork
     * fails to load.
     */
    fun initItemTemplateDirect(context: Context, key: String, canvasWidth: Int, canvasHeight: Int, logoName: String="InfoString", logoTemplate: LogoTemplate, typefaces: Typefaces, isShowJson: Boolean = false):Bitmap? {
        this.logoTemplate = logoTemplate
        // This writes the logo name into the caller's template object.
        logoTemplate.yourName = logoName

        val mCanvasBitmapSize = canvasWidth.toFloat()

        val assetFolder = "opengl_276"
        // Only the file name of logoTemplate.glsl is kept, so "a/b/logo.glsl" resolves to
        // "logo.glsl" inside assetFolder.
        val glslPath =  assetFolder + "/" +  File(logoTemplate.glsl!!).name
        // Example: a 1024 px bitmap with a 512-unit template gives a scale of 2. A canvas value of
        // zero gives an infinite scale.
        val scaleToCanvasSize = mCanvasBitmapSize / logoTemplate.canvas

        try {
            // Artwork assets are stored encrypted
            val svgBase = SVGBase.parse(AESCrypto.decrypt(key, AESCrypto.readAsset(context, glslPath)))
            val svgSticker = SVG(svgBase)
            matrixHandling.width = svgBase.width()
            matrixHandling.height = svgBase.height()
            // Elements are appended. A second call on the same instance adds to those already
            // held.
            pathWithColorList.addAll(svgSticker.elements())

        } catch (e: SVGParseException) {
            e.printStackTrace()
            matrixHandling.width  = 100F
            matrixHandling.height = 100F

        } catch (e: IOException) {
            e.printStackTrace()
            matrixHandling.width  = 100F
            matrixHandling.height = 100F
        }

        // isSwap sets the order of the two layout calls as well as the paint order in draw.
        if (logoTemplate.isSwap) {
            val glslPathTrim =  File(logoTemplate.glsl!!).name
            addArtworkSVG(context, glslPathTrim, scaleToCanvasSize, mCanvasBitmapSize, mCanvasBitmapSize)
            addText(context, canvasWidth, typefaces, scaleToCanvasSize)
        } else {
            addText(context, canvasWidth, typefaces, scaleToCanvasSize)
            val glslPathTrim =  File(logoTemplate.glsl!!).name
            addArtworkSVG(context, glslPathTrim, scaleToCanvasSize, mCanvasBitmapSize,mCanvasBitmapSize)
        }

        // ARGB_8888 keeps an alpha channel, so areas without artwork stay transparent.
        val bitmapOut = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapOut)
        isTemplateSet = true
        // The gradient outline is built only for a comma-separated color list with outlineType 6.
        // In every other case draw paints solid outlines.
        if (logoTemplate.outlineColor != null && logoTemplate.outlineColor!!.contains(",") && logoTemplate.outlineType == 6) {
            updateOutlineGradientShaderDirect(logoTemplate.outlineColor, logoTemplate.outlineAngle, bitmapOut.width, bitmapOut.height)
        }

        draw(canvas)
        // Export always uses the iOS variant here, adding the ios_ keys.
        if (isShowJson) exportJson(context, canvasWidth, true)

        return bitmapOut
    }

    /**
     * Parses a comma-separated color list and builds a linear gradient whose axis passes through
     * the bitmap center at the given angle. The axis length equals the shorter side.
     */
    fun updateOutlineGradientShaderDirect(outlineColors: String?, angle: Float, mCanvasBitmapWidth: Int, mCanvasBitmapHeight: Int) {

        if (outlineColors != null && outlineColors.contains(",")) {
            gradientColorsHex = outlineColors
            val gradientColorsHex = outlineColors.split(",").toTypedArray()
            gradientColors = IntArray(gradientColorsHex.size)
            for (i in gradientColorsHex.indices) {
                gradientColors!![i] = gradientColorsHex[i].parseColorOrDefault()
            }
            paintGradientShader.alpha = 255
        }


        // This runs whenever colors exist, including colors stored by an earlier call.
        if (gradientColors != null) {
            shaderAngle = angle
            val radAngle: Double = Math.toRadians(angle.toDouble())
            val rect = RectF(0F, 0F, mCanvasBitmapWidth.toFloat(), mCanvasBitmapHeight.toFloat())

            val xc: Float = rect.centerX()
            val yc: Float = rect.centerY()
            // Using the shorter side keeps the gradient axis inside the bitmap at any angle.
            val lowestSide = if(rect.width() > rect.height()){
                rect.height()
            }else{
                rect.width()
            }

            // Example: a 1000 x 800 bitmap at 0 degrees gives an axis from (100, 400) to (900,
            // 400). At 90 degrees it runs from (500, 0) to (500, 800).
            val xDist = (lowestSide * (cos(radAngle)) / 2).toFloat()
            val yDist = (lowestSide * sin(radAngle) / 2).toFloat()
            // With CLAMP, the first color fills the axis up to 30% and the last color fills it
            // from 80% on; more than two colors are spread evenly. Past the axis ends, the end
            // colors carry on.
            gradientShader = LinearGradient(
                    xc - xDist,
                    yc - yDist,
                    xc + xDist,
                    yc + yDist,
                    gradientColors!!,
                    if (gradientColors!!.size == 2) floatArrayOf(0.3f, 0.8f) else null,
                    Shader.TileMode.CLAMP)

        }
    }
}
