package com.lorrerel.view.main.chart.chartMenu.template

import android.content.Context
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.view.main.chart.ChartPresenter
import com.lorrerel.view.main.chart.menu.template.TemplateView
import com.lorrerel.view.main.chart.proChart.ChartTemplate

/**
 * Chart templates: the current chart's windows saved under a name, and saved templates applied to
 * the chart again or deleted. The chart's settings store them, one file per name.
 */
class TemplatePresenter(private val context: Context, private val chartPresenter: ChartPresenter) :
    BaseMvpPresenterImpl<TemplateView>() {

    var templates: List<ChartTemplate> = emptyList()
        private set

    override fun attachView(view: TemplateView) {
        super.attachView(view)
        loadTemplates()
    }

    fun loadTemplates() {
        templates = chartPresenter.settings?.restoreTemplates() ?: emptyList()
        view?.updateAllList()
    }

    /** Saves the chart as it is now; a blank name gets a numbered default one that no saved template has. */
    fun saveTemplate(name: String) {
        val settings = chartPresenter.settings ?: return
        val templateName = name.trim().ifEmpty {
            generateSequence(templates.size + 1) { it + 1 }.map { context.getString(R.string.chart_template_default_name, it) }
                .first { default -> templates.none { it.name == default } }
        }
        settings.saveTemplate(ChartTemplate(templateName, chartPresenter.currentWindows()))
        settings.currentTemplateName = templateName
        loadTemplates()
    }

    /** Puts the template on the chart, which the closed side menu then leaves its full width. */
    fun applyTemplate(template: ChartTemplate) {
        chartPresenter.applyWindows(template.windows)
        chartPresenter.settings?.currentTemplateName = template.name
        view?.updateAllList()
        chartPresenter.view?.closeSideMenu()
    }

    fun removeTemplate(template: ChartTemplate) {
        val settings = chartPresenter.settings ?: return
        settings.removeTemplate(template)
        if (settings.currentTemplateName == template.name) settings.currentTemplateName = ""
        loadTemplates()
    }
}
