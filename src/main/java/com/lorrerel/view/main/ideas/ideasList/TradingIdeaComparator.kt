package com.lorrerel.view.main.ideas.ideasList

import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage

/** Orders trading signals newest first; signals without a date go last. */
class TradingIdeaComparator : Comparator<TradingSignalMessage> {
    override fun compare(first: TradingSignalMessage, second: TradingSignalMessage) =
        compareValues(second.date, first.date)
}
