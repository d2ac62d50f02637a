/*
 * Builds the color choices for a LogoTemplate as ArrayLists of ColorK, each pairing an integer
 * type with a color string. Solid lists hold single hex colors, and gradient lists hold strings of
 * the form "start,end"; a template value counts as a gradient only when it contains a comma. Each
 * builder puts the template's own values first and then appends fixed presets, so the positions of
 * the presets depend on how many template values came before them. containsColor supplies the
 * exact-string duplicate test, and parseColorOrDefault turns one color string into an Android
 * color int, falling back to black. Every call returns a fresh list, and no state is kept between
 * calls.
 */
package com.privevel.esportlogo.support.ex

import android.graphics.Color
import com.privevel.esportlogo.support.bean.ColorK
import com.privevel.esportlogo.support.json.LogoTemplate
import java.io.IOException

/**
 * Returns an ordered list: an optional leading black entry of type 0, then the caller's colors as
 * type 1 with duplicates dropped, then 20 fixed type-1 presets. The receiver's properties are not
 * read, so the colors come only from the parameter. Example: addBlack = true and colors =
 * ["#FF0000", "#FF0000", "#000000"] gives type-0 "#000000", type-1 "#FF0000", then the presets,
 * for 22 entries. With addBlack = false the caller's "#000000" is kept, so the list has 23 entries
 * and black appears twice.
 */
fun LogoTemplate.buildSolidColorList(addBlack: Boolean, colors: ArrayList<String>?): ArrayList<ColorK> {
    val result = ArrayList<ColorK>()
    // The type-0 black is placed first so it takes index 0. containsColor compares only the color
    // string, so this entry also blocks a later "#000000" from colors even though that entry would
    // have type 1.
    if (addBlack) {
        result.add(ColorK(0, "#000000"))
    }
    if (colors != null) {
        // Each item is checked against everything added so far, so the first occurrence wins and
        // the caller's order is kept. The comparison is exact, so "#ff0000" and "#FF0000" both
        // survive. A null colors skips this step, and an empty list adds nothing.
        colors.forEach { item ->
            if (!containsColor(item, result)) {
                result.add(ColorK(1, item))
            }
        }
    }
    // The presets are appended without the duplicate check, so any of them may repeat a template
    // color already in the list, as "#000000" does in the example above.
    result.add(ColorK(1, "#000000"))
    result.add(ColorK(1, "#FFFFFF"))
    result.add(ColorK(1, "#545454"))
    result.add(ColorK(1, "#EF3331"))
    result.add(ColorK(1, "#FF9C00"))
    result.add(ColorK(1, "#FFF901"))
    result.add(ColorK(1, "#7FFF00"))
    result.add(ColorK(1, "#00F0FF"))
    result.add(ColorK(1, "#0030FF"))
    result.add(ColorK(1, "#CC00FF"))
    result.add(ColorK(1, "#523237"))
    result.add(ColorK(1, "#5D2E56"))
    result.add(ColorK(1, "#6A502D"))
    result.add(ColorK(1, "#415031"))
    result.add(ColorK(1, "#003631"))
    result.add(ColorK(1, "#FFBBAF"))
    result.add(ColorK(1, "#E3C7AE"))
    result.add(ColorK(1, "#E0E2EE"))
    result.add(ColorK(1, "#BBEFCC"))
    result.add(ColorK(1, "#FEF3B9"))
    return result
}

/**
 * Builds the gradient list for text with every entry typed 6: the template's textGradient first,
 * then each entry of gradients not already present, then the shared presets. Unlike
 * getGradientColors, the gradients loop does not require a comma, so a single color such as
 * "#333333" is added as a type-6 entry. Example: textGradient = "#111111,#222222" and gradients =
 * ["#111111,#222222", "#333333"] yields type-6 "#111111,#222222", then "#333333", then the
 * presets.
 */
fun LogoTemplate.getTextGradientColors(): ArrayList<ColorK>? {
    try {
        val result: ArrayList<ColorK> = ArrayList<ColorK>()
        // A null textGradient, or one without a comma such as "#111111", is left out; only a
        // "start,end" string is taken.
        if (this.textGradient != null && (this.textGradient?.contains(",")) == true) {
            result.add(ColorK(6, this.textGradient!!))
        }
        if (this.gradients != null) {
            // Each item is checked against the list built so far, including textGradient, so a
            // template gradient equal to textGradient is not added twice. A null gradients skips
            // the loop.
            for (item in gradients!!) {
                if (!containsColor(item, result)) {
                    result.add(ColorK(6, item))
                }
            }
        }

        // The presets go in after the template values with the same type 6 and no duplicate check,
        // so a template value that matches a preset appears at both positions.
        addPresetGradients(result, 6)
        return result
    } catch (e: IOException) {
        // Only IOException is caught here, and then the partly built list is discarded and null is
        // returned. Any other exception thrown while building reaches the caller, so callers must
        // handle both a null result and a normal list.
        return null
    }

}

/**
 * Builds a gradient list whose first entry is fixed, followed by the template's gradients and the
 * presets, all with the caller's type. Unlike getTextGradientColors, template values are filtered
 * by a comma but not de-duplicated. Example with type = 3, textGradient = "#111111,#222222" and
 * gradients = ["#111111,#222222", "#333333"]: the result is type-0 "#FFFFFF,#FFFFFF", then type-3
 * "#111111,#222222" twice, then the presets. "#333333" is skipped because it has no comma.
 */
fun LogoTemplate.getGradientColors(type: Int): ArrayList<ColorK>? {
    try {
        val result: ArrayList<ColorK> = ArrayList<ColorK>()
        // The first entry always takes type 0 instead of the requested
        // type. It differs from the rest by type unless the caller passes 0. Its value is a
        // two-stop pair with both stops white.
        result.add(ColorK(0, "#FFFFFF,#FFFFFF"))
        // Same rule as the text variant: a null or comma-less textGradient is skipped. With no
        // template gradients at all, the presets start at index 1.
        if (this.textGradient != null && (this.textGradient?.contains(",")) == true) {
            result.add(ColorK(type, this.textGradient!!))
        }
        if (this.gradients != null) {
            for (item in gradients!!) {
                // Only comma-bearing items are kept, so a list of single colors contributes
                // nothing. No containsColor check is made here, so repeats of textGradient or of
                // each other are all kept.
                if (item.contains(",")) {
                    result.add(ColorK(type, item))
                }
            }
        }

        // The presets follow in the order written in addPresetGradients. Because of the fixed
        // first entry, each preset sits one index later than it would with the same template
        // values in getTextGradientColors.
        addPresetGradients(result, type);
        return result
    } catch (e: IOException) {
        // As in the text variant, only IOException becomes a null return; other exceptions
        // propagate to the caller.
        return null
    }

}

/**
 * Does a linear scan and returns true on the first entry whose color string equals color. The type
 * is ignored, so a type-0 and a type-1 entry with the same string count as a match. The comparison
 * is exact and case-sensitive, so "#ffffff" does not match "#FFFFFF" even though both parse to the
 * same color. An empty list gives false. Cost grows with list length, so de-duplicating n template
 * values takes on the order of n² comparisons.
 */
fun containsColor(color: String, list: ArrayList<ColorK>): Boolean {
    list.forEach { item ->
        if (color == item.color) {
            // This return sits inside the forEach lambda but exits containsColor itself, ending
            // the scan at the first match. That non-local return works because forEach is an
            // inline function.
            return true
        }
    }
    // Reached only when no entry matched, including when the list is empty.
    return false
}

/**
 * 将颜色代码转换为颜色值Int，并带有默认值黑色
 */
fun parseColorOrDefault(colorString: String?): Int {
    // Starts as Color.BLACK so that a null input and a failed parse both end with black.
    var result: Int = Color.BLACK
    try {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of color names, and throws
        // IllegalArgumentException otherwise; the catch below swallows that exception. Example:
        // "#FF0000" gives an opaque red int, while a whole gradient string like "#154F82,#000000"
        // fails to parse and comes back as black.
        if (colorString != null) {
            result = Color.parseColor(colorString);
        }
    } catch (e: Exception) {

    }
    // The result is never null and always a usable color int, so callers cannot tell a bad string
    // from a real black.
    return result
}

/**
 * Appends the fixed gradient presets to list in the order written, each with the given type and
 * each value written as "start,end". Nothing is cleared, checked or de-duplicated. The caller's
 * entries therefore stay in front, and a preset's index depends only on how many entries came
 * before it and on the order below.
 */
fun addPresetGradients(list: ArrayList<ColorK>, type: Int) {
    // Hex digits appear in both upper and lower case further down. Color.parseColor accepts
    // either, but containsColor treats two casings of one color as different strings.
    list.add(ColorK(type, "#154F82,#000000"))
    list.add(ColorK(type, "#8C0000,#000000"))
    list.add(ColorK(type, "#5900B2,#000000"))
    list.add(ColorK(type, "#00238C,#000000"))
    list.add(ColorK(type, "#8C008C,#000000"))
    list.add(ColorK(type, "#008C46,#000000"))
    list.add(ColorK(type, "#8C4600,#000000"))
    list.add(ColorK(type, "#4C6600,#000000"))

    // These eight entries repeat the eight just above exactly, so each of them occurs twice in the
    // list. Deleting either block changes the index of every later preset.
    list.add(ColorK(type, "#154F82,#000000"))
    list.add(ColorK(type, "#8C0000,#000000"))
    list.add(ColorK(type, "#5900B2,#000000"))
    list.add(ColorK(type, "#00238C,#000000"))
    list.add(ColorK(type, "#8C008C,#000000"))
    list.add(ColorK(type, "#008C46,#000000"))
    list.add(ColorK(type, "#8C4600,#000000"))
    list.add(ColorK(type, "#4C6600,#000000"))

    // Every entry above ends in "#000000"; from here on the end stops vary.
    list.add(ColorK(type, "#B28500,#664C00"))
    list.add(ColorK(type, "#FF8000,#FF0000"))
    list.add(ColorK(type, "#6D00D9,#8C008C"))
    list.add(ColorK(type, "#0036D9,#001965"))
    list.add(ColorK(type, "#FFBF00,#B28500"))
    list.add(ColorK(type, "#238C00,#104000"))
    list.add(ColorK(type, "#00238C,#660066"))
    list.add(ColorK(type, "#B25900,#8C2300"))
    list.add(ColorK(type, "#009B9B,#006666"))
    list.add(ColorK(type, "#000000,#FFFFFF"))
    // This run, up to the next blank line, all starts from "#FFFFFF".
    list.add(ColorK(type, "#FFFFFF,#FF6600"))
    list.add(ColorK(type, "#FFFFFF,#B28500"))
    list.add(ColorK(type, "#FFFFFF,#003366"))
    list.add(ColorK(type, "#FFFFFF,#4C0066"))
    list.add(ColorK(type, "#FFFFFF,#8C0000"))
    list.add(ColorK(type, "#FFFFFF,#8C4600"))
    list.add(ColorK(type, "#FFFFFF,#1A6600"))
    list.add(ColorK(type, "#FFFFFF,#330066"))
    list.add(ColorK(type, "#FFFFFF,#ED2145"))
    list.add(ColorK(type, "#FFFFFF,#FF7373"))
    list.add(ColorK(type, "#FFFFFF,#CC99FF"))
    list.add(ColorK(type, "#FFFFFF,#BFBFFF"))
    list.add(ColorK(type, "#FFFFFF,#FFB973"))
    list.add(ColorK(type, "#FFFFFF,#99CCFF"))
    list.add(ColorK(type, "#FFFFFF,#FFBFBF"))
    list.add(ColorK(type, "#FFFFFF,#00D9D9"))
    list.add(ColorK(type, "#FFFFFF,#00A3D9"))

    // Blank lines only group the source; the list itself is one flat sequence with no markers
    // between groups.
    list.add(ColorK(type, "#091E3A,#2F80ED"))
    list.add(ColorK(type, "#9400D3,#4B0082"))
    list.add(ColorK(type, "#c84e89,#F15F79"))
    list.add(ColorK(type, "#00F5A0,#00D9F5"))
    list.add(ColorK(type, "#F7941E,#72C6EF"))
    list.add(ColorK(type, "#F7941E,#004E8F"))
    list.add(ColorK(type, "#72C6EF,#004E8F"))
    list.add(ColorK(type, "#FD8112,#0085CA"))

    // Within this block "#00416A,#E4E5E6" and "#FFE000,#799F0C" each appear twice, so both will be
    // listed twice.
    list.add(ColorK(type, "#bf5ae0,#a811da"))
    list.add(ColorK(type, "#00416A,#E4E5E6"))
    list.add(ColorK(type, "#fbed96,#abecd6"))
    list.add(ColorK(type, "#FFE000,#799F0C"))
    list.add(ColorK(type, "#F7F8F8,#ACBB78"))
    list.add(ColorK(type, "#00416A,#799F0C"))
    list.add(ColorK(type, "#334d50,#cbcaa5"))
    list.add(ColorK(type, "#0052D4,#4364F7"))
    list.add(ColorK(type, "#5433FF,#20BDFF"))
    list.add(ColorK(type, "#799F0C,#ACBB78"))
    list.add(ColorK(type, "#ffe259,#ffa751"))
    list.add(ColorK(type, "#00416A,#E4E5E6"))
    list.add(ColorK(type, "#FFE000,#799F0C"))
    list.add(ColorK(type, "#acb6e5,#86fde8"))

    // "#BBD2C5,#536976" appears twice in this block.
    list.add(ColorK(type, "#536976,#292E49"))
    list.add(ColorK(type, "#BBD2C5,#536976"))
    list.add(ColorK(type, "#B79891,#94716B"))
    list.add(ColorK(type, "#9796f0,#fbc7d4"))
    list.add(ColorK(type, "#BBD2C5,#536976"))
    list.add(ColorK(type, "#076585,#ffffff"))
    list.add(ColorK(type, "#00467F,#A5CC82"))
    list.add(ColorK(type, "#000C40,#607D8B"))

    list.add(ColorK(type, "#1488CC,#2B32B2"))
    list.add(ColorK(type, "#ec008c,#fc6767"))
    list.add(ColorK(type, "#cc2b5e,#753a88"))
    list.add(ColorK(type, "#2193b0,#6dd5ed"))
    list.add(ColorK(type, "#e65c00,#F9D423"))
    list.add(ColorK(type, "#2b5876,#4e4376"))
    list.add(ColorK(type, "#314755,#26a0da"))
    list.add(ColorK(type, "#77A1D3,#79CBCA"))
    list.add(ColorK(type, "#ff6e7f,#bfe9ff"))

    list.add(ColorK(type, "#e52d27,#b31217"))
    list.add(ColorK(type, "#603813,#b29f94"))
    list.add(ColorK(type, "#16A085,#F4D03F"))
    list.add(ColorK(type, "#D31027,#EA384D"))
    list.add(ColorK(type, "#EDE574,#E1F5C4"))
    list.add(ColorK(type, "#02AAB0,#00CDAC"))

    // This long run has no blank lines; inserting or removing an entry anywhere in it shifts every
    // later index.
    list.add(ColorK(type, "#DA22FF,#9733EE"))
    list.add(ColorK(type, "#348F50,#56B4D3"))
    list.add(ColorK(type, "#3CA55C,#B5AC49"))
    list.add(ColorK(type, "#CC95C0,#DBD4B4"))
    list.add(ColorK(type, "#003973,#E5E5BE"))
    list.add(ColorK(type, "#E55D87,#5FC3E4"))
    list.add(ColorK(type, "#403B4A,#E7E9BB"))
    list.add(ColorK(type, "#F09819,#EDDE5D"))
    list.add(ColorK(type, "#FF512F,#DD2476"))
    list.add(ColorK(type, "#AA076B,#61045F"))
    list.add(ColorK(type, "#1A2980,#26D0CE"))
    list.add(ColorK(type, "#FF512F,#F09819"))
    list.add(ColorK(type, "#1D2B64,#F8CDDA"))
    list.add(ColorK(type, "#1FA2FF,#12D8FA"))
    list.add(ColorK(type, "#4CB8C4,#3CD3AD"))
    list.add(ColorK(type, "#DD5E89,#F7BB97"))
    list.add(ColorK(type, "#EB3349,#F45C43"))
    list.add(ColorK(type, "#1D976C,#93F9B9"))
    list.add(ColorK(type, "#FF8008,#FFC837"))
    list.add(ColorK(type, "#16222A,#3A6073"))
    list.add(ColorK(type, "#1F1C2C,#928DAB"))
    list.add(ColorK(type, "#614385,#516395"))
    list.add(ColorK(type, "#4776E6,#8E54E9"))
    list.add(ColorK(type, "#085078,#85D8CE"))
    list.add(ColorK(type, "#2BC0E4,#EAECC6"))
    list.add(ColorK(type, "#134E5E,#71B280"))
    list.add(ColorK(type, "#5C258D,#4389A2"))
    list.add(ColorK(type, "#757F9A,#D7DDE8"))
    list.add(ColorK(type, "#232526,#414345"))
    list.add(ColorK(type, "#1CD8D2,#93EDC7"))
    list.add(ColorK(type, "#3D7EAA,#FFE47A"))
    list.add(ColorK(type, "#283048,#859398"))
    list.add(ColorK(type, "#24C6DC,#514A9D"))
    list.add(ColorK(type, "#DC2424,#4A569D"))
    list.add(ColorK(type, "#ED4264,#FFEDBC"))
    list.add(ColorK(type, "#DAE2F8,#D6A4A4"))
    list.add(ColorK(type, "#ECE9E6,#FFFFFF"))
    list.add(ColorK(type, "#7474BF,#348AC7"))
    list.add(ColorK(type, "#EC6F66,#F3A183"))
    list.add(ColorK(type, "#5f2c82,#49a09d"))
    list.add(ColorK(type, "#C04848,#480048"))
    list.add(ColorK(type, "#e43a15,#e65245"))
    list.add(ColorK(type, "#414d0b,#727a17"))
    list.add(ColorK(type, "#FC354C,#0ABFBC"))
    list.add(ColorK(type, "#4b6cb7,#182848"))
    list.add(ColorK(type, "#f857a6,#ff5858"))
    list.add(ColorK(type, "#a73737,#7a2828"))
    list.add(ColorK(type, "#d53369,#cbad6d"))
    list.add(ColorK(type, "#e9d362,#333333"))
    list.add(ColorK(type, "#DE6262,#FFB88C"))
    list.add(ColorK(type, "#666600,#999966"))
    list.add(ColorK(type, "#FFEEEE,#DDEFBB"))
    list.add(ColorK(type, "#EFEFBB,#D4D3DD"))
    list.add(ColorK(type, "#c21500,#ffc500"))
    list.add(ColorK(type, "#215f00,#e4e4d9"))
    list.add(ColorK(type, "#50C9C3,#96DEDA"))
    list.add(ColorK(type, "#616161,#9bc5c3"))
    list.add(ColorK(type, "#ddd6f3,#faaca8"))
    list.add(ColorK(type, "#5D4157,#A8CABA"))
    list.add(ColorK(type, "#E6DADA,#274046"))
    list.add(ColorK(type, "#f2709c,#ff9472"))
    list.add(ColorK(type, "#DAD299,#B0DAB9"))
    list.add(ColorK(type, "#D3959B,#BFE6BA"))
    list.add(ColorK(type, "#00d2ff,#3a7bd5"))
    list.add(ColorK(type, "#870000,#190A05"))
    list.add(ColorK(type, "#B993D6,#8CA6DB"))
    list.add(ColorK(type, "#649173,#DBD5A4"))
    list.add(ColorK(type, "#C9FFBF,#FFAFBD"))
    list.add(ColorK(type, "#606c88,#3f4c6b"))
    list.add(ColorK(type, "#FBD3E9,#BB377D"))
    list.add(ColorK(type, "#ADD100,#7B920A"))
    list.add(ColorK(type, "#FF4E50,#F9D423"))
    list.add(ColorK(type, "#F0C27B,#4B1248"))
    list.add(ColorK(type, "#000000,#e74c3c"))
    list.add(ColorK(type, "#AAFFA9,#11FFBD"))
    list.add(ColorK(type, "#B3FFAB,#12FFF7"))
    list.add(ColorK(type, "#780206,#061161"))
    list.add(ColorK(type, "#9D50BB,#6E48AA"))
    list.add(ColorK(type, "#556270,#FF6B6B"))
    list.add(ColorK(type, "#70e1f5,#ffd194"))
    list.add(ColorK(type, "#00c6ff,#0072ff"))
    list.add(ColorK(type, "#fe8c00,#f83600"))
    list.add(ColorK(type, "#52c234,#061700"))
    list.add(ColorK(type, "#485563,#29323c"))
    list.add(ColorK(type, "#83a4d4,#b6fbff"))
    list.add(ColorK(type, "#FDFC47,#24FE41"))
    list.add(ColorK(type, "#abbaab,#ffffff"))
    list.add(ColorK(type, "#73C8A9,#373B44"))
    list.add(ColorK(type, "#D38312,#A83279"))
    list.add(ColorK(type, "#1e130c,#9a8478"))
    list.add(ColorK(type, "#948E99,#2E1437"))
    list.add(ColorK(type, "#360033,#0b8793"))
    list.add(ColorK(type, "#FFA17F,#00223E"))
    list.add(ColorK(type, "#43cea2,#185a9d"))
    list.add(ColorK(type, "#ffb347,#ffcc33"))
    list.add(ColorK(type, "#6441A5,#2a0845"))
    list.add(ColorK(type, "#FEAC5E,#C779D0"))
    list.add(ColorK(type, "#833ab4,#fd1d1d"))
    list.add(ColorK(type, "#ff0084,#33001b"))
    list.add(ColorK(type, "#00bf8f,#001510"))
    list.add(ColorK(type, "#136a8a,#267871"))
    list.add(ColorK(type, "#8e9eab,#eef2f3"))
    list.add(ColorK(type, "#7b4397,#dc2430"))
    list.add(ColorK(type, "#D1913C,#FFD194"))
    list.add(ColorK(type, "#F1F2B5,#135058"))
    list.add(ColorK(type, "#6A9113,#141517"))
    list.add(ColorK(type, "#004FF9,#FFF94C"))
    list.add(ColorK(type, "#525252,#3d72b4"))
    list.add(ColorK(type, "#BA8B02,#181818"))
    list.add(ColorK(type, "#ee9ca7,#ffdde1"))
    list.add(ColorK(type, "#304352,#d7d2cc"))
    list.add(ColorK(type, "#CCCCB2,#757519"))
    list.add(ColorK(type, "#2c3e50,#3498db"))
    list.add(ColorK(type, "#fc00ff,#00dbde"))
    list.add(ColorK(type, "#e53935,#e35d5b"))
    list.add(ColorK(type, "#005C97,#363795"))
    list.add(ColorK(type, "#f46b45,#eea849"))
    list.add(ColorK(type, "#00C9FF,#92FE9D"))
    list.add(ColorK(type, "#673AB7,#512DA8"))
    list.add(ColorK(type, "#76b852,#8DC26F"))
    list.add(ColorK(type, "#8E0E00,#1F1C18"))
    list.add(ColorK(type, "#FFB75E,#ED8F03"))
    list.add(ColorK(type, "#c2e59c,#64b3f4"))
    list.add(ColorK(type, "#403A3E,#BE5869"))
    list.add(ColorK(type, "#C02425,#F0CB35"))
    list.add(ColorK(type, "#B24592,#F15F79"))
    list.add(ColorK(type, "#457fca,#5691c8"))
    list.add(ColorK(type, "#6a3093,#a044ff"))
    list.add(ColorK(type, "#eacda3,#d6ae7b"))
    list.add(ColorK(type, "#fd746c,#ff9068"))
    list.add(ColorK(type, "#114357,#F29492"))
    list.add(ColorK(type, "#1e3c72,#2a5298"))
    list.add(ColorK(type, "#2F7336,#AA3A38"))
    list.add(ColorK(type, "#5614B0,#DBD65C"))
    list.add(ColorK(type, "#4DA0B0,#D39D38"))
    list.add(ColorK(type, "#5A3F37,#2C7744"))
    list.add(ColorK(type, "#2980b9,#2c3e50"))
    list.add(ColorK(type, "#0099F7,#F11712"))
    list.add(ColorK(type, "#834d9b,#d04ed6"))
    list.add(ColorK(type, "#4B79A1,#283E51"))
    list.add(ColorK(type, "#000000,#434343"))
    list.add(ColorK(type, "#4CA1AF,#C4E0E5"))
    list.add(ColorK(type, "#E0EAFC,#CFDEF3"))
    list.add(ColorK(type, "#BA5370,#F4E2D8"))
    list.add(ColorK(type, "#ff4b1f,#1fddff"))
    list.add(ColorK(type, "#f7ff00,#db36a4"))
    list.add(ColorK(type, "#a80077,#66ff00"))
    list.add(ColorK(type, "#1D4350,#A43931"))
    list.add(ColorK(type, "#EECDA3,#EF629F"))
    list.add(ColorK(type, "#16BFFD,#CB3066"))
    list.add(ColorK(type, "#ff4b1f,#ff9068"))
    list.add(ColorK(type, "#FF5F6D,#FFC371"))
    list.add(ColorK(type, "#2196f3,#f44336"))
    list.add(ColorK(type, "#00d2ff,#928DAB"))
    list.add(ColorK(type, "#3a7bd5,#3a6073"))
    list.add(ColorK(type, "#0B486B,#F56217"))
    list.add(ColorK(type, "#e96443,#904e95"))
    list.add(ColorK(type, "#2C3E50,#4CA1AF"))
    list.add(ColorK(type, "#2C3E50,#FD746C"))
    list.add(ColorK(type, "#F00000,#DC281E"))
    list.add(ColorK(type, "#141E30,#243B55"))
    list.add(ColorK(type, "#42275a,#734b6d"))
    list.add(ColorK(type, "#000428,#004e92"))
    list.add(ColorK(type, "#56ab2f,#a8e063"))
    list.add(ColorK(type, "#cb2d3e,#ef473a"))
    list.add(ColorK(type, "#f79d00,#64f38c"))
    list.add(ColorK(type, "#f85032,#e73827"))
    list.add(ColorK(type, "#fceabb,#f8b500"))
    list.add(ColorK(type, "#808080,#3fada8"))
    list.add(ColorK(type, "#ffd89b,#19547b"))
    list.add(ColorK(type, "#bdc3c7,#2c3e50"))
    list.add(ColorK(type, "#BE93C5,#7BC6CC"))
    list.add(ColorK(type, "#A1FFCE,#FAFFD1"))
    list.add(ColorK(type, "#4ECDC4,#556270"))
    list.add(ColorK(type, "#3a6186,#89253e"))
    list.add(ColorK(type, "#ef32d9,#89fffd"))
    list.add(ColorK(type, "#de6161,#2657eb"))
    list.add(ColorK(type, "#ff00cc,#333399"))
    list.add(ColorK(type, "#fffc00,#ffffff"))
    list.add(ColorK(type, "#ff7e5f,#feb47b"))
    list.add(ColorK(type, "#00c3ff,#ffff1c"))
    list.add(ColorK(type, "#f4c4f3,#fc67fa"))
    list.add(ColorK(type, "#41295a,#2F0743"))
    list.add(ColorK(type, "#A770EF,#CF8BF3"))
    list.add(ColorK(type, "#ee0979,#ff6a00"))
    list.add(ColorK(type, "#F3904F,#3B4371"))
    list.add(ColorK(type, "#67B26F,#4ca2cd"))
    list.add(ColorK(type, "#3494E6,#EC6EAD"))
    list.add(ColorK(type, "#DBE6F6,#C5796D"))
    list.add(ColorK(type, "#9CECFB,#65C7F7"))
    list.add(ColorK(type, "#c0c0aa,#1cefff"))
    list.add(ColorK(type, "#DCE35B,#45B649"))
    list.add(ColorK(type, "#E8CBC0,#636FA4"))
    list.add(ColorK(type, "#F0F2F0,#000C40"))
    list.add(ColorK(type, "#FFAFBD,#ffc3a0"))
    list.add(ColorK(type, "#43C6AC,#F8FFAE"))

    list.add(ColorK(type, "#093028,#237A57"))
    list.add(ColorK(type, "#43C6AC,#191654"))
    list.add(ColorK(type, "#4568DC,#B06AB3"))
    list.add(ColorK(type, "#0575E6,#021B79"))
    list.add(ColorK(type, "#200122,#6f0000"))
    list.add(ColorK(type, "#44A08D,#093637"))
    list.add(ColorK(type, "#6190E8,#A7BFE8"))
    list.add(ColorK(type, "#34e89e,#0f3443"))

    list.add(ColorK(type, "#F7971E,#FFD200"))
    list.add(ColorK(type, "#C33764,#1D2671"))
    list.add(ColorK(type, "#20002c,#cbb4d4"))
    list.add(ColorK(type, "#D66D75,#E29587"))
    list.add(ColorK(type, "#30E8BF,#FF8235"))
    list.add(ColorK(type, "#B2FEFA,#0ED2F7"))
    list.add(ColorK(type, "#4AC29A,#BDFFF3"))

    list.add(ColorK(type, "#E44D26,#F16529"))
    list.add(ColorK(type, "#EB5757,#000000"))
    list.add(ColorK(type, "#F2994A,#F2C94C"))
    list.add(ColorK(type, "#56CCF2,#2F80ED"))
    list.add(ColorK(type, "#007991,#78ffd6"))
    list.add(ColorK(type, "#000046,#1CB5E0"))
    list.add(ColorK(type, "#159957,#155799"))
    list.add(ColorK(type, "#c0392b,#8e44ad"))
    list.add(ColorK(type, "#EF3B36,#FFFFFF"))
    list.add(ColorK(type, "#283c86,#45a247"))
    list.add(ColorK(type, "#3A1C71,#D76D77"))
    list.add(ColorK(type, "#CB356B,#BD3F32"))
    list.add(ColorK(type, "#36D1DC,#5B86E5"))
    list.add(ColorK(type, "#000000,#0f9b0f"))
    list.add(ColorK(type, "#1c92d2,#f2fcfe"))
    list.add(ColorK(type, "#642B73,#C6426E"))
    list.add(ColorK(type, "#06beb6,#48b1bf"))
    list.add(ColorK(type, "#0cebeb,#20e3b2"))
    list.add(ColorK(type, "#d9a7c7,#fffcdc"))
    list.add(ColorK(type, "#396afc,#2948ff"))
    list.add(ColorK(type, "#C9D6FF,#E2E2E2"))
    list.add(ColorK(type, "#7F00FF,#E100FF"))
    list.add(ColorK(type, "#ff9966,#ff5e62"))
    list.add(ColorK(type, "#22c1c3,#fdbb2d"))
    list.add(ColorK(type, "#1a2a6c,#b21f1f"))
    list.add(ColorK(type, "#e1eec3,#f05053"))
    list.add(ColorK(type, "#ADA996,#F2F2F2"))
    list.add(ColorK(type, "#667db6,#0082c8"))
    list.add(ColorK(type, "#03001e,#7303c0"))
    list.add(ColorK(type, "#6D6027,#D3CBB8"))
    list.add(ColorK(type, "#74ebd5,#ACB6E5"))
    list.add(ColorK(type, "#fc4a1a,#f7b733"))
    list.add(ColorK(type, "#00F260,#0575E6"))
    list.add(ColorK(type, "#800080,#ffc0cb"))
    list.add(ColorK(type, "#CAC531,#F3F9A7"))
    list.add(ColorK(type, "#3C3B3F,#605C3C"))
    list.add(ColorK(type, "#D3CCE3,#E9E4F0"))
    list.add(ColorK(type, "#00b09b,#96c93d"))
    list.add(ColorK(type, "#0f0c29,#302b63"))
    list.add(ColorK(type, "#fffbd5,#b20a2c"))
    list.add(ColorK(type, "#23074d,#cc5333"))
    list.add(ColorK(type, "#c94b4b,#4b134f"))
    list.add(ColorK(type, "#FC466B,#3F5EFB"))
    list.add(ColorK(type, "#FC5C7D,#6A82FB"))
    list.add(ColorK(type, "#108dc7,#ef8e38"))
    list.add(ColorK(type, "#11998e,#38ef7d"))
    list.add(ColorK(type, "#3E5151,#DECBA4"))
    list.add(ColorK(type, "#40E0D0,#FF8C00"))
    list.add(ColorK(type, "#bc4e9c,#f80759"))
    list.add(ColorK(type, "#355C7D,#6C5B7B"))
    list.add(ColorK(type, "#4e54c8,#8f94fb"))
    list.add(ColorK(type, "#333333,#dd1818"))
    list.add(ColorK(type, "#a8c0ff,#3f2b96"))
    list.add(ColorK(type, "#ad5389,#3c1053"))
    list.add(ColorK(type, "#636363,#a2ab58"))
    list.add(ColorK(type, "#DA4453,#89216B"))
    list.add(ColorK(type, "#005AA7,#FFFDE4"))
    list.add(ColorK(type, "#59C173,#a17fe0"))
    list.add(ColorK(type, "#FFEFBA,#FFFFFF"))
    list.add(ColorK(type, "#00B4DB,#0083B0"))
    list.add(ColorK(type, "#FDC830,#F37335"))
    list.add(ColorK(type, "#ED213A,#93291E"))
    list.add(ColorK(type, "#1E9600,#FFF200"))
    list.add(ColorK(type, "#a8ff78,#78ffd6"))
    list.add(ColorK(type, "#8A2387,#E94057"))
    list.add(ColorK(type, "#FF416C,#FF4B2B"))
    list.add(ColorK(type, "#654ea3,#eaafc8"))
    list.add(ColorK(type, "#009FFF,#ec2F4B"))
    list.add(ColorK(type, "#544a7d,#ffd452"))
    list.add(ColorK(type, "#8360c3,#2ebf91"))
    list.add(ColorK(type, "#dd3e54,#6be585"))
    list.add(ColorK(type, "#659999,#f4791f"))
    list.add(ColorK(type, "#f12711,#f5af19"))
    list.add(ColorK(type, "#c31432,#240b36"))
    list.add(ColorK(type, "#7F7FD5,#86A8E7"))
    list.add(ColorK(type, "#f953c6,#b91d73"))
    list.add(ColorK(type, "#1f4037,#99f2c8"))
    list.add(ColorK(type, "#8E2DE2,#4A00E0"))
    list.add(ColorK(type, "#aa4b6b,#6b6b83"))
    list.add(ColorK(type, "#FF0099,#493240"))
    list.add(ColorK(type, "#2980B9,#6DD5FA"))
    list.add(ColorK(type, "#373B44,#4286f4"))
    list.add(ColorK(type, "#b92b27,#1565C0"))
    list.add(ColorK(type, "#12c2e9,#c471ed"))
    list.add(ColorK(type, "#0F2027,#203A43"))
    list.add(ColorK(type, "#C6FFDD,#FBD786"))
    // These three values repeat presets already added earlier in this method, so each of them
    // appears twice in the list.
    list.add(ColorK(type, "#2193b0,#6dd5ed"))
    list.add(ColorK(type, "#ee9ca7,#ffdde1"))
    list.add(ColorK(type, "#bdc3c7,#2c3e50"))
    list.add(ColorK(type, "#F36222,#5CB644"))
    list.add(ColorK(type, "#2A2D3E,#FECB6E"))
    list.add(ColorK(type, "#8a2be2,#0000cd"))
    list.add(ColorK(type, "#051937,#004d7a"))
    list.add(ColorK(type, "#6025F5,#FF5555"))
    list.add(ColorK(type, "#8a2be2,#ffa500"))
    list.add(ColorK(type, "#2774ae,#002E5D"))
    list.add(ColorK(type, "#004680,#4484BA"))
    list.add(ColorK(type, "#7ec6bc,#ebe717"))
    list.add(ColorK(type, "#ff1e56,#f9c942"))
    list.add(ColorK(type, "#de8a41,#2ada53"))
    list.add(ColorK(type, "#f7f0ac,#acf7f0"))
    list.add(ColorK(type, "#ff0000,#fdcf58"))
    list.add(ColorK(type, "#36B1C7,#960B33"))
    list.add(ColorK(type, "#1DA1F2,#009ffc"))
    list.add(ColorK(type, "#6da6be,#4b859e"))
    list.add(ColorK(type, "#B5B9FF,#2B2C49"))

    list.add(ColorK(type, "#9FA0A8,#5C7852"))
    list.add(ColorK(type, "#DCFFBD,#CC86D1"))
    list.add(ColorK(type, "#8BDEDA,#43ADD0"))
    list.add(ColorK(type, "#E6AE8C,#A8CECF"))
    list.add(ColorK(type, "#00fff0,#0083fe"))
    list.add(ColorK(type, "#333333,#a2ab58"))
    list.add(ColorK(type, "#0c0c6d,#de512b"))
    list.add(ColorK(type, "#05386b,#5cdb95"))
    list.add(ColorK(type, "#4284DB,#29EAC4"))
    list.add(ColorK(type, "#554023,#c99846"))
    list.add(ColorK(type, "#516b8b,#056b3b"))

    list.add(ColorK(type, "#D70652,#FF025E"))
    list.add(ColorK(type, "#152331,#000000"))
    list.add(ColorK(type, "#f7f7f7,#b9a0a0"))
    list.add(ColorK(type, "#59CDE9,#0A2A88"))
    list.add(ColorK(type, "#EB0000,#95008A"))
    list.add(ColorK(type, "#ff75c3,#ffa647"))
    list.add(ColorK(type, "#81ff8a,#64965e"))
    list.add(ColorK(type, "#d4fc79,#96e6a1"))
    // This is the last entry. A preset appended after it lands at the end of every list built by
    // getTextGradientColors and getGradientColors and leaves all earlier indices unchanged.
    list.add(ColorK(type, "#003d4d,#00c996"))
}
