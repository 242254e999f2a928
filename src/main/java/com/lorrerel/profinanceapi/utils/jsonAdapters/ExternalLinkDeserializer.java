package com.lorrerel.profinanceapi.utils.jsonAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.lorrerel.profinanceapi.models.enums.ExternalResource;
import com.lorrerel.profinanceapi.externallink.ExternalLink;
import com.lorrerel.profinanceapi.externallink.AutochartistLink;
import com.lorrerel.profinanceapi.externallink.AutochartistIframeLink;
import com.lorrerel.profinanceapi.externallink.NoneExternalLink;
import com.lorrerel.profinanceapi.externallink.TokenLangExternalLink;
import com.lorrerel.profinanceapi.externallink.TradingCentralLink;

import java.lang.reflect.Type;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\"\u0010\u0006\u001a\u0004\u0018\u00010\u00022\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/lorrerel/profinanceapi/utils/jsonAdapters/ExternalLinkDeserializer;", "Lcom/google/gson/JsonDeserializer;", "Lcom/lorrerel/profinanceapi/models/records/externalLink/ExternalLink;", "extRes", "Lcom/lorrerel/profinanceapi/models/enums/EExternalResource;", "(Lcom/lorrerel/profinanceapi/models/enums/EExternalResource;)V", "deserialize", "json", "Lcom/google/gson/JsonElement;", "typeOfT", "Ljava/lang/reflect/Type;", "context", "Lcom/google/gson/JsonDeserializationContext;", "ProfinanceApi_release"})
public final class ExternalLinkDeserializer implements JsonDeserializer {
    private final ExternalResource externalResource;

    public ExternalLinkDeserializer(ExternalResource extRes) {
        Intrinsics.checkParameterIsNotNull(extRes, "extRes");
        this.externalResource = extRes;
    }

    public ExternalLink resolveLink(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Class cls = (Class) null;
        switch (this.externalResource) {
            case NONE:
                cls = NoneExternalLink.class;
                break;
            case LINK_TOKEN_LANG:
                cls = TokenLangExternalLink.class;
                break;
            case TRADING_CENTRAL:
                cls = TradingCentralLink.class;
                break;
            case AUTOCHARTIST:
                cls = AutochartistLink.class;
                break;
            case AUTOCHARTIST_IFRAME:
                cls = AutochartistIframeLink.class;
                break;
        }
        Type type = cls;
        return type != null ? (ExternalLink) context.deserialize(json, type) : null;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return resolveLink(json, typeOfT, context);
    }
}
