package com.lorrerel.view.main.chart.menu.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.lorrerel.colmex.R
import com.lorrerel.mvp.BaseMvpFragment
import com.lorrerel.view.main.chart.chartMenu.template.TemplatePresenter
import org.koin.androidx.scope.currentScope

/**
 * The chart's templates beside the chart (its side menu's CHART_TEMPLATE): the chart as it is saved
 * under the typed name, and a press on a saved template puts its indicators and drawings on the chart;
 * its delete button (`btnDelete`) removes it.
 */
class TemplateFragment : BaseMvpFragment<TemplateView, TemplatePresenter>(), TemplateView {
    override val presenter: TemplatePresenter by lazy { (getCurrentActivity() as LifecycleOwner).currentScope.get<TemplatePresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chart_templates, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnSaveTemplate)!!.setOnClickListener {
            presenter.saveTemplate(view.findViewById<EditText>(R.id.edtTemplateName)!!.text.toString())
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun updateAllList() {
        val list = view?.findViewById<LinearLayout>(R.id.templateList) ?: return
        list.removeAllViews()
        presenter.templates.forEach { template ->
            list.addView(layoutInflater.inflate(R.layout.element_indicator, list, false).apply {
                findViewById<TextView>(R.id.txtTitle)!!.text = template.name
                findViewById<View>(R.id.btnAdd)!!.isVisible = false
                findViewById<View>(R.id.btnEdit)!!.isVisible = false
                findViewById<View>(R.id.btnDelete)!!.setOnClickListener { presenter.removeTemplate(template) }
                setOnClickListener { presenter.applyTemplate(template) }
            })
        }
    }
}
