package com.lorrerel.profinanceapi.boxes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.ProcessQuote2Message;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Quote;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.Quote2Message;
import com.lorrerel.profinanceapi.pfix.messages.Quote2MessageGroup;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@Metadata(mv = {1, 1, 15}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 ,2\u00020\u0001:\u0001,B\u0007\b\0\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001a\u001a\u00020\u001bH\u0002J\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00040\u001dJ\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00040\u001dJ\u000e\u0010\u001f\u001a\u00020\u001b2\u0006\u0010 \u001a\u00020!J\u0018\u0010\"\u001a\u00020\u001b2\u0006\u0010#\u001a\u00020\u00042\u0006\u0010\u0018\u001a\u00020\u0019H\u0002J\u0010\u0010$\u001a\u00020\u001b2\u0006\u0010%\u001a\u00020&H\u0002J\u0015\u0010'\u001a\u00020\u001b2\u0006\u0010#\u001a\u00020\u0004H\0\u00a2\u0006\u0002\b(J\u0015\u0010'\u001a\u00020\u001b2\u0006\u0010#\u001a\u00020&H\0\u00a2\u0006\u0002\b(J\u000e\u0010)\u001a\u00020\u001b2\u0006\u0010*\u001a\u00020\u0017J\u0006\u0010+\u001a\u00020\u001bR\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\u0004X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\bR&\u0010\f\u001a\u000e\u0012\u0004\u0012\u00020\u000e\u0012\u0004\u0012\u00020\u00040\rX\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R&\u0010\u0013\u001a\u000e\u0012\u0004\u0012\u00020\u000e\u0012\u0004\u0012\u00020\u00040\rX\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0010\"\u0004\b\u0015\u0010\u0012R\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006-", d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/Level2Box;",
        "", "()V", "bestAskQuote", "Lcom/lorrerel/profinanceapi/pfix/messages/Quote2Message;", "getBestAskQuote$ProfinanceApi_release", "()Lcom/lorrerel/profinanceapi/pfix/messages/Quote2Message;", "setBestAskQuote$ProfinanceApi_release", "(Lcom/lorrerel/profinanceapi/pfix/messages/Quote2Message;)V", "bestBidQuote", "getBestBidQuote$ProfinanceApi_release", "setBestBidQuote$ProfinanceApi_release", "level2Asks", "Ljava/util/concurrent/ConcurrentHashMap;", "", "getLevel2Asks$ProfinanceApi_release", "()Ljava/util/concurrent/ConcurrentHashMap;", "setLevel2Asks$ProfinanceApi_release", "(Ljava/util/concurrent/ConcurrentHashMap;)V", "level2Bids", "getLevel2Bids$ProfinanceApi_release", "setLevel2Bids$ProfinanceApi_release", "mCurrentSymbolInfo", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "updateFrom", "", "clearAll", "", "getLevel2Asks", "", "getLevel2Bids", "processL1QuoteLikeL2Quote", "quote", "Lcom/lorrerel/profinanceapi/models/records/Quote;", "processQuote2Message", "message", "processQuote2MessageGroup", "q2group", "Lcom/lorrerel/profinanceapi/pfix/messages/Quote2MessageGroup;", "quote2MessageProcessing", "quote2MessageProcessing$ProfinanceApi_release", "start", "si", "stop", "Companion", "ProfinanceApi_release"})
public final class Level2Box {

  private ConcurrentHashMap<String, Quote2Message> level2Asks = new ConcurrentHashMap();

  private ConcurrentHashMap<String, Quote2Message> level2Bids = new ConcurrentHashMap();

  private Quote2Message bestBidQuote;

  private Quote2Message bestAskQuote;
  // 1 while the book is built from level 1 quotes, 2 once level 2 data has been applied
  private volatile int updateFrom = 1;
  private SymbolInfo mCurrentSymbolInfo;
  public static final Companion companion = new Companion(null);

  private final void reset() {
    this.mCurrentSymbolInfo = null;
    this.updateFrom = 1;
    this.level2Asks.clear();
    this.level2Bids.clear();
    this.bestBidQuote = null;
    this.bestAskQuote = null;
  }

  public final Quote2Message getBestBidQuote$ProfinanceApi_release() {
    return this.bestBidQuote;
  }

  public final Quote2Message getBestAskQuote$ProfinanceApi_release() {
    return this.bestAskQuote;
  }

  /** The quote updater's names: the best quotes of the book and a level 1 update of its symbol. */
  public final Quote2Message getAskQuote() {
    return this.bestAskQuote;
  }

  public final Quote2Message getBidQuote() {
    return this.bestBidQuote;
  }

  public final void onQuoteUpdated(Quote quote) {
    processL1QuoteLikeL2Quote(quote);
  }

  private final void applyQuote(Quote2Message quote, int updateFrom) {
    SymbolInfo current = this.mCurrentSymbolInfo;
    if (current != null) {
      SymbolInfo si = current;
      if (quote.getSymbolId() != si.getSymbolId().getId()) {
        return;
      }

      // switching between level 1 and level 2 sources drops the old book
      if (this.updateFrom != updateFrom) {
        this.level2Asks.clear();
        this.level2Bids.clear();
        this.updateFrom = updateFrom;
      }

      ConcurrentHashMap registry;
      if (quote.getSide() == Quote2Message.Companion.getBidSide()) {
        if (!quote.isRemoved()) {
          registry = this.level2Bids;
          registry.put(quote.getQuoteId(), quote);
        } else {
          registry = this.level2Bids;
          registry.remove(quote.getQuoteId());
        }
      } else if (!quote.isRemoved()) {
        registry = this.level2Asks;
        registry.put(quote.getQuoteId(), quote);
      } else {
        registry = this.level2Asks;
        registry.remove(quote.getQuoteId());
      }

      ServerApi.Companion.getEventBus().publish(new ProcessQuote2Message());
    }
  }

  private final void applyQuote2MessageGroup(Quote2MessageGroup q2group) {
    SymbolInfo symbolInfo;
    if (this.mCurrentSymbolInfo != null) {
      long messageId = q2group.getSymbolId();
      symbolInfo = this.mCurrentSymbolInfo;
      if (symbolInfo != null) {
        SymbolID id = symbolInfo.getSymbolId();
        if (id != null && messageId == id.getId()) {
          this.updateFrom = 2;
          Iterable asks = q2group.getAsks();
          List bids = q2group.getBids();
          this.level2Asks.clear();
          this.level2Bids.clear();
          Iterator iterator = bids.iterator();

          Quote2Message item;
          while (iterator.hasNext()) {
            item = (Quote2Message) iterator.next();
            if (item.isRemoved()) {
              this.level2Bids.remove(item.getQuoteId());
            } else {
              this.level2Bids.put(item.getQuoteId(), item);
            }
          }

          iterator = asks.iterator();

          while (iterator.hasNext()) {
            item = (Quote2Message) iterator.next();
            if (item.isRemoved()) {
              this.level2Asks.remove(item.getQuoteId());
            } else {
              this.level2Asks.put(item.getQuoteId(), item);
            }
          }

          ServerApi.Companion.getEventBus().publish(new ProcessQuote2Message());
        }
      }
    }
  }

  public final void processQuote2Message(Quote2Message message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    HashSet symbolIds = (HashSet) ServerApi.Companion.getDataManager().getRepository().getSymbolIdsByKey()
        .get(message.getSymbolKey());
    if (symbolIds != null) {
      Iterator iterator = symbolIds.iterator();

      while (iterator.hasNext()) {
        Object element = iterator.next();
        int it = ((Number) element).intValue();
        message.assignSymbolId(it);
        this.applyQuote(message, 2);
      }
    }

  }

  public final void processQuote2MessageGroup(Quote2MessageGroup message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    HashSet symbolIds = (HashSet) ServerApi.Companion.getDataManager().getRepository().getSymbolIdsByKey()
        .get(message.getSymbolKey());
    if (symbolIds != null) {
      Iterator iterator = symbolIds.iterator();

      while (iterator.hasNext()) {
        Object element = iterator.next();
        int it = ((Number) element).intValue();
        message.assignSymbolId(it);
        this.applyQuote2MessageGroup(message);
      }
    }

  }

  public final void processL1QuoteLikeL2Quote(Quote quote) {
    Intrinsics.checkParameterIsNotNull(quote, "quote");
    SymbolInfo current = this.mCurrentSymbolInfo;
    boolean matches = false;
    if (current != null) {
      if (Intrinsics.areEqual(quote.getSymbolInfo(), current) && this.updateFrom == 1) {
        matches = true;
      }
    }

    SymbolInfo si;
    if (!matches) {
      si = null;
    } else {
      si = current;
    }

    if (si != null) {
      // the level 1 best bid and ask become a one-line level 2 book
      Quote2Message bidQuote = new Quote2Message();
      Quote2Message askQuote = new Quote2Message();
      bidQuote.setSide(Quote2Message.Companion.getBidSide());
      bidQuote.setPrice(quote.getBid());
      bidQuote.setSize(quote.getBidSize());
      bidQuote.setRemoved(false);
      bidQuote.setQuoteId("Level2QuoteSideBid");
      bidQuote.setSymbolId(quote.getSymbolInfo().getSymbolId().getId());
      askQuote.setSide(Quote2Message.Companion.getAskSide());
      askQuote.setPrice(quote.getAsk());
      askQuote.setSize(quote.getAskSize());
      askQuote.setRemoved(false);
      askQuote.setQuoteId("Level2QuoteSideAsk");
      askQuote.setSymbolId(quote.getSymbolInfo().getSymbolId().getId());
      this.level2Bids.clear();
      this.level2Asks.clear();
      this.applyQuote(bidQuote, 1);
      this.applyQuote(askQuote, 1);
    }
  }

  public final void start(SymbolInfo si) {
    Intrinsics.checkParameterIsNotNull(si, "si");
    if (this.mCurrentSymbolInfo != null) {
      this.stop();
    }

    this.mCurrentSymbolInfo = si;
    this.processL1QuoteLikeL2Quote(si.getQuote());
    SubscribeBox.subscribeLevel2$default(ServerApi.Companion.getDataManager().getSubscribeBox(), si.getSymbolId(), this, null, 4, null);
  }

  public final void stop() {
    SymbolInfo current = this.mCurrentSymbolInfo;
    if (current != null) {
      SymbolInfo sym = current;
      if (ServerApi.Companion.getConnection().getState() == 2) {
        ServerApi.Companion.getDataManager().getSubscribeBox().unsubscribeLevel2(sym.getSymbolId(), this);
      }
      this.reset();
    }

  }

  public final List<Quote2Message> getLevel2Asks() {
    Collection values = this.level2Asks.values();
    Iterator iterator = values.iterator();
    Object best = null;
    if (iterator.hasNext()) {
      Object minElem = iterator.next();
      if (iterator.hasNext()) {
        double minValue = ((Quote2Message) minElem).getPrice();

        do {
          Object e = iterator.next();
          double v = ((Quote2Message) e).getPrice();
          if (Double.compare(minValue, v) > 0) {
            minElem = e;
            minValue = v;
          }
        } while (iterator.hasNext());
      }

      best = minElem;
    }

    this.bestAskQuote = (Quote2Message) best;
    return kotlin.collections.CollectionsKt.toMutableList(this.level2Asks.values());
  }

  public final List<Quote2Message> getLevel2Bids() {
    Collection values = this.level2Bids.values();
    Iterator iterator = values.iterator();
    Object best = null;
    if (iterator.hasNext()) {
      Object maxElem = iterator.next();
      if (iterator.hasNext()) {
        double maxValue = ((Quote2Message) maxElem).getPrice();

        do {
          Object e = iterator.next();
          double v = ((Quote2Message) e).getPrice();
          if (Double.compare(maxValue, v) < 0) {
            maxElem = e;
            maxValue = v;
          }
        } while (iterator.hasNext());
      }

      best = maxElem;
    }

    this.bestBidQuote = (Quote2Message) best;
    return kotlin.collections.CollectionsKt.toMutableList(this.level2Bids.values());
  }

  @Metadata(mv = {1, 1, 15},
      d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/Level2Box$Companion;",
      "", "()V", "UPDATE_FROM_LVL1", "", "UPDATE_FROM_LVL2", "ProfinanceApi_release"})
  public static final class Companion {

    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
