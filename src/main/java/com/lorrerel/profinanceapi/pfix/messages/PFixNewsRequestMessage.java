package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.logger.ILoggerManager;
import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.group.LineGroupBean;
import com.lorrerel.profinanceapi.group.RouteGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u000f\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u00108\u001a\u0002092\u0006\u0010:\u001a\u00020\u0018J\u000e\u0010'\u001a\u0002092\u0006\u0010&\u001a\u00020\u0018J\u000e\u0010;\u001a\u0002092\u0006\u0010<\u001a\u00020\u0004J\u0015\u0010=\u001a\u0002092\b\u0010.\u001a\u0004\u0018\u00010\u000b\u00a2\u0006\u0002\u00102R$\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u0013\u0010\n\u001a\u0004\u0018\u00010\u000b8F\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\rR$\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u000e\u001a\u00020\u000f8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u000e\u0010\u0010\"\u0004\b\u0011\u0010\u0012R$\u0010\u0013\u001a\u00020\u000f2\u0006\u0010\u0013\u001a\u00020\u000f8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0013\u0010\u0010\"\u0004\b\u0014\u0010\u0012R$\u0010\u0015\u001a\u00020\u000f2\u0006\u0010\u0015\u001a\u00020\u000f8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0015\u0010\u0010\"\u0004\b\u0016\u0010\u0012R$\u0010\u0019\u001a\u00020\u00182\u0006\u0010\u0017\u001a\u00020\u00188F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u0017\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020 0\u001f8F\u00a2\u0006\u0006\u001a\u0004\b!\u0010\"R\u0017\u0010#\u001a\b\u0012\u0004\u0012\u00020$0\u001f8F\u00a2\u0006\u0006\u001a\u0004\b%\u0010\"R\u0011\u0010&\u001a\u00020\u00188F\u00a2\u0006\u0006\u001a\u0004\b'\u0010\u001bR\u0017\u0010(\u001a\b\u0012\u0004\u0012\u00020)0\u001f8F\u00a2\u0006\u0006\u001a\u0004\b*\u0010\"R$\u0010+\u001a\u00020\u00042\u0006\u0010+\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b,\u0010\u0007\"\u0004\b-\u0010\tR(\u0010/\u001a\u0004\u0018\u00010\u000b2\b\u0010.\u001a\u0004\u0018\u00010\u000b8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b0\u0010\r\"\u0004\b1\u00102R$\u00103\u001a\u00020\u00042\u0006\u00103\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b4\u0010\u0007\"\u0004\b5\u0010\tR$\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u00048F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b6\u0010\u0007\"\u0004\b7\u0010\t\u00a8\u0006>", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/PFixNewsRequestMessage;",
        "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAbstractMessage;", "()V", "theme", "", "category",
        "getCategory", "()Ljava/lang/String;", "setCategory", "(Ljava/lang/String;)V", "endTime", "", "getEndTime",
        "()Ljava/lang/Long;", "isContentSearch", "", "()Z", "setContentSearch", "(Z)V", "isEventSearch",
        "setEventSearch", "isUpperCaseSearch", "setUpperCaseSearch", "maxCount", "", "maxCountNews", "getMaxCountNews",
        "()I", "setMaxCountNews", "(I)V", "newsIds", "",
        "Lcom/lorrerel/profinanceapi/pfix/group/NewsRequestedIdsGroupBean;", "getNewsIds", "()Ljava/util/List;",
        "newsKeywords", "Lcom/lorrerel/profinanceapi/pfix/group/NewsRequestedKeywordsGroupBean;",
        "getNewsKeywords", "priority", "getPriority", "routeIds",
        "Lcom/lorrerel/profinanceapi/pfix/group/RouteIdGroupBean;", "getRouteIds", "source", "getSource",
        "setSource", "time", "startTime", "getStartTime", "setStartTime", "(Ljava/lang/Long;)V", "symbol", "getSymbol",
        "setSymbol", "getTheme", "setTheme", "addRouteId", "", "id", "setContent", "content", "setEndtTime",
        "ProfinanceApi_release"})
public final class PFixNewsRequestMessage
extends PFixAbstractMessage {
    public final void setStartTime(Long time) {
        this.setField(PFixField.FIELD_START_TIME, time);
    }

    public final void setMaxCountNews(int maxCountNews) {
        this.setField(PFixField.FIELD_MAX_COUNT_NEWS, Integer.valueOf(maxCountNews));
    }

    public final void setSource(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.setField(PFixField.FIELD_SOURCE, source);
    }

    public final void setTheme(String theme) {
        Intrinsics.checkParameterIsNotNull(theme, "theme");
        this.setField(PFixField.FIELD_THEME, theme);
    }

    public final void setEndtTime(Long time) {
        this.setField((PFixField)PFixField.FIELD_END_TIME, time);
    }

    public final void setSymbol(String symbol) {
        Intrinsics.checkParameterIsNotNull(symbol, "symbol");
        this.setField(PFixField.FIELD_SYMBOL, symbol);
    }

    public final void setUpperCaseSearch(boolean upperCaseSearch) {
        this.setField(PFixField.FIELD_UPPER_CASE_SEARCH, Boolean.valueOf(upperCaseSearch));
    }

    public final void setContentSearch(boolean contentSearch) {
        this.setField(PFixField.FIELD_CONTENT_SEARCH, Boolean.valueOf(contentSearch));
    }

    public final void setEventSearch(boolean eventSearch) {
        this.setField(PFixField.FIELD_EVENT_SEARCH, Boolean.valueOf(eventSearch));
    }

    public final void addRouteId(int id) {
        this.addChild(new RouteGroup(id));
    }

    public final void setMaxCount(int maxCount) {
        this.setField(PFixField.FIELD_MAX_COUNT, Integer.valueOf(maxCount));
    }

    // Each line of the content is added as a line group carrying its index.
    public final void setContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, (String)"content");
        BufferedReader reader = new BufferedReader((Reader)new StringReader(content));
        try {
            String line = reader.readLine();
            int index = 0;
            while (line != null) {
                LineGroupBean lineGroupBean = new LineGroupBean();
                lineGroupBean.setLine(line);
                lineGroupBean.setIndex(index);
                this.addChild((FieldSet)lineGroupBean);
                line = reader.readLine();
                ++index;
            }
        }
        catch (IOException iOException) {
            ILoggerManager logger = ServerApi.Companion.getLogger();
            String string = this.getClass().getName();
            Intrinsics.checkExpressionValueIsNotNull((Object)string, (String)"javaClass.name");
            logger.error(string, (Exception)iOException);
        }
    }

    public PFixNewsRequestMessage() {
        this.setCode(53);
    }
}
