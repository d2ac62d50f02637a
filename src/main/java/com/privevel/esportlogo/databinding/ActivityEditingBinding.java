/*
 * Holds the views of the editing screen in final fields, filled once by the constructor and never
 * changed. Constructor parameters follow the layout's view ids, while many fields carry other
 * names, so a caller must use the field name, not the id; the constructor body is the one place
 * that shows which view lands in which field. getRoot gives the outer ConstraintLayout that an
 * activity sets as its content.
 */
package com.privevel.esportlogo.databinding;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.privevel.esportlogo.sticker.ADrawViewNew;
import com.privevel.esportlogo.support.color.ColorPickerViewKt;
import com.privevel.esportlogo.support.view.ViewFlipperTabs;

/**
 * Views of layout activity_editing, built by BindingDispatcher kind 20. Fields carry the names the
 * callers read; the ADrawViewNew is read under four names.
 */
public final class ActivityEditingBinding {
    /**
     * The outer layout; getRoot returns this same field.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Holds the view passed as bottomColorPickerLayout.
     */
    public final ConstraintLayout gradientPanel;
    public final LinearLayout bottomTabLayout;
    public final MaterialButton buttonBack;
    /**
     * The background colour, gradient and image buttons, from buttonBackgroundColor,
     * buttonBackgroundGradient and buttonBackgroundImage.
     */
    public final MaterialButton backgroundColorButton;
    public final MaterialButton backgroundGradientButton;
    public final MaterialButton backgroundImageButton;
    public final MaterialButton buttonBackgroundTab;
    /**
     * The four close controls are ShapeableImageViews, not MaterialButtons.
     */
    public final ShapeableImageView buttonCloseBackground;
    public final ShapeableImageView buttonCloseColorPicker;
    public final ShapeableImageView buttonCloseOutline;
    public final ShapeableImageView buttonCloseTextTab;
    public final MaterialButton buttonDone;
    public final MaterialButton buttonEdit;
    /**
     * The text gradient pair, from buttonGradientEnd and buttonGradientStart; the outline pair has
     * its own fields below.
     */
    public final MaterialButton textGradientEnd;
    public final MaterialButton textGradientStart;
    public final MaterialButtonToggleGroup buttonGroupBackground;
    public final MaterialButtonToggleGroup buttonGroupOutline;
    public final MaterialButton outlineGradientEnd;
    public final MaterialButton outlineGradientStart;
    /**
     * subMenuFirstButton and subMenuSecondButton hold the views passed as buttonOutlineColor and
     * buttonOutlineGradient.
     */
    public final MaterialButton subMenuFirstButton;
    public final MaterialButton subMenuSecondButton;
    public final MaterialButton buttonOutlineTab;
    public final MaterialButton btnSwap;
    /**
     * textColorButton, textGradientButton and textFontButton hold buttonTextColor,
     * buttonTextColorGradient and buttonTextFont.
     */
    public final MaterialButton textColorButton;
    public final MaterialButton textGradientButton;
    /**
     * The numbered text panel buttons come from the text tool buttons: 2 is stroke, 4 curve, 5
     * letter spacing, 6 rotate and 7 edit.
     */
    public final MaterialButton textPanel4Button;
    public final MaterialButton textPanel7Button;
    public final MaterialButton textFontButton;
    public final MaterialButton textPanel5Button;
    public final MaterialButton textPanel6Button;
    public final MaterialButton textPanel2Button;
    public final MaterialButton buttonTextTab;
    public final ADrawViewNew drawView;
    /**
     * imgDownload and imgMore are MaterialButtons, kept under their id names.
     */
    public final MaterialButton imgDownload;
    public final MaterialButton imgMore;
    public final AppCompatImageView imageViewPro;
    public final FrameLayout layoutAds;
    public final ConstraintLayout layoutProgress;
    public final LinearLayout layoutShareTo;
    public final RecyclerView rcBackgroundColor;
    public final RecyclerView rcTextExtraColor;
    public final RecyclerView rcTextFonts;
    /**
     * outlineColorList, outlineGradientColorList, textColorList and strokeColorList hold
     * rcOutlineColor, rcOutlineGradientColor, rcViewTextColor and rcTextStrokeColor; the rc-named
     * fields keep their id names.
     */
    public final RecyclerView outlineColorList;
    public final RecyclerView outlineGradientColorList;
    public final RecyclerView textColorList;
    public final RecyclerView rcViewGradient;
    public final RecyclerView strokeColorList;
    /**
     * A Slider, filled from sliderBackgroundGradientAngle.
     */
    public final Slider backgroundGradientLayout;
    public final Slider sliderOutlineGradientAngle;
    public final Slider sliderOutlineSize;
    public final Slider sliderTextCurve;
    /**
     * The text gradient angle slider, from sliderTextGradientAngle.
     */
    public final Slider textGradientAngleSlider;
    public final Slider sliderTextLetterSpacing;
    public final Slider sliderTextRotation;
    public final Slider sliderTextStrokeWidth;
    /**
     * A switch, filled from switchBackgroundGradient.
     */
    public final SwitchMaterial backgroundGradientLabel;
    /**
     * textItemsList and textItemsContainer hold the views passed as scrollTagEdit and tagEditItem.
     */
    public final HorizontalScrollView textItemsList;
    public final LinearLayout textItemsContainer;
    /**
     * The loading text, from textViewLoading; colorSlider is the colour picker view passed as
     * colorPickerView.
     */
    public final AppCompatTextView textProgress;
    public final ColorPickerViewKt colorSlider;
    /**
     * subMenuFlipper is the view passed as mainViewFlipperOutline, and textPanelFlipper is
     * viewFlipperTextTabs.
     */
    public final ViewFlipper subMenuFlipper;
    /**
     * The only flipper kept under its id name, and typed ViewFlipperTabs rather than ViewFlipper.
     */
    public final ViewFlipperTabs mainViewFlipperTabs;
    public final ViewFlipper textPanelFlipper;

    /**
     * Every parameter is stored unchanged. Callers must keep this exact order, because many
     * neighbouring parameters share a type, such as the long runs of MaterialButton and
     * RecyclerView, so a swap would still compile but put views in the wrong fields.
     */
    public ActivityEditingBinding(ConstraintLayout rootLayout, ConstraintLayout bottomColorPickerLayout,
            LinearLayout bottomTabLayout, MaterialButton buttonBack, MaterialButton buttonBackgroundColor,
            MaterialButton buttonBackgroundGradient, MaterialButton buttonBackgroundImage,
            MaterialButton buttonBackgroundTab, ShapeableImageView buttonCloseBackground,
            ShapeableImageView buttonCloseColorPicker, ShapeableImageView buttonCloseOutline,
            ShapeableImageView buttonCloseTextTab, MaterialButton buttonDone, MaterialButton buttonEdit,
            MaterialButton buttonGradientEnd, MaterialButton buttonGradientStart,
            MaterialButtonToggleGroup buttonGroupBackground, MaterialButtonToggleGroup buttonGroupOutline,
            MaterialButton buttonOutlineGradientEnd, MaterialButton buttonOutlineGradientStart,
            MaterialButton buttonOutlineColor, MaterialButton buttonOutlineGradient,
            MaterialButton buttonOutlineTab, MaterialButton btnSwap, MaterialButton buttonTextColor,
            MaterialButton buttonTextColorGradient, MaterialButton buttonTextCurve,
            MaterialButton buttonTextEdit, MaterialButton buttonTextFont,
            MaterialButton buttonTextLetterSpacing, MaterialButton buttonTextRotate,
            MaterialButton buttonTextStroke, MaterialButton buttonTextTab, ADrawViewNew drawView,
            MaterialButton imgDownload, MaterialButton imgMore, AppCompatImageView imageViewPro,
            FrameLayout layoutAds, ConstraintLayout layoutProgress, LinearLayout layoutShareTo,
            RecyclerView rcBackgroundColor, RecyclerView rcTextExtraColor, RecyclerView rcTextFonts,
            RecyclerView rcOutlineColor, RecyclerView rcOutlineGradientColor, RecyclerView rcViewTextColor,
            RecyclerView rcViewGradient, RecyclerView rcTextStrokeColor,
            Slider sliderBackgroundGradientAngle, Slider sliderOutlineGradientAngle,
            Slider sliderOutlineSize, Slider sliderTextCurve, Slider sliderTextGradientAngle,
            Slider sliderTextLetterSpacing, Slider sliderTextRotation, Slider sliderTextStrokeWidth,
            SwitchMaterial switchBackgroundGradient, HorizontalScrollView scrollTagEdit,
            LinearLayout tagEditItem, AppCompatTextView textViewLoading, ColorPickerViewKt colorPickerView,
            ViewFlipper mainViewFlipperOutline, ViewFlipperTabs mainViewFlipperTabs,
            ViewFlipper viewFlipperTextTabs) {
        // Assignments follow parameter order, so the field for a given parameter sits at the same
        // place in this list.
        this.rootLayout = rootLayout;
        this.gradientPanel = bottomColorPickerLayout;
        this.bottomTabLayout = bottomTabLayout;
        this.buttonBack = buttonBack;
        this.backgroundColorButton = buttonBackgroundColor;
        this.backgroundGradientButton = buttonBackgroundGradient;
        this.backgroundImageButton = buttonBackgroundImage;
        this.buttonBackgroundTab = buttonBackgroundTab;
        this.buttonCloseBackground = buttonCloseBackground;
        this.buttonCloseColorPicker = buttonCloseColorPicker;
        this.buttonCloseOutline = buttonCloseOutline;
        this.buttonCloseTextTab = buttonCloseTextTab;
        this.buttonDone = buttonDone;
        this.buttonEdit = buttonEdit;
        this.textGradientEnd = buttonGradientEnd;
        this.textGradientStart = buttonGradientStart;
        this.buttonGroupBackground = buttonGroupBackground;
        this.buttonGroupOutline = buttonGroupOutline;
        this.outlineGradientEnd = buttonOutlineGradientEnd;
        this.outlineGradientStart = buttonOutlineGradientStart;
        this.subMenuFirstButton = buttonOutlineColor;
        this.subMenuSecondButton = buttonOutlineGradient;
        this.buttonOutlineTab = buttonOutlineTab;
        this.btnSwap = btnSwap;
        this.textColorButton = buttonTextColor;
        this.textGradientButton = buttonTextColorGradient;
        this.textPanel4Button = buttonTextCurve;
        this.textPanel7Button = buttonTextEdit;
        this.textFontButton = buttonTextFont;
        this.textPanel5Button = buttonTextLetterSpacing;
        this.textPanel6Button = buttonTextRotate;
        this.textPanel2Button = buttonTextStroke;
        this.buttonTextTab = buttonTextTab;
        this.drawView = drawView;
        this.imgDownload = imgDownload;
        this.imgMore = imgMore;
        this.imageViewPro = imageViewPro;
        this.layoutAds = layoutAds;
        this.layoutProgress = layoutProgress;
        this.layoutShareTo = layoutShareTo;
        this.rcBackgroundColor = rcBackgroundColor;
        this.rcTextExtraColor = rcTextExtraColor;
        this.rcTextFonts = rcTextFonts;
        this.outlineColorList = rcOutlineColor;
        this.outlineGradientColorList = rcOutlineGradientColor;
        this.textColorList = rcViewTextColor;
        this.rcViewGradient = rcViewGradient;
        this.strokeColorList = rcTextStrokeColor;
        this.backgroundGradientLayout = sliderBackgroundGradientAngle;
        this.sliderOutlineGradientAngle = sliderOutlineGradientAngle;
        this.sliderOutlineSize = sliderOutlineSize;
        this.sliderTextCurve = sliderTextCurve;
        this.textGradientAngleSlider = sliderTextGradientAngle;
        this.sliderTextLetterSpacing = sliderTextLetterSpacing;
        this.sliderTextRotation = sliderTextRotation;
        this.sliderTextStrokeWidth = sliderTextStrokeWidth;
        this.backgroundGradientLabel = switchBackgroundGradient;
        this.textItemsList = scrollTagEdit;
        this.textItemsContainer = tagEditItem;
        this.textProgress = textViewLoading;
        this.colorSlider = colorPickerView;
        this.subMenuFlipper = mainViewFlipperOutline;
        this.mainViewFlipperTabs = mainViewFlipperTabs;
        this.textPanelFlipper = viewFlipperTextTabs;
    }

    /**
     * The same view that was passed first to the constructor.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
