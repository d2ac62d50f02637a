/*
 * Holds one logo design's settings: name, canvas and scale, background, outline, colour and
 * gradient lists, shader strings, text styling and thumbnail. Gson keys let it map to JSON, and a
 * hand-written Parcelable lets it pass between Android components. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, which is not declaration order, so a new
 * field must sit at the same position in both. deepCopy makes an independent copy through a JSON
 * round trip rather than through the parcel.
 */
package com.privevel.esportlogo.support.json

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class LogoTemplate() : Parcelable {
    /**
     * Because the class has a no-argument constructor, Gson starts from these defaults and keeps
     * them for any key missing from the JSON.
     */
    @Expose @SerializedName("your_name") var yourName: String? = "Esport Logo"

    @Expose @SerializedName("background_gradient_radius") var backgroundGradientRadius: Float = -1F
    @Expose @SerializedName("outline_type") var outlineType: Int = 1
    @Expose @SerializedName("canvas") var canvas: Float = 0F
    @Expose @SerializedName("template_scale") var templateScale: Float = 0F

    //BackGround
    @Expose @SerializedName("background_type") var backgroundType: Int = 0
    @Expose @SerializedName("background") var background: String? = null

    @Expose @SerializedName("outline_color") var outlineColor: String? = null
    @Expose @SerializedName("outline_size") var outlineSize: Float = 0F
    @Expose @SerializedName("outline_angle") var outlineAngle: Float = 0F

    /**
     * colors may hold null entries while gradients may not, yet both are parceled as string lists.
     */
    @Expose @SerializedName("colors") var colors: MutableList<String?>? = null
    @Expose @SerializedName("gradients") var gradients: MutableList<String>? = null
    @Expose @SerializedName("swap") var isSwap: Boolean = false
    @Expose @SerializedName("glsl") var glsl: String? = null
    @Expose @SerializedName("glsl_center") var glslCenter: String? = null

    //text
    @Expose @SerializedName("text_letter_spacing") var letterSpacing: Float = 0F
    @Expose @SerializedName("text_size") var textSize: Float = 0F
    @Expose @SerializedName("text_center") var textCenter: String? = null
    @Expose @SerializedName("text_angle") var textAngle: Float = 0F
    @Expose @SerializedName("text_curve") var textCurve: Float = 0F
    @Expose @SerializedName("text_font") var textFont: String? = null
    @Expose @SerializedName("text_color") var textColor: String? = null
    @Expose @SerializedName("text_stroke_color") var textStrokeColor: String? = null
    @Expose @SerializedName("text_stroke_size") var textStrokeSize: Float = 0F
    @Expose @SerializedName("text_gradient") var textGradient: String? = null
    @Expose @SerializedName("text_gradient_angle") var textGradientAngle: Float = 0F

    @Expose @SerializedName("thumb") var thumb: String? = null

    /**
     * Values come back in writeToParcel's order (canvas, yourName, templateScale,
     * backgroundGradientRadius, ...), and any mismatch would shift every later value into the
     * wrong field.
     */
    constructor(parcel: Parcel) : this() {
        canvas = parcel.readFloat()
        yourName = parcel.readString()
        templateScale = parcel.readFloat()
        backgroundGradientRadius = parcel.readFloat()
        backgroundType = parcel.readInt()
        outlineType = parcel.readInt()
        background = parcel.readString()
        outlineColor = parcel.readString()
        outlineSize = parcel.readFloat()
        outlineAngle = parcel.readFloat()
        // createStringArrayList gives null when writeStringList was handed a null list, so a null
        // colors or gradients survives the trip.
        colors = parcel.createStringArrayList()
        gradients = parcel.createStringArrayList()
        // The boolean travels as one byte: 1 for true, 0 for false.
        isSwap = parcel.readByte() != 0.toByte()
        glsl = parcel.readString()
        glslCenter = parcel.readString()
        letterSpacing = parcel.readFloat()
        textSize = parcel.readFloat()
        textCenter = parcel.readString()
        textAngle = parcel.readFloat()
        textCurve = parcel.readFloat()
        textFont = parcel.readString()
        textColor = parcel.readString()
        textStrokeColor = parcel.readString()
        textStrokeSize = parcel.readFloat()
        textGradient = parcel.readString()
        textGradientAngle = parcel.readFloat()
        thumb = parcel.readString()
    }

    /**
     * A new Gson serialises this object and parses the text back, so the lists in the copy are new
     * objects that do not share state with the original.
     */
    fun deepCopy(): LogoTemplate = Gson().let { gson -> gson.fromJson(gson.toJson(this), LogoTemplate::class.java) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(canvas)
        parcel.writeString(yourName)
        parcel.writeFloat(templateScale)
        parcel.writeFloat(backgroundGradientRadius)
        parcel.writeInt(backgroundType)
        parcel.writeInt(outlineType)
        parcel.writeString(background)
        parcel.writeString(outlineColor)
        parcel.writeFloat(outlineSize)
        parcel.writeFloat(outlineAngle)
        parcel.writeStringList(colors)
        parcel.writeStringList(gradients)
        parcel.writeByte(if (isSwap) 1 else 0)
        parcel.writeString(glsl)
        parcel.writeString(glslCenter)
        parcel.writeFloat(letterSpacing)
        parcel.writeFloat(textSize)
        parcel.writeString(textCenter)
        parcel.writeFloat(textAngle)
        parcel.writeFloat(textCurve)
        parcel.writeString(textFont)
        parcel.writeString(textColor)
        parcel.writeString(textStrokeColor)
        parcel.writeFloat(textStrokeSize)
        parcel.writeString(textGradient)
        parcel.writeFloat(textGradientAngle)
        parcel.writeString(thumb)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int { return 0 }
    /**
     * The companion is named CREATOR because the Android framework looks up a field with that name
     * to rebuild a LogoTemplate from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LogoTemplate> {
        override fun createFromParcel(parcel: Parcel): LogoTemplate {
            return LogoTemplate(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for reading arrays of templates from a
         * parcel.
         */
        override fun newArray(size: Int): Array<LogoTemplate?> { return arrayOfNulls(size)}
    }
}
