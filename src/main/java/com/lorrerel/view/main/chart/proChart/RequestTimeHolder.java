package com.lorrerel.view.main.chart.proChart;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\u0018\u0000 \u00032\u00020\u0001:\u0001\u0003B\u0005¢\u0006\u0002\u0010\u0002¨\u0006\u0004", d2 = {"Lcom/lorrerel/view/main/chart/proChart/RequestTimeHolder;", "", "()V", "Companion", "app_ExampleRelease"})
public final class RequestTimeHolder {
    public static final Companion Companion = new Companion();
    
    public RequestTimeHolder() {
        super();
    }
    
    @kotlin.Metadata(mv = {1, 1, 15}, d1 = "\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0010\t\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b¨\u0006\t", d2 = {"Lcom/lorrerel/view/main/chart/proChart/RequestTimeHolder$Companion;", "", "()V", "getTimesByPeriod", "Lcom/lorrerel/view/main/chart/proChart/DatesRange;", "period", "", "toDate", "", "app_ExampleRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        // Picks how far back history is requested for the given period; the range ends one hour after toDate.
        public final com.lorrerel.view.main.chart.proChart.DatesRange getTimesByPeriod(int period, long toDate) {
            long day = 86400000L;
            long month = 30 * day;
            long year = 365 * day;
            long fromDate;
            switch (period) {
                case 1:
                case 5:
                    fromDate = toDate - 5 * day;
                    break;
                case 15:
                    fromDate = toDate - 10 * day;
                    break;
                case 30:
                case 60:
                    fromDate = toDate - month;
                    break;
                case 240:
                    fromDate = toDate - month * 3;
                    break;
                case 1440:
                    fromDate = toDate - month * 6;
                    break;
                case 10080:
                    fromDate = toDate - year * 2;
                    break;
                case 43200:
                    fromDate = toDate - year * 10;
                    break;
                case 525960:
                    fromDate = toDate - year * 20;
                    break;
                default:
                    fromDate = toDate - 5 * day;
                    break;
            }
            return new com.lorrerel.view.main.chart.proChart.DatesRange(fromDate, toDate + 3600000);
        }
    }
}
