package com.lorrerel.view.main.portfolioManager.growth

import com.lorrerel.core.models.processors.portfolio.PrepareGrowsFields
import com.lorrerel.view.main.portfoliogrowthchart.PortfolioGrowthChartPresenter

/** The portfolio growth table's presenter, with its chart's presenter and the table's columns. */
class PortfolioGrowthPresenter(
        private val chartPresenter: PortfolioGrowthChartPresenter,
        private val prepareGrowsFields: PrepareGrowsFields
)
