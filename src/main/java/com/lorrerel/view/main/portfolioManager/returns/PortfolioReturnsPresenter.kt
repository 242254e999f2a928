package com.lorrerel.view.main.portfolioManager.returns

import android.content.Context
import com.lorrerel.core.models.processors.portfolio.PortfolioReturnRowBuilder
import com.lorrerel.view.main.portfolioreturns.chart.PortfolioReturnsChartPresenter

/** The portfolio returns list's presenter, with its chart's presenter and the rows' builder. */
class PortfolioReturnsPresenter(
        private val context: Context,
        private val chartPresenter: PortfolioReturnsChartPresenter,
        private val rowBuilder: PortfolioReturnRowBuilder
)
