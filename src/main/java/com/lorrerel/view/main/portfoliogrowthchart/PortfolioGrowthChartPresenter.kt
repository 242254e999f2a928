package com.lorrerel.view.main.portfoliogrowthchart

/** The portfolio growth chart's presenter. */
class PortfolioGrowthChartPresenter
