/*
 * Builds each outgoing request as a PFixAbstractMessage stamped with one of the request codes
 * below, with its values written as protocol fields. Every builder except the subscribe and
 * refresh-token ones goes through the private message helper, which writes fields from field/value
 * pairs and skips any pair whose value is null, so an optional argument left null simply leaves
 * its field out. Order requests share one field list (orderFields) across new, modify and margin
 * check, and alert requests share another (alertFields) across new and replace, so a field added
 * to either list reaches all of its requests. All builders sit in the companion object, hold no
 * state and return a fresh message per call.
 */
package com.lorrerel.profinanceapi.messaging

import com.lorrerel.profinanceapi.field.PFixField
import com.lorrerel.profinanceapi.models.enums.EAlertCommand
import com.lorrerel.profinanceapi.models.enums.EExerciseStatus
import com.lorrerel.profinanceapi.models.enums.EPortfolioStatisticsType
import com.lorrerel.profinanceapi.models.enums.ETradingStrategySubscriptionStatus
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.Alert
import com.lorrerel.profinanceapi.models.records.Order
import com.lorrerel.profinanceapi.models.records.Position
import com.lorrerel.profinanceapi.models.records.QuoteHistoryParam
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixRefreshTokenMessage
import com.lorrerel.profinanceapi.pfix.messages.SubscribeInstrumentMessage
import com.lorrerel.profinanceapi.group.SubscribeGroupBean
import java.math.BigDecimal

/**
 * Builds the requests the client sends: each is a message of one request code (the constants
 * below) carrying the request's values in protocol fields.
 */
class MessageFactory {
    companion object {
        /**
         * Request codes, grouped by tens. The 500s are session and generic lookups, the 510s
         * orders and positions, the 520s alerts, the 530s instruments and quotes, the 540s news
         * and texts, the 550s passwords and sign-in, and the 560s accounts, portfolios, strategies
         * and reports. Each builder stamps exactly one of these into message.code.
         */
        const val LOGON = 500
        const val HELLO = 501
        const val EMPTY = 502
        const val BY_ID = 503
        const val BY_TYPE = 504
        const val CALLBACK = 505
        const val ORDER_NEW = 510
        const val ORDER_MODIFY = 511
        const val ORDER_CANCEL = 512
        const val CHECK_MARGIN = 513
        const val POSITION = 514
        const val EXERCISE = 515
        const val POSITION_MODIFY = 516
        const val ALERT_NEW = 520
        const val ALERT_REPLACE = 521
        const val ALERT_COMMAND = 522
        const val INSTRUMENT = 530
        const val TRADABLE_INSTRUMENT = 531
        const val INSTRUMENT_LIST = 532
        const val QUOTE_HISTORY = 533
        const val SNAPSHOT = 534
        const val NEWS = 540
        const val NEWS_SUBSCRIBE = 541
        const val TEXT = 542
        const val INFORMATION = 543
        const val BROKER_RESPONSE = 544
        const val PASSWORD_CHANGE = 550
        const val TRADING_PASSWORD_CHANGE = 551
        const val TRADE_PASSWORD = 552
        const val ONE_TIME_PASSWORD = 553
        const val REFRESH_TOKEN = 554
        const val USER_SETTINGS = 555
        const val RECOVERY_PASSWORD = 556
        const val RECOVERY_PASSWORD_CHANGE = 557
        const val ACCOUNT_OPERATION = 560
        const val PORTFOLIO_STATISTICS = 561
        const val PORTFOLIO_MODEL = 562
        const val STRATEGY_SUBSCRIPTION = 563
        const val REPORT_GROUP = 564

        /** The factory under the name the boxes reach it by. */
        @JvmField
        val INSTANCE = this

        /** A subscribe request (its action is set when it is sent) for the given symbols and levels. */
        fun createSubscribeMessage(requestId: Int, subscriptions: List<SubscribeGroupBean>): SubscribeInstrumentMessage =
            SubscribeInstrumentMessage().apply {
                setRequestId(requestId)
                // addChild is called once per bean, in list order. An empty list gives a subscribe
                // message with no child groups.
                subscriptions.forEach { addChild(it) }
            }

        /**
         * Shared builder. It creates a new message, sets the code, then calls setField for each
         * pair in argument order.
         */
        private fun message(code: Int, vararg fields: Pair<PFixField<*>, Any?>): PFixAbstractMessage {
            val message = PFixAbstractMessage()
            message.code = code
            // Null values are skipped rather than written. For example, createLogonMessage called
            // without a verification code sends no FIELD_NOTE at all, and an empty externalAccount
            // becomes null through ifEmpty, so no FIELD_ACCOUNT_NAME is sent either.
            for ((field, value) in fields) if (value != null) message.setField(field, value)
            return message
        }

        /** The logon: login in NAME, password in VALUE, the account to open in ACCOUNT_NAME, the second factor's code in NOTE. */
        @JvmOverloads
        fun createLogonMessage(login: String, password: String, externalAccount: String, verificationCode: String? = null): PFixAbstractMessage =
            message(LOGON, PFixField.FIELD_NAME to login, PFixField.FIELD_VALUE to password,
                PFixField.FIELD_ACCOUNT_NAME to externalAccount.ifEmpty { null }, PFixField.FIELD_NOTE to verificationCode)

        /**
         * The Int sequence id can never be null, so FIELD_SEQUENCE_ID is always present.
         */
        fun createHelloMessage(sequenceId: Int): PFixAbstractMessage = message(HELLO, PFixField.FIELD_SEQUENCE_ID to sequenceId)

        /**
         * Code 502 with no pairs, so the message carries no fields.
         */
        fun createEmptyMessage(): PFixAbstractMessage = message(EMPTY)

        /**
         * Looks up by message id; the non-null Long is always written.
         */
        fun createByIdMessage(messageId: Long): PFixAbstractMessage = message(BY_ID, PFixField.FIELD_MESSAGE_ID to messageId)

        /**
         * Same shape, but keyed by a one-byte type in FIELD_TYPE.
         */
        fun createByTypeMessage(messageType: Byte): PFixAbstractMessage = message(BY_TYPE, PFixField.FIELD_TYPE to messageType)

        /**
         * The callback id travels in the generic FIELD_ID, next to its type in
         * FIELD_CALLBACK_TYPE.
         */
        fun createCallbackMessageById(callbackType: Int, callbackId: Long): PFixAbstractMessage =
            message(CALLBACK, PFixField.FIELD_CALLBACK_TYPE to callbackType, PFixField.FIELD_ID to callbackId)

        /**
         * The whole order as field pairs. Nullable properties, such as priceType through
         * ?.ordinal, drop out in message(). validity is narrowed with toByte, price2 travels as
         * FIELD_STOP_PRICE, and productType is dereferenced without a safe call and sent as its
         * ordinal, so reordering that enum's constants changes the number sent.
         */
        private fun orderFields(order: Order): Array<Pair<PFixField<*>, Any?>> = arrayOf(
            PFixField.FIELD_ORDER_ID to order.id,
            PFixField.FIELD_ACCOUNT_ID to order.accountId,
            PFixField.FIELD_INSTRUMENT_ID to order.symbolID.instrumentID,
            PFixField.FIELD_TRADABLE_ID to order.symbolID.tradableID,
            PFixField.FIELD_ROUTE_ID to order.symbolID.routeID,
            PFixField.FIELD_ORDER_SIDE to order.side,
            PFixField.FIELD_ORDER_TYPE to order.orderType,
            PFixField.FIELD_ORDER_TIME_IN_FORCE to order.validity.toByte(),
            PFixField.FIELD_ORDER_QUANTITY to order.quantity,
            PFixField.FIELD_ORDER_PRICE to order.price,
            PFixField.FIELD_STOP_PRICE to order.price2,
            PFixField.FIELD_TRAILING_OFFSET to order.trailingOffset,
            PFixField.FIELD_SL_PRICE to order.slPrice,
            PFixField.FIELD_TP_PRICE to order.tpPrice,
            PFixField.FIELD_POSITION_ID to order.positionID,
            PFixField.FIELD_PRODUCT_TYPE to order.productType.ordinal,
            PFixField.FIELD_COMMENT to order.comment,
            PFixField.FIELD_SIGNAL_ID to order.signalID,
            PFixField.FIELD_PRICE_TYPE to order.priceType?.ordinal)

        /**
         * New order: code 510 with every order field.
         */
        fun createOrderMessage(order: Order): PFixAbstractMessage = message(ORDER_NEW, *orderFields(order))

        /**
         * Spreads the same order fields, then appends the panel type. An Int panelId is never
         * null, so FIELD_CLIENT_PANEL_TYPE is always sent.
         */
        fun createOrderModifyMessage(order: Order, panelId: Int): PFixAbstractMessage =
            message(ORDER_MODIFY, *orderFields(order), PFixField.FIELD_CLIENT_PANEL_TYPE to panelId)

        /**
         * Only the order and account ids are sent; all other order properties are ignored.
         */
        fun createOrderCancelMessage(order: Order): PFixAbstractMessage =
            message(ORDER_CANCEL, PFixField.FIELD_ORDER_ID to order.id, PFixField.FIELD_ACCOUNT_ID to order.accountId)

        /**
         * Sends the same fields as a new order, under code 513, so for one Order a margin check
         * and the later ORDER_NEW request carry identical fields.
         */
        fun createCheckMarginMessage(order: Order): PFixAbstractMessage = message(CHECK_MARGIN, *orderFields(order))

        /**
         * Identifies the position by its id and account only.
         */
        fun createPositionMessage(position: Position): PFixAbstractMessage =
            message(POSITION, PFixField.FIELD_POSITION_ID to position.positionId, PFixField.FIELD_ACCOUNT_ID to position.accountId)

        /** A position's new stop loss and take profit prices (none: left out) and product type, as its position message carries them. */
        fun createPositionModifyMessage(position: Position): PFixAbstractMessage =
            message(POSITION_MODIFY, PFixField.FIELD_POSITION_ID to position.positionId, PFixField.FIELD_ACCOUNT_ID to position.accountId,
                PFixField.FIELD_STOP_LOSS to position.getSLPrice()?.toDouble(), PFixField.FIELD_TAKE_PROFIT to position.getTPPrice()?.toDouble(),
                PFixField.FIELD_PRODUCT_TYPE to position.productType?.ordinal)

        /**
         * Sends the position id and the status id, with no account id.
         */
        fun createExerciseMessage(position: Position, status: EExerciseStatus): PFixAbstractMessage =
            message(EXERCISE, PFixField.FIELD_POSITION_ID to position.positionId, PFixField.FIELD_EXERCISE_STATUS to status.id)

        /**
         * The alert as field pairs. The Int id is widened to Long. type, condition, afterExecute
         * and importance go out as their ids, but priceType goes out as its ordinal. allowRepeat
         * becomes FIELD_FLAG, and a null date drops FIELD_EXPIRE_TIME; otherwise its time value is
         * sent.
         */
        private fun alertFields(alert: Alert): Array<Pair<PFixField<*>, Any?>> = arrayOf(
            PFixField.FIELD_ALERT_ID to alert.id.toLong(),
            PFixField.FIELD_INSTRUMENT_ID to alert.symbolID.instrumentID,
            PFixField.FIELD_TRADABLE_ID to alert.symbolID.tradableID,
            PFixField.FIELD_ROUTE_ID to alert.symbolID.routeID,
            PFixField.FIELD_TYPE to alert.type.id,
            PFixField.FIELD_CONDITION to alert.condition.id,
            PFixField.FIELD_PRICE to alert.price,
            PFixField.FIELD_AFTER_EXECUTE to alert.afterExecute.id,
            PFixField.FIELD_IMPORTANCE to alert.importance.id,
            PFixField.FIELD_PRICE_TYPE to alert.priceType.ordinal,
            PFixField.FIELD_FLAG to alert.allowRepeat,
            PFixField.FIELD_MESSAGE to alert.message,
            PFixField.FIELD_EXPIRE_TIME to alert.date?.time,
            PFixField.FIELD_NOTIFICATION_TYPE to alert.notificationType)

        /**
         * Create and replace differ only in code (520 vs 521).
         */
        fun createAlertMessage(alert: Alert): PFixAbstractMessage = message(ALERT_NEW, *alertFields(alert))

        /**
         * A replace names its target only through the FIELD_ALERT_ID written by alertFields.
         */
        fun createReplaceAlertMessage(alert: Alert): PFixAbstractMessage = message(ALERT_REPLACE, *alertFields(alert))

        /**
         * FIELD_ACTION takes the command's id; for example, DELETE sends 2.
         */
        fun createControlCommandAlertMessage(alertId: Long, command: EAlertCommand): PFixAbstractMessage =
            message(ALERT_COMMAND, PFixField.FIELD_ALERT_ID to alertId, PFixField.FIELD_ACTION to command.id)

        /**
         * A null instrumentId leaves FIELD_INSTRUMENT_ID out, so the request carries the route
         * alone.
         */
        fun createInstrumentMessage(instrumentId: Int?, routeId: Int): PFixAbstractMessage =
            message(INSTRUMENT, PFixField.FIELD_INSTRUMENT_ID to instrumentId, PFixField.FIELD_ROUTE_ID to routeId)

        /** A snapshot of one symbol's quote: its route and instrument. */
        fun createSnapshotMessage(routeId: Int, instrumentId: Int): PFixAbstractMessage =
            message(SNAPSHOT, PFixField.FIELD_ROUTE_ID to routeId, PFixField.FIELD_INSTRUMENT_ID to instrumentId)

        /**
         * Keyed by tradable id and route; the instrument id is added only when it is non-null.
         */
        fun createTradableInstrumentMessage(tradableId: Long, routeId: Int, instrumentId: Int?): PFixAbstractMessage =
            message(TRADABLE_INSTRUMENT, PFixField.FIELD_TRADABLE_ID to tradableId, PFixField.FIELD_ROUTE_ID to routeId,
                PFixField.FIELD_INSTRUMENT_ID to instrumentId)

        /**
         * The type list becomes an IntArray, and the exchange list one comma-joined string: ["A",
         * "B"] gives "A,B". An empty list still sends the field. Null name, lists, language or
         * asset leave their fields out, while upperCase and limit are always sent.
         */
        fun createInstrumentListMessage(name: String?, instrumentTypes: List<Int>?, exchanges: List<String>?, upperCase: Boolean,
                                        language: String?, limit: Int, assetName: String?): PFixAbstractMessage =
            message(INSTRUMENT_LIST, PFixField.FIELD_SYMBOL_NAME to name, PFixField.FIELD_GROUP_IDS to instrumentTypes?.toIntArray(),
                PFixField.FIELD_EXCHANGE to exchanges?.joinToString(","), PFixField.FIELD_UPPER_CASE_SEARCH to upperCase,
                PFixField.FIELD_LANGUAGE to language, PFixField.FIELD_MAX_COUNT to limit, PFixField.FIELD_ASSET_NAME to assetName)

        /**
         * uniqueId is written both as FIELD_ID and, through apply, as the message's requestId, so
         * the same number sits in the body and on the message. A null account or token drops its
         * field.
         */
        fun createQuoteHistoryMessage(param: QuoteHistoryParam, account: Account?, routeId: Int, token: String?): PFixAbstractMessage =
            message(QUOTE_HISTORY, PFixField.FIELD_ROUTE_ID to routeId, PFixField.FIELD_INSTRUMENT_ID to param.symbolId.instrumentID,
                PFixField.FIELD_TRADABLE_ID to param.symbolId.tradableID, PFixField.FIELD_START_TIME to param.fromTime,
                PFixField.FIELD_END_TIME to param.toTime, PFixField.FIELD_ID to param.uniqueId,
                PFixField.FIELD_DURATION to param.basePeriod, PFixField.FIELD_HISTORY_TYPE to param.historyType,
                PFixField.FIELD_MAX_COUNT to param.count, PFixField.FIELD_ACCOUNT_ID to account?.accountId,
                PFixField.FIELD_SESSION_TOKEN to token).apply { requestId = param.uniqueId }

        /**
         * The state and routes are always sent; start and end bound the time range only when they
         * are non-null.
         */
        fun createNewsMessage(state: Int, routes: IntArray, start: Long?, end: Long?): PFixAbstractMessage =
            message(NEWS, PFixField.FIELD_STATE to state, PFixField.FIELD_ROUTE_IDS to routes, PFixField.FIELD_START_TIME to start,
                PFixField.FIELD_END_TIME to end)

        /**
         * Sends the route ids with the byte action unchanged.
         */
        fun createNewsSubscribeMessage(routes: IntArray, action: Byte): PFixAbstractMessage =
            message(NEWS_SUBSCRIBE, PFixField.FIELD_ROUTE_IDS to routes, PFixField.FIELD_SUBSCRIPTION_ACTION to action)

        /**
         * The sender goes in FIELD_USER_ID and the target in FIELD_COUNTER_ID. No parameter is
         * nullable, so all six fields are sent.
         */
        fun createTextMessage(type: Int, body: String, senderId: Int, targetId: Int, groupId: Int, time: Long): PFixAbstractMessage =
            message(TEXT, PFixField.FIELD_TYPE to type, PFixField.FIELD_TEXT to body, PFixField.FIELD_USER_ID to senderId,
                PFixField.FIELD_COUNTER_ID to targetId, PFixField.FIELD_GROUP_ID to groupId, PFixField.FIELD_TIME to time)

        /**
         * The content lines are joined with newlines into one FIELD_TEXT: lines a and b become a
         * single text with a newline between them. An empty array sends an empty text.
         */
        fun createInformationMessage(type: String, content: Array<String>, time: Long): PFixAbstractMessage =
            message(INFORMATION, PFixField.FIELD_CATEGORY to type, PFixField.FIELD_TEXT to content.joinToString("\n"),
                PFixField.FIELD_TIME to time)

        /**
         * The answer text goes with the id of the broker message it replies to.
         */
        fun createBrokerResponseCaseMessage(messageId: Long, answer: String): PFixAbstractMessage =
            message(BROKER_RESPONSE, PFixField.FIELD_MESSAGE_ID to messageId, PFixField.FIELD_TEXT to answer)

        /**
         * The old password goes in FIELD_VALUE and the new one in FIELD_TEXT. The verification
         * password is omitted when null, and uniqueCode travels as FIELD_REQUEST_ID.
         */
        fun createPasswordChangeMessage(userId: Int, oldPassword: String, newPassword: String, verificationPassword: String?,
                                        uniqueCode: Int): PFixAbstractMessage =
            message(PASSWORD_CHANGE, PFixField.FIELD_USER_ID to userId, PFixField.FIELD_VALUE to oldPassword,
                PFixField.FIELD_TEXT to newPassword, PFixField.FIELD_NOTE to verificationPassword, PFixField.FIELD_REQUEST_ID to uniqueCode)

        /**
         * Same VALUE/TEXT layout as the account password change, but with no user id or request
         * id.
         */
        fun createTradingPasswordChangeMessage(oldPassword: String, newPassword: String): PFixAbstractMessage =
            message(TRADING_PASSWORD_CHANGE, PFixField.FIELD_VALUE to oldPassword, PFixField.FIELD_TEXT to newPassword)

        /**
         * cryptoType is a Long in FIELD_TYPE. resource is sent as its toString(), or omitted when
         * null.
         */
        fun createTradePasswordMessage(password: String, cryptoType: Long, resource: Any?): PFixAbstractMessage =
            message(TRADE_PASSWORD, PFixField.FIELD_VALUE to password, PFixField.FIELD_TYPE to cryptoType,
                PFixField.FIELD_RESOURCE_TYPE to resource?.toString())

        /**
         * A code-553 message with no fields.
         */
        fun createOneTimePasswordMessage(): PFixAbstractMessage = message(ONE_TIME_PASSWORD)

        /** The sign-in settings of a login, asked before the logon; the server answers with the verification message (444). */
        fun createUserSettings(login: String): PFixAbstractMessage = message(USER_SETTINGS, PFixField.FIELD_NAME to login)

        /** Asks for a new password of the login to be sent to its e-mail; the server answers with type 462. */
        fun createChangeRecoveryPasswordRequest(sequence: Int, login: String, email: String): PFixAbstractMessage =
            message(RECOVERY_PASSWORD, PFixField.FIELD_REQUEST_ID to sequence, PFixField.FIELD_NAME to login, PFixField.FIELD_EMAIL to email)

        /** Sets the login's new password with the recovery key sent to its e-mail; the server answers with type 462. */
        fun create(sequence: Int, login: String, key: String, newPassword: String): PFixAbstractMessage =
            message(RECOVERY_PASSWORD_CHANGE, PFixField.FIELD_REQUEST_ID to sequence, PFixField.FIELD_NAME to login, PFixField.FIELD_KEY to key,
                PFixField.FIELD_TEXT to newPassword)

        /**
         * Built by hand because it must return the PFixRefreshTokenMessage subclass, which
         * message() cannot produce. The token parameter is non-null, so FIELD_SESSION_TOKEN is
         * always set.
         */
        fun createRefreshTokenMessage(refreshToken: String): PFixRefreshTokenMessage {
            val message = PFixRefreshTokenMessage()
            message.code = REFRESH_TOKEN
            message.setField(PFixField.FIELD_SESSION_TOKEN, refreshToken)
            return message
        }

        /**
         * The amount travels as the BigDecimal itself, and isMultiAsset as a boolean in
         * FIELD_ACCOUNT_TYPE. basis is an optional comment.
         */
        fun createAccountOperationMessage(accountId: Int, assetId: Int, value: BigDecimal, basis: String?, isMultiAsset: Boolean): PFixAbstractMessage =
            message(ACCOUNT_OPERATION, PFixField.FIELD_ACCOUNT_ID to accountId, PFixField.FIELD_ASSET_ID to assetId,
                PFixField.FIELD_AMOUNT to value, PFixField.FIELD_COMMENT to basis, PFixField.FIELD_ACCOUNT_TYPE to isMultiAsset)

        /** A statistic of the account; the last two are the instrument's tradable and route ids, as PortfolioBox hands them in. */
        fun createPortfolioStatisticsMessage(requestId: Int, account: Account, type: EPortfolioStatisticsType, start: Long?, end: Long?,
                                             tradableId: Long?, routeId: Int?): PFixAbstractMessage =
            message(PORTFOLIO_STATISTICS, PFixField.FIELD_REQUEST_ID to requestId, PFixField.FIELD_ACCOUNT_ID to account.accountId,
                PFixField.FIELD_STATISTIC_TYPE to type.key, PFixField.FIELD_START_TIME to start, PFixField.FIELD_END_TIME to end,
                PFixField.FIELD_TRADABLE_ID to tradableId, PFixField.FIELD_ROUTE_ID to routeId)

        /**
         * With a null assetId the request carries no field beyond its code.
         */
        fun createPortfolioModelMessage(assetId: Int?): PFixAbstractMessage = message(PORTFOLIO_MODEL, PFixField.FIELD_ASSET_ID to assetId)

        /**
         * Sends the trading system id together with the status's key.
         */
        fun createSubscriptionStrategyMessage(systemId: Long, status: ETradingStrategySubscriptionStatus): PFixAbstractMessage =
            message(STRATEGY_SUBSCRIPTION, PFixField.FIELD_TRADING_SYSTEM_ID to systemId, PFixField.FIELD_STATUS to status.key)

        /**
         * reportType and reportGroup are Ints and always sent; every nullable string is omitted
         * when null. The account string goes to FIELD_ACCOUNT_NAME and assetId to
         * FIELD_ASSET_NAME.
         */
        fun createReportGroupMessage(reportId: String?, reportName: String?, reportType: Int, reportGroup: Int, account: String?,
                                     userId: String?, assetId: String?, localizationKey: String?): PFixAbstractMessage =
            message(REPORT_GROUP, PFixField.FIELD_REPORT_ID to reportId, PFixField.FIELD_REPORT_NAME to reportName,
                PFixField.FIELD_REPORT_TYPE to reportType, PFixField.FIELD_GROUP_ID to reportGroup,
                PFixField.FIELD_ACCOUNT_NAME to account, PFixField.FIELD_USER_ID to userId, PFixField.FIELD_ASSET_NAME to assetId,
                PFixField.FIELD_LOCALIZATION_KEY to localizationKey)
    }
}
