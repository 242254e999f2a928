package com.lorrerel.view.viewTypeDelegateAdapters.indicatorSetting

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.lorrerel.colmex.R
import com.lorrerel.core.cache.DialogManager
import com.lorrerel.utils.adapter.ViewTypeDelegateAdapter
import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorParam
import com.lorrerel.utils.enums.LineWidth
import com.lorrerel.view.main.chart.proChart.indicators.EnumValue
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorBackground
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType
import com.lorrerel.view.viewTypeDelegateAdapters.marketOperation.pickFromList

// The rows of an indicator's settings; each calls onChange once it has changed its property.

/** A constant's name as a row's words: TIME_SHIFT is "Time shift". */
private fun Enum<*>.title() = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

private fun inflate(parent: ViewGroup, layoutId: Int) =
    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

/** Opens the colour picker at the colour; a picked one goes to onPick. */
private fun pickColor(color: Int, onPick: (Int) -> Unit) = DialogManager.createColorPicker {
    initialColor { color }
    onColorPicked(onPick)
}

/**
 * A number with its bounds: a typed number within min and max is taken at once, another is not,
 * and the field shows the number held again when it is left. An integer setting takes integers only.
 */
class NumberMinMaxDelegateAdapter(private val onChange: () -> Unit) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = NumberHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) = (holder as NumberHolder).bind(item as NumberMinMax)

    private inner class NumberHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.element_drawing_point, parent, false)) {
        private val field = itemView.findViewById<EditText>(R.id.edtValue)!!
        private var number: NumberMinMax? = null

        init {
            field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            field.doAfterTextChanged { text ->
                val number = number ?: return@doAfterTextChanged
                val typed: Number = (if (number.value is Int) text.toString().toIntOrNull() else text.toString().toDoubleOrNull())
                    ?: return@doAfterTextChanged
                if (typed != number.value && typed.toDouble() >= number.min.toDouble() && typed.toDouble() <= number.max.toDouble()) {
                    number.value = typed
                    onChange()
                }
            }
            field.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) number?.let { field.setText(it.value.toString()) } }
        }

        fun bind(item: NumberMinMax) {
            // Cleared first so setting the text below does not write into the previous number.
            number = null
            itemView.findViewById<TextView>(R.id.txtTitle)!!.text = item.mTitle.title()
            field.setText(item.value.toString())
            number = item
        }
    }
}

/**
 * A choice: its title and the chosen name; a tap opens the names, and the picked position is the value
 * (a moving average type's value is its type's key, which is not its position).
 */
class EnumValueDelegateAdapter(private val onChange: () -> Unit) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = inflate(parent, R.layout.element_setting_list)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val choice = item as EnumValue
        val averageType = choice.mTitle == IndicatorParam.TYPE_OF_MOV_AVG
        val chosen = if (averageType) MovingAverageType.fromKey(choice.value).ordinal else choice.value
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = choice.mTitle.title()
        holder.itemView.findViewById<TextView>(R.id.txtValue)!!.text = choice.mArrayOfString.getOrNull(chosen)
        holder.itemView.setOnClickListener {
            pickFromList(it, choice.mTitle.title(), choice.mArrayOfString, chosen) { position ->
                choice.value = if (averageType) MovingAverageType.values()[position].key else position
                onChange()
                onBindViewHolder(holder, item)
            }
        }
    }
}

/** A line's pen: its title, then its colour, width and dash style, each a tap away from its choices. */
class IndicatorPenDelegateAdapter(private val onChange: () -> Unit) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = inflate(parent, R.layout.element_indicator_pen)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val pen = item as IndicatorPen
        val changed = { onChange(); onBindViewHolder(holder, item) }
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = listOfNotNull(pen.mTitle.title(), pen.mIndex).joinToString(" ")
        holder.itemView.findViewById<View>(R.id.penColor)!!.apply {
            setBackgroundColor(pen.color)
            setOnClickListener { pickColor(pen.color) { pen.color = it; changed() } }
        }
        val widths = LineWidth.values().map { "${it.key + 1}" }
        holder.itemView.findViewById<TextView>(R.id.penWidth)!!.apply {
            text = widths[pen.lineWidth.ordinal]
            setOnClickListener { pickFromList(it, text.toString(), widths, pen.lineWidth.ordinal) { pen.lineWidth = LineWidth.values()[it]; changed() } }
        }
        val styles = DashStyle.values().map { it.title() }
        holder.itemView.findViewById<TextView>(R.id.penStyle)!!.apply {
            text = styles[pen.dashStyle.ordinal]
            setOnClickListener { pickFromList(it, text.toString(), styles, pen.dashStyle.ordinal) { pen.dashStyle = DashStyle.values()[it]; changed() } }
        }
    }
}

/** A fill: its title and a swatch of its colour; a tap opens the colour picker. */
class IndicatorBackgroundDelegateAdapter(private val onChange: () -> Unit) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = inflate(parent, R.layout.element_setting_list)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val fill = item as IndicatorBackground
        holder.itemView.findViewById<TextView>(R.id.txtTitle)!!.text = listOfNotNull(fill.mTitle.title(), fill.mIndex).joinToString(" ")
        holder.itemView.findViewById<TextView>(R.id.txtValue)!!.apply {
            text = "    "
            setBackgroundColor(fill.color)
        }
        holder.itemView.setOnClickListener { pickColor(fill.color) { fill.color = it; onChange(); onBindViewHolder(holder, item) } }
    }
}
