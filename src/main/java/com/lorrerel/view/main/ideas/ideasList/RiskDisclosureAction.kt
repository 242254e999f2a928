package com.lorrerel.view.main.ideas.ideasList

import com.lorrerel.core.managers.events.EventBus
import com.lorrerel.profinanceapi.events2.TradingIdeaRiskDisclosureAcceptEvent
import com.lorrerel.profinanceapi.pfix.messages.TradingSystemMessage
import com.lorrerel.view.customViews.closequantity.DialogConfirmation
import com.lorrerel.view.customViews.closequantity.IDialog

/**
 * A trading system's risk disclosure, to accept before its ideas are used: accepting is posted as
 * [TradingIdeaRiskDisclosureAcceptEvent], declining leaves the ideas screen.
 */
class RiskDisclosureAction(ts: TradingSystemMessage, mIdeaPresenter: IdeasPresenter) : IDialog by DialogConfirmation({
    it.setTitle { ts.name.orEmpty() }
    it.setMessage { ts.description.orEmpty() }
    it.setOnOk { EventBus.post(TradingIdeaRiskDisclosureAcceptEvent((ts.tradingSystemId ?: 0).toLong())) }
    it.setOnCancel { mIdeaPresenter.backPress() }
})
