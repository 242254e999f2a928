/*
 * Builds a login input row from an inflated layout holding an icon, an EditText and two separator
 * views, and configures it from XML attributes. The two-argument constructor inflates the layout,
 * applies the attributes through init, exposes the EditText as inputTextField and registers itself
 * as its focus listener. On each focus change, the row background is swapped and the icon, text,
 * hint and separators are tinted with the active or passive color.
 */
package com.lorrerel.view.customViews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorrerel.R.styleable as StyleableAttrs
import com.lorrerel.colmex.R
import com.lorrerel.utils.extensions.themeColor
import kotlinx.android.synthetic.main.custom_login_field.view.*

class CustomLoginField : ConstraintLayout, View.OnFocusChangeListener {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the inflated children part of this layout, so edText,
        // imgIcon and the other synthetic references resolve; init must run after this.
        inflater.inflate(R.layout.custom_login_field, this, true)

        init(attrs)
        inputTextField = edText
        edText.onFocusChangeListener = this
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Loaded lazily, so each drawable is first fetched on the first focus change that needs it.
    private val unselectedFieldBackground by lazy { ContextCompat.getDrawable(context, R.drawable.login_edittext_background) }
    private val selectedFieldBackground by lazy { ContextCompat.getDrawable(context, R.drawable.login_edittext_background_selected) }

    private fun setFieldBackground(view : View, hasFocus: Boolean) {
        if (hasFocus) view.background = selectedFieldBackground else view.background = unselectedFieldBackground
    }

    // Property initializers run before the secondary constructor body, so these theme defaults are
    // set first and init can then replace them with XML colors.
    private var activeColor = context.themeColor(R.attr.color_default_blue)
    private var passiveColor = context.themeColor(R.attr.color_default_neutral)

    // The getter ignores the backing field and returns the EditText's current hint.
    var hint: String = ""
        get() = edText.hint.toString()
        set(value) {
            field = value
            edText.hint = value
        }

    private fun init(attr: AttributeSet) {
        val a = context.obtainStyledAttributes(attr, StyleableAttrs.CustomLoginField)

        if (a.hasValue(StyleableAttrs.CustomLoginField_cloginfield_hint)) {
            edText.hint = a.getString(StyleableAttrs.CustomLoginField_cloginfield_hint)
        }



        if (a.hasValue(StyleableAttrs.CustomLoginField_cloginfield_icon)) {
            imgIcon.setImageResource(a.getResourceId(StyleableAttrs.CustomLoginField_cloginfield_icon, R.drawable.ic_login))
        }

        if (a.hasValue(StyleableAttrs.CustomLoginField_cloginfield_textSize)) {
            // getDimension already yields pixels, so the size is applied in PX units to avoid
            // scaling it again.
            edText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(StyleableAttrs.CustomLoginField_cloginfield_textSize, 14f))
        }

        if (a.hasValue(StyleableAttrs.CustomLoginField_cloginfield_inputType)) {
            edText.inputType = a.getInt(StyleableAttrs.CustomLoginField_cloginfield_inputType, 0)
        }

        if (a.hasValue(StyleableAttrs.CustomLoginField_cloginfield_activeColor)) {
            activeColor = a.getColor(StyleableAttrs.CustomLoginField_cloginfield_activeColor, context.themeColor(R.attr.color_default_blue))
        }

        if (a.hasValue(StyleableAttrs.CustomLoginField_cloginfield_passiveColor)) {
            passiveColor = a.getColor(StyleableAttrs.CustomLoginField_cloginfield_passiveColor, context.themeColor(R.attr.color_default_neutral))
        }

        if (a.hasValue(StyleableAttrs.CustomLoginField_cloginfield_id)) {
            // Gives the inner EditText the XML id, so it can be found by that id.
            edText.id = a.getResourceId(StyleableAttrs.CustomLoginField_cloginfield_id, 0)
        }


        // Returns the TypedArray; no attribute may be read from it after this.
        a.recycle()
    }

    // Assigned only by the two-argument constructor.
    lateinit var inputTextField : EditText

    // Like hint, the getter reads the EditText's live text, not the stored field.
    var text : String = ""
        get() = edText.text.toString()
        set(value) {
            field = value
            edText.setText(value)
        }

    private fun setPasswordColor(color: Int) {
        imgIcon.setColorFilter(color)
        edText.setTextColor(color)
        edText.setHintTextColor(color)
        sepBottom.backgroundTintList = ColorStateList.valueOf(color)
        sepTop.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun clear() {
        edText.setText("")
    }

    // Gaining focus shows the selected drawable and activeColor; losing it restores the plain
    // drawable and passiveColor.
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        setFieldBackground(rootPasswordField, hasFocus)
        setPasswordColor(if (hasFocus) activeColor else passiveColor)
    }
}
