/*
 * Turns an AppCompatEditText into a field for numeric entry: the key listener admits only digits,
 * minus, comma and dot, and one InputFilterNumber holds the sign, separator, range and precision
 * settings that the public properties read and write. Each property setter changes that shared
 * filter and reinstalls it through setInputFilters, which keeps it as the last filter. When focus
 * leaves, onFocusChanged changes the separator to the locale's own, turns an empty field into zero
 * and clamps the value into range with correctNumber. It then posts a step that moves the caret to
 * the end. The Done action and the back key both pass the current text to an optional listener.
 */
package com.lorrerel.view.customViews

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.lorrerel.R
import com.lorrerel.utils.extensions.format
import com.lorrerel.utils.extensions.getBigDecimal
import com.lorrerel.utils.filters.InputFilterNumber
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

class NumberInputText : androidx.appcompat.widget.AppCompatEditText {

    interface EditTextImeBackListener {
        fun onImeBack(ctrl: NumberInputText, text:String)
    }

    private var mOnImeBack: EditTextImeBackListener? = null

    /**
     * Read only in the step posted by onFocusChanged; while true, the caret goes after the last
     * character.
     */
    private var isCursorToEnd: Boolean = true
    /**
     * Parsed again from the current text on every read.
     */
    val number: BigDecimal
        get() = text.toString().getBigDecimal()

    /** The number [text] stands for in this field (see getBigDecimal). */
    fun parseNumber(text: String): BigDecimal = text.getBigDecimal()


    constructor(context: Context) : super(context) {
        // Each constructor sets the val from the default locale's decimal separator; the filter
        // initializer has already run before any constructor body, so init always finds a filter.
        numberSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        numberSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        numberSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        init(attrs)
    }

    private val numberSeparator: Char
    private var filter: InputFilterNumber = InputFilterNumber()

    private fun init(attrs: AttributeSet?) {
        keyListener = DigitsKeyListener.getInstance("-0123456789,.")
        // setRawInputType picks the numeric keyboard without replacing the DigitsKeyListener set
        // just above.
        setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
        setInputFilters(arrayOf<InputFilter>(filter))
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.NumberInputText)

            // hasValue leaves a setting at the filter's default when the attribute is absent;
            // index 3 is read as the minimum and index 2 as the maximum.
            if (a.hasValue(0))
                allowNumberSeparator = a.getBoolean(0, allowNumberSeparator)
            if (a.hasValue(1))
                allowNegativeNumber = a.getBoolean(1, allowNegativeNumber)
            if (a.hasValue(3))
                // A Float widened to Double keeps its binary error, e.g. 0.1f becomes
                // 0.10000000149011612.
                minNumber = a.getFloat(3, -Float.MAX_VALUE).toDouble()
            if (a.hasValue(2))
                maxNumber = a.getFloat(2, Float.MAX_VALUE).toDouble()
            if (a.hasValue(4))
                precision = a.getInteger(4, precision)
            a.recycle()
        }
    }

    var allowNegativeNumber: Boolean
        get() = filter.allowNegativeNumber
        set(allow) {
            // Writing the setting and then reinstalling the filter also drops any other exact
            // InputFilterNumber; the other setters do the same.
            filter.allowNegativeNumber = allow
            setInputFilters(arrayOf<InputFilter>(filter))
        }

    var allowNumberSeparator: Boolean
        get() = filter.allowNumberSeparator
        set(allow) {
            filter.allowNumberSeparator = allow
            setInputFilters(arrayOf<InputFilter>(filter))
        }

    var maxNumber: Double
        get() = filter.maxNumber
        set(max) {
            filter.maxNumber = max
            setInputFilters(arrayOf<InputFilter>(filter))
        }

    var minNumber: Double
        get() = filter.minNumber
        set(min) {
            filter.minNumber = min
            setInputFilters(arrayOf<InputFilter>(filter))
        }

    var precision: Int
        get() = filter.precision
        set(precision) {
            filter.precision = precision
            setInputFilters(arrayOf<InputFilter>(filter))
        }

    private fun checkNumberDot(b: Boolean) {
        if (b) {
            // With ',' as the separator, "1.5" becomes "1,5"; with any other separator the text is
            // left as is.
            when (numberSeparator) {
                ',' -> setText(text.toString().replace(".", numberSeparator.toString()))
                '.' -> setText(text.toString().replace(",", numberSeparator.toString()))
            }
        }
    }

    private fun checkFilterMinMax(b: Boolean){
        val number = text.toString().getBigDecimal()
        // BigDecimal is built from the Double's string, so 100.0 becomes 100.0 and not a long
        // binary expansion.
        val min = BigDecimal(filter.minNumber.toString())
        val max = BigDecimal(filter.maxNumber.toString())
        if(b){
            if (number<min || number>max) {
                // Example with range 0..100: "150" is clamped to 100, then formatted with
                // precision decimals, or with none if separators are off.
                setText(correctNumber(text.toString()).format(if (allowNumberSeparator) precision else 0))
            }
        }
    }

    private fun checkEmptyValue(b: Boolean) {
        if(b) {
            // A lone "-" counts as empty and becomes zero, with one decimal only when separators
            // are allowed.
            if (text.toString().isBlank() || text.toString() == "-") {
                    setText(0.0.format(if (allowNumberSeparator) 1 else 0))
                }
        }
    }

    internal fun correctNumber(enterValue: String): BigDecimal {
        var number = enterValue.getBigDecimal()
        val min = BigDecimal(this.minNumber.toString())
        val max = BigDecimal(this.maxNumber.toString())
        // The minimum is tested first. With range 0..10, "-3" gives 0, "12" gives 10 and "5" is
        // returned unchanged.
        if(number<min)
            number = min
        else if (number>max)
            number = max
        return number
    }



    // Filters are only applied through setInputFilters, which keeps the number filter last
    override fun setFilters(filters: Array<out InputFilter>?) {

    }

    fun setInputFilters(filters: Array<InputFilter>) {
        // Only the first InputFilterNumber in the argument is taken; if there is none, the current
        // filter stays.
        for (filter1 in filters)
            if (filter1 is InputFilterNumber) {
                this.filter = filter1
                break
            }
        val fitl = ArrayList<InputFilter>()
        for (filter in getFilters())
            // Exact class match, so subclasses of InputFilterNumber already installed are kept
            // beside the new one.
            if (filter.javaClass != InputFilterNumber::class.java)
                fitl.add(filter)
        // Calls super directly, because this class's setFilters override does nothing.
        super.setFilters(fitl.toTypedArray() + this.filter)

    }



    override fun onEditorAction(actionCode: Int) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            // The listener sees the text before the base class handles the action.
            if (mOnImeBack != null) mOnImeBack!!.onImeBack(this, this.text.toString())
        }
        super.onEditorAction(actionCode)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Fires on key release, before the IME consumes the back key; the super result is
        // returned, so the event is not consumed here.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (mOnImeBack != null) this.mOnImeBack!!.onImeBack(this, text.toString())
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setOnEditTextImeBackListener(listener: EditTextImeBackListener) {
        this.mOnImeBack = listener
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        this.isCursorVisible=false
        checkNumberDot(!focused)
        // The empty check runs before clamping, so with a minimum of 5 a blank field becomes 0 and
        // then 5.
        checkEmptyValue(!focused)
        checkFilterMinMax(!focused)
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Posted so the selection and caret return only after focus handling and any setText above
        // have finished.
        post {
            if (isCursorToEnd)
                setSelection(text?.length ?: 0)
            this.isCursorVisible=true
        }
    }

}
