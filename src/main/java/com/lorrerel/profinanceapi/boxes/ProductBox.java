package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.EProductRequestStatus;
import com.lorrerel.profinanceapi.models.enums.ProductBasisType;
import com.lorrerel.profinanceapi.models.enums.ProductRequestStatus;
import com.lorrerel.profinanceapi.models.events.ProductDocumentsEvent;
import com.lorrerel.profinanceapi.models.events.ProductRequestsEvent;
import com.lorrerel.profinanceapi.events2.ProductStatusEvent;
import com.lorrerel.profinanceapi.events2.ProductUpdateEvent;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Product;
import com.lorrerel.profinanceapi.models.records.ProductDocument;
import com.lorrerel.profinanceapi.models.records.ProductFilter;
import com.lorrerel.profinanceapi.models.records.ProductRequest;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.group.DocumentGroup;
import com.lorrerel.profinanceapi.pfix.groups.ProductDefinition;
import com.lorrerel.profinanceapi.group.SubscribeGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductDocument;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductSubscriptionManagementResponse;
import com.lorrerel.profinanceapi.pfix.messages.SubscribeInstrumentMessage;
import com.lorrerel.profinanceapi.utils.RequestIdGenerator;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@Metadata(mv = {1, 1, 15}, d1 = "\0f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\u0007\b\0\u00a2\u0006\u0002\u0010\u0002J\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010J5\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00042%\b\u0002\u0010\u0015\u001a\u001f\u0012\u0013\u0012\u00110\u0004\u00a2\u0006\f\b\u0017\u0012\b\b\u0018\u0012\u0004\b\b(\u0019\u0012\u0004\u0012\u00020\u0013\u0018\u00010\u0016J5\u0010\u001a\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00042%\b\u0002\u0010\u0015\u001a\u001f\u0012\u0013\u0012\u00110\u0004\u00a2\u0006\f\b\u0017\u0012\b\b\u0018\u0012\u0004\b\b(\u0019\u0012\u0004\u0012\u00020\u0013\u0018\u00010\u0016J\u0016\u0010\u001b\u001a\u00020\u00132\u0006\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u001dJ\u0010\u0010\u001f\u001a\u00020\u00132\u0006\u0010 \u001a\u00020!H\u0002J\u0014\u0010\"\u001a\b\u0012\u0004\u0012\u00020#0\u00102\u0006\u0010 \u001a\u00020$J\u000e\u0010%\u001a\u00020\u00132\u0006\u0010 \u001a\u00020&J\u0016\u0010'\u001a\u00020\u00132\u0006\u0010 \u001a\u00020!2\u0006\u0010(\u001a\u00020)J\u0010\u0010*\u001a\u00020\u00132\u0006\u0010 \u001a\u00020!H\u0002J\u0015\u0010+\u001a\u00020\u00132\u0006\u0010,\u001a\u00020\u0011H\0\u00a2\u0006\u0002\b-JC\u0010.\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00042\f\u0010/\u001a\b\u0012\u0004\u0012\u00020#0\u000b2%\b\u0002\u0010\u0015\u001a\u001f\u0012\u0013\u0012\u00110\u0004\u00a2\u0006\f\b\u0017\u0012\b\b\u0018\u0012\u0004\b\b(\u0019\u0012\u0004\u0012\u00020\u0013\u0018\u00010\u0016J5\u00100\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00042%\b\u0002\u0010\u0015\u001a\u001f\u0012\u0013\u0012\u00110\u0004\u00a2\u0006\f\b\u0017\u0012\b\b\u0018\u0012\u0004\b\b(\u0019\u0012\u0004\u0012\u00020\u0013\u0018\u00010\u0016R\u001e\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0080\u000e\u00a2\u0006\u0010\n\u0002\u0010\t\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u00061", d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/ProductBox;", "", "()V", "historyRequestId", "", "getHistoryRequestId$ProfinanceApi_release", "()Ljava/lang/Integer;", "setHistoryRequestId$ProfinanceApi_release", "(Ljava/lang/Integer;)V", "Ljava/lang/Integer;", "historyRequests", "", "Lcom/lorrerel/profinanceapi/models/records/ProductRequest;", "getHistoryRequests$ProfinanceApi_release", "()Ljava/util/List;", "activeProduct", "", "Lcom/lorrerel/profinanceapi/models/records/Product;", "cancelRequest", "", "productId", "onDone", "Lkotlin/Function1;", "Lkotlin/ParameterName;", "name", "requestId", "documentRequest", "historyRequest", "startTime", "", "endTime", "historyRequestProcess", "message", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixProductSubscriptionManagementResponse;", "productDocumentsProcess", "Lcom/lorrerel/profinanceapi/models/records/ProductDocument;", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixProductDocument;", "productMessageProcess", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixProductMessage;", "productSubscriptionManagementProcess", "dataHandler", "Lcom/lorrerel/profinanceapi/pfix/client/PFixDataClientHandler;", "productSubscriptionProcess", "reSubscribeProduct", "product", "reSubscribeProduct$ProfinanceApi_release", "subscribeToProduct", "documents", "unsubscribeFromProduct", "ProfinanceApi_release"})
public final class ProductBox {
   private final List<ProductRequest> historyRequests = new ArrayList<>();

   private Integer historyRequestId;

   /** The requests of the last history request, filled as its answers come. */
   public final List<ProductRequest> getHistoryRequests() {
      return historyRequests;
   }

   /** The products of the running session. */
   public final Collection<Product> getProducts() {
      return ServerApi.INSTANCE.getRepositoryManager().getDataCache().getProducts().values();
   }

   // The message listener's names: a product (125), a product's documents (127), a request's state (129).
   public final void handle(PFixProductMessage message) {
      productMessageProcess(message);
   }

   public final void handle(PFixProductDocument message) {
      productDocumentsProcess(message);
   }

   public final void handle(PFixProductSubscriptionManagementResponse message, PFixDataClientHandler dataHandler) {
      productSubscriptionManagementProcess(message, dataHandler);
   }

   public final List<Product> activeProduct() {
      Collection<Product> products = ServerApi.INSTANCE.getRepositoryManager().getAccountDataCache().getProducts().values();
      List<Product> activeProducts = new ArrayList<>();

      for (Product product : products) {
         if (product.getRequestStatus() == ProductRequestStatus.APPROVED && product.getSubscriptionAction() == EProductRequestStatus.SUBSCRIBE) {
            activeProducts.add(product);
         }
      }

      return activeProducts;
   }

   private final synchronized void productSubscriptionProcess(PFixProductSubscriptionManagementResponse message) {
      Product product = ServerApi.INSTANCE.getRepositoryManager().getAccountDataCache().getProducts().get(message.getProductId());
      if (product != null) {
         product.setId(message.getProductId());
         EProductRequestStatus action = message.getSubscriptionAction();
         if (action == null) {
            action = EProductRequestStatus.NONE;
         }

         product.setSubscriptionAction(action);
         ProductRequestStatus status = message.getRequestStatus();
         if (status == null) {
            status = ProductRequestStatus.NONE;
         }

         product.setRequestStatus(status);
         long requestTime = message.getRequestTime();
         product.setRequestTime(new Date(requestTime));
         String comment = message.getComment();
         if (comment == null) {
            comment = "";
         }

         product.setComment(comment);
         ServerApi.INSTANCE.getRepositoryManager().getAccountDataCache().getProducts().put(message.getProductId(), product);
         if (product != null) {
            if (product.getRequestStatus() == ProductRequestStatus.APPROVED && ServerApi.INSTANCE.getSettings().getMode() == 2) {
               this.reSubscribeProduct$ProfinanceApi_release(product);
            }

            int productId = product.getId();
            String productName = product.getName();
            ProductRequestStatus productStatus = product.getRequestStatus();
            EProductRequestStatus productAction = product.getSubscriptionAction();
            String productComment = product.getComment();
            Date productTime = product.getRequestTime();
            if (productTime == null) {
               productTime = new Date();
            }

            ProductRequest request = new ProductRequest(productId, productName, productAction, productStatus, productTime, productComment);
            ServerApi.INSTANCE.getEventBus().publish(new ProductRequestsEvent(CollectionsKt.mutableListOf(request)));
            ServerApi.INSTANCE.getEventBus().publish(new ProductStatusEvent(product.getId()));
         }
      }
   }

   private final void historyRequestProcess(PFixProductSubscriptionManagementResponse message) {
      Product product = ServerApi.INSTANCE.getRepositoryManager().getAccountDataCache().getProducts().get(message.getProductId());
      if (product != null) {
         int productId = message.getProductId();
         String productName = product.getName();
         ProductRequestStatus status = message.getRequestStatus();
         if (status == null) {
            status = ProductRequestStatus.NONE;
         }

         EProductRequestStatus action = message.getSubscriptionAction();
         if (action == null) {
            action = EProductRequestStatus.NONE;
         }

         String comment = message.getComment();
         long requestTime = message.getRequestTime();
         Date requestDate = new Date(requestTime);
         this.historyRequests.add(new ProductRequest(productId, productName, action, status, requestDate, comment));
      }

      if (message.isLast()) {
         ServerApi.INSTANCE.getEventBus().publish(new ProductRequestsEvent(this.historyRequests));
      }
   }

   public final List<ProductDocument> productDocumentsProcess(PFixProductDocument message) {
      Iterable<DocumentGroup> groups = message.getDocuments();
      List<ProductDocument> documents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));

      for (DocumentGroup group : groups) {
         documents.add(new ProductDocument(group.getId(), group.getName(), group.getDescription()));
      }

      ServerApi.INSTANCE.getEventBus().publish(new ProductDocumentsEvent(documents));
      return documents;
   }

   public final void productMessageProcess(PFixProductMessage message) {
      Product product = ServerApi.INSTANCE.getRepositoryManager().getAccountDataCache().getProducts().get(message.getProductId());
      if (product == null) {
         product = new Product();
      }

      product.setId(message.getProductId());
      Integer priority = message.getPriority();
      if (priority == null) {
         priority = product.getPriority();
      }

      product.setPriority(priority);
      String name = message.getName();
      if (name == null) {
         name = product.getName();
      }

      product.setName(name);
      String description = message.getDescription();
      if (description == null) {
         description = product.getDescription();
      }

      product.setDescription(description);
      String info = message.getInfo();
      if (info == null) {
         info = product.getInfo();
      }

      product.setInfo(info);
      Double price = message.getPrice();
      if (price == null) {
         price = product.getPrice();
      }

      product.setPrice(price);
      Double fee = message.getFee();
      if (fee == null) {
         fee = product.getFee();
      }

      product.setFee(fee);
      String currency = message.getCurrency();
      product.setCurrency(currency != null ? currency : product.getCurrency());
      Boolean visible = message.getVisible();
      product.setVisible(visible != null ? visible.booleanValue() : product.isVisible());
      byte[] image = message.getImage();
      if (image == null) {
         image = product.getImage();
      }

      product.setImage(image);
      Iterable<ProductDefinition> definitions = message.getDefinitions();
      List<ProductFilter> filters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(definitions, 10));

      for (ProductDefinition definition : definitions) {
         ProductBasisType basisType = definition.getBasisType();
         int[] symbolIds = definition.getSymbolIds();
         int[] groupIds = definition.getGroupIds();
         String[] symbolNames = definition.getSymbolNames();
         Boolean excluded = definition.getExcluded();
         boolean isExcluded = excluded != null ? excluded.booleanValue() : false;
         filters.add(new ProductFilter(basisType, symbolIds, groupIds, isExcluded, symbolNames));
      }

      product.setFilters(filters);
      ServerApi.INSTANCE.getRepositoryManager().getAccountDataCache().getProducts().put(message.getProductId(), product);
      ServerApi.INSTANCE.getEventBus().publish(new ProductUpdateEvent(product.getId()));
   }

   // Responses to the pending history request are collected; all others update the product.
   public final void productSubscriptionManagementProcess(PFixProductSubscriptionManagementResponse message, PFixDataClientHandler dataHandler) {
      int requestId = message.getRequestId();
      Integer pendingRequestId = this.historyRequestId;
      if (pendingRequestId != null) {
         int pendingId = pendingRequestId.intValue();
         if (requestId == pendingId) {
            this.historyRequestProcess(message);
            return;
         }
      }

      this.productSubscriptionProcess(message);
      if (dataHandler.isActive()) {
         ServerApi.INSTANCE.getMessageDispatcher().dispatch(message);
      }
   }

   public final void documentRequest(int productId, Function1<? super Integer, Unit> onDone) {
      ServerApi.INSTANCE.getRequestSender().sendDocumentRequest(productId, onDone);
   }

   // Default-argument bridge: bit 2 of mask selects the default (null) onDone.
   public static void documentRequest$default(ProductBox box, int productId, Function1 onDone, int mask, Object marker) {
      if ((mask & 2) != 0) {
         onDone = null;
      }

      box.documentRequest(productId, onDone);
   }

   public final void historyRequest(long startTime, long endTime) {
      int requestId = RequestIdGenerator.next();
      this.historyRequestId = requestId;
      this.historyRequests.clear();
      ServerApi.INSTANCE.getRequestSender().sendHistoryRequest(requestId, startTime, endTime);
   }

   public final void cancelRequest(int productId, Function1<? super Integer, Unit> onDone) {
      ServerApi.INSTANCE.getRequestSender().sendProductRequest(productId, EProductRequestStatus.CANCEL, new ArrayList<>(), onDone);
   }

   // Default-argument bridge: bit 2 of mask selects the default (null) onDone.
   public static void cancelRequest$default(ProductBox box, int productId, Function1 onDone, int mask, Object marker) {
      if ((mask & 2) != 0) {
         onDone = null;
      }

      box.cancelRequest(productId, onDone);
   }

   public final void unsubscribeFromProduct(int productId, Function1<? super Integer, Unit> onDone) {
      ServerApi.INSTANCE.getRequestSender().sendProductRequest(productId, EProductRequestStatus.UNSUBSCRIBE, new ArrayList<>(), onDone);
   }

   // Default-argument bridge: bit 2 of mask selects the default (null) onDone.
   public static void unsubscribeFromProduct$default(ProductBox box, int productId, Function1 onDone, int mask, Object marker) {
      if ((mask & 2) != 0) {
         onDone = null;
      }

      box.unsubscribeFromProduct(productId, onDone);
   }

   public final void subscribeToProduct(int productId, List<ProductDocument> documents, Function1<? super Integer, Unit> onDone) {
      ServerApi.INSTANCE.getRequestSender().sendProductRequest(productId, EProductRequestStatus.SUBSCRIBE, documents, onDone);
   }

   // Default-argument bridge: bit 4 of mask selects the default (null) onDone.
   public static void subscribeToProduct$default(ProductBox box, int productId, List documents, Function1 onDone, int mask, Object marker) {
      if ((mask & 4) != 0) {
         onDone = null;
      }

      box.subscribeToProduct(productId, documents, onDone);
   }

   // Re-subscribes every subscribed instrument message that contains a symbol covered by the product.
   public final void reSubscribeProduct$ProfinanceApi_release(Product product) {
      Set<SubscribeInstrumentMessage> instruments = new LinkedHashSet<>();
      Collection<SubscribeInstrumentMessage> subscribedInstruments = SubscribeBox.Companion.getSubscribedInstruments().values();

      for (SubscribeInstrumentMessage subscribeInstrumentMessage : subscribedInstruments) {
         for (SubscribeGroupBean subscribeGroup : subscribeInstrumentMessage.getSubscribeGroups()) {
            ServerApi.INSTANCE.getSettings().getPriceType();
            HashSet<Integer> symbolIds = ServerApi.INSTANCE.getRepositoryManager().getMarketDataCache().getSymbolIdsByRouteId().get(subscribeGroup.getRouteId());
            if (symbolIds != null) {
               for (Integer symbolIdValue : symbolIds) {
                  int symbolId = symbolIdValue.intValue();
                  SymbolInfo symbol = ServerApi.INSTANCE.getRepositoryManager().getMarketDataCache().getSymbols().get(new SymbolID(symbolId, subscribeGroup.getRouteName()));
                  if (symbol != null) {
                     if (!product.containsSymbol(symbol)) {
                        symbol = null;
                     }

                     if (symbol != null) {
                        instruments.add(subscribeInstrumentMessage);
                        break;
                     }
                  }
               }
            }
         }
      }

      SubscribeBox subscribeBox = ServerApi.INSTANCE.getRepositoryManager().getSubscribeBox();
      subscribeBox.unsubscribeInstruments(CollectionsKt.toList(instruments));
      ServerApi.INSTANCE.getRepositoryManager().getSubscribeBox().subscribeInstruments(CollectionsKt.toList(instruments));
   }
}
