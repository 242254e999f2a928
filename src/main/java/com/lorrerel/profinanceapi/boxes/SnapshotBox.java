package com.lorrerel.profinanceapi.boxes;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.SnapshotCountChangeEvent;
import com.lorrerel.profinanceapi.events2.SnapshotEvent;
import com.lorrerel.profinanceapi.models.records.Quote;
import com.lorrerel.profinanceapi.models.records.SnapshotCount;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.PFixPropertyMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixSnapshotMessage;

import java.util.concurrent.ConcurrentHashMap;

@Metadata(mv = {1, 1, 15}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u001a2\u00020\u0001:\u0001\u001aB\u0007\b\0\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014J\u000e\u0010\u0015\u001a\u00020\u00122\u0006\u0010\u0016\u001a\u00020\u0006J\u0010\u0010\u0017\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u0013\u001a\u00020\u0019R&\u0010\u0003\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00060\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006\u001b", d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/SnapshotBox;", "", "()V", "requestIDSymbolMap", "Ljava/util/concurrent/ConcurrentHashMap;", "", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "getRequestIDSymbolMap", "()Ljava/util/concurrent/ConcurrentHashMap;", "setRequestIDSymbolMap", "(Ljava/util/concurrent/ConcurrentHashMap;)V", "snapshotCount", "Lcom/lorrerel/profinanceapi/models/records/SnapshotCount;", "getSnapshotCount", "()Lcom/lorrerel/profinanceapi/models/records/SnapshotCount;", "setSnapshotCount", "(Lcom/lorrerel/profinanceapi/models/records/SnapshotCount;)V", "propertyMessageProcess", "", "message", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixPropertyMessage;", "sendSnapshotRequest", "symbol", "snapshotMessageProcess", "Lcom/lorrerel/profinanceapi/models/records/Quote;", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixSnapshotMessage;", "Companion", "ProfinanceApi_release"})
public final class SnapshotBox {
    public static final Companion Companion = new Companion();
    private SnapshotCount snapshotCount = new SnapshotCount.Disabled();
    private ConcurrentHashMap<Integer, SymbolInfo> requestIDSymbolMap = new ConcurrentHashMap();

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/SnapshotBox$Companion;", "", "()V", "PROPERTY_MESSAGE_NAME", "", "ProfinanceApi_release"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Quote snapshotMessageProcess(PFixSnapshotMessage pFixSnapshotMessage) {
        SymbolInfo symbolInfo = this.requestIDSymbolMap.get(Integer.valueOf(pFixSnapshotMessage.getRequestId()));
        if (symbolInfo == null) {
            return null;
        }
        Quote quote = new Quote(symbolInfo);
        // Keep the current value where the snapshot carries none
        Number value = pFixSnapshotMessage.getAsk();
        quote.setAsk(value != null ? value.doubleValue() : quote.getAsk());
        value = pFixSnapshotMessage.getBid();
        quote.setBid(value != null ? value.doubleValue() : quote.getBid());
        value = pFixSnapshotMessage.getLastPrice();
        quote.setLastPrice(value != null ? value.doubleValue() : quote.getLastPrice());
        value = pFixSnapshotMessage.getHigh();
        quote.setHigh(value != null ? value.doubleValue() : quote.getHigh());
        value = pFixSnapshotMessage.getLow();
        quote.setLow(value != null ? value.doubleValue() : quote.getLow());
        value = pFixSnapshotMessage.getOpen();
        quote.setOpen(value != null ? value.doubleValue() : quote.getOpen());
        value = pFixSnapshotMessage.getClose();
        quote.setClose(value != null ? value.doubleValue() : quote.getClose());
        value = pFixSnapshotMessage.getVolume();
        quote.setVolume(value != null ? value.doubleValue() : quote.getVolume());
        value = pFixSnapshotMessage.getPrevClose();
        quote.setPrevClose(value != null ? value.doubleValue() : quote.getPrevClose());
        value = pFixSnapshotMessage.getSettlementPrice();
        quote.setSettlementPrice(value != null ? value.doubleValue() : quote.getSettlementPrice());
        quote.calculateChange();
        ServerApi.Companion.getEventBus().publish(new SnapshotEvent(quote));
        this.requestIDSymbolMap.remove(Integer.valueOf(pFixSnapshotMessage.getRequestId()));
        return quote;
    }

    public final SnapshotCount getSnapshotCount() {
        return this.snapshotCount;
    }

    public final void sendSnapshotRequest(final SymbolInfo symbolInfo) {
        ServerApi.Companion.getRequestSender().requestSnapshot(symbolInfo.getSymbolId().getRouteID(), symbolInfo.getSymbolId().getInstrumentID(), (Function1<Integer, Unit>) requestId -> {
            // Remember which symbol the snapshot reply belongs to
            getRequestIDSymbolMap().put(requestId, symbolInfo);
            return Unit.INSTANCE;
        });
    }

    public final void propertyMessageProcess(PFixPropertyMessage pFixPropertyMessage) {
        if ("AVAILABLE_NUMBER_OF_SNAPSHOT_REQUESTS".equals(pFixPropertyMessage.getName())) {
            this.snapshotCount = SnapshotCount.Companion.create(String.valueOf(pFixPropertyMessage.getValue()));
            ServerApi.Companion.getEventBus().publish(new SnapshotCountChangeEvent(this.snapshotCount));
        }
    }

    public final ConcurrentHashMap<Integer, SymbolInfo> getRequestIDSymbolMap() {
        return this.requestIDSymbolMap;
    }

    /** The snapshot screen's name of sendSnapshotRequest. */
    public final void requestSnapshot(SymbolInfo symbolInfo) {
        sendSnapshotRequest(symbolInfo);
    }

    /** The message listener hands the snapshot reply (84) and the server's properties (52) here. */
    public final Quote handle(PFixSnapshotMessage message) {
        return snapshotMessageProcess(message);
    }

    public final void handle(PFixPropertyMessage message) {
        propertyMessageProcess(message);
    }
}
