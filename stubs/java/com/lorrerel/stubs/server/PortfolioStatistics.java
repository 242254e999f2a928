// Stand-in for the trading server: the portfolio statistics a portfolio account asks for
// (561, MessageFactory's PORTFOLIO_STATISTICS), computed from the account's own data: the dated
// balances and positions of its data file ("portfolioHistory") and, as today's point, its balance
// (the cash) and its open positions at the current prices. Growth: each point's balance and its
// change since the first; invested amount: the first balance; max drawdown: the largest fall from
// a peak balance; a month's return: its last balance over the last one before it; an instrument's
// or the cash's return: its value's changes chained over the steps that hold it (the cash: that
// trade nothing); best and worst month: the months of the highest and lowest return, with their
// assets' returns. Answered as one statistics response (479, PFixPortfolioStatisticsResponse) in
// the groups PortfolioBox reads for each statistic type.
package com.lorrerel.stubs.server;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.PortfolioMonthlyStatisticGroup;
import com.lorrerel.profinanceapi.models.enums.BestWorstType;
import com.lorrerel.profinanceapi.models.enums.EPortfolioStatisticsType;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.group.PFixMessageType94;
import com.lorrerel.profinanceapi.pfix.group.PortfolioAllocationGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioInstrumentMonthlyGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioMonthlyRankGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioMonthlyValueGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioReturnGroup;
import com.lorrerel.profinanceapi.pfix.group.PortfolioValueGroup;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioStatisticsResponse;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PortfolioStatistics {
    /** A dated valuation of the portfolio in the data file: its whole balance and the part of it in each instrument (by symbol); the rest is cash. */
    static final class Point {
        public String date;
        public double balance;
        public Map<String, Double> positions = new LinkedHashMap<>();
        transient long time;

        double cash() {
            double cash = balance;
            for (double v : positions.values()) cash -= v;
            return cash;
        }
    }

    /** A month's points, after the last point before it (the first month: after the first point). */
    private static final class Month {
        final long id;
        final List<Point> span;

        Month(long id, List<Point> span) {
            this.id = id;
            this.span = span;
        }

        Point from() {
            return span.get(0);
        }

        Point to() {
            return span.get(span.size() - 1);
        }

        double portfolioReturn() {
            return change(from().balance, to().balance);
        }
    }

    private final Desk desk;
    private final Desk.Account account;
    private final List<Point> points = new ArrayList<>();

    private PortfolioStatistics(Desk desk, Desk.Account account) {
        this.desk = desk;
        this.account = account;
        for (Point p : account.data.portfolioHistory) {
            p.time = LocalDate.parse(p.date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            points.add(p);
        }
        points.sort((a, b) -> Long.compare(a.time, b.time));
        points.add(today());
    }

    /** The amount the account invested: the balance of its first dated point, or its start balance when it has none. */
    static double invested(Desk.Account account) {
        Point first = null;
        for (Point p : account.data.portfolioHistory) if (first == null || p.date.compareTo(first.date) < 0) first = p;
        return first != null ? first.balance : account.data.balance;
    }

    /** The answer to the account's statistics request f. */
    static PFixPortfolioStatisticsResponse answer(Desk desk, Desk.Account account, FieldSet f, int requestId) {
        PFixPortfolioStatisticsResponse m = new PFixPortfolioStatisticsResponse();
        m.setField(PFixField.FIELD_REQUEST_ID, requestId);
        m.setField(PFixField.FIELD_ACCOUNT_ID, account.data.id);
        Object key = f.getFieldValue(PFixField.FIELD_STATISTIC_TYPE);
        EPortfolioStatisticsType type = key instanceof Number ? EPortfolioStatisticsType.Companion.fromKey(((Number) key).intValue()) : null;
        if (type != null) new PortfolioStatistics(desk, account).fill(m, type, f);
        return m;
    }

    private void fill(FieldSet m, EPortfolioStatisticsType type, FieldSet f) {
        Month best = best(), worst = worst();
        switch (type) {
            case PORTFOLIO_GROWTH:
                for (Point p : points) m.addChild(growth(p.time, p.balance, change(points.get(0).balance, p.balance)));
                break;
            case INVESTED_AMOUNT:
                m.addChild(growth(points.get(0).time, points.get(0).balance, 0));
                break;
            case MAX_DRAWDOWN:
                maxDrawdown(m);
                break;
            case DAILY_CASH_RETURN:
                for (int i = 0; i < points.size(); i++) {
                    Double r = cashReturn(points.subList(0, i + 1));
                    m.addChild(value(new PortfolioValueGroup(), points.get(i).time, r == null ? 0 : r));
                }
                break;
            case DAILY_INSTRUMENT_RETURN:
                // PortfolioBox hands the request the instrument's tradable and route ids
                String symbol = symbol(f.getFieldValue(PFixField.FIELD_TRADABLE_ID));
                for (int i = 0; i < points.size(); i++) {
                    if (!points.get(i).positions.containsKey(symbol)) continue;
                    Double r = instrumentReturn(points.subList(0, i + 1), symbol);
                    m.addChild(instrument(new PortfolioAllocationGroup(), points.get(i).time, symbol, r == null ? 0 : r));
                }
                break;
            case MONTHLY_PORTFOLIO_RETURN:
                for (Month month : months()) m.addChild(value(new PortfolioReturnGroup(), month.id, month.portfolioReturn()));
                break;
            case MONTHLY_INSTRUMENT_RETURN:
                for (Month month : months()) {
                    for (Map.Entry<String, Double> r : instrumentReturns(month).entrySet()) {
                        m.addChild(instrument(new PortfolioAllocationGroup(), month.id, r.getKey(), r.getValue()));
                    }
                }
                break;
            case MONTHLY_CASH_RETURN:
                for (Month month : months()) {
                    Double r = cashReturn(month.span);
                    if (r != null) m.addChild(value(new PortfolioValueGroup(), month.id, r));
                }
                break;
            case MONTHLY_STATISTICS:
                if (best == null) break;
                PortfolioMonthlyStatisticGroup statistic = new PortfolioMonthlyStatisticGroup();
                statistic.addChild(rank(BestWorstType.BEST, best));
                statistic.addChild(rank(BestWorstType.WORST, worst));
                m.addChild(statistic);
                break;
            case MONTHLY_BEST_WORST_INSTRUMENT_RETURN:
                if (best == null) break;
                for (BestWorstType kind : BestWorstType.values()) {
                    for (Map.Entry<String, Double> r : instrumentReturns(kind == BestWorstType.BEST ? best : worst).entrySet()) {
                        PortfolioInstrumentMonthlyGroup g = new PortfolioInstrumentMonthlyGroup();
                        g.setField(PFixField.FIELD_ROUTE_ID, PfixSession.ROUTE);
                        g.setField(PFixField.FIELD_TRADABLE_ID, (long) desk.data().instrument(r.getKey()).id);
                        g.addChild(monthly(kind, r.getValue()));
                        m.addChild(g);
                    }
                }
                break;
            case MONTHLY_BEST_WORST_CASH_RETURN:
                if (best == null) break;
                for (BestWorstType kind : BestWorstType.values()) {
                    Double r = cashReturn((kind == BestWorstType.BEST ? best : worst).span);
                    if (r != null) m.addChild(monthly(kind, r));
                }
                break;
            default:
                break;
        }
    }

    /** Today's point: the balance (the cash) and each open position's value at the current price. */
    private Point today() {
        Point p = new Point();
        p.time = System.currentTimeMillis();
        p.balance = account.balance;
        for (Desk.Position position : account.positions()) {
            double v = position.value(desk.market().quote(position.instrument.id));
            p.positions.merge(position.instrument.symbol, v, Double::sum);
            p.balance += v;
        }
        return p;
    }

    /** The calendar months (UTC) with points, each after the last point before it; the first point's month counts from that point. */
    private List<Month> months() {
        Map<YearMonth, List<Point>> byMonth = new LinkedHashMap<>();
        for (Point p : points) {
            byMonth.computeIfAbsent(YearMonth.from(LocalDate.ofEpochDay(Math.floorDiv(p.time, 86_400_000L))), k -> new ArrayList<>()).add(p);
        }
        List<Month> months = new ArrayList<>();
        Point from = points.get(0);
        for (Map.Entry<YearMonth, List<Point>> e : byMonth.entrySet()) {
            List<Point> span = new ArrayList<>();
            span.add(from);
            for (Point p : e.getValue()) if (p != from) span.add(p);
            if (span.size() > 1) months.add(new Month(e.getKey().atDay(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), span));
            from = span.get(span.size() - 1);
        }
        return months;
    }

    private Month best() {
        Month best = null;
        for (Month m : months()) if (best == null || m.portfolioReturn() > best.portfolioReturn()) best = m;
        return best;
    }

    private Month worst() {
        Month worst = null;
        for (Month m : months()) if (worst == null || m.portfolioReturn() < worst.portfolioReturn()) worst = m;
        return worst;
    }

    /** Each instrument's return over the month, for those held through at least one of its steps. */
    private static Map<String, Double> instrumentReturns(Month month) {
        Map<String, Double> returns = new LinkedHashMap<>();
        for (Point p : month.span) {
            for (String symbol : p.positions.keySet()) {
                Double r = instrumentReturn(month.span, symbol);
                if (r != null) returns.put(symbol, r);
            }
        }
        return returns;
    }

    /**
     * The instrument's return over the points, in percent: its value's changes chained over the steps that
     * hold it at both ends (one bought or sold on the way earns nothing for that step); null if no step holds it.
     */
    private static Double instrumentReturn(List<Point> span, String symbol) {
        double growth = 1;
        boolean held = false;
        for (int i = 1; i < span.size(); i++) {
            Double a = span.get(i - 1).positions.get(symbol), b = span.get(i).positions.get(symbol);
            if (a == null || b == null || a == 0) continue;
            growth *= b / a;
            held = true;
        }
        return held ? (growth - 1) * 100 : null;
    }

    /**
     * The cash's return over the points, in percent: its changes chained over the steps that buy and sell
     * nothing (the same instruments at both ends; a trade's cash is no return); null if no step counts.
     */
    private static Double cashReturn(List<Point> span) {
        double growth = 1;
        boolean counted = false;
        for (int i = 1; i < span.size(); i++) {
            Point a = span.get(i - 1), b = span.get(i);
            if (!a.positions.keySet().equals(b.positions.keySet()) || a.cash() == 0) continue;
            growth *= b.cash() / a.cash();
            counted = true;
        }
        return counted ? (growth - 1) * 100 : null;
    }

    /** The largest fall from a peak balance to a later one, in percent (negative). */
    private void maxDrawdown(FieldSet m) {
        double peak = points.get(0).balance, drawdown = 0;
        long time = points.get(0).time;
        for (Point p : points) {
            peak = Math.max(peak, p.balance);
            double fall = change(peak, p.balance);
            if (fall < drawdown) {
                drawdown = fall;
                time = p.time;
            }
        }
        m.addChild(value(new PortfolioValueGroup(), time, drawdown));
    }

    private static double change(double from, double to) {
        return from == 0 ? 0 : (to / from - 1) * 100;
    }

    private String symbol(Object tradableId) {
        StubData.InstrumentData i = tradableId instanceof Number ? desk.data().instrument(((Number) tradableId).intValue()) : null;
        return i == null ? "" : i.symbol;
    }

    private static PFixFieldSet growth(long time, double balance, double percent) {
        PFixMessageType94 g = new PFixMessageType94();
        g.setField(PFixField.FIELD_TIME, time);
        g.setField(PFixField.FIELD_VALUE, balance);
        g.setField(PFixField.FIELD_PERCENT, percent);
        return g;
    }

    private static PFixFieldSet value(PFixFieldSet g, long id, double value) {
        g.setField(PFixField.FIELD_ID, id);
        g.setField(PFixField.FIELD_VALUE, value);
        return g;
    }

    private PFixFieldSet instrument(PFixFieldSet g, long id, String symbol, double value) {
        value(g, id, value);
        g.setField(PFixField.FIELD_ROUTE_ID, PfixSession.ROUTE);
        g.setField(PFixField.FIELD_TRADABLE_ID, (long) desk.data().instrument(symbol).id);
        return g;
    }

    private static PFixFieldSet rank(BestWorstType type, Month month) {
        PortfolioMonthlyRankGroup g = new PortfolioMonthlyRankGroup();
        g.setField(PFixField.FIELD_TYPE, type.ordinal());
        g.setField(PFixField.FIELD_AMOUNT, month.to().balance - month.from().balance);
        g.setField(PFixField.FIELD_RETURN_VALUE, month.portfolioReturn());
        return g;
    }

    private static PFixFieldSet monthly(BestWorstType type, double value) {
        PortfolioMonthlyValueGroup g = new PortfolioMonthlyValueGroup();
        g.setField(PFixField.FIELD_TYPE, type.ordinal());
        g.setField(PFixField.FIELD_VALUE, value);
        return g;
    }
}
