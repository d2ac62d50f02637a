/*
 * Renders and edits a logo built from one SVG artwork, one text label and a background, and
 * exports it as PNG, PDF or JSON. initTemplate takes a LogoTemplate and sets up three things: the
 * background paint or bitmap, the artwork, and the text. The artwork is decrypted and parsed into
 * a list of path elements placed by a MatrixHandling transform, and the text is built as a
 * TextHandling from the template's text fields. onDraw paints the background, then the outlines
 * (solid, or masked by a gradient shader), then the artwork and the text in the order set by
 * isSwap, and finally the selection border and centre guide lines. Touches pass first through a
 * GestureDetector, which picks the selected element (currentView), and then to a handler for that
 * element that moves, scales or rotates it. The setters write each change into both the template
 * and the live handler, so exportJson and the save methods see the same state.
 */
package com.privevel.esportlogo.sticker

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.privevel.android.androidsvg.SVG
import com.privevel.android.androidsvg.SVGParseException
import com.privevel.android.androidsvg.utils.SVGBase
import com.privevel.esportlogo.R
import com.privevel.esportlogo.support.bean.ColorK
import com.privevel.esportlogo.support.ex.appFilesDir
import com.privevel.esportlogo.support.ex.documentsDir
import com.privevel.esportlogo.support.ex.dpToPx
import com.privevel.esportlogo.support.ex.parseColorOrDefault
import com.privevel.esportlogo.support.ex.picturesDir
import com.privevel.esportlogo.support.json.LogoTemplate
import com.privevel.esportlogo.support.security.AESCrypto
import com.privevel.esportlogo.support.utils.Typefaces
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * A custom View. The three constructors only forward to View, and the init block below runs after
 * whichever one is used.
 */
class ADrawViewNew : View {

    /**
     * Holds the canvas handed to the most recent onDraw call; it is replaced on every draw.
     */
    var canvas: Canvas? = null

    /**
     * The artwork matrix as it was when the gesture started or when the second finger went down.
     * Each move rebuilds moveMatrix from it, so translations and scales are measured from that
     * start instead of adding up event by event.
     */
    private val downMatrix = Matrix()
    private val moveMatrix = Matrix()
    /**
     * The template being edited, or null until initTemplate runs. Most setters write into it as
     * well as into the handlers, and exportJson and the save methods read it back.
     */
    var logoTemplate: LogoTemplate? = null
        private set
    /**
     * Touch-down position. The artwork handlers measure the total offset from it, while
     * handleTextCurveViewTouch overwrites it on every move to get per-event deltas.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Last pointer position used for the per-event text deltas in handleCanvas, kept apart from
     * downX/downY, which the artwork move needs to stay fixed at the down point.
     */
    private var downXText = 0f
    private var downYText = 0f
    /**
     * Reference finger distance and angle for a two-finger pinch on the artwork; the current
     * values are compared against them to get the scale ratio and the rotation delta.
     */
    private var oldDistance = 0f
    private var oldRotation = 0f
    /**
     * Written by the scroll callback while nothing is selected.
     */
    private var canvasTranslateX = 0f
    private var canvasTranslateY = 0f
    /**
     * Size given to setImageParam; viewWidth is exported as the "canvas" value in exportJson.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Pivot points for scaling and rotating the artwork and the text, taken when a gesture starts.
     */
    private var midPointSticker = PointF()
    private var midPointText = PointF()
    private var listener: OnADrawViewNewListener? = null
    private var backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundBitmap: Bitmap? = null
    /**
     * When false, drawBackground paints nothing. setCurrentViewNull sets it to false for
     * transparent (type 0) backgrounds.
     */
    private var isBackgroundDraw = true
    /**
     * When true, the text is drawn first and the artwork over it, and hit tests check the artwork
     * first. When false, both orders are reversed.
     */
    private var isSwap = false
    /**
     * Guide flags set while snapping or constraining. isHorizontalLine draws the line at x =
     * centerX, and isVerticalLine draws the one at y = centerY.
     */
    private var isHorizontalLine = false
    private var isVerticalLine = false
    private var linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dashed paint for the selection border around the chosen element.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 0 canvas, 1 text, 2 artwork
    private var currentView = 0

    /**
     * When false, onTouchEvent returns false at once, so the view ignores touches.
     */
    private var isTouchEnable = true

    // 0 none, 1 move, 2 scale and rotate
    private var currentMode = 0

    /**
     * To draw svg image
     */
    private var paintSVG = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Path elements parsed from the artwork SVG, in document order. Only elements with a shaderId
     * are painted, and the first element alone is used for the outline passes.
     */
    private var pathWithColorList = ArrayList<SVG.SVGElementData>()
    /**
     * File name of the artwork last loaded by addArtworkSVG.
     */
    private var imageNameSVG: String? = null

    /**
     * To Scale sticker Image
     */
    private var matrixHandling = MatrixHandling(
        100f, 100f, Matrix()
    )
    /**
     * Text label state and paint; replaced by addText when a template is loaded.
     */
    private var textHandling = TextHandling()
    /**
     * Pinch-to-resize state for the text. The new size is the current size times newTextDistance /
     * oldTextDistance.
     */
    private var sizeScaled = 0.0
    private var newTextDistance = 0.0
    private var oldTextDistance = 1.0
    private var scaleText = 0.0
    private var oldAngle = 0f
    private var paintOutlineMasking = Paint()
    /**
     * Angle in degrees of the outline gradient; 90 runs it from top to bottom.
     */
    private var shaderAngle = 90f
    /**
     * A non-null value switches onDraw to the gradient-masked outline path, switches exportJson to
     * outline_type 6, and makes the save methods use the view size. setOutlineColor sets it back
     * to null.
     */
    private var gradientShader: Shader? = null
    private var paintGradientShader = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gradientColorsHex: String? = null
    /**
     * Colours of the outline gradient, parsed from gradientColorsHex.
     */
    private var gradientColors: IntArray? = null
    /**
     * Centre of the view used for snapping and for the guide lines; set by setImageParam.
     */
    private var centerY = 0f
    private var centerX = 0f
    private var mGestureDetector: GestureDetector? = null
    /**
     * -1 means unset. It mirrors the template value and is exported as background_gradient_radius.
     */
    private var backgroundGradientRadius = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Runs for every constructor. The isInEditMode guard keeps resource lookups and the hardware
     * layer out of the layout preview, while the gesture detector is created in both cases.
     */
    init {
        if (!isInEditMode) {
            setLayerType(LAYER_TYPE_HARDWARE, null)
            linePaint.style = Paint.Style.FILL_AND_STROKE
            linePaint.strokeWidth = 2.dpToPx(context).toFloat()
            linePaint.color = ContextCompat.getColor(context, R.color.primary)

            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = 2.dpToPx(context).toFloat()
            borderPaint.strokeJoin = Paint.Join.ROUND
            borderPaint.strokeCap = Paint.Cap.ROUND
            // Dash pattern of 10 px drawn and 20 px skipped, starting with no phase offset.
            borderPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
            borderPaint.color = ContextCompat.getColor(context, R.color.primary)

            // Before layout getWidth() returns 0, so the centre that snapping relies on comes from
            // setImageParam.
            centerX = getWidth() / 2f
            centerY = getHeight() / 2f

            paintSVG.isAntiAlias = true
            paintSVG.isFilterBitmap = true
            paintSVG.isDither = true
        }

        mGestureDetector = GestureDetector(context, ViewGestureListener())
        // Long press is switched off, so a held finger still reaches the scroll and tap callbacks.
        mGestureDetector!!.setIsLongpressEnabled(false)

        // -1 marks the radius as unset; the gradient builders treat it as their default.
        backgroundGradientRadius = -1f
    }

    /**
     * Reads the artwork asset, decrypts it with key, parses the SVG, takes its size, and appends
     * its elements to pathWithColorList. A parse or read failure leaves a 100 by 100 size with no
     * new elements. With a template present, it then applies the outline settings and a placement
     * matrix. If glslCenter holds a saved matrix, that matrix is used, scaled by scale. Otherwise
     * the artwork is centred at half the fitting size: for a 1000 by 800 view and a 200 by 100
     * SVG, it is translated by (400, 350) and scaled by min(5, 8) / 2 = 2.5 about (500, 400), so
     * it covers 500 by 250 in the middle.
     */
    private fun addArtworkSVG(key: String, imageName: String, scale: Float) {
        this.imageNameSVG = imageName
        try {
            val data = AESCrypto.readAsset(context, "opengl_276/$imageName")
            val output = AESCrypto.decrypt(key, data)
            val svg = SVGBase.parse(output)
            val svgImage = SVG(svg)

            // The size is recorded before the elements are added; the fallback branches below set
            // the same 100 by 100 default used at construction.
            matrixHandling.setWidth(svg.width())
            matrixHandling.setHeight(svg.height())

            pathWithColorList.addAll(svgImage.elements())
        } catch (e: SVGParseException) {
            e.printStackTrace()
            matrixHandling.setWidth(100f)
            matrixHandling.setHeight(100f)
        } catch (e: IOException) {
            e.printStackTrace()
            matrixHandling.setWidth(100f)
            matrixHandling.setHeight(100f)
        }

        if (logoTemplate != null) {
            if (logoTemplate!!.outlineColor != null) matrixHandling.setOutlineColor(logoTemplate!!.outlineColor!!)
            // The outline width is stored in view pixels, so the template value is multiplied by
            // the same scale as the matrix.
            matrixHandling.setOutlineSize(logoTemplate!!.outlineSize * scale)

            val matrix = Matrix()
            if (logoTemplate!!.glslCenter != null) {
                // nine comma separated matrix values
                val matrixValue = logoTemplate!!.glslCenter!!.split(",")
                val matrixValueFloat = FloatArray(matrixValue.size)
                for (i in matrixValue.indices) {
                    matrixValueFloat[i] = matrixValue[i].toFloat()
                }
                matrix.setValues(matrixValueFloat)
                // The scale is applied about the origin, so the saved translation grows along with
                // the size. Because of this, a matrix saved at one canvas width lands in the same
                // relative place at another width.
                matrix.postScale(scale, scale)
            } else {
                matrix.setScale(1f, 1f)
                val canvasWidth = getWidth().toFloat()
                val canvasHeight = getHeight().toFloat()

                matrix.postTranslate(
                    (canvasWidth - matrixHandling.getWidth()) / 2,
                    (canvasHeight - matrixHandling.getHeight()) / 2
                )

                // The fit uses the smaller of the two ratios so that the whole SVG stays inside
                // the view, and then halves it.
                val widthScale = canvasWidth / matrixHandling.getWidth()
                val heightScale = canvasHeight / matrixHandling.getHeight()
                val scaleFactor = (if (widthScale > heightScale) heightScale else widthScale) / 2

                matrix.postScale(scaleFactor, scaleFactor, canvasWidth / 2, canvasHeight / 2)
            }

            matrixHandling.setMatrix(matrix)
        }
    }

    /**
     * Builds a new TextHandling from the template. The centre, size, stroke, outline and letter
     * spacing are multiplied by scale, while the angle, curve and gradient are copied as they are.
     * textCenter is read as "{x,y}": the braces are stripped and the string is split on the comma.
     * If any step throws, the error is printed and textHandling keeps whatever was set up before
     * that step.
     */
    private fun addText(typefaces: Typefaces, scale: Float) {
        try {
            if (logoTemplate != null) {
                val textCenter = logoTemplate!!.textCenter!!.replace("{", "").replace("}", "")
                    .split(",")

                textHandling = TextHandling(
                    context, logoTemplate!!.yourName, typefaces, textCenter[0].toFloat() * scale,
                    textCenter[1].toFloat() * scale
                )
                textHandling.setTextSize(logoTemplate!!.textSize * scale, false)
                textHandling.setTextColor(logoTemplate!!.textColor)
                textHandling.setStrokeColor(logoTemplate!!.textStrokeColor)
                textHandling.setOutlineHexColor(logoTemplate!!.outlineColor)
                textHandling.strokeSize = logoTemplate!!.textStrokeSize * scale
                textHandling.outlineSize = logoTemplate!!.outlineSize * scale
                textHandling.setLetterSpacing(logoTemplate!!.letterSpacing * scale, false)
                textHandling.setAngle(logoTemplate!!.textAngle)
                textHandling.setFontName(
                    logoTemplate!!.textFont,
                    "fonts/",
                    typefaces.getFromAssets(context, "fonts/" + logoTemplate!!.textFont),
                    false
                )
                textHandling.setCurveValues(logoTemplate!!.textCurve, false)

                textHandling.setGradientColor(logoTemplate!!.textGradient)
                textHandling.setGradientAngle(logoTemplate!!.textGradientAngle)

                // Called last, after every property has been set.
                textHandling.updateInit(getWidth())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Normalises a colour string for de-duplication. "#RRGGBB" (7 characters) is returned
     * unchanged. "#AARRGGBB" (9 characters) loses its two alpha digits, so "#80FF0000" becomes
     * "#FF0000". Null or any other length gives the grey "#7f7f7f".
     */
    fun clearColor(color: String?): String {
        if (color != null) {
            when (color.length) {
                7 -> {
                    return color
                }

                9 -> {
                    return "#" + color.substring(3)
                }

                else -> {
                    return "#7f7f7f"
                }
            }
        } else {
            return "#7f7f7f"
        }
    }

    /**
     * Writes bitmap as a PNG named from the app name, the package name and the current time, with
     * spaces, '+' and ':' turned into '_'. On Android Q and later it inserts a MediaStore image
     * row under Pictures/<app name> and writes through the content resolver. Earlier versions
     * write a plain file in picturesDir. It returns the row or file Uri, or null when no stream
     * could be opened or any step threw. The finally block detaches canvas from the bitmap and
     * recycles the bitmap on every path, so callers must not touch either afterwards.
     */
    private fun compressBitmapAndClearData(bitmap: Bitmap, canvas: Canvas): Uri? {
        var fileOutputStream: OutputStream? = null
        var uri: Uri? = null
        try {
            val fileName = (context.getString(R.string.app_name) + "_" + context.packageName
                    + "_" + Calendar.getInstance().time + ".png").replace(" ", "_")
                .replace("+", "_").replace(":", "_")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + context.getString(
                        R.string.app_name
                    )
                )
                uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                if (uri != null) {
                    fileOutputStream = context.contentResolver.openOutputStream(uri)
                }
            } else {
                val imagePath = File(
                    picturesDir(context.getString(R.string.app_name)),
                    fileName
                )
                uri = Uri.fromFile(imagePath)
                fileOutputStream = FileOutputStream(imagePath)
            }

            if (fileOutputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)

                fileOutputStream.close()
                fileOutputStream.flush()
            } else {
                // No stream means nothing was written, so no Uri is reported.
                uri = null
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return null
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            canvas.setBitmap(null)
            bitmap.recycle()
        }
        return uri
    }

    /**
     * Writes bitmap as a PNG into the given file and returns its file Uri. The canvas is detached
     * and the bitmap recycled only when the write succeeds. Any failure is printed and returns
     * null.
     */
    private fun compressBitmapAndClearData2(
        newFile: File, bitmap: Bitmap?,
        canvas: Canvas?
    ): Uri? {
        try {
            val fos = FileOutputStream(newFile)
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            canvas?.setBitmap(null)
            bitmap?.recycle()
            return Uri.fromFile(newFile)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Types 1, 2 and 6 fill the whole view with backgroundPaint, which carries either a colour or
     * a gradient shader set by initBackground. Types 0 and 3 draw backgroundBitmap at the origin,
     * which is the tiled pattern for 0 and the loaded image for 3, and they draw nothing while
     * that bitmap is still null. Other types draw nothing.
     */
    private fun drawBackground(canvas: Canvas) {
        if (isBackgroundDraw && logoTemplate != null) {
            when (logoTemplate!!.backgroundType) {
                1, 2, 6 -> canvas.drawRect(
                    0f, 0f, getWidth().toFloat(), getHeight().toFloat(), backgroundPaint
                )

                0, 3 -> {
                    if (backgroundBitmap != null) canvas.drawBitmap(
                        backgroundBitmap!!, 0f, 0f, backgroundPaint
                    )
                }
            }
        }
    }

    /**
     * Artwork selection: getStickerPoints returns four corners as eight floats (x, y pairs). The
     * lines join corner 0 to 1, 0 to 2, 1 to 3 and 3 to 2, which traces the quad even when the
     * artwork is rotated. Text selection: the canvas is rotated by the text angle about the text
     * centre, so the axis-aligned border rect turns with the text.
     */
    private fun drawBorder(canvas: Canvas) {
        if (currentView == 2) {
            canvas.save()
            val points = matrixHandling.getStickerPoints()
            canvas.drawLine(points[0], points[1], points[2], points[3], borderPaint)
            canvas.drawLine(points[0], points[1], points[4], points[5], borderPaint)
            canvas.drawLine(points[2], points[3], points[6], points[7], borderPaint)
            canvas.drawLine(points[6], points[7], points[4], points[5], borderPaint)
            canvas.restore()
        } else if (currentView == 1) {
            canvas.save()
            canvas.rotate(textHandling.getAngle(), textHandling.getCenterX(), textHandling
                .getCenterY())

            canvas.drawRect(textHandling.getBorderRect(), borderPaint)
            canvas.restore()
        }
    }

    /**
     * Paints the solid outline of one element as a thick stroke under the artwork; onDraw passes
     * only the first element. The canvas is concatenated with the artwork matrix, which also
     * scales the stroke, so the width is divided by the current scale to keep the outline size in
     * screen pixels. For example, an outline of 20 at scale 2 becomes a stroke of 10 in SVG units
     * and shows 20 px wide. FILL_AND_STROKE fills the inside too, so the outline reaches
     * outlineSize / 2 beyond the edge.
     */
    private fun drawGLSLOutline(canvas: Canvas, data: SVG.SVGElementData) {
        if (matrixHandling.getOutlineSize() > 0) {
            if (data.shaderId != null) {
                val path = data.path
                canvas.save()
                canvas.concat(matrixHandling.getMatrix())
                paintSVG.style = Paint.Style.FILL_AND_STROKE
                paintSVG.strokeWidth =
                    matrixHandling.getOutlineSize() / matrixHandling.getCurrentScale()
                paintSVG.strokeCap = Paint.Cap.ROUND
                paintSVG.strokeJoin = Paint.Join.ROUND
                paintSVG.color = parseColorOrDefault(matrixHandling.getOutlineColor())
                if (path != null) {
                    if (data.fillType != null) {
                        path.fillType = data.fillType
                    }
                }
                canvas.drawPath(path, paintSVG)
                canvas.restore()
            }
        }
    }

    /**
     * Paints one element in artwork space. With a stroke colour, the fill (a flat colour or a
     * gradient) is painted first and the stroke over it. Without a stroke, only the flat fill or
     * the gradient is painted. Elements without a shaderId are skipped. The fill type is copied
     * from the element so that even-odd holes stay open.
     */
    private fun drawGLSLView(canvas: Canvas, data: SVG.SVGElementData) {
        canvas.save()
        canvas.concat(matrixHandling.getMatrix())

        val shaderId = data.shaderId
        val gradientType = data.gradientType
        val strokeColor = data.strokeColor
        val fillColor = data.fillColor
        val path = data.path

        // only elements carrying a shader id are drawn
        if (shaderId != null) {
            if (path != null) {
                if (data.fillType != null) {
                    path.fillType = data.fillType
                }
            }
            if (strokeColor != null) {
                if (fillColor != null) {
                    paintSVG.style = Paint.Style.FILL
                    paintSVG.color = parseColorOrDefault(fillColor)
                    canvas.drawPath(path, paintSVG)
                } else if (gradientType != -1) {
                    drawGradient(canvas, data)
                }

                // outer stroke of the image
                paintSVG.shader = null
                paintSVG.style = Paint.Style.STROKE

                val strokeWidth = data.strokeWidth
                // The SVG stroke width may carry a "px" suffix, so "2.5px" becomes 2.5. A missing
                // width gives 0, which Android draws as a one-pixel hairline.
                paintSVG.strokeWidth = if (strokeWidth != null) strokeWidth
                    .trim { it <= ' ' }.replace("px", "").toFloat() else 0f

                paintSVG.color = parseColorOrDefault(strokeColor)
                canvas.drawPath(path, paintSVG)
            } else if (fillColor != null) {
                paintSVG.style = Paint.Style.FILL
                paintSVG.color = parseColorOrDefault(fillColor)
                canvas.drawPath(path, paintSVG)
            } else if (gradientType != -1) {
                drawGradient(canvas, data)
            }
        }
        canvas.restore()
    }

    /**
     * Builds a gradient shader for one element and fills its path with it. Type 1 is linear from
     * (c0, c1) to (c2, c3), and type 2 is radial around (c0, c1) with radius c2. The element's
     * gradientMatrix becomes the shader's local matrix, so the coordinates are read in the
     * element's own space. Each colour goes through parseColorOrDefault and each offset through
     * toFloat. When fewer than 2 colours, 4 coordinates or 2 offsets are present, no shader is set
     * and the path is filled with the paint's current colour.
     */
    private fun drawGradient(canvas: Canvas, data: SVG.SVGElementData) {
        try {
            paintSVG.style = Paint.Style.FILL
            val gradientType = data.gradientType
            val gradientColors = data.gradientColors
            val gradientMatrix = data.gradientMatrix
            val gradientOffsets = data.gradientOffsets
            val gradientCoords = data.gradientCoords

            try {
                if (gradientColors != null && gradientCoords != null && gradientOffsets != null && gradientColors.size >= 2 && gradientCoords.size >= 4 && gradientOffsets.size >= 2) {
                    val count = gradientColors.size
                    val colors = IntArray(count)

                    val offsetCount = gradientOffsets.size
                    val offSets = FloatArray(offsetCount)

                    val length = gradientColors.size
                    for (i in 0 until length) {
                        colors[i] = parseColorOrDefault(gradientColors[i])
                    }

                    val offSetLength = gradientOffsets.size
                    for (i in 0 until offSetLength) {
                        offSets[i] = gradientOffsets[i].toFloat()
                    }

                    val shader: Shader
                    if (gradientType == 1) {
                        shader = LinearGradient(
                            gradientCoords[0].toFloat(),
                            gradientCoords[1].toFloat(),
                            gradientCoords[2].toFloat(),
                            gradientCoords[3].toFloat(),
                            colors,
                            offSets,
                            Shader.TileMode.CLAMP
                        )

                        if (gradientMatrix != null) {
                            shader.setLocalMatrix(gradientMatrix)
                        }
                        paintSVG.shader = shader
                    } else if (gradientType == 2) {
                        shader = RadialGradient(
                            gradientCoords[0].toFloat(),
                            gradientCoords[1].toFloat(),
                            gradientCoords[2].toFloat(),
                            colors,
                            offSets,
                            Shader.TileMode.CLAMP
                        )

                        if (gradientMatrix != null) {
                            shader.setLocalMatrix(gradientMatrix)
                        }
                        paintSVG.shader = shader
                    }
                }
                // The shader is dropped right after use, so later paths drawn with the shared
                // paintSVG are not tinted.
                canvas.drawPath(data.path, paintSVG)
                paintSVG.shader = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws curved text in two passes: a stroke-coloured FILL_AND_STROKE pass when strokeSize > 0,
     * then the fill with the optional text gradient on top. The rotation pivot is the centre of
     * the curve path's bounds, grown by the larger of the single-line height and the padding,
     * which matches the box used by the outline passes. The two saves are undone by the two
     * restores at the end.
     */
    private fun drawTextOnCurve(canvas: Canvas) {
        canvas.save()
        textHandling.tempPathText.computeBounds(textHandling.drawCircleRect, false)

        if (textHandling.textSingleLineHeight > textHandling.padding) {
            textHandling.drawCircleRect.inset(
                -textHandling.textSingleLineHeight,
                -textHandling.textSingleLineHeight
            )
        } else {
            textHandling.drawCircleRect
                .inset(-textHandling.padding, -textHandling.padding)
        }

        canvas.rotate(
            textHandling.angle, textHandling.drawCircleRect.centerX(), textHandling
                .drawCircleRect.centerY()
        )

        canvas.save()
        textHandling.textPaint.strokeCap = Paint.Cap.ROUND
        textHandling.textPaint.strokeJoin = Paint.Join.ROUND

        if (textHandling.strokeSize > 0) {
            textHandling.textPaint.style = Paint.Style.FILL_AND_STROKE
            textHandling.textPaint.strokeWidth = textHandling.strokeSize
            textHandling.textPaint
                .setColor(parseColorOrDefault(textHandling.strokeColor))
            textHandling.textPaint.alpha = 0xFF
            drawTextOnCurveView(canvas)
        }

        textHandling.textPaint.style = Paint.Style.FILL
        textHandling.textPaint
            .setColor(parseColorOrDefault(textHandling.textColor))


        textHandling.textPaint.shader = textHandling.getTextGradientShader()

        textHandling.textPaint.alpha = 0xFF
        drawTextOnCurveView(canvas)

        canvas.restore()
        canvas.restore()
    }

    /**
     * With a positive curve the glyphs sit on the path itself. Otherwise the path is straight, and
     * a vertical offset of 20 plus a quarter of the text height moves them below it; a text rect
     * 80 px tall gives an offset of 40.
     */
    private fun drawTextOnCurveView(canvas: Canvas) {
        if (textHandling.curveSize > 0) {
            canvas.drawTextOnPath(
                textHandling.getText(), textHandling.tempPathText,
                0f, 0f, textHandling.textPaint
            )
        } else {
            canvas.drawTextOnPath(
                textHandling.getText(), textHandling.tempPathText,
                0f, 20 + (textHandling.drawRectText.height() / 4f), textHandling.textPaint
            )
        }
    }

    /**
     * Draws the text, straight or along its curve path.
     */
    private fun drawTextView(canvas: Canvas) {
        // A gradient left on textPaint by an earlier pass is removed before the text is drawn. A
        // curve of exactly 0 selects the straight drawing.
        textHandling.textPaint.shader = null
        canvas.save()
        if (textHandling.curveSize == 0f) {
            drawTextWithoutCurve(canvas)
        } else {
            drawTextOnCurve(canvas)
        }
        canvas.restore()
    }

    /**
     * Paints the text outline under the text fill. Its stroke width is outlineSize + strokeSize,
     * so it reaches past the text stroke by half the outline size on each side. Straight text is
     * centred on the text centre: with centreX 500 and a measured width of 300, it starts at x =
     * 350, and with centreY 400 and a height of 60, the baseline falls at 430. Curved text reuses
     * the grown-bounds rotation of drawTextOnCurve.
     */
    private fun drawTextViewOutline(canvas: Canvas) {
        textHandling.textPaint.shader = null
        if (textHandling.outlineSize > 0f) {
            if (textHandling.curveSize == 0f) {
                canvas.save()
                canvas.rotate(
                    textHandling.angle, textHandling.getCenterX(),
                    textHandling.getCenterY()
                )
                textHandling.textPaint.textSize = textHandling.textSize
                textHandling.textPaint.style = Paint.Style.STROKE
                textHandling.textPaint
                    .setStrokeWidth(textHandling.outlineSize + textHandling.strokeSize)
                textHandling.textPaint
                    .setColor(parseColorOrDefault(textHandling.outlineColor))
                textHandling.textPaint.alpha = 0xFF
                canvas.drawText(
                    textHandling.getText()!!, textHandling.getCenterX()
                            - textHandling.drawRectTextPint.width() / 2,
                    textHandling.getCenterY() + textHandling.drawRectTextPint
                        .height() / 2, textHandling.textPaint
                )
                canvas.restore()
            } else {
                canvas.save()
                textHandling.tempPathText.computeBounds(textHandling.drawCircleRect, false)

                if (textHandling.textSingleLineHeight > textHandling.padding) {
                    textHandling.drawCircleRect.inset(
                        -textHandling.textSingleLineHeight,
                        -textHandling.textSingleLineHeight
                    )
                } else {
                    textHandling.drawCircleRect
                        .inset(-textHandling.padding, -textHandling.padding)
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
                textHandling.textPaint
                    .setStrokeWidth(textHandling.outlineSize + textHandling.strokeSize)
                textHandling.textPaint
                    .setColor(parseColorOrDefault(textHandling.outlineColor))
                textHandling.textPaint.alpha = 0xFF
                drawTextOnCurveView(canvas)

                canvas.restore()
                canvas.restore()
            }
        }
    }

    /**
     * Straight text is rotated about its centre and drawn centred the same way as the outline. An
     * optional stroke pass is drawn first and the fill last, so the fill sits over the inner half
     * of the stroke.
     */
    private fun drawTextWithoutCurve(canvas: Canvas) {
        canvas.save()
        canvas.rotate(
            textHandling.angle, textHandling.getCenterX(), textHandling.getCenterY()
        )
        textHandling.textPaint.textSize = textHandling.textSize

        if (textHandling.strokeSize > 0) {
            textHandling.textPaint.style = Paint.Style.STROKE
            textHandling.textPaint.strokeWidth = textHandling.strokeSize
            textHandling.textPaint
                .setColor(parseColorOrDefault(textHandling.strokeColor))
            textHandling.textPaint.alpha = 0xFF
            canvas.drawText(
                textHandling.getText()!!,
                textHandling.getCenterX() - textHandling.drawRectTextPint.width() / 2,
                textHandling.getCenterY() + textHandling.drawRectTextPint.height() / 2,
                textHandling.textPaint
            )
        }

        textHandling.textPaint.style = Paint.Style.FILL
        textHandling.textPaint
            .setColor(parseColorOrDefault(textHandling.textColor))


        // This may return null, in which case the plain text colour set just above is used.
        textHandling.textPaint.shader = textHandling.getTextGradientShader()

        textHandling.textPaint.alpha = 0xFF
        canvas.drawText(
            textHandling.getText()!!, textHandling.getCenterX()
                    - textHandling.drawRectTextPint.width() / 2, textHandling.getCenterY()
                    + textHandling.drawRectTextPint.height() / 2, textHandling.textPaint
        )
        canvas.restore()
    }

    /**
     * Builds the background linear gradient from a "c1,c2" background string. It returns null
     * before layout, when the size is still 0, or when there is no comma. The template's radius
     * field holds the angle here, with -1 read as 0. The ends lie half the shorter side away from
     * the centre. For a 1000 by 800 view at 90 degrees: dimen is 800, dx is 0 and dy is 400, so
     * the gradient runs from (500, 0) to (500, 800), top to bottom.
     */
    private fun getLinearGradientShader(template: LogoTemplate): Shader? {
        if (getWidth() != 0 && getHeight() != 0) {
            val backgroundValue = template.background
            if (backgroundValue != null && backgroundValue.contains(",")) {
                val gradientColorsLocal = backgroundValue.split(",")
                val gradientColors = IntArray(gradientColorsLocal.size)

                for (i in 0 until gradientColors.size) {
                    gradientColors[i] = parseColorOrDefault(gradientColorsLocal[i])
                }

                // Positions 0 and 1 put the first colour at the start point and the second at the
                // end point.
                val gradientPosition = floatArrayOf(0f, 1f)

                // for a linear gradient the radius value holds its angle
                val angle = if (template.backgroundGradientRadius == -1f) 0f
                else template.backgroundGradientRadius
                val radAngle = Math.toRadians(angle.toDouble())
                val viewF = RectF(0f, 0f, getWidth().toFloat(), getHeight().toFloat())

                val cx = viewF.centerX()
                val cy = viewF.centerY()
                val w = viewF.width()
                val h = viewF.height()
                val dimen = if (w < h) w else h

                val dx = (Math.cos(radAngle) * dimen / 2.0).toFloat()
                val dy = (Math.sin(radAngle) * dimen / 2.0).toFloat()

                return LinearGradient(
                    cx - dx, cy - dy, cx + dx, cy + dy,
                    gradientColors, gradientPosition, Shader.TileMode.CLAMP
                )
            }
        }
        return null
    }

    /**
     * Builds the centred radial background gradient from a "c1,c2" background string, and returns
     * null before layout or without a comma. A radius of -1 or 0 becomes half the view width, so
     * 500 in a 1000-wide view. Any other value at or below zero becomes half the display width.
     * The resolved radius is written back to the template, so exportJson and later rebuilds see a
     * real value.
     */
    private fun getRadialGradientShader(template: LogoTemplate): Shader? {
        if (getWidth() != 0 && getHeight() != 0) {
            val backgroundValue = template.background
            if (backgroundValue != null && backgroundValue.contains(",")) {
                var localRadius = template.backgroundGradientRadius
                if (localRadius == -1f || localRadius == 0f) localRadius = (getWidth() / 2f)
                if (localRadius <= 0) {
                    localRadius = resources.displayMetrics
                        .widthPixels / 2f
                }

                if (logoTemplate != null) {
                    logoTemplate!!.backgroundGradientRadius = localRadius
                }

                val gradientColorsLocal = backgroundValue.split(",")
                val gradientColors = IntArray(gradientColorsLocal.size)

                for (i in 0 until gradientColors.size) {
                    gradientColors[i] = parseColorOrDefault(gradientColorsLocal[i])
                }

                val gradientPosition = floatArrayOf(0f, 1f)

                return RadialGradient(
                    getWidth() / 2f, getHeight().toFloat() / 2f, localRadius, gradientColors,
                    gradientPosition, Shader.TileMode.CLAMP
                )
            }
        }
        return null
    }

    /**
     * With nothing selected, a drag moves the artwork and the text together. The artwork matrix is
     * rebuilt from downMatrix with the total offset from the down point, so a down at (100, 100)
     * followed by a move to (130, 90) translates it by (30, -10). The text is moved by the delta
     * since the previous event, and downXText/downYText are updated each time.
     */
    private fun handleCanvas(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downXText = event.x
                downYText = event.y

                downMatrix.set(matrixHandling.getMatrix())
                moveMatrix.set(matrixHandling.getMatrix())

                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                moveMatrix.set(downMatrix)
                moveMatrix.postTranslate(event.x - downX, event.y - downY)

                matrixHandling.setMatrix(moveMatrix)

                val diffX = downXText - event.x
                val diffY = downYText - event.y

                downXText = event.x
                downYText = event.y

                textHandling.moveRect(-diffX, -diffY)
                invalidate()
            }

            // Lifting any finger clears the guides and ends the gesture mode.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                isHorizontalLine = false
                isVerticalLine = false
                currentMode = 0

                invalidate()
            }

            else -> {}
        }
    }

    /**
     * Handles touch events while the artwork is selected.
     */
    private fun handleImageViewTouchSVG(event: MotionEvent) {
        // One finger (mode 1) drags the artwork by its offset from the down point, and
        // constrainStickerSVG returns the two guide flags for the centre. A second finger (mode 2)
        // scales and rotates about the artwork midpoint. Both are applied to downMatrix as it was
        // when that finger went down, so a finger distance going from 200 to 300 gives a scale of
        // 1.5 from that state. Any finger lifting resets the mode to 0, so the remaining finger
        // moves nothing until a new gesture starts.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentMode = 1

                downX = event.x
                downY = event.y

                midPointSticker = matrixHandling.calculateMidPointSVG()
                oldDistance = matrixHandling.calculateDistance(
                    midPointSticker.x, midPointSticker.y, downX, downY
                )

                oldRotation = matrixHandling.calculateRotation(
                    midPointSticker.x, midPointSticker.y, downX, downY
                )

                downMatrix.set(matrixHandling.getMatrix())
                moveMatrix.set(matrixHandling.getMatrix())

                invalidate()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // The pinch starts from wherever the drag has left the artwork, not from the
                // original down state.
                downMatrix.set(moveMatrix)

                midPointSticker = matrixHandling.calculateMidPointSVG()
                oldRotation = matrixHandling.calculateRotation(event)
                oldDistance = matrixHandling.calculateDistance(event)
                currentMode = 2
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                if (currentMode == 1) {
                    moveMatrix.set(downMatrix)
                    moveMatrix.postTranslate(event.x - downX, event.y - downY)
                    matrixHandling.setMatrix(moveMatrix)

                    val checkLocation = matrixHandling.constrainStickerSVG(centerX, centerY)
                    isHorizontalLine = checkLocation[0]
                    isVerticalLine = checkLocation[1]
                }


                if (currentMode == 2) {
                    val distance = matrixHandling.calculateDistance(event)
                    moveMatrix.set(downMatrix)
                    moveMatrix.postScale(
                        distance / oldDistance, distance / oldDistance,
                        midPointSticker.x, midPointSticker.y
                    )

                    val rotation = matrixHandling.calculateRotation(event)
                    moveMatrix.postRotate(rotation - oldRotation, midPointSticker.x, midPointSticker.y)

                    matrixHandling.setMatrix(moveMatrix)
                }

                invalidate()
            }

            // Keeps downMatrix equal to the last applied transform for the next gesture.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isHorizontalLine = false
                isVerticalLine = false
                currentMode = 0
                downMatrix.set(moveMatrix)
                invalidate()
            }

            else -> {}
        }
    }

    /**
     * handles all touch events for TextCurve
     */
    private fun handleTextCurveViewTouch(event: MotionEvent) {
        // One finger (mode 1) moves the text, and two fingers more than 1 px apart (mode 2) rotate
        // and resize it. ACTION_POINTER_UP does not reset the mode, and the mode-2 branch needs
        // exactly two pointers, so a single finger left over after a pinch does nothing until it
        // lifts.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentMode = 1
                oldTextDistance = 0.0
                midPointText = textHandling.getMidPoint()
                oldAngle = textHandling.angle
                downX = event.x
                downY = event.y

                oldRotation = textHandling.calculateRotation(
                    midPointText.x, midPointText.y, event.x, event.y
                )
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                oldTextDistance = textHandling.spacingAText(event)
                midPointText = textHandling.getMidPoint()

                oldAngle = textHandling.angle

                oldRotation = textHandling.calculateRotation(event)

                if (oldTextDistance > 1) {
                    textHandling.midPointAText(midPointText, event)
                    currentMode = 2
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (currentMode == 2 && event.pointerCount == 2) {
                    // The new angle is the angle at the start minus the change in finger angle,
                    // wrapped by minifyAngle. The template is updated as well, so exportJson and a
                    // reload keep the angle.
                    textHandling.angle = minifyAngle(oldAngle - (oldRotation - textHandling.calculateRotation(event)))

                    if (logoTemplate != null) {
                        logoTemplate!!.textAngle = textHandling.angle
                    }

                    newTextDistance = textHandling.spacingAText(event)
                    if (newTextDistance != oldTextDistance && newTextDistance > 1) {
                        // scale by the change of the distance between the two fingers
                        scaleText = newTextDistance / oldTextDistance

                        sizeScaled = textHandling.textSize * scaleText

                        // Sizes at or outside 10..2048 are ignored, and the reference distance is
                        // kept so the pinch can come back into range.
                        if (sizeScaled > 10 && sizeScaled < 2048) {
                            textHandling.setTextSize(sizeScaled.toFloat(), true)

                            if (logoTemplate != null) {
                                logoTemplate!!.textSize = sizeScaled.toFloat()
                            }

                            oldTextDistance = newTextDistance
                        }
                    }

                    if (listener != null) {
                        // Reports the angle mapped as (180 - angle) / 100, so 90 degrees gives 0.9
                        // and 180 gives 0.
                        listener!!.onTextAngleChanged(((180f - textHandling.angle) / 100f))
                    }
                }

                if (currentMode == 1) {
                    // The delta is taken against the previous move, and downX/downY are advanced
                    // so the next delta starts here.
                    val diffX = downX - event.x
                    val diffY = downY - event.y
                    downX = event.x
                    downY = event.y

                    // snap to the vertical center line within 4 px
                    if (textHandling.getCenterX() - diffX > (centerX - 4f) &&
                        textHandling.getCenterX() - diffX < (centerX + 4f)
                    ) {
                        // Snapping sets the centre exactly on the line instead of adding the
                        // finger delta, so small moves inside the 4 px band keep it there.
                        textHandling.moveRect(centerX - textHandling.getCenterX(), 0f)
                        isHorizontalLine = true
                    } else {
                        isHorizontalLine = false
                        textHandling.moveRect(-diffX, 0f)
                    }

                    // snap to the horizontal center line within 4 px
                    if (textHandling.getCenterY() - diffY > (centerY - 4f) &&
                        textHandling.getCenterY() - diffY < (centerY + 4f)
                    ) {
                        textHandling.moveRect(0f, centerY - textHandling.getCenterY())
                        isVerticalLine = true
                    } else {
                        isVerticalLine = false
                        textHandling.moveRect(0f, -diffY)
                    }
                }
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                isHorizontalLine = false
                isVerticalLine = false
                currentMode = 0
                invalidate()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                isHorizontalLine = false
                isVerticalLine = false
                invalidate()
            }

            else -> {}
        }
    }

    // background types: 0 transparent, 1 color, 2 radial gradient, 3 image, 6 linear gradient
    private fun initBackground(template: LogoTemplate, refresh: Boolean) {
        // Type 3 loads the named file from the app files directory through Glide, at the view
        // size, without blocking. The bitmap is stored when ready, and the view redraws only if
        // refresh is set. Types 1, 6 and 2 configure backgroundPaint: a flat colour, or white
        // under a linear or radial shader. Type 0 renders the ic_transparent_2 drawable, tiled,
        // into an RGB_565 bitmap of the view size. Other types leave the background as it is.
        when (template.backgroundType) {
            3 -> {
                if (template.background != null) {
                    // Only the last path segment of the stored background is used, so a full path
                    // and a bare name find the same file in the app files directory.
                    val backgroundFile = File(appFilesDir(context), File(
                        template.background!!
                    ).name)

                    val targetPreload: RequestBuilder<Bitmap> = Glide.with(context)
                        .asBitmap()
                        .load(backgroundFile)
                        .apply(RequestOptions().override(getWidth(), getHeight()))

                    targetPreload.into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            if (!resource.isRecycled) backgroundBitmap = Bitmap.createBitmap(resource)

                            if (refresh) invalidate()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }
            }

            1 -> {
                backgroundPaint.shader = null
                val color = template.background
                if (color != null) {
                    backgroundPaint.color = parseColorOrDefault(color)
                }
            }

            6 -> {
                backgroundPaint.color = Color.WHITE
                backgroundPaint.shader = getLinearGradientShader(template)
            }

            2 -> {
                backgroundPaint.color = Color.WHITE
                backgroundPaint.shader = getRadialGradientShader(template)
            }

            0 -> {
                backgroundPaint.shader = null
                backgroundBitmap = Bitmap.createBitmap(
                    getWidth(), getHeight(), Bitmap.Config.RGB_565
                )
                if (backgroundBitmap != null) {
                    val canvas = Canvas(backgroundBitmap!!)
                    val drawable =
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_transparent_2, null) as BitmapDrawable?
                    if (drawable != null) {
                        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                        drawable.setBounds(Rect(0, 0, getWidth(), getHeight()))
                        drawable.draw(canvas)
                    }
                }
            }

            else -> {}
        }

        // For types other than 3 the paint or bitmap is already set at this point, so one
        // invalidate is enough.
        if (refresh) invalidate()
    }

    /**
     * Renders the logo into a width by height bitmap and saves it through
     * compressBitmapAndClearData. The selection and guide flags are cleared first so the border
     * and lines are left out of the export. The background is painted at full output resolution,
     * and then the canvas is scaled by width / view width before the view's own draw() paints the
     * content. A 2000 px output from a 1000 px view draws at scale 2, and the same factor is used
     * for both axes. Errors, including running out of memory, return null.
     */
    private fun saveImageWithOriginalSize(width: Int, height: Int): Uri? {
        try {
            isVerticalLine = false
            isHorizontalLine = false
            currentView = 0

            val template = logoTemplate!!
            when (template.backgroundType) {
                1 -> {
                    val scale = width.toFloat() / getWidth()
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.color = parseColorOrDefault(template.background)
                    canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
                    canvas.scale(scale, scale)

                    this.draw(canvas)

                    return compressBitmapAndClearData(bitmap, canvas)
                }

                6 -> {
                    val scale = width.toFloat() / getWidth()
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.shader = getLinearGradientShader(template)
                    canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
                    canvas.scale(scale, scale)

                    this.draw(canvas)

                    return compressBitmapAndClearData(bitmap, canvas)
                }

                2 -> {
                    val scale = width.toFloat() / getWidth()
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.shader = getRadialGradientShader(template)
                    canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
                    canvas.scale(scale, scale)

                    this.draw(canvas)

                    return compressBitmapAndClearData(bitmap, canvas)
                }

                // The background image is drawn at its native pixel size from the origin.
                // saveWithOriginalSize picks the output size from the same file, so it fills the
                // bitmap.
                3 -> {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    val backgroundFile =
                        File(appFilesDir(context), (logoTemplate!!.background)!!)
                    BitmapFactory.decodeFile(backgroundFile.absolutePath, options)

                    val scale = width.toFloat() / getWidth()


                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)

                    val backgroundBitmap = BitmapFactory.decodeFile(
                        File(
                            appFilesDir(context),
                            File(
                                logoTemplate!!.background!!
                            ).name
                        ).absolutePath
                    )

                    // Draw the background
                    canvas.drawBitmap(backgroundBitmap, 0f, 0f, null)

                    // Scale the canvas
                    canvas.scale(scale, scale)

                    // Draw the content of the view
                    this.draw(canvas)

                    return compressBitmapAndClearData(bitmap, canvas)
                }

                else -> {
                    val scale = width.toFloat() / getWidth()
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    canvas.scale(scale, scale)

                    this.draw(canvas)

                    return compressBitmapAndClearData(bitmap, canvas)
                }
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Wraps an angle into 0..360 with at most one 360-degree shift in each direction: 370 becomes
     * 10 and -30 becomes 330.
     */
    private fun minifyAngle(angle: Float): Float {
        var localAngle = angle
        if (localAngle > 359) {
            localAngle -= 360f
        }
        if (localAngle < 0) {
            localAngle += 360f
        }
        return localAngle
    }

    /**
     * Formats the RGB channels as an upper-case "#RRGGBB" and drops the alpha, so 0x8012ab34 gives
     * "#12AB34". Locale.ROOT keeps the upper-casing the same in every locale.
     */
    fun rgbIntToHex(rgbInt: Int): String {
        return java.lang.String.format(
            "#%02x%02x%02x", Color.red(rgbInt), Color.green(
                rgbInt
            ), Color.blue(rgbInt)
        )
            .uppercase(Locale.ROOT)
    }

    /**
     * Renders the view onto a single width by height PDF page, scaled by width / view width. The
     * page is written to a time-stamped .pdf in documentsDir, named with the same rules as the PNG
     * export. Returns the file Uri, or null on any failure.
     */
    private fun savePDFUsingFile(width: Int, height: Int): Uri? {
        try {
            val pdfDocument = PdfDocument()
            val pageInfo: PdfDocument.PageInfo = PdfDocument.PageInfo.Builder(
                width, height, 1
            ).create()
            val page = pdfDocument.startPage(pageInfo)

            val scale = (width.toDouble() / getWidth()).toFloat()
            page.canvas.scale(scale, scale)
            this.draw(page.canvas)
            pdfDocument.finishPage(page)

            val fileName = (context.getString(R.string.app_name) + "_" + context.packageName
                    + "_" + Calendar.getInstance().time + ".pdf").replace(" ", "_")
                .replace("+", "_").replace(":", "_")

            val imagePath = File(
                documentsDir(context.getString(R.string.app_name)),
                fileName
            )

            FileOutputStream(imagePath).use { outputStream -> pdfDocument.writeTo(outputStream) }

            pdfDocument.close()

            return Uri.fromFile(imagePath)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Renders the same single-page PDF but writes it to the caller's uri through the content
     * resolver. Returns that uri, or null if rendering or writing threw. The stream is flushed and
     * closed in finally on both paths.
     */
    private fun savePDFUsingUri(uri: Uri, width: Int, height: Int): Uri? {
        var result: Uri? = uri
        var outputStream: OutputStream? = null
        try {
            val pdfDocument = PdfDocument()
            val pageInfo: PdfDocument.PageInfo = PdfDocument.PageInfo.Builder(
                width, height, 1
            ).create()
            val page = pdfDocument.startPage(pageInfo)

            val scale = (width.toDouble() / getWidth()).toFloat()
            page.canvas.scale(scale, scale)
            this.draw(page.canvas)
            pdfDocument.finishPage(page)

            outputStream = context.contentResolver.openOutputStream(uri)
            pdfDocument.writeTo(outputStream)

            pdfDocument.close()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            result = null
        } catch (e: Exception) {
            e.printStackTrace()
            result = null
        } finally {
            try {
                outputStream?.flush()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return result
    }

    /**
     * Drawing order, from bottom to top: background, outlines, artwork and text (swapped by
     * isSwap), selection border, guide lines. The outlines come first so the fills cover their
     * inner half and only the part beyond the edges shows.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!isInEditMode) {
            this.canvas = canvas

            // Multiplying by a fully transparent colour leaves every pixel transparent, which
            // clears what the canvas held before.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)

            drawBackground(canvas)

            // Without a gradient, the solid outlines are drawn directly. With a gradient, both
            // outlines are drawn into a masked layer that the gradient then colours.
            if (getOutlineGradientShader() == null) {
                if (pathWithColorList.isNotEmpty()) {
                    val data = pathWithColorList[0]
                    drawGLSLOutline(canvas, data)
                }
                drawTextViewOutline(canvas)
            } else {
                val data = pathWithColorList.firstOrNull()
                drawGradientOutlineMasking(canvas, data)
            }

            if (isSwap) {
                // text below the artwork
                drawTextView(canvas)

                for (i in pathWithColorList.indices) {
                    val data = pathWithColorList[i]
                    drawGLSLView(canvas, data)
                }
            } else {
                for (i in pathWithColorList.indices) {
                    val data = pathWithColorList[i]
                    drawGLSLView(canvas, data)
                }

                // text above the artwork
                drawTextView(canvas)
            }
            drawBorder(canvas)


            if (isVerticalLine) canvas.drawLine(0f, centerY, getWidth().toFloat(), centerY, linePaint)
            if (isHorizontalLine) canvas.drawLine(
                centerX,
                0f,
                centerX,
                getHeight().toFloat(),
                linePaint
            )
        }
    }

    /**
     * When touch is disabled, returning false lets the parent handle the events. The gesture
     * detector sees each event first and may change currentView on ACTION_DOWN, so the same down
     * event then goes to the handler of the newly selected element. Returning true keeps the view
     * receiving the rest of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (!isTouchEnable) return false

        if (event != null) {
            mGestureDetector?.onTouchEvent(event)
            when (currentView) {
                2 -> handleImageViewTouchSVG(event)

                1 -> handleTextCurveViewTouch(event)

                else -> handleCanvas(event)
            }
        }

        return true
    }

    fun isTouchEnable(isTouchEnable: Boolean) {
        this.isTouchEnable = isTouchEnable
    }

    /**
     * Without a gradient outline, the page is a fixed 1000 by 1000; with one, it uses the view
     * size. A null uri writes a file in the documents folder, and otherwise the PDF goes to the
     * given uri.
     */
    fun savePDFFile(uri: Uri?): Uri? {
        if (getOutlineGradientShader() == null) {
            if (uri == null) {
                return savePDFUsingFile(1000, 1000)
            } else {
                return savePDFUsingUri(uri, 1000, 1000)
            }
        } else {
            if (uri == null) {
                return savePDFUsingFile(getWidth(), getHeight())
            } else {
                return savePDFUsingUri(uri, getWidth(), getHeight())
            }
        }
    }

    /**
     * Picks the export size. Without a gradient outline it is 2000 by 2000, or for image
     * backgrounds (type 3) the pixel size of the background file, read with inJustDecodeBounds so
     * the image is not decoded. With a gradient outline the view size is used. A 1080 by 1350
     * background therefore gives a 1080 by 1350 PNG, with the content scaled by 1080 / view width.
     */
    fun saveWithOriginalSize(): Uri? {
        if (getOutlineGradientShader() == null) {
            var width = 2000
            var height = width
            if (logoTemplate != null) {
                val template = logoTemplate!!
                if (template.backgroundType == 3) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    val backgroundFile =
                        File(appFilesDir(context), File(logoTemplate!!.background!!).name)
                    BitmapFactory.decodeFile(backgroundFile.absolutePath, options)
                    width = options.outWidth
                    height = options.outHeight
                }
            }
            return saveImageWithOriginalSize(width, height)
        } else {
            return saveImageWithOriginalSize(getWidth(), getHeight())
        }
    }

    /**
     * Stores the value in the template and in the view, then rebuilds the shader for gradient
     * backgrounds. Type 2 reads it as a radius and type 6 as an angle in degrees. Without a
     * template, nothing happens.
     */
    fun setBackgroundGradientRadius(backgroundGradientRadius: Float) {
        if (logoTemplate != null) {
            logoTemplate!!.backgroundGradientRadius = backgroundGradientRadius
            this.backgroundGradientRadius = backgroundGradientRadius

            if (logoTemplate!!.backgroundType == 2) {
                backgroundPaint.color = Color.WHITE
                backgroundPaint.shader = getRadialGradientShader(logoTemplate!!)
            } else if (logoTemplate!!.backgroundType == 6) {
                backgroundPaint.color = Color.WHITE
                backgroundPaint.shader = getLinearGradientShader(logoTemplate!!)
            }

            invalidate()
        }
    }

    /**
     * Switches only between radial (2) and linear (6). Any other combination keeps the type but
     * still applies radius, which is read as an angle when the type is linear.
     */
    fun setBackgroundGradientType(gradientType: Int, radius: Float) {
        if (logoTemplate != null) {
            if (logoTemplate!!.backgroundType == 2 && gradientType == 6) {
                logoTemplate!!.backgroundType = 6
            } else if (logoTemplate!!.backgroundType == 6 && gradientType == 2) {
                logoTemplate!!.backgroundType = 2
            }
            logoTemplate!!.backgroundGradientRadius = radius
            setBackgroundGradientRadius(logoTemplate!!.backgroundGradientRadius)
        }
    }

    /**
     * Applies [colorK] as the background, unless it is already the current one.
     * Types: 0 transparent, 1 color, 2 radial gradient, 3 image, 6 linear gradient.
     */
    fun setBackgroundManual(colorK: ColorK) {
        // Nothing is done when the template already has this type and background value.
        var isUnchanged: Boolean = (
                logoTemplate != null && logoTemplate!!.backgroundType == colorK.type
                        && logoTemplate?.background == colorK.color)

        if (isUnchanged) return

        when (colorK.type) {
            0 -> if (logoTemplate != null) logoTemplate!!.backgroundType = 0

            1 -> {
                if (logoTemplate != null) logoTemplate!!.backgroundType = 1
                if (logoTemplate != null) logoTemplate!!.background =
                    colorK.color
            }

            6 -> {
                if (logoTemplate != null) logoTemplate!!.backgroundType = 6
                if (logoTemplate != null) logoTemplate!!.background =
                    colorK.color
            }

            2 -> {
                if (logoTemplate != null) logoTemplate!!.backgroundType = 2
                if (logoTemplate != null) logoTemplate!!.background =
                    colorK.color
            }

            3 -> {
                if (logoTemplate != null) logoTemplate!!.backgroundType = 3
                if (logoTemplate != null) logoTemplate!!.background =
                    colorK.color
            }
        }

        // Requires a loaded template. The background is rebuilt and redrawn at once.
        initBackground(logoTemplate!!, true)
    }

    fun setDrawBackground(isBackgroundDraw: Boolean) {
        this.isBackgroundDraw = isBackgroundDraw
        invalidate()
    }

    fun setListener(listener: OnADrawViewNewListener?) {
        this.listener = listener
    }

    /**
     * Writes the curve to the template and passes true so the text handler updates for the new
     * value.
     */
    fun setTextCurve(curve: Float) {
        if (logoTemplate != null) logoTemplate!!.textCurve = curve
        textHandling.setCurveValues(curve, true)
        invalidate()
    }

    fun setTextGradientColor(color: Int, index: Int) {
        textHandling.setGradientColor(color, index)
        invalidate()
    }

    fun setTextGradientColor(colors: String) {
        textHandling.setGradientColor(colors)
        invalidate()
    }

    fun setTextGradientAngle(gradientAngle: Float) {
        textHandling.setGradientAngle(gradientAngle)
        invalidate()
    }

    fun setFont(font: String, typeface: Typeface) {
        if (logoTemplate != null) logoTemplate!!.textFont = font
        textHandling.setFontName(font, "fonts/", typeface, true)
        invalidate()
    }

    /**
     * Records the size, sets the centre used for snapping and guides, and applies the size to the
     * existing layout params. The view must already have layout params.
     */
    fun setImageParam(viewWidth: Int, viewHeight: Int) {
        this.viewWidth = viewWidth
        this.viewHeight = viewHeight
        centerX = viewWidth / 2f
        centerY = viewHeight / 2f

        val layoutParams = this.layoutParams
        layoutParams.width = viewWidth
        layoutParams.height = viewHeight
        this.layoutParams = layoutParams
    }

    /**
     * One solid colour for both the text and the artwork outline. gradientShader is cleared, so
     * onDraw and the exports go back to solid outline mode.
     */
    fun setOutlineColor(value: String) {
        if (logoTemplate != null) logoTemplate!!.outlineColor = value
        textHandling.setOutlineHexColor(value)
        matrixHandling.setOutlineColor(value)
        gradientShader = null
        invalidate()
    }

    fun setTextColor(color: String) {
        if (logoTemplate != null) logoTemplate!!.textColor = color
        textHandling.setTextColor(color)
        invalidate()
    }

    fun setTextTitle(title: String) {
        if (logoTemplate != null) logoTemplate!!.yourName = title
        textHandling.setText(title)
        invalidate()
    }

    fun setTextAngle(angle: Float) {
        if (logoTemplate != null) logoTemplate!!.textAngle = angle
        textHandling.angle = angle
        invalidate()
    }

    fun setTextAngle(angle: Int) = setTextAngle(angle.toFloat())

    fun setTextLetterSpacing(progress: Float) {
        if (logoTemplate != null) logoTemplate!!.letterSpacing = progress
        textHandling.setLetterSpacing(progress, true)
        invalidate()
    }

    /**
     * The progress value is multiplied by 100, so 0.25 gives a 25 px outline for both the text and
     * the artwork.
     */
    fun setOutlineSize(progress: Float) {
        if (logoTemplate != null) logoTemplate!!.outlineSize = (progress * 100f)
        textHandling.outlineSize = progress * 100f
        matrixHandling.setOutlineSize(textHandling.outlineSize)
        invalidate()
    }

    fun setStrokeColor(color: String) {
        if (logoTemplate != null) logoTemplate!!.textStrokeColor = color
        textHandling.setStrokeColor(color)
        invalidate()
    }

    /**
     * The same factor of 100 as the outline applies to the text stroke width.
     */
    fun setStrokeSize(progress: Float) {
        if (logoTemplate != null) logoTemplate!!.textStrokeSize = (progress * 100f)
        textHandling.strokeSize = progress * 100f
        invalidate()
    }

    /**
     * Deselects everything and hides the guides. It also stops drawing the background for
     * transparent (type 0) templates, so the tiled pattern does not show. Requires a loaded
     * template.
     */
    fun setCurrentViewNull() {
        currentView = 0
        isVerticalLine = false
        isHorizontalLine = false
        isBackgroundDraw = (logoTemplate!!.backgroundType != 0)
        invalidate()
    }

    /**
     * Loads a template. glsl is cut down to its file name, the template and its scale and swap
     * flag are stored, and the background is set up without a redraw. The text and artwork are
     * added in an order that follows isSwap. A comma-separated outline colour with outlineType 6
     * turns on the gradient outline. postInvalidate asks for a redraw and can be called from any
     * thread. Returns true on every path.
     */
    fun initTemplate(key: String, templateData: LogoTemplate, typefaces: Typefaces, scale: Float): Boolean {
        templateData.glsl = (File(templateData.glsl!!).name)

        logoTemplate = templateData

        templateData.templateScale = (scale)

        isSwap = templateData.isSwap

        backgroundGradientRadius = templateData.backgroundGradientRadius

        initBackground(templateData, false)

        if (isSwap) {
            addArtworkSVG(key, File(templateData.glsl!!).name, scale)
            addText(typefaces, scale)
        } else {
            addText(typefaces, scale)
            addArtworkSVG(key, File(templateData.glsl!!).name, scale)
        }

        if (templateData.outlineColor != null) {
            if (templateData.outlineColor!!.contains(",") && templateData.outlineType == 6) updateOutlineGradientShaderDirect(
                templateData.outlineColor!!, templateData.outlineAngle
            )
        }

        postInvalidate()
        return true
    }

    /**
     * Tap hit test, checking the topmost layer first: the artwork when isSwap is set, the text
     * otherwise. A tap on empty space sets currentView to 0, which deselects. Returns whether
     * something is selected afterwards.
     */
    fun findHandlingBean(x: Float, y: Float): Boolean {
        if (isSwap) {
            when {
                matrixHandling.contains(floatArrayOf(x, y)) -> currentView = 2
                textHandling.contains(floatArrayOf(x, y)) -> currentView = 1
                else -> currentView = 0
            }
        } else {
            when {
                textHandling.contains(floatArrayOf(x, y)) -> currentView = 1
                matrixHandling.contains(floatArrayOf(x, y)) -> currentView = 2
                else -> currentView = 0
            }
        }

        val hasProperty = currentView != 0

        invalidate()
        return hasProperty
    }

    /**
     * check if view which is under the touch on canvas
     */
    fun findHandlingBeanDown(x: Float, y: Float): Boolean {
        val viewOnTouch: Int

        if (isSwap) {
            viewOnTouch = when {
                matrixHandling.contains(floatArrayOf(x, y)) -> 2
                textHandling.contains(floatArrayOf(x, y)) -> 1
                else -> 0
            }
        } else {
            viewOnTouch = when {
                textHandling.contains(floatArrayOf(x, y)) -> 1
                matrixHandling.contains(floatArrayOf(x, y)) -> 2
                else -> 0
            }
        }

        if (viewOnTouch != 0 && viewOnTouch != currentView) currentView = viewOnTouch
        val hasProperty = currentView != 0

        invalidate()
        return hasProperty
    }

    /**
     * Collects the distinct artwork colours from the fill and stroke of every element. They are
     * keyed by clearColor, so "#80FF0000" and "#FF0000" count once, and a missing or odd value
     * maps to the grey default. Only the keys are returned, in HashMap order.
     */
    fun getColorList(): ArrayList<String> {
        val tempMap = HashMap<String, String>()
        for (data in pathWithColorList) {
            val fillColor = data.fillColor
            val strokeColor = data.strokeColor

            if (fillColor != null) {
                tempMap[clearColor(fillColor)] = fillColor

                if (strokeColor != null) {
                    tempMap[clearColor(strokeColor)] = strokeColor
                }
            } else if (strokeColor != null) {
                tempMap[clearColor(strokeColor)] = strokeColor
            }
        }
        return ArrayList(tempMap.keys)
    }

    val typeface: Typeface? get() {
        return textHandling.textPaint.typeface
    }

    val textGradientColor: IntArray? get() {
        return textHandling.getGradientColors()
    }

    fun getGradientAngle(): Float {
        return textHandling.getAngleGradientShader()
    }

    fun getOutlineGradientShader(): Shader? {
        return gradientShader
    }

    /**
     * Square gradient over a box of the given size. For example, size 1000 at 90° runs from
     * (500,0) to (500,1000). The first colour is solid to y = 300 and blends into the second by y
     * = 800; more than two colours are spread evenly.
     */
    fun getOutlineGradientShader(size: Int): Shader? {
        // Also stores the shader in gradientShader, where it replaces the view-sized shader used
        // by onDraw.
        val angle = Math.toRadians(shaderAngle.toDouble())
        val viewF = RectF(0f, 0f, size.toFloat(), size.toFloat())
        val cx = viewF.centerX()
        val cy = viewF.centerY()
        val dx = (Math.cos(angle) * size / 2.0).toFloat()
        val dy = (Math.sin(angle) * size / 2.0).toFloat()
        gradientShader = LinearGradient(
            cx - dx, cy - dy, cx + dx, cy + dy,
            gradientColors!!, if (gradientColors!!.size == 2) floatArrayOf(.3f, .8f) else null, Shader.TileMode.CLAMP
        )
        return gradientShader
    }

    /**
     * Joins the outline gradient colours as "#RRGGBB,#RRGGBB", without alpha. Returns an empty
     * string when no gradient has been set.
     */
    fun getOutlineGradientColorsHex(): String {
        return if (gradientColors == null) "" else {
            val sb = StringBuilder()
            var seperator = ""
            for (color in gradientColors!!) {
                sb.append(seperator)
                sb.append(rgbIntToHex(color))
                seperator = ","
            }
            sb.toString()
        }
    }

    val outlineGradientColors: IntArray? get() {
        return gradientColors
    }

    fun getOutlineAngleGradientShader(): Float {
        return shaderAngle
    }

    /**
     * Rebuilds the outline gradient across the view at shaderAngle, with its ends half the shorter
     * side from the centre. For 1080 by 1920 at 90 degrees, it runs from (540, 420) to (540,
     * 1500). With two colours at positions 0.3 and 0.8, the first colour is solid down to y = 744
     * and blends into the second by y = 1284. More colours are spread evenly.
     */
    fun updateOutlineGradientShader() {
        if (gradientColors != null) {
            val angle = Math.toRadians(shaderAngle.toDouble())
            val viewF = RectF(
                0f,
                0f,
                getWidth().toFloat(),
                getHeight().toFloat()
            )
            val cx = viewF.centerX()
            val cy = viewF.centerY()
            val w = viewF.width()
            val h = viewF.height()
            val dimen = if (w > h) h else w

            val dx = (Math.cos(angle) * dimen / 2.0).toFloat()
            val dy = (Math.sin(angle) * dimen / 2.0).toFloat()

            gradientShader = LinearGradient(
                cx - dx,
                cy - dy, cx + dx, cy + dy,
                gradientColors!!, if (gradientColors!!.size == 2) floatArrayOf(.3f, .8f) else null, Shader.TileMode.CLAMP
            )
        }
        invalidate()
    }

    /**
     * A string without a comma, meaning a single colour, is ignored, so the outline keeps its
     * current mode.
     */
    fun setOutlineGradientColor(gradientColorsHex: String?) {
        if (gradientColorsHex != null) {
            if (gradientColorsHex.contains(",")) {
                this.gradientColorsHex = gradientColorsHex
                val gradientColorsHexArray = gradientColorsHex.split(",").toTypedArray()
                gradientColors = IntArray(gradientColorsHexArray.size)
                for (i in gradientColorsHexArray.indices) {
                    gradientColors!![i] = parseColorOrDefault(gradientColorsHexArray[i])
                }
                paintGradientShader.alpha = 255
                updateOutlineGradientShader()
            }
        }
    }

    /**
     * Does the same as setOutlineGradientColor plus setOutlineGradientAngle, but without
     * invalidating, so initTemplate can follow it with one postInvalidate. If the string has no
     * comma but earlier colours exist, those colours are rebuilt at the new angle.
     */
    fun updateOutlineGradientShaderDirect(gradientColorsHex: String?, shaderAngle: Float) {
        if (gradientColorsHex != null) {
            if (gradientColorsHex.contains(",")) {
                this.gradientColorsHex = gradientColorsHex

                val gradientColorsHexArray = gradientColorsHex.split(",").toTypedArray()
                gradientColors = IntArray(gradientColorsHexArray.size)
                for (i in gradientColorsHexArray.indices) {
                    gradientColors!![i] = parseColorOrDefault(gradientColorsHexArray[i])
                }
                paintGradientShader.alpha = 255
            }
        }

        if (gradientColors != null) {
            this.shaderAngle = shaderAngle
            val angleRad = Math.toRadians(shaderAngle.toDouble())
            val viewF = RectF(
                0f,
                0f,
                getWidth().toFloat(),
                getHeight().toFloat()
            )
            val cx = viewF.centerX()
            val cy = viewF.centerY()
            val w = viewF.width()
            val h = viewF.height()
            val dimen = if (w > h) h else w

            val dx = (Math.cos(angleRad) * dimen / 2.0).toFloat()
            val dy = (Math.sin(angleRad) * dimen / 2.0).toFloat()

            gradientShader = LinearGradient(
                cx - dx,
                cy - dy, cx + dx, cy + dy,
                gradientColors!!, if (gradientColors!!.size == 2) floatArrayOf(.3f, .8f) else null, Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * Angle in degrees, applied right away with a redraw.
     */
    fun setOutlineGradientAngle(shaderAngle: Float) {
        this.shaderAngle = shaderAngle
        updateOutlineGradientShader()
    }

    /**
     * Replaces one colour of a two-colour gradient; index must be 0 or 1. Lists of other sizes are
     * left unchanged.
     */
    fun setOutlineGradientColor(color: Int, index: Int) {
        if (gradientColors != null) if (gradientColors!!.size == 2) {
            gradientColors!![index] = color
            paintGradientShader.alpha = 255
            updateOutlineGradientShader()
        }
    }

    /**
     * Draws the artwork outline and the text outline into an offscreen layer the size of the view,
     * using their solid outline colour. SRC_IN then fills the whole layer with the gradient but
     * keeps it only where outline pixels exist. Restoring composites the gradient-coloured
     * outlines onto the canvas. data may be null when the artwork has no elements, and then only
     * the text outline is masked.
     */
    fun drawGradientOutlineMasking(canvas: Canvas, data: SVG.SVGElementData?) {
        val path = data?.path

        canvas.saveLayer(0f, 0f, getWidth().toFloat(), getHeight().toFloat(), null)

        // Outline Masking
        if (matrixHandling.getOutlineSize() > 0 && data?.shaderId != null) {
            canvas.save()
            canvas.concat(matrixHandling.getMatrix())
            paintSVG.style = Paint.Style.FILL_AND_STROKE
            paintSVG.strokeWidth = matrixHandling.getOutlineSize() / matrixHandling.getCurrentScale()
            paintSVG.strokeCap = Paint.Cap.ROUND
            paintSVG.strokeJoin = Paint.Join.ROUND
            paintSVG.color = parseColorOrDefault(matrixHandling.getOutlineColor())

            if (path != null) if (data.fillType != null) path.fillType = data.fillType

            canvas.drawPath(data.path, paintSVG)
            canvas.restore()
        }
        // Text Outline Masking
        textHandling.textPaint.shader = null
        if (textHandling.outlineSize > 0f) {
            if (textHandling.curveSize == 0f) {
                canvas.save()
                canvas.rotate(
                    textHandling.angle, textHandling.getCenterX(),
                    textHandling.getCenterY()
                )
                textHandling.textPaint.textSize = textHandling.textSize
                textHandling.textPaint.style = Paint.Style.STROKE
                textHandling.textPaint
                    .setStrokeWidth(textHandling.outlineSize + textHandling.strokeSize)
                textHandling.textPaint
                    .setColor(parseColorOrDefault(textHandling.outlineColor))
                textHandling.textPaint.alpha = 0xFF
                canvas.drawText(
                    textHandling.getText()!!, textHandling.getCenterX()
                            - textHandling.drawRectTextPint.width() / 2,
                    textHandling.getCenterY() + textHandling.drawRectTextPint
                        .height() / 2, textHandling.textPaint
                )
                canvas.restore()
            } else {
                canvas.save()
                textHandling.tempPathText.computeBounds(textHandling.drawCircleRect, false)

                if (textHandling.textSingleLineHeight > textHandling.padding) {
                    textHandling.drawCircleRect.inset(
                        -textHandling.textSingleLineHeight,
                        -textHandling.textSingleLineHeight
                    )
                } else {
                    textHandling.drawCircleRect
                        .inset(-textHandling.padding, -textHandling.padding)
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
                textHandling.textPaint
                    .setStrokeWidth(textHandling.outlineSize + textHandling.strokeSize)
                textHandling.textPaint
                    .setColor(parseColorOrDefault(textHandling.outlineColor))
                textHandling.textPaint.alpha = 0xFF
                drawTextOnCurveView(canvas)

                canvas.restore()
                canvas.restore()
            }
        }

        // Shader Masking
        paintOutlineMasking.setShader(getOutlineGradientShader())
        paintOutlineMasking.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawPaint(paintOutlineMasking)
        paintOutlineMasking.setXfermode(null)
        canvas.restore()
    }

    /**
     * Serialises the current state as JSON text built by hand. The text centre is written as
     * "{x,y}" and the artwork matrix as nine comma-separated values, the formats that addText and
     * addArtworkSVG parse. The values are in current view pixels, and initTemplate multiplies them
     * by its scale on reload. outline_type is 6 with the gradient colours when a gradient outline
     * is active, and 1 with the solid colour otherwise. The iOS form adds the mapped centre, angle
     * and width of the artwork. Without a template, it returns "{}".
     */
    fun exportJson(
        isJsonForIos: Boolean = false, colorList: ArrayList<String>,
        gradientList: ArrayList<String>
    ): String {
        var gradientString = ""
        var colorString = ""
        when {
            logoTemplate != null -> {
                val json = java.lang.StringBuilder()
                json.append("{\"canvas\":").append(viewWidth)
                json.append(",\n\"background_type\":").append(logoTemplate!!.backgroundType)
                json.append(",\n\"background\":").append("\"" + logoTemplate!!.background + "\"")
                json.append(",\n\"background_gradient_radius\":").append(backgroundGradientRadius.toString())
                json.append(
                    ",\n\"outline_type\":").append(
                    if (getOutlineGradientShader() == null) {
                        "1"
                    } else "6"
                )
                json.append(",\n\"outline_angle\":").append(getOutlineAngleGradientShader().toString())
                json.append(
                    ",\n\"outline_color\":").append(
                    "\"${
                        if (getOutlineGradientShader() == null) {
                            logoTemplate!!.outlineColor
                        } else getOutlineGradientColorsHex()
                    }\""
                )
                json.append(",\n\"outline_size\":").append(logoTemplate!!.outlineSize)
                json.append(",\n\"swap\":").append(logoTemplate!!.isSwap)
                json.append(",\n\"colors\":[")
                for (color in colorList) {
                    json.append(colorString).append("\"$color\"")
                    colorString = ","
                }
                json.append("],\n\"gradients\":[")
                for (color in gradientList) {
                    json.append(gradientString).append("\"$color\"")
                    gradientString = ","
                }
                json.append("],\n\"glsl\":").append("\"" + logoTemplate!!.glsl + "\"")
                json.append(",\n\"glsl_center\":")
                val m = FloatArray(9)
                matrixHandling.getMatrix().getValues(m)
                json.append("\"" + m[0] + "," + m[1] + "," + m[2] + "," + m[3] + "," + m[4] + "," + m[5] + "," + m[6] + " ," + m[7] + "," + m[8] + "\"")
                json.append(",\n")
                if (isJsonForIos) {
                    val mappedCenterPoint: PointF =
                        matrixHandling.getMappedCenterPoint()
                    json.append("\"ios_glsl_center\":\"{").append(mappedCenterPoint.x)
                        .append(",")
                        .append(mappedCenterPoint.y).append("}\",\n")
                        .append("\"ios_glsl_angle\":\"")
                        .append(matrixHandling.getCurrentAngle()).append("\",\n")
                        .append("\"ios_glsl_size\":\"")
                        .append(matrixHandling.getCurrentWidth()).append("\",\n")
                }
                json.append("\"text_letter_spacing\":").append(textHandling.letterSpacing)
                json.append(",\n\"text_size\":").append(textHandling.textSize)
                json.append(",\n\"text_angle\":").append(textHandling.angle)
                json.append(",\n\"text_curve\":").append(textHandling.curveSize)
                json.append(",\n\"text_font\":").append("\"" + textHandling.fontName + "\"")
                json.append(",\n\"text_color\":").append("\"" + textHandling.textColor + "\"")
                json.append(",\n\"text_center\":")
                    .append("\"{" + textHandling.getCenterX() + "," + textHandling.getCenterY() + "}\"")
                json.append(",\n\"text_stroke_color\":")
                    .append("\"" + textHandling.strokeColor + "\"")
                json.append(",\n\"text_stroke_size\":").append(textHandling.strokeSize)
                json.append(",\n\"text_gradient\":")
                    .append("\"" + textHandling.getGradientColorsHex() + "\"")
                json.append(",\n\"text_gradient_angle\":")
                    .append(textHandling.getAngleGradientShader())
                json.append("\n}")

                return json.toString()
            }

            else -> return "{}"
        }
    }

    /**
     * get the type of gradient currently applied
     * @return -1, 2 (radial), 6 (linear)
     */
    val backgroundGradientType: Int get() {
        if (logoTemplate != null) {
            return if (logoTemplate!!.backgroundType == 2 ||
                logoTemplate!!.backgroundType == 6
            ) {
                (logoTemplate!!.backgroundType)
            } else -1
        }
        return -1
    }

    /**
     * Flips both the drawing order and the hit-test priority, and stores the flag in the template
     * for export.
     */
    fun swapLayer() {
        isSwap = !isSwap

        if (logoTemplate != null) {
            logoTemplate!!.isSwap = isSwap
        }

        invalidate()
    }

    /**
     * Routes gestures recognised by the detector. While nothing is selected, a down event selects
     * at once; a tap confirmed as single reselects or deselects; a scroll records the offset; and
     * a double tap reports the current typeface to the listener.
     */
    inner class ViewGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            if (currentView != 0) return true
            // Only the initial down runs the hit test. The result is inverted, so false means an
            // element was just selected.
            if (e.action == MotionEvent.ACTION_DOWN) return !findHandlingBeanDown(e.x, e.y)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return findHandlingBean(e.x, e.y)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (currentView == 0) {
                canvasTranslateX = -distanceX
                canvasTranslateY = -distanceY
                invalidate()
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (listener != null) listener!!.onDoubleTap(textHandling.textPaint.typeface)
            return true
        }
    }
}
