/*
 * Builds a fixed, ordered catalogue of 158 bundled font entries, asks the optional Typefaces
 * helper to load each one from the app's assets, and passes the catalogue to an optional listener.
 * doInBackground builds the list and makes the asset calls. onPostExecute forwards the list to the
 * listener. The third type argument, ArrayList<FontBean>?, is the type shared by doInBackground's
 * return value and onPostExecute's parameter. Both hooks use only the three constructor fields,
 * and no state changes between them.
 */
package com.privevel.esportlogo.fonts

import android.content.Context
import androidx.annotation.Keep
import com.privevel.esportlogo.support.utils.Typefaces
import com.privevel.kotlin.coroutine.AsyncTaskCoroutines

@Keep
class LoadFont(private val context: Context, private val typefaces: Typefaces?, private val listener: FontLoadListener?) :
    AsyncTaskCoroutines<Void, Void, ArrayList<FontBean>?>() {

    /**
     * Nothing needs to be set up before the list is built, so this hook is left empty.
     */
    override fun onPreExecute() {}

    /**
     * The params are never read. The return type narrows the nullable result type to a non-null
     * list, which a Kotlin override is allowed to do.
     */
    override fun doInBackground(vararg params: Void?): ArrayList<FontBean> {
        // Each FontBean takes a file name, later read back as font.font to build the asset path,
        // and a family label. Entries keep the insertion order shown here, so the position of an
        // entry in the returned list is its line order below.
        val fontList = ArrayList<FontBean>()
        fontList.add(FontBean("Chivo-Black.ttf", "Chivo"))
        // Labels are not unique keys and are not derived from the file name. Here the italic Chivo
        // file gets "Chivo Black", while the line above uses "Chivo".
        fontList.add(FontBean("Chivo-BlackItalic.ttf", "Chivo Black"))
        // File names are used exactly as written, so spaces like the ones here become part of the
        // asset path ("fonts/Deathe Maach NCV.otf").
        fontList.add(FontBean("Deathe Maach NCV.otf", "DEATHE MAACH"))
        fontList.add(FontBean("LeatherfaceExpanded-pJMd.otf", "Leatherface"))
        fontList.add(FontBean("LeatherfaceExpandedItalic-oV9d.otf", "Leatherface"))
        // Several files can share one label, as with these two Oswald weights. Code that groups or
        // looks up fonts by label will therefore see more than one file per name.
        fontList.add(FontBean("Oswald-Bold.ttf", "Oswald"))
        fontList.add(FontBean("Oswald-Regular.ttf", "Oswald"))
        fontList.add(FontBean("Oswald-Stencil.ttf", "Oswald Stencil"))
        fontList.add(FontBean("airstrike.ttf", "Airstrike"))
        fontList.add(FontBean("airstrikehalf.ttf", "Airstrike"))
        fontList.add(FontBean("AvenirNextLTPro-Bold.otf", "Avenir"))
        fontList.add(FontBean("AvenirNextLTPro-BoldIt.otf", "Avenir"))
        fontList.add(FontBean("Kardust TS Condensed Bold Italic.ttf", "Kardust"))
        fontList.add(FontBean("InterceptorHalftoneItalic-Ypn4.otf", "Interceptor"))
        fontList.add(FontBean("InterceptorExpanded-n700.otf", "Interceptor"))
        fontList.add(FontBean("InterceptorHalftone-8GnJ.otf", "Interceptor"))
        fontList.add(FontBean("InterceptorExpandedItalic-1xOB.otf", "Interceptor"))
        fontList.add(FontBean("immermann.ttf", "Immermann"))
        fontList.add(FontBean("Bubblegum.ttf", "BubbleGum"))
        fontList.add(FontBean("Aero.ttf", "Aero"))
        fontList.add(FontBean("SuperMario256.ttf", "Super Mario"))
        fontList.add(FontBean("GreaseGunExpanded-rMK9.otf", "GreaseGun"))
        fontList.add(FontBean("GreaseGunItalic-KrPD.otf", "GreaseGun"))
        fontList.add(FontBean("Optimus Bold.otf", "Optimus"))
        fontList.add(FontBean("Optimus Bold Italic.otf", "Optimus"))
        fontList.add(FontBean("geoparody hv.otf", "Geoparody"))
        fontList.add(FontBean("furiosa.ttf", "Furiosa"))
        fontList.add(FontBean("furiosacondital.ttf", "Furiosa"))
        fontList.add(FontBean("ghostclan.ttf", "Ghost Clan"))
        fontList.add(FontBean("ghostclanexpandital.ttf", "Ghost Clan"))
        fontList.add(FontBean("Big_noodle_titling.ttf", "Big Noodle"))
        fontList.add(FontBean("Big_noodle_titling_oblique.ttf", "Big Noodle"))
        fontList.add(FontBean("Ubuntu-Medium.ttf", "Ubuntu"))
        fontList.add(FontBean("Ubuntu-MediumItalic.ttf", "Ubuntu"))
        fontList.add(FontBean("cs_regular.ttf", "Counter Strike"))
        fontList.add(FontBean("morise.otf", "Morise"))
        // The "&" and spaces stay literal in the path, because nothing in this class escapes or
        // changes the name.
        fontList.add(FontBean("S&S Nickson One.otf", "Nickson"))
        fontList.add(FontBean("Boogaloo-Regular.ttf", "Boogaloo"))
        fontList.add(FontBean("ArchivoBlack.otf", "Archivo Black"))
        fontList.add(FontBean("HangingTreeExpanded-2OODo.otf", "Hanging Tree"))
        fontList.add(FontBean("HangingTreeExpandedItalic-vmmX9.otf", "Hanging Tree"))
        fontList.add(FontBean("Thirddegree-gxlW4.ttf", "Third Degree"))
        fontList.add(FontBean("Indiana.otf", "Indiana"))
        fontList.add(FontBean("Indiana Italic.otf", "Indiana"))
        fontList.add(FontBean("omegaforce1_2.ttf", "Omega Force"))
        fontList.add(FontBean("omegaforcehalfital1_2.ttf", "Omega Force"))
        fontList.add(FontBean("omegaforcetwo1_2.ttf", "Omega Force"))
        fontList.add(FontBean("omegaforcetwoital1_2.ttf", "Omega Force"))
        fontList.add(FontBean("PiecesNfi-nYYM.otf", "Pieces"))
        fontList.add(FontBean("KondorExpanded-n7z1.otf", "Kondor"))
        fontList.add(FontBean("KondorExpandedItalic-1xWe.otf", "Kondor"))
        fontList.add(FontBean("BERNIERRegular-Regular.ttf", "BERNIER"))
        fontList.add(FontBean("Phenomena-Black.ttf", "Phenomena"))
        fontList.add(FontBean("Phenomena-Bold.ttf", "Phenomena"))
        fontList.add(FontBean("FascinateInline-Regular.ttf", "Fascinate"))
        fontList.add(FontBean("Turnpike.ttf", "Turnpike"))
        fontList.add(FontBean("TrajanPro-Bold.ttf", "Trajan"))
        fontList.add(FontBean("Anton-Regular.ttf", "Anton"))
        fontList.add(FontBean("Agustina.ttf", "Agustina"))
        fontList.add(FontBean("Imaki Bold.otf", "Imaki"))
        fontList.add(FontBean("Imaki Bold Italic.otf", "Imaki"))
        fontList.add(FontBean("Modusa.otf", "Modusa"))
        fontList.add(FontBean("AbrilFatface-Regular.otf", "Abril Fatface"))
        fontList.add(FontBean("Hysterix-8Wg2.ttf", "Hysterix"))
        fontList.add(FontBean("PowerChord.ttf", "Power Chord"))
        fontList.add(FontBean("RaiderCrusaderStraight-YZLj.otf", "Raider"))
        fontList.add(FontBean("RaiderCrusaderExpanded-jzyv.otf", "Raider"))
        fontList.add(FontBean("RaiderCrusaderHalftone-5ZRz.otf", "Raider"))
        fontList.add(FontBean("Recia-BoldItalic.ttf", "Recia"))
        fontList.add(FontBean("Letter Magic.ttf", "Letter Magic"))
        fontList.add(FontBean("HemogoblinStaggeredItalic-vw6L.otf", "Hemogoblin"))
        fontList.add(FontBean("HemogoblinStaggered-2o9X.otf", "Hemogoblin"))
        fontList.add(FontBean("AlfaSlabOne-Regular.ttf", "Alfa Slab"))
        fontList.add(FontBean("BratsyScriptDemoReguler-yww0Z.otf", "Bratsy Script"))
        fontList.add(FontBean("Robot Z.ttf", "Robot Z"))
        fontList.add(FontBean("Robot Z Italic.ttf", "Robot Z"))
        fontList.add(FontBean("gomarice_syouwa_retro_pop.ttf", "Syouwa"))
        fontList.add(FontBean("Retrofunkscriptpersonaluse-v6XO.otf", "Retrofunk"))
        fontList.add(FontBean("Evil Empire.otf", "Evil Empire"))
        fontList.add(FontBean("angrybirds-regular.ttf", "Angry Birds"))
        fontList.add(FontBean("RussoOne-Regular.ttf", "RussoOne"))
        fontList.add(FontBean("spartacostraight.ttf", "Spartaco"))
        fontList.add(FontBean("spartaco.ttf", "Spartaco"))
        fontList.add(FontBean("spartacohalf.ttf", "Spartaco"))
        fontList.add(FontBean("Sports World-Regular.otf", "Sports World"))
        fontList.add(FontBean("BebasNeue-Bold.otf", "Bebas Neue"))
        fontList.add(FontBean("FTY SKORZHEN NCV.otf", "SKORZHEN"))
        fontList.add(FontBean("Bangers-Regular.ttf", "Bangers"))
        fontList.add(FontBean("HaginCapsMedium-Medium.ttf", "Hagin Caps"))
        fontList.add(FontBean("Amita-Bold.ttf", "Amita"))
        fontList.add(FontBean("Newrocker-Gy5a.ttf", "New Rocker"))
        fontList.add(FontBean("LockedWindow.ttf", "Locked Window"))
        fontList.add(FontBean("Cookie.ttf", "Cookie"))
        fontList.add(FontBean("batmfa__.ttf", "Batman"))
        fontList.add(FontBean("RozhaOne-Regular.ttf", "RozhaOne"))
        // Case is kept too, so this entry resolves to "fonts/UNICORN_REGULAR.TTF" with its
        // upper-case extension. The asset must be spelled the same way.
        fontList.add(FontBean("UNICORN_REGULAR.TTF", "Unicorn"))
        fontList.add(FontBean("Coiny-Regular.ttf", "Coiny"))
        fontList.add(FontBean("Elektronik.ttf", "Elektronik"))
        fontList.add(FontBean("Elektronik Italic.otf", "Elektronik"))
        fontList.add(FontBean("CHIPFN__.TTF", "Chippewa Falls"))
        fontList.add(FontBean("BlackOpsOne-Regular.ttf", "Black OpsOne"))
        fontList.add(FontBean("Sarpanch-Black.ttf", "Sarpanch"))
        fontList.add(FontBean("Sarpanch-Bold.ttf", "Sarpanch"))
        fontList.add(FontBean("Modak-Regular.ttf", "Modak"))
        fontList.add(FontBean("concielianbreak.ttf", "Concielian"))
        fontList.add(FontBean("ForceCommander-VGOZ6.otf", "Force Commander"))
        fontList.add(FontBean("ForceCommanderItalic-ywBW2.otf", "Force Commander"))
        fontList.add(FontBean("PLANK___.TTF", "Planet Kosmos"))
        fontList.add(FontBean("RocketPopStraight-MPPr.otf", "Rocket Pop"))
        fontList.add(FontBean("RocketPop-Kmmp.otf", "Rocket Pop"))
        fontList.add(FontBean("RocketPopHalftone-B88l.otf", "Rocket Pop"))
        fontList.add(FontBean("ethnocentric rg.ttf", "Ethnocentric"))
        fontList.add(FontBean("ethnocentric rg it.ttf", "Ethnocentric"))
        fontList.add(FontBean("PressStart2P-Regular.ttf", "Press Start"))
        fontList.add(FontBean("Super_Air_Ben.ttf", "Super Air Ben"))
        fontList.add(FontBean("Wkwkwk-ZVGpJ.ttf", "Brush"))
        fontList.add(FontBean("NikkyouSans-mLKax.ttf", "Nikkyou"))
        // A name can begin with a digit. Only string concatenation happens here, so any character
        // sequence the asset folder holds can be listed.
        fontList.add(FontBean("9SYSTEMA.TTF", "Systematic"))
        fontList.add(FontBean("Space Obsessed.otf", "Space Obsessed"))
        fontList.add(FontBean("grandnational.ttf", "Grand National"))
        fontList.add(FontBean("grandnationalexpandital.ttf", "Grand National"))
        fontList.add(FontBean("Chocolate Bar Demo.otf", "Chocolate Bar"))
        fontList.add(FontBean("Splatch.ttf", "Splatch"))
        fontList.add(FontBean("Graduate-Regular.ttf", "Graduate"))
        fontList.add(FontBean("CormorantInfant-Bold.ttf", "Cormorant"))
        fontList.add(FontBean("CormorantInfant-BoldItalic.ttf", "CormorantInfant-BoldItalic"))
        fontList.add(FontBean("HuntersScript-jELVG.otf", "Hunters Script"))
        fontList.add(FontBean("clonewars2.ttf", "Clone Wars"))
        fontList.add(FontBean("Winear-Yzy72.otf", "Winear"))
        fontList.add(FontBean("Khand-Semibold.ttf", "Khand"))
        fontList.add(FontBean("mathias-bold.ttf", "Mathias"))
        fontList.add(FontBean("Westmeath.otf", "Westmeath"))
        fontList.add(FontBean("Westmeath Italic.otf", "Westmeath"))
        fontList.add(FontBean("DavaxiMukam.ttf", "Davaxi Mukam"))
        fontList.add(FontBean("mobileinfantry.ttf", "Mobile Infantry"))
        fontList.add(FontBean("mobileinfantryital.ttf", "Mobile Infantry"))
        fontList.add(FontBean("Cyberpunks.ttf", "Cyberpunks"))
        fontList.add(FontBean("Cyberpunks Italic.ttf", "Cyberpunks"))
        fontList.add(FontBean("Lobster-Regular.ttf", "Lobster"))
        fontList.add(FontBean("DenkOne-Regular.ttf", "DenkOne"))
        fontList.add(FontBean("Mignone.ttf", "Mignone"))
        fontList.add(FontBean("galacticstorm.ttf", "Galactic Storm"))
        fontList.add(FontBean("galacticstormital.ttf", "Galactic Storm"))
        fontList.add(FontBean("galacticstormhalfital.ttf", "Galactic Storm"))
        fontList.add(FontBean("Pacifico-Regular.ttf", "Pacifico"))
        fontList.add(FontBean("Black Unicorn.ttf", "Black Unicorn"))
        fontList.add(FontBean("RomesPalace2-mL1Ov.ttf", "ROME SPALACE"))
        fontList.add(FontBean("YesevaOne-Regular.ttf", "YesevaOne"))
        fontList.add(FontBean("Mission GT-R Condensed.ttf", "Mission GT-R"))
        fontList.add(FontBean("Mission GT-R Condensed Italic.ttf", "Mission GT-R"))
        fontList.add(FontBean("Komika.ttf", "Komika"))
        fontList.add(FontBean("Becker-ZVrz.ttf", "Becker"))
        fontList.add(FontBean("LuloCleanOneBold.otf", "Lulo Clean"))
        fontList.add(FontBean("weaponeer.ttf", "Weaponeer"))
        fontList.add(FontBean("Ginchiest-mLWgm.otf", "Ginchiest"))
        fontList.add(FontBean("Equestria.otf", "Equestria"))
        fontList.add(FontBean("pincoyablack.otf", "Pincoyablack"))
        fontList.add(FontBean("Comfortaa-Bold.ttf", "Comfortaa"))

        // This loop visits all 158 entries in list order, making one getFromAssets call for each.
        // The value each call returns is thrown away, so the loop has an effect only through what
        // getFromAssets does with the Typefaces instance.
        for (font in fontList) {
            // The path is "fonts/" plus the stored name, for example "fonts/Chivo-Black.ttf" for
            // the first entry. The ?. operator skips the call for every entry when typefaces is
            // null, and the loop still runs to the end.
            typefaces?.getFromAssets(context, "fonts/" + font.font)
        }
        // The same list that was built above is returned, whether or not any asset loads took
        // place.
        return fontList
    }

    /**
     * The list arrives in the nullable result type. A listener that is present always receives
     * exactly one onFontsLoaded call, with either the list or null.
     */
    override fun onPostExecute(fonts: ArrayList<FontBean>?) {
        // Because listener is a private val, the null check smart-casts it, so the call needs no
        // ?. operator. A non-null list is passed through unchanged, with the 158 entries in their
        // original order.
        if (fonts != null && listener != null) {
            listener.onFontsLoaded(fonts)
        } else if (listener != null) {
            listener.onFontsLoaded(null)
        }
    }
}
