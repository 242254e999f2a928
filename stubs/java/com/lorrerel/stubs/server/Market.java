// Stand-in for the trading server: the market of its instruments. Prices move by a
// seeded random walk on each tick; the market keeps each instrument's quote, minute and day bars
// for the chart, a level 2 book around the price and the tape of recent trades.
package com.lorrerel.stubs.server;

import com.lorrerel.stubs.server.StubData.InstrumentData;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Market {
    static final long MINUTE = 60_000L, DAY = 86_400_000L;
    private static final int MINUTE_BARS = 3 * 1440, DAY_BARS = 365, TAPE = 50;

    public interface Listener {
        void onQuote(Quote quote);
    }

    public static final class Quote {
        public final InstrumentData instrument;
        public double bid, ask, last, open, high, low, close, volume;
        /** The previous day's close (the day's open is its day bar's open). */
        public double prevClose;
        public long lastSize, time;

        Quote(InstrumentData instrument) {
            this.instrument = instrument;
        }

        public double mid() {
            return (bid + ask) / 2;
        }

        synchronized Quote copy() {
            Quote q = new Quote(instrument);
            q.bid = bid; q.ask = ask; q.last = last; q.open = open; q.high = high; q.low = low;
            q.close = close; q.volume = volume; q.lastSize = lastSize; q.time = time; q.prevClose = prevClose;
            return q;
        }
    }

    /** One bar of the chart: time is the bar's start. */
    public static final class Bar {
        public final long time;
        public double open, high, low, close, volume;
        /** The trades (price changes) the bar holds. */
        public long ticks;

        Bar(long time, double price) {
            this.time = time;
            open = high = low = close = price;
        }

        void add(double price, double size) {
            high = Math.max(high, price);
            low = Math.min(low, price);
            close = price;
            volume += size;
        }
    }

    public static final class Trade {
        public final long time;
        public final double price;
        public final long size;
        /** 0 buy (at the ask), 1 sell (at the bid), as the app's order sides. */
        public final int side;

        Trade(long time, double price, long size, int side) {
            this.time = time; this.price = price; this.size = size; this.side = side;
        }
    }

    public static final class Level {
        public final double price;
        public final long size;

        Level(double price, long size) {
            this.price = price; this.size = size;
        }
    }

    private final Map<Integer, Quote> quotes = new LinkedHashMap<>();
    private final Map<Integer, List<Bar>> minuteBars = new LinkedHashMap<>();
    private final Map<Integer, List<Bar>> dayBars = new LinkedHashMap<>();
    private final Map<Integer, Deque<Trade>> tapes = new LinkedHashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Random random;

    public Market(List<InstrumentData> instruments, long seed, long now) {
        random = new Random(seed);
        for (InstrumentData i : instruments) {
            Quote q = new Quote(i);
            setPrice(q, i.price);
            q.open = q.high = q.low = q.close = q.last;
            q.time = now;
            quotes.put(i.id, q);
            minuteBars.put(i.id, pastBars(i, now - now % MINUTE, MINUTE, MINUTE_BARS, 1));
            dayBars.put(i.id, pastBars(i, now - now % DAY, DAY, DAY_BARS, Math.sqrt(1440)));
            List<Bar> days = dayBars.get(i.id);
            q.open = days.get(days.size() - 1).open;
            q.prevClose = days.get(days.size() - 2).close;
            tapes.put(i.id, new ArrayDeque<>());
        }
    }

    public void addListener(Listener l) {
        listeners.add(l);
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    public List<InstrumentData> instruments() {
        List<InstrumentData> list = new ArrayList<>();
        for (Quote q : quotes.values()) list.add(q.instrument);
        return list;
    }

    /** A copy of the instrument's current quote, or null for an unknown instrument. */
    public Quote quote(int instrumentId) {
        Quote q = quotes.get(instrumentId);
        return q == null ? null : q.copy();
    }

    /** Moves every price one step and tells the listeners. */
    public void tick(long now) {
        for (Quote q : quotes.values()) {
            InstrumentData i = q.instrument;
            synchronized (q) {
                int side = random.nextBoolean() ? 0 : 1;
                setPrice(q, q.mid() * (1 + random.nextGaussian() * i.volatility));
                q.lastSize = 1 + random.nextInt(20);
                q.last = side == 0 ? q.ask : q.bid;
                q.high = Math.max(q.high, q.last);
                q.low = Math.min(q.low, q.last);
                q.volume += q.lastSize;
                q.time = now;
                record(i.id, q.last, q.lastSize, side, now);
            }
        }
        for (Quote q : quotes.values()) tell(q.copy());
    }

    /** Sets the price by hand (tests, or a person driving the stand-in): bid at price, ask a spread above. */
    public void setBid(int instrumentId, double bid, long now) {
        Quote q = quotes.get(instrumentId);
        synchronized (q) {
            setPrice(q, bid + q.instrument.spreadTicks * q.instrument.tick / 2);
            q.time = now;
        }
        tell(q.copy());
    }

    /** A listener that fails doesn't stop the others, nor the ticker. */
    private void tell(Quote q) {
        for (Listener l : listeners) {
            try {
                l.onQuote(q);
            } catch (RuntimeException e) {
                System.err.println("stub server: quote listener failed: " + e);
            }
        }
    }

    /**
     * Bars of period (a whole number of minutes, or of days from one day up) from 'from' to 'to',
     * built from the minute or the day bars.
     */
    public List<Bar> history(int instrumentId, long period, long from, long to) {
        List<Bar> source = period >= DAY ? dayBars.get(instrumentId) : minuteBars.get(instrumentId);
        List<Bar> result = new ArrayList<>();
        if (source == null) return result;
        period = Math.max(period, MINUTE);
        long first = from - Math.floorMod(from, period);
        synchronized (source) {
            Bar current = null;
            for (Bar b : source) {
                if (b.time < first || b.time > to) continue;
                long start = b.time - b.time % period;
                if (current == null || current.time != start) {
                    if (current != null) result.add(current);
                    current = new Bar(start, b.open);
                }
                current.add(b.high, 0);
                current.add(b.low, 0);
                current.add(b.close, b.volume);
                current.ticks += b.ticks;
            }
            if (current != null) result.add(current);
        }
        return result;
    }

    /** The book: depth levels on each side, best first; sizes change as the price moves. */
    public List<Level> book(int instrumentId, int side, int depth) {
        Quote q = quote(instrumentId);
        List<Level> levels = new ArrayList<>();
        if (q == null) return levels;
        Random sizes = new Random(Double.doubleToLongBits(q.bid) ^ side);
        for (int n = 0; n < depth; n++) {
            double step = n * q.instrument.tick * Math.max(1, q.instrument.spreadTicks / 2);
            double price = side == 0 ? q.bid - step : q.ask + step;
            levels.add(new Level(round(price, q.instrument), 1 + sizes.nextInt(50) * (n + 1)));
        }
        return levels;
    }

    /** The most recent trades, newest first. */
    public List<Trade> trades(int instrumentId, int count) {
        Deque<Trade> tape = tapes.get(instrumentId);
        List<Trade> result = new ArrayList<>();
        if (tape == null) return result;
        synchronized (tape) {
            for (Trade t : tape) {
                if (result.size() == count) break;
                result.add(t);
            }
        }
        return result;
    }

    static double round(double price, InstrumentData i) {
        return Math.round(price / i.tick) * i.tick;
    }

    private void setPrice(Quote q, double mid) {
        InstrumentData i = q.instrument;
        q.bid = round(mid - i.spreadTicks * i.tick / 2, i);
        q.ask = round(q.bid + i.spreadTicks * i.tick, i);
        if (q.last == 0) q.last = q.bid;
    }

    private void record(int id, double price, long size, int side, long now) {
        Deque<Trade> tape = tapes.get(id);
        synchronized (tape) {
            tape.addFirst(new Trade(now, price, size, side));
            while (tape.size() > TAPE) tape.removeLast();
        }
        for (List<Bar> bars : new List[] {minuteBars.get(id), dayBars.get(id)}) {
            long period = bars == minuteBars.get(id) ? MINUTE : DAY;
            synchronized (bars) {
                Bar last = bars.get(bars.size() - 1);
                long start = now - now % period;
                if (last.time == start) {
                    last.add(price, size);
                    last.ticks++;
                } else {
                    Bar b = new Bar(start, price);
                    b.volume = size;
                    b.ticks = 1;
                    bars.add(b);
                }
            }
        }
    }

    /** count bars of period ending with the one that starts at 'last', walking back from the start price. */
    private List<Bar> pastBars(InstrumentData i, long last, long period, int count, double scale) {
        Random walk = new Random(i.id * 31L + period);
        double[] closes = new double[count];
        double price = i.price;
        for (int n = count - 1; n >= 0; n--) {
            closes[n] = price;
            price *= 1 - walk.nextGaussian() * i.volatility * 4 * scale;
        }
        List<Bar> bars = new ArrayList<>(count + 64);
        double open = price;
        for (int n = 0; n < count; n++) {
            Bar b = new Bar(last - (count - 1 - n) * period, round(open, i));
            double swing = Math.abs(walk.nextGaussian()) * i.volatility * 2 * scale * closes[n];
            b.add(round(Math.max(open, closes[n]) + swing, i), 0);
            b.add(round(Math.min(open, closes[n]) - swing, i), 0);
            b.add(round(closes[n], i), 10 + walk.nextInt(500));
            b.ticks = 1 + (long) b.volume / 10;
            bars.add(b);
            open = closes[n];
        }
        return bars;
    }
}
