package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.models.enums.SubscribeLevel;
import com.lorrerel.profinanceapi.models.records.Quote;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b"}, d2 = {"Lcom/lorrerel/profinanceapi/models/messages/DataSourceQuoteEvent;", "", "quote", "Lcom/lorrerel/profinanceapi/models/records/Quote;", "subscribeLevel", "Lcom/lorrerel/profinanceapi/models/enums/ESubscribeLevel;", "(Lcom/lorrerel/profinanceapi/models/records/Quote;Lcom/lorrerel/profinanceapi/models/enums/ESubscribeLevel;)V", "getQuote", "()Lcom/lorrerel/profinanceapi/models/records/Quote;", "getSubscribeLevel", "()Lcom/lorrerel/profinanceapi/models/enums/ESubscribeLevel;", "ProfinanceApi_release"})
public final class DataSourceQuoteEvent {
    private final Quote quote;
    private final SubscribeLevel subscribeLevel;

    public DataSourceQuoteEvent(Quote quote, SubscribeLevel subscribeLevel) {
        Intrinsics.checkParameterIsNotNull(quote, "quote");
        Intrinsics.checkParameterIsNotNull(subscribeLevel, "subscribeLevel");
        this.quote = quote;
        this.subscribeLevel = subscribeLevel;
    }

    public final Quote getQuote() {
        return this.quote;
    }

    public final SubscribeLevel getSubscribeLevel() {
        return this.subscribeLevel;
    }

    /** The data source's quote under the data source panel's name. */
    public final Quote getDataSourceQuote() {
        return this.quote;
    }
}
