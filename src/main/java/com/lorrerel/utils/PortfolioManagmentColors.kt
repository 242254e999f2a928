/*
 * Gives each symbol a stable color from a theme-defined palette, and a theme attribute color when
 * no symbol is given. This singleton caches the palette after the first read, along with the
 * symbol-to-color map. Colors therefore persist across calls and are not refreshed if the theme
 * changes.
 */
package com.lorrerel.utils

import android.content.Context
import android.graphics.Color
import com.lorrerel.colmex.R
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.utils.extensions.getColorFromAttr

object PortfolioManagmentColors {

    private var colors: Array<Int>? = null

    private val colorSymbolScheme = mutableMapOf<SymbolID, Int>()
    private var currentColorIndex = 0

    fun getColor(context: Context, symbolID: SymbolID?): Int {
        if (symbolID == null) {
            return context.getColorFromAttr(R.attr.color_portfolio_cache)
        }

        @Suppress("LocalVariableName", "SpellCheckingInspection")
        if (colors == null) {
            val ta = context.theme.obtainStyledAttributes(intArrayOf(R.attr.color_portfolio_colors_array))
            colors = ta.getTextArray(0).map { Color.parseColor(it.toString()) }.toTypedArray()
            ta.recycle()
        }

        // Each new symbol takes the next palette color, wrapping around at the end
        colors
            ?.let { palette ->
                if (!colorSymbolScheme.containsKey(symbolID))
                    colorSymbolScheme[symbolID] = palette[currentColorIndex].also {
                        // The index advances modulo the palette size. With a palette of 3, the
                        // fourth new symbol gets index 0 again.
                        currentColorIndex = ++currentColorIndex % palette.size
                    }
            }

        return colorSymbolScheme[symbolID] ?: Color.GRAY
    }
}
