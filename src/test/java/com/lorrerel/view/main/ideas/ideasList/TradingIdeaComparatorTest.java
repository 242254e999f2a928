/*
 * Sorts three signals with TradingIdeaComparator and checks that the newest comes first and the
 * undated one comes last.
 */
package com.lorrerel.view.main.ideas.ideasList;

import static org.junit.Assert.assertSame;

import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;

/** The trading ideas list shows the newest signal first; a signal without a date goes last. */
public class TradingIdeaComparatorTest {

    private static TradingSignalMessage signal(Long time) {
        TradingSignalMessage signal = new TradingSignalMessage();
        // A null time leaves the date unset.
        if (time != null) signal.setDate(new Date(time));
        return signal;
    }

    @Test
    public void newestFirstAndUndatedLast() {
        // At 5000 ms and 1000 ms, the recent signal sorts before the old one. The undated signal,
        // given in the middle, ends up last.
        TradingSignalMessage old = signal(1_000L), undated = signal(null), recent = signal(5_000L);
        List<TradingSignalMessage> list = new ArrayList<>(Arrays.asList(old, undated, recent));
        list.sort(new TradingIdeaComparator());
        assertSame(recent, list.get(0));
        assertSame(old, list.get(1));
        assertSame(undated, list.get(2));
    }
}
