package com.lorrerel.view.main.portfolioreturns.chart

/** The portfolio returns chart's presenter. */
class PortfolioReturnsChartPresenter
