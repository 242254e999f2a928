package com.lorrerel.profinanceapi.cluster;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.connection.ConnectionManager;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.enums.EConnectionsError;
import com.lorrerel.profinanceapi.events2.ChangeTradingPasswordEvent;
import com.lorrerel.profinanceapi.events2.ChartHistoryFileListEvent;
import com.lorrerel.profinanceapi.events2.CheckMarginResponseEvent;
import com.lorrerel.profinanceapi.events2.InstrumentListResponseEvent;
import com.lorrerel.profinanceapi.events2.OvernightMarginMessageEvent;
import com.lorrerel.profinanceapi.client.connection.MessageBox;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.errors.DecodeException;
import com.lorrerel.profinanceapi.pfix.messages.AlertMessage;
import com.lorrerel.profinanceapi.pfix.messages.AlertRemoveMessage;
import com.lorrerel.profinanceapi.pfix.messages.AmountMessage;
import com.lorrerel.profinanceapi.pfix.messages.BrandingRulesResponse;
import com.lorrerel.profinanceapi.pfix.messages.ChatMessage;
import com.lorrerel.profinanceapi.pfix.messages.CheckMarginResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.ClosePositionMessage;
import com.lorrerel.profinanceapi.pfix.messages.ClusterNodeMessage;
import com.lorrerel.profinanceapi.pfix.messages.CommissionNode;
import com.lorrerel.profinanceapi.pfix.messages.CommissionPlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.CrossCourseMessage;
import com.lorrerel.profinanceapi.pfix.messages.CrossRatePlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.CustodialPlanMessage;
import com.lorrerel.profinanceapi.boxes.ExternalLinkHandler;
import com.lorrerel.profinanceapi.pfix.messages.ExternalLinkMessage;
import com.lorrerel.profinanceapi.pfix.messages.ExternalLinkRemoveMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentDayPricesMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentListResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentPriceMessage;
import com.lorrerel.profinanceapi.pfix.messages.MamGroupMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.OneTimePasswordMessage;
import com.lorrerel.profinanceapi.pfix.messages.OneTimePasswordServiceStatusMessage;
import com.lorrerel.profinanceapi.pfix.messages.OrderHistoryMessage;
import com.lorrerel.profinanceapi.pfix.messages.OrderMessage;
import com.lorrerel.profinanceapi.pfix.messages.OrderOperationMessage;
import com.lorrerel.profinanceapi.pfix.messages.OvernightMarginMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountOperationMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountSummaryMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixChangePasswordRequestMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixChangeTradingPasswordRequestMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixCrossRatesMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixDataMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixHistoryResponse;
import com.lorrerel.profinanceapi.pfix.messages.PFixMarginCallMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixNewsItemMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixNewsMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixNewsStatusMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioCreateMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioInvestorMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioModelSubscribeMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioRealtimeStatistics;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioSnapshotMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioSubscriptionMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductDocument;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductSubscriptionManagementResponse;
import com.lorrerel.profinanceapi.pfix.messages.PFixPropertyMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixQuoteMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixReportGroupResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixSnapshotMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixStatisticsMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixTradeRouteMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixTradingMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixTradingUnlockMessageResponse;
import com.lorrerel.profinanceapi.pfix.messages.PositionMessage;
import com.lorrerel.profinanceapi.pfix.messages.Quote2Message;
import com.lorrerel.profinanceapi.pfix.messages.Quote2MessageGroup;
import com.lorrerel.profinanceapi.pfix.messages.Quote3Message;
import com.lorrerel.profinanceapi.pfix.messages.QuoteMessage;
import com.lorrerel.profinanceapi.pfix.messages.ReconnectMessage;
import com.lorrerel.profinanceapi.pfix.messages.ReportGroupUpdateMessage;
import com.lorrerel.profinanceapi.pfix.messages.ReportMessage;
import com.lorrerel.profinanceapi.pfix.messages.RiskPlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.pfix.messages.ServerActivityMessage;
import com.lorrerel.profinanceapi.pfix.messages.SourceListMessage;
import com.lorrerel.profinanceapi.pfix.messages.SpreadPlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradeMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradeOperationMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradeSessionMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradingSystemMessage;

import java.nio.channels.UnresolvedAddressException;
import java.security.cert.CertificateException;
import java.util.concurrent.ArrayBlockingQueue;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0003\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rJ\u000e\u0010\u000e\u001a\u00020\t2\u0006\u0010\u000f\u001a\u00020\u0010R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\u0011"}, d2 = {"Lcom/lorrerel/profinanceapi/pfix/connector/MessageListener;", "", "()V", "decodeMessages", "Ljava/util/concurrent/ArrayBlockingQueue;", "Lcom/lorrerel/profinanceapi/pfix/client/MessageBox;", "getDecodeMessages", "()Ljava/util/concurrent/ArrayBlockingQueue;", "newMessage", "", "message", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "dataHandler", "Lcom/lorrerel/profinanceapi/pfix/client/PFixDataClientHandler;", "onConnectionError", "err", "", "ProfinanceApi_release"})
public final class MessageListener {

	public static final MessageListener INSTANCE = new MessageListener();

	private MessageListener() {
	}

	public final ArrayBlockingQueue<MessageBox> getDecodeMessages() {
		return decodeMessages;
	}

	public final void newMessage(Message message, PFixDataClientHandler dataHandler) {
		Intrinsics.checkParameterIsNotNull(message, "message");
		Intrinsics.checkParameterIsNotNull(dataHandler, "dataHandler");
		ServerApi.Companion.getRequestManager().checkRequestDone(message);
		ClientSession session = ServerApi.Companion.getConnectionManager().getConnector();
		if (session==null) return;

		RepositoryManager repositoryManager = ServerApi.Companion.getRepositoryManager();
		try {
			switch (message.getCode()) {
				case 1:
					repositoryManager.getInstrumentProcessor().processInstrumentMessage(dataHandler, (InstrumentMessage) message);
					break;
				case 13:
					if (dataHandler.isSecure()) {
						ServerApi.Companion.getEventManager().generateEventFromMarginCallMessage((PFixMarginCallMessage) message);
					}
					break;
				case 2:
					repositoryManager.getQuoteRepository().handle(dataHandler, (QuoteMessage) message);
					break;
				case 17:
					repositoryManager.getPositionRepository().handle(dataHandler, (PositionMessage) message);
					break;
				case 18:
					repositoryManager.getPositionRepository().handle(((ClosePositionMessage) message).getPositionId());
					break;
				case 27:
					repositoryManager.getOrderRepository().handle(dataHandler, (OrderMessage) message);
					break;
				case 31:
					repositoryManager.getCacheRepository().getAccountSummaryMap().put(((PFixAccountSummaryMessage) message).getKey(), message);
					break;
				case 41:
					repositoryManager.getCacheRepository().getAmountMap().put(((AmountMessage) message).getKey(), message);
					break;
				case 42:
					session.handle(dataHandler, (PFixDataMessage) message);
					break;
				case 43:
					session.handle((com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage) message);
					break;
				case 50:
					repositoryManager.getOrderRepository().handle(dataHandler, (TradeMessage) message);
					break;
				case 51:
					repositoryManager.getChatRepository().handle((ChatMessage) message);
					break;
				case 52:
					repositoryManager.getPropertyRepository().handle((PFixPropertyMessage) message);
					break;
				case 56:
					session.handle((ReconnectMessage) message, dataHandler);
					break;
				case 64:
					// the message factory builds a 64 as the password change's answer
					repositoryManager.getPasswordBox().changePasswordRequestMessageProcessing$ProfinanceApi_release((PFixChangePasswordRequestMessage) message);
					break;
				case 444:
					session.handle((com.lorrerel.profinanceapi.pfix.messages.PFixVerificationMessage) message);
					break;
				case 473:
					// the report, or the removal of a broker's link (ReportOrLinkRemovalDecoder)
					if (message instanceof ExternalLinkRemoveMessage) {
						new ExternalLinkHandler().processExternalLinkRemoveMessage((ExternalLinkRemoveMessage) message);
						break;
					}
					repositoryManager.getReportRepository().handle((ReportMessage) message);
					break;
				case 68:
					session.handle(dataHandler, (CrossCourseMessage) message);
					break;
				case 75:
					session.handle(dataHandler, (ClusterNodeMessage) message);
					break;
				case 84:
					repositoryManager.getSnapshotRepository().handle((PFixSnapshotMessage) message);
					break;
				case 85:
					repositoryManager.getNewsRepository().handle((PFixNewsMessage) message);
					break;
				case 86:
					ServerApi.Companion.getBusManager().publish(new InstrumentListResponseEvent((InstrumentListResponseMessage) message));
					break;
				case 87:
					repositoryManager.getCrossRateRepository().handle((PFixCrossRatesMessage) message);
					break;
				case 88:
					if (dataHandler.isSecure()) {
						repositoryManager.getStatusRepository().getAccountBox().accountOperationMessageProcessing$ProfinanceApi_release((PFixAccountOperationMessage) message);
					}
					break;
				case 92:
					new ExternalLinkHandler().processExternalLinkMessage((ExternalLinkMessage) message);
					break;
				case 97:
					repositoryManager.getStatusRepository().handle((PFixAccountMessage) message);
					break;
				case 99:
					repositoryManager.getStatusRepository().handle((TradingSignalMessage) message);
					break;
				case 101:
					repositoryManager.getStatusRepository().handle((TradingSystemMessage) message);
					break;
				case 102:
					// a level 2 quote of the feed, packed in a 432; a frame naming an alert is the alert
					if (message instanceof Quote2Message) {
						repositoryManager.getLevel2Box().processQuote2Message((Quote2Message) message);
						break;
					}
					repositoryManager.getAlertRepository().handle((AlertMessage) message);
					break;
				case 103:
					// a trade (quote 3) of the feed, packed in a 432; a frame of its own of this type is the instrument price
					if (message instanceof Quote3Message) {
						repositoryManager.getQuoteRepository().addQuote3Message$ProfinanceApi_release((Quote3Message) message);
						break;
					}
					repositoryManager.getQuoteRepository().addInstrumentPrices$ProfinanceApi_release((InstrumentPriceMessage) message);
					break;
				case 105:
					session.handle((RouteMessage) message);
					break;
				case 111:
					// a level 2 book of the feed, packed in a 432; a frame naming an alert is its removal
					if (message instanceof Quote2MessageGroup) {
						repositoryManager.getLevel2Box().processQuote2MessageGroup((Quote2MessageGroup) message);
						break;
					}
					repositoryManager.getAlertRepository().handle((AlertRemoveMessage) message);
					break;
				case 113:
					repositoryManager.getQuoteRepository().addInstrumentDayPrices$ProfinanceApi_release((InstrumentDayPricesMessage) message);
					break;
				case 114:
					ServerApi.Companion.getBusManager().publish(new CheckMarginResponseEvent((CheckMarginResponseMessage) message));
					break;
				case 119:
					repositoryManager.getCacheRepository().getCommissionNodeMap().put(((CommissionNode) message).getNodeId(), message);
					break;
				case 123:
					repositoryManager.getRiskRepository().handle((RiskPlanMessage) message);
					break;
				case 125:
					repositoryManager.getProductRepository().handle((PFixProductMessage) message);
					break;
				case 127:
					repositoryManager.getProductRepository().handle((PFixProductDocument) message);
					break;
				case 129:
					repositoryManager.getProductRepository().handle((PFixProductSubscriptionManagementResponse) message,dataHandler);
					break;
				case 404:
					ServerApi.Companion.getBusManager().publish(new ChartHistoryFileListEvent((PFixHistoryResponse) message));
					break;
				case 409:
					repositoryManager.getCommissionRepository().addCommissionPlan$ProfinanceApi_release((CommissionPlanMessage) message);
					break;
				case 413:
					repositoryManager.getCommissionRepository().addSpreadPlan$ProfinanceApi_release((SpreadPlanMessage) message);
					break;
				case 416:
					repositoryManager.getStatusRepository().getAccountBox().assetTypeMessageProcessing$ProfinanceApi_release((PFixAssetTypeMessage) message);
					break;
				case 417:
					repositoryManager.getTradeSessionRepository().handle((TradeSessionMessage) message);
					break;
				case 419:
					ServerApi.Companion.getBusManager().publish(new OvernightMarginMessageEvent((OvernightMarginMessage) message));
					break;
				case 435:
					repositoryManager.getStatusRepository().getAccountBox().mamGroupMessageProcessing$ProfinanceApi_release((MamGroupMessage) message);
					break;
				case 439:
					repositoryManager.getReportRepository().handle((PFixReportGroupResponseMessage) message);
					break;
				case 69:
					repositoryManager.getPasswordBox().tradingUnlockMessageProcessing$ProfinanceApi_release((PFixTradingUnlockMessageResponse) message);
					break;
				case 440:
					ServerApi.Companion.getBusManager().publish(new ChangeTradingPasswordEvent((PFixChangeTradingPasswordRequestMessage) message));
					break;
				case 463:
					repositoryManager.getPortfolioRepository().portfolioModelMessageProcessing((com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioModelMessage) message);
					break;
				case 464:
					repositoryManager.getPortfolioRepository().handle((PFixPortfolioInvestorMessage) message);
					break;
				case 467:
					repositoryManager.getPortfolioRepository().handle((PFixPortfolioModelSubscribeMessage) message);
					break;
				case 477:
					repositoryManager.getCommissionRepository().addCrossRatePlan$ProfinanceApi_release((CrossRatePlanMessage) message);
					break;
				case 479:
					repositoryManager.getPortfolioRepository().portfolioStatisticsResponseProcessing((com.lorrerel.profinanceapi.pfix.messages.PFixPortfolioStatisticsResponse) message);
					break;
				case 480:
					repositoryManager.getPortfolioRepository().handle((PFixPortfolioRealtimeStatistics) message);
					break;
				case 490:
					repositoryManager.getBrandingLoader().handle((BrandingRulesResponse) message);
					break;
				case 492:
					repositoryManager.getPasswordBox().oneTimePasswordMessageProcessing$ProfinanceApi_release((OneTimePasswordMessage) message);
					break;
				default:
					break;
			}
		} catch (Exception e) {
			ServerApi.Companion.getEventManager().logError("Message Listener code = " + message.getCode(), e);
		}

	}



	public final void onConnectionError(Throwable err) {
		Intrinsics.checkParameterIsNotNull(err, "err");

		ConnectionManager connectionManager = ServerApi.Companion.getConnectionManager();
		ClientSession connector = connectionManager.getConnector();

		if (connector != null) {
			String msg = err.getLocalizedMessage();

			if (connector.isStopping()) return;

			if (err instanceof UnresolvedAddressException) {
				connector.setRetrying(true);
				connector.notifyError(null, EConnectionsError.ERROR_UNRESOLVED_SERVER);
			}
			else if (err instanceof DecodeException && connectionManager.getMState() == 2 )
			{
				connector.reset();
				String log = err.getLocalizedMessage();
				if (log == null) log = "MessageListener error";
				connectionManager.onConnectionLost(log);
			}
			else if (err.getCause() instanceof CertificateException) {
				connector.setRetrying(true);
				connector.reset();
				connector.notifyError(null, EConnectionsError.ERROR_WRONG_CERTIFICATE);
			} else if (err instanceof SSLException && !(err instanceof SSLHandshakeException)) {
				connector.reset();
				String log = err.getLocalizedMessage();
				if (log == null) log = "MessageListener error";
				connectionManager.onConnectionLost(log);
			}
			else if (err instanceof SSLHandshakeException) {
					connector.reset();
					connectionManager.onConnectSSLError();

			} else {
				connector.setRetrying(true);
				connector.reset();
				if (msg == null) msg = "MessageListener error";
				connectionManager.onConnectionLost(msg);
			}
		}

	}

	private static final ArrayBlockingQueue<MessageBox> decodeMessages = new ArrayBlockingQueue(1024);

}
