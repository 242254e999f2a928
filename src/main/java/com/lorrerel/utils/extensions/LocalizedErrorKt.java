/*
 * Turns a business-reject message into text for display. The message's error code is converted to
 * an ErrorCode constant, and that constant is matched against a fixed table of string resource
 * ids. The matched id is then resolved through StringManager. When the code yields no constant, or
 * the constant has no case in the table, the text the message itself carries is returned instead.
 * The single static method keeps no state between calls, so results depend only on the message,
 * the enum lookup and StringManager.
 */
package com.lorrerel.utils.extensions;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the static lookup below and declares no fields, so separate calls do not interact
 * through this class; any shared state lies in StringManager.INSTANCE.
 */
public final class LocalizedErrorKt {
  /**
   * Returns a localized description of the rejection, preferring a resource string chosen by error
   * code and falling back to the message's own text. The argument must be non-null. The result is
   * passed through unchecked from StringManager.getString or getText, so this method adds no null
   * or empty-string handling of its own.
   */
  public static final String getLocalizedError(BusinessRejectMessage $this$localizedError) {
    // Fails fast with a runtime exception naming the parameter before any field of the message is
    // read. Without it, a null argument would surface later as a NullPointerException from the
    // getErrorCode call instead.
    Intrinsics.checkParameterIsNotNull($this$localizedError, "$this$localizedError");
    // Boxed Integer rather than int so that null can mean that no resource was chosen. Each
    // matching case overwrites it, while the default branch and the null-constant path leave it
    // null. The return statement reads that null as the signal to fall back to the message text.
    Integer resId = null;
    // fromCode converts the raw code carried by the message into an enum constant and may return
    // null, which the check below handles. Example: if the message carries the code that fromCode
    // maps to NOT_VALID_PRICE, the switch picks R.string.br_NOT_VALID_PRICE.
    ErrorCode errorCode = ErrorCode.Companion.fromCode($this$localizedError.getErrorCode());
    // Required because a Java switch on a null enum reference throws NullPointerException. With
    // this guard, a code with no matching constant skips the table and reaches the text fallback.
    if (errorCode != null) {
      // Each case only stores a resource id and breaks; no text is resolved inside the switch, so
      // the single getString call at the end serves every branch. Java rejects two case labels for
      // the same enum constant, so each ErrorCode constant maps to at most one resource here.
      switch (errorCode) {
        // UNKNOWN_ERROR has its own resource, so a reply carrying this code shows that localized
        // string rather than the message text.
        case UNKNOWN_ERROR:
          resId = Integer.valueOf(R.string.br_UNKNOWN_ERROR);
          // Every break in this switch matters. Without it, control falls into the next case and
          // overwrites resId, so UNKNOWN_ERROR would display the SECURITY_ERROR string instead of
          // its own.
          break;
        case SECURITY_ERROR:
          resId = Integer.valueOf(R.string.br_SECURITY_ERROR);
          break;
        // Case order carries no meaning, because matching is by constant rather than by position.
        // New cases can therefore go anywhere, as long as each ends with break.
        case CANT_CANCEL_ORDER:
          resId = Integer.valueOf(R.string.br_CANT_CANCEL_ORDER);
          break;
        case ORDER_ON_PROCESSING:
          resId = Integer.valueOf(R.string.br_ORDER_ON_PROCESSING);
          break;
        // Resource names repeat the constant's exact spelling behind a br_ prefix. Renaming a
        // constant does not rename its resource, so both sides must be edited together. Changing
        // the spelling on only one side stops the build, because either the case label or the
        // R.string field would no longer resolve.
        case USSER_CANT_SEND_INITBYBROKER_REQUEST:
          resId = Integer.valueOf(R.string.br_USSER_CANT_SEND_INITBYBROKER_REQUEST);
          break;
        case CANT_SEND_NOTIFFICATION_TO_BROKER:
          resId = Integer.valueOf(R.string.br_CANT_SEND_NOTIFFICATION_TO_BROKER);
          break;
        case SESSION_NOT_EXIST:
          resId = Integer.valueOf(R.string.br_SESSION_NOT_EXIST);
          break;
        case XML_REQUEST_NOT_SUPPORTED:
          resId = Integer.valueOf(R.string.br_XML_REQUEST_NOT_SUPPORTED);
          break;
        case CANT_FIND_USER_BY_SENDERID:
          resId = Integer.valueOf(R.string.br_CANT_FIND_USER_BY_SENDERID);
          break;
        case WRONG_INSTRUMENT_FOR_ORDER:
          resId = Integer.valueOf(R.string.br_WRONG_INSTRUMENT_FOR_ORDER);
          break;
        case CANT_FOUND_ORDER_FOR_CLOSED_DIALOG:
          resId = Integer.valueOf(R.string.br_CANT_FOUND_ORDER_FOR_CLOSED_DIALOG);
          break;
        case ORDER_IN_WRONG_STATE:
          resId = Integer.valueOf(R.string.br_ORDER_IN_WRONG_STATE);
          break;
        case CHANEL_CLOSED:
          resId = Integer.valueOf(R.string.br_CHANEL_CLOSED);
          break;
        case CANT_READ_FROM_FILE:
          resId = Integer.valueOf(R.string.br_CANT_READ_FROM_FILE);
          break;
        case SECURITY_CHECK_FAILED:
          resId = Integer.valueOf(R.string.br_SECURITY_CHECK_FAILED);
          break;
        case CANT_MODIFY_ORDER:
          resId = Integer.valueOf(R.string.br_CANT_MODIFY_ORDER);
          break;
        case CANT_MODIFY_ORDER_WRONG_STATE:
          resId = Integer.valueOf(R.string.br_CANT_MODIFY_ORDER_WRONG_STATE);
          break;
        case PARRAMETER_CANT_BE_MODIFIED:
          resId = Integer.valueOf(R.string.br_PARRAMETER_CANT_BE_MODIFIED);
          break;
        case CANT_SAVE_ORDER_TO_DATABASE:
          resId = Integer.valueOf(R.string.br_CANT_SAVE_ORDER_TO_DATABASE);
          break;
        case NOT_VALID_PRICE:
          resId = Integer.valueOf(R.string.br_NOT_VALID_PRICE);
          break;
        case NOT_VALID_ORDER_ID:
          resId = Integer.valueOf(R.string.br_NOT_VALID_ORDER_ID);
          break;
        case CHPWD_ERROR_OLD_PWD_NOT_VALID:
          resId = Integer.valueOf(R.string.br_CHPWD_ERROR_OLD_PWD_NOT_VALID);
          break;
        case LOGIN_PASSWORD_NOT_VALID:
          resId = Integer.valueOf(R.string.br_LOGIN_PASSWORD_NOT_VALID);
          break;
        // This case and CHPWD_ERROR_NEW_PWD_NOT_VALID further down point at resources without the
        // br_ prefix. A search or cleanup keyed on br_ names will not find the strings these two
        // codes display.
        case CHPWD_ERROR_NEW_PWD_NUST_DE_DIFFERENT_FROM_OLD_ONE:
          resId = Integer.valueOf(R.string.CHPWD_ERROR_NEW_PWD_NUST_DE_DIFFERENT_FROM_OLD_ONE);
          break;
        case CANT_SAVE_USER_IN_BD:
          resId = Integer.valueOf(R.string.br_CANT_SAVE_USER_IN_BD);
          break;
        case SOME_ERROR_WHILE_SAVE_USER:
          resId = Integer.valueOf(R.string.br_SOME_ERROR_WHILE_SAVE_USER);
          break;
        case ERROR_SMS_GENERATION:
          resId = Integer.valueOf(R.string.br_ERROR_SMS_GENERATION);
          break;
        case REQUEST_NOT_SUPPORTED:
          resId = Integer.valueOf(R.string.br_REQUEST_NOT_SUPPORTED);
          break;
        // TO_LATE_FOR_CANCEL, CANT_CANCEL_ORDER, CANT_CANCEL_ORDER_WRONG_ORD_ID and
        // ERROR_CANCEL_ORDER_EXECUTED are separate constants with separate resources. Merging them
        // under stacked case labels would make them share one string and hide which cancel
        // condition occurred.
        case TO_LATE_FOR_CANCEL:
          resId = Integer.valueOf(R.string.br_TO_LATE_FOR_CANCEL);
          break;
        case INVALID_PRICE_FOR_ORDER:
          resId = Integer.valueOf(R.string.br_INVALID_PRICE_FOR_ORDER);
          break;
        case WRONG_ACCOUNT_ID:
          resId = Integer.valueOf(R.string.br_WRONG_ACCOUNT_ID);
          break;
        case NO_SUBSCRIPTION_GROUP_IN_MESSAGE:
          resId = Integer.valueOf(R.string.br_NO_SUBSCRIPTION_GROUP_IN_MESSAGE);
          break;
        // The five cases ending in FORBIDEN_BY_TRADESESSION each have a distinct resource. The
        // displayed text therefore tells apart whether the session blocked cancel, modification,
        // order type, TIF or opening.
        case ORDER_CANCEL_IS_FORBIDEN_BY_TRADESESSION:
          resId = Integer.valueOf(R.string.br_ORDER_CANCEL_IS_FORBIDEN_BY_TRADESESSION);
          break;
        case ORDER_MODIFICATION_IS_FORBIDEN_BY_TRADESESSION:
          resId = Integer.valueOf(R.string.br_ORDER_MODIFICATION_IS_FORBIDEN_BY_TRADESESSION);
          break;
        case ORDER_TYPE_IS_FORBIDEN_BY_TRADESESSION:
          resId = Integer.valueOf(R.string.br_ORDER_TYPE_IS_FORBIDEN_BY_TRADESESSION);
          break;
        case ORDER_TIF_IS_FORBIDEN_BY_TRADESESSION:
          resId = Integer.valueOf(R.string.br_ORDER_TIF_IS_FORBIDEN_BY_TRADESESSION);
          break;
        case OPEN_ORDER_IS_FORBIDEN_BY_TRADESESSION:
          resId = Integer.valueOf(R.string.br_OPEN_ORDER_IS_FORBIDEN_BY_TRADESESSION);
          break;
        case OVERINGHT_TRADING_IS_FORBIDEN_FOR_ACCOUNT:
          resId = Integer.valueOf(R.string.br_OVERINGHT_TRADING_IS_FORBIDEN_FOR_ACCOUNT);
          break;
        case OUT_OF_SESSION_TRADING_IS_FORBIDEN:
          resId = Integer.valueOf(R.string.br_OUT_OF_SESSION_TRADING_IS_FORBIDEN);
          break;
        case MAM_USERS_NOT_ON_SAME_NODE:
          resId = Integer.valueOf(R.string.br_MAM_USERS_NOT_ON_SAME_NODE);
          break;
        case NOT_ALLOWED:
          resId = Integer.valueOf(R.string.br_NOT_ALLOWED);
          break;
        case WRONG_GROUP_ID:
          resId = Integer.valueOf(R.string.br_WRONG_GROUP_ID);
          break;
        case WRING_MESSAGE_FORMAT:
          resId = Integer.valueOf(R.string.br_WRING_MESSAGE_FORMAT);
          break;
        case REPORT_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_REPORT_NOT_FOUND);
          break;
        case REPORT_NOT_ALLOWED:
          resId = Integer.valueOf(R.string.br_REPORT_NOT_ALLOWED);
          break;
        // The ORD_CANT_CREATED_ cases each keep their own resource rather than sharing one generic
        // order-creation string. Collapsing them would lose the specific reason shown to the user.
        case ORD_CANT_CREATED_INST_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_INST_NOT_FOUND);
          break;
        case ORD_CANT_CREATED_ROUTE_NOT_ACTIVE:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_ROUTE_NOT_ACTIVE);
          break;
        case ORD_CANT_CREATED_AMOUNT_FORBIDEN:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_AMOUNT_FORBIDEN);
          break;
        case ORD_CANT_CREATED_OCO_ORD_NOT_ALLOW:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_OCO_ORD_NOT_ALLOW);
          break;
        case ORD_CANT_CREATED_ORD_IS_EXECUTED:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_ORD_IS_EXECUTED);
          break;
        case ORD_CANT_CREATED_EXP_DAY_IS_NOT_WORKING:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_EXP_DAY_IS_NOT_WORKING);
          break;
        case ORD_CANT_CREATED_WRONG_EXP_DATE:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_WRONG_EXP_DATE);
          break;
        case ORD_CANT_CREATED_CONTRACT_NOT_TRADEBLE:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_CONTRACT_NOT_TRADEBLE);
          break;
        case ORD_CANT_CREATED_INSTR_IS_FORBIDEN:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_INSTR_IS_FORBIDEN);
          break;
        case ORD_CANT_CREATED_INSTR_TYPE_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_INSTR_TYPE_NOT_FOUND);
          break;
        case ORD_CANT_CREATED_ORD_TYPE_UNKNOWN:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_ORD_TYPE_UNKNOWN);
          break;
        // SL_ORDER_EXIST and TP_ORDER_EXIST map to separate resources, so the two conditions stay
        // distinguishable in the displayed text even though their cases sit side by side.
        case SL_ORDER_EXIST:
          resId = Integer.valueOf(R.string.br_SL_ORDER_EXIST);
          break;
        case TP_ORDER_EXIST:
          resId = Integer.valueOf(R.string.br_TP_ORDER_EXIST);
          break;
        case SL_TP_ORD_CANT_CREATED_ORD_NOT_COMPLET_FILLED:
          resId = Integer.valueOf(R.string.br_SL_TP_ORD_CANT_CREATED_ORD_NOT_COMPLET_FILLED);
          break;
        case SL_TP_ORD_CANT_CREATED_ORD_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_SL_TP_ORD_CANT_CREATED_ORD_NOT_FOUND);
          break;
        case ORD_CANT_CREATED_DELIV_METHOD_UNSUPP_FOR_MA_ACC:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_DELIV_METHOD_UNSUPP_FOR_MA_ACC);
          break;
        case ORD_CANT_CREATED_DELIV_METHOD_UNSUPP_FOR_CCY_ACC:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_DELIV_METHOD_UNSUPP_FOR_CCY_ACC);
          break;
        case ORD_CANT_CREATED_TIF_AND_ORD_TYPE_FORBID_FOR_ROUTE:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_TIF_AND_ORD_TYPE_FORBID_FOR_ROUTE);
          break;
        case ORD_FORBID_BY_PRICE_LIMIT_FILTER:
          resId = Integer.valueOf(R.string.br_ORD_FORBID_BY_PRICE_LIMIT_FILTER);
          break;
        // ORD_REJECT_IVALID_PRICE, NOT_VALID_PRICE and INVALID_PRICE_FOR_ORDER look alike but are
        // distinct constants, each resolved to its own resource. Any change to one price message
        // leaves the other two untouched.
        case ORD_REJECT_IVALID_PRICE:
          resId = Integer.valueOf(R.string.br_ORD_REJECT_IVALID_PRICE);
          break;
        case NO_PRICE_AVAILABLE:
          resId = Integer.valueOf(R.string.br_NO_PRICE_AVAILABLE);
          break;
        case NO_CROS_PRICE_AVAILABLE:
          resId = Integer.valueOf(R.string.br_NO_CROS_PRICE_AVAILABLE);
          break;
        case ORD_NOT_ALOWED:
          resId = Integer.valueOf(R.string.br_ORD_NOT_ALOWED);
          break;
        case SL_TP_ORD_CANT_CREATED_ORD_IS_CLOSE:
          resId = Integer.valueOf(R.string.br_SL_TP_ORD_CANT_CREATED_ORD_IS_CLOSE);
          break;
        case ORD_CANT_CREATED_SHORT_POSITION_FORBIDEN:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_SHORT_POSITION_FORBIDEN);
          break;
        case ORD_CANT_CREATED_ROUTE_ID_NOT_RIGHT:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_ROUTE_ID_NOT_RIGHT);
          break;
        case ORD_CANT_CREATED_ROUTE_IS_FORBIDEN:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_ROUTE_IS_FORBIDEN);
          break;
        case CANT_TRADE_THIS_ACC:
          resId = Integer.valueOf(R.string.br_CANT_TRADE_THIS_ACC);
          break;
        case WRONG_PRICE_STOP_LIMIT:
          resId = Integer.valueOf(R.string.br_WRONG_PRICE_STOP_LIMIT);
          break;
        case ORD_MESS_MUST_CONTAIN_ONE_ORD:
          resId = Integer.valueOf(R.string.br_ORD_MESS_MUST_CONTAIN_ONE_ORD);
          break;
        case POSSITION_ALREDY_CLOSE:
          resId = Integer.valueOf(R.string.br_POSSITION_ALREDY_CLOSE);
          break;
        case WRONG_SESSION:
          resId = Integer.valueOf(R.string.br_WRONG_SESSION);
          break;
        case ONLY_TRADE_SESSION_CAN_BE_CREATE_FOR_WEB:
          resId = Integer.valueOf(R.string.br_ONLY_TRADE_SESSION_CAN_BE_CREATE_FOR_WEB);
          break;
        case WRONG_USER_BY_ORD_PIN:
          resId = Integer.valueOf(R.string.br_WRONG_USER_BY_ORD_PIN);
          break;
        case PASSWORD_EXCEPTION:
          resId = Integer.valueOf(R.string.br_PASSWORD_EXCEPTION);
          break;
        case CANT_ADD_ORD_TO_GROUP:
          resId = Integer.valueOf(R.string.br_CANT_ADD_ORD_TO_GROUP);
          break;
        case ERROR_CANT_CREATE_ORDER:
          resId = Integer.valueOf(R.string.br_ERROR_CANT_CREATE_ORDER);
          break;
        case CANT_CLOSE_POSSITION_ID_NOT_SPECIFIED:
          resId = Integer.valueOf(R.string.br_CANT_CLOSE_POSSITION_ID_NOT_SPECIFIED);
          break;
        case CANT_CLOSE_SEVERAL_POSSITION_WITH_DIFRN_INSTRUM_ID:
          resId = Integer.valueOf(R.string.br_CANT_CLOSE_SEVERAL_POSSITION_WITH_DIFRN_INSTRUM_ID);
          break;
        case CANT_CLOSE_SEVERAL_POSSITION_WITH_DIFRN_ACC:
          resId = Integer.valueOf(R.string.br_CANT_CLOSE_SEVERAL_POSSITION_WITH_DIFRN_ACC);
          break;
        case MUTUAL_CLOSE_MUST_HAVE_EQUALS_TYPE:
          resId = Integer.valueOf(R.string.br_MUTUAL_CLOSE_MUST_HAVE_EQUALS_TYPE);
          break;
        case MUTUAL_CLOSE_MUST_HAVE_EQUALS_ROUTE:
          resId = Integer.valueOf(R.string.br_MUTUAL_CLOSE_MUST_HAVE_EQUALS_ROUTE);
          break;
        case CANT_PROCESS_REQUEST_UNKNOWN_INSTRUMENT:
          resId = Integer.valueOf(R.string.br_CANT_PROCESS_REQUEST_UNKNOWN_INSTRUMENT);
          break;
        case CANT_CREATE_DELLAY_ORD_NO_TIF:
          resId = Integer.valueOf(R.string.br_CANT_CREATE_DELLAY_ORD_NO_TIF);
          break;
        case WRONG_SIGNATURE:
          resId = Integer.valueOf(R.string.br_WRONG_SIGNATURE);
          break;
        case CANT_CANCEL_ORDER_WRONG_ORD_ID:
          resId = Integer.valueOf(R.string.br_CANT_CANCEL_ORDER_WRONG_ORD_ID);
          break;
        // As elsewhere, the constant and the resource share one spelling. A lookup by resource
        // name must use exactly the spelling written in the case label.
        case ACCSESS_DENIED:
          resId = Integer.valueOf(R.string.br_ACCSESS_DENIED);
          break;
        case CANT_CONFIRM_EXEC_ORD:
          resId = Integer.valueOf(R.string.br_CANT_CONFIRM_EXEC_ORD);
          break;
        case ERROR_UPLOAD_FILE:
          resId = Integer.valueOf(R.string.br_ERROR_UPLOAD_FILE);
          break;
        case ERROR_DELETE_FILE:
          resId = Integer.valueOf(R.string.br_ERROR_DELETE_FILE);
          break;
        case OPERATION_NOT_SUPPORT:
          resId = Integer.valueOf(R.string.br_OPERATION_NOT_SUPPORT);
          break;
        case ERROR_DURING_PROCESS_HISTORY:
          resId = Integer.valueOf(R.string.br_ERROR_DURING_PROCESS_HISTORY);
          break;
        case ERROR_MARGIN_PROCESSOR:
          resId = Integer.valueOf(R.string.br_ERROR_MARGIN_PROCESSOR);
          break;
        case ERROR_REFUSE_ORDER:
          resId = Integer.valueOf(R.string.br_ERROR_REFUSE_ORDER);
          break;
        case ERROR_REPLACE_ORDER:
          resId = Integer.valueOf(R.string.br_ERROR_REPLACE_ORDER);
          break;
        case ERROR_ROLBACK_ORDER:
          resId = Integer.valueOf(R.string.br_ERROR_ROLBACK_ORDER);
          break;
        case ERROR_SOAP_PROCESSOR:
          resId = Integer.valueOf(R.string.br_ERROR_SOAP_PROCESSOR);
          break;
        case ERROR_ACC_OPERATION_CONFIRM:
          resId = Integer.valueOf(R.string.br_ERROR_ACC_OPERATION_CONFIRM);
          break;
        case ERROR_ACC_OPERATION_PROCESSOR:
          resId = Integer.valueOf(R.string.br_ERROR_ACC_OPERATION_PROCESSOR);
          break;
        case ORD_CANT_CREATED_ROUTE_NO_SUCH_INSTRUMENT:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_ROUTE_NO_SUCH_INSTRUMENT);
          break;
        case ORD_CANT_CREATED_CLOSE_ORD_NOT_ALLOW:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_CLOSE_ORD_NOT_ALLOW);
          break;
        case INSTRUMENT_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_INSTRUMENT_NOT_FOUND);
          break;
        case ERROR_CHECKING_QUOTE:
          resId = Integer.valueOf(R.string.br_ERROR_CHECKING_QUOTE);
          break;
        case ERROR_NOT_ENOUGHT_MARGIN:
          resId = Integer.valueOf(R.string.br_ERROR_NOT_ENOUGHT_MARGIN);
          break;
        case ERROR_GTD_WITHOUT_EXPDATE:
          resId = Integer.valueOf(R.string.br_ERROR_GTD_WITHOUT_EXPDATE);
          break;
        case ERROR_USER_BLOCKED:
          resId = Integer.valueOf(R.string.br_ERROR_USER_BLOCKED);
          break;
        case ERROR_WRONG_NODE_FOR_ORDER:
          resId = Integer.valueOf(R.string.br_ERROR_WRONG_NODE_FOR_ORDER);
          break;
        case ERROR_CANCEL_ORDER_EXECUTED:
          resId = Integer.valueOf(R.string.br_ERROR_CANCEL_ORDER_EXECUTED);
          break;
        case ERROR_CANT_MODIFY_PARTMAM:
          resId = Integer.valueOf(R.string.br_ERROR_CANT_MODIFY_PARTMAM);
          break;
        case ERROR_CANT_MODIFY_NOTDELAY:
          resId = Integer.valueOf(R.string.br_ERROR_CANT_MODIFY_NOTDELAY);
          break;
        // Password-change codes appear in more than one place in this switch, since others sit
        // near the login codes above. The grouping only helps reading; the lookup ignores
        // position.
        case CHPWD_ERROR_UNKNOWN:
          resId = Integer.valueOf(R.string.br_CHPWD_ERROR_UNKNOWN);
          break;
        // Like the earlier password case, this resource lacks the br_ prefix that the neighbouring
        // CHPWD cases use.
        case CHPWD_ERROR_NEW_PWD_NOT_VALID:
          resId = Integer.valueOf(R.string.CHPWD_ERROR_NEW_PWD_NOT_VALID);
          break;
        case CHPWD_ERROR_NEW_PWD_SIMILAR_TO_LOGIN:
          resId = Integer.valueOf(R.string.br_CHPWD_ERROR_NEW_PWD_SIMILAR_TO_LOGIN);
          break;
        case CHPWD_ERROR_NEW_PWD_NOT_DEFINED:
          resId = Integer.valueOf(R.string.br_CHPWD_ERROR_NEW_PWD_NOT_DEFINED);
          break;
        case CANT_CONFIRM_EXEC_ORD_NOQUOTE:
          resId = Integer.valueOf(R.string.br_CANT_CONFIRM_EXEC_ORD_NOQUOTE);
          break;
        case ORD_CANT_CREATED_SHORT_POSITION_FORBIDEN_NEEDREMOVE_SLTP:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_SHORT_POSITION_FORBIDEN_NEEDREMOVE_SLTP);
          break;
        case CANT_MODIFY_LESS_THENFILLED:
          resId = Integer.valueOf(R.string.br_CANT_MODIFY_LESS_THENFILLED);
          break;
        case CANT_MODIFY_MAM_SUBORDER:
          resId = Integer.valueOf(R.string.br_CANT_MODIFY_MAM_SUBORDER);
          break;
        // The four NOT_STRONG_LEVEL codes each get their own string. The reported level is thus
        // reflected in the text purely by which constant fromCode returned, without parsing the
        // message.
        case CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_UNKNOWN:
          resId = Integer.valueOf(R.string.br_CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_UNKNOWN);
          break;
        case CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_LOW:
          resId = Integer.valueOf(R.string.br_CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_LOW);
          break;
        case CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_BASE:
          resId = Integer.valueOf(R.string.br_CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_BASE);
          break;
        case CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_HIGH:
          resId = Integer.valueOf(R.string.br_CHPWD_ERROR_NEW_PWD_NOT_STRONG_LEVEL_HIGH);
          break;
        case ERROR_WRONG_BOUND_TO_FOR_ORDER:
          resId = Integer.valueOf(R.string.br_ERROR_WRONG_BOUND_TO_FOR_ORDER);
          break;
        case ORD_CANT_CREATED_AMOUNT_LESS_LOTSTEP:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_AMOUNT_LESS_LOTSTEP);
          break;
        case ERROR_SUBSCRIBE_NEWS:
          resId = Integer.valueOf(R.string.br_ERROR_SUBSCRIBE_NEWS);
          break;
        case ORD_MARKET_OPEN_WITH_BOUND:
          resId = Integer.valueOf(R.string.br_ORD_MARKET_OPEN_WITH_BOUND);
          break;
        case ERROR_CHECKING_INTRINSIC_VALUE:
          resId = Integer.valueOf(R.string.br_ERROR_CHECKING_INTRINSIC_VALUE);
          break;
        case ORD_CANT_CREATED_WRONG_STRIKE:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_WRONG_STRIKE);
          break;
        case ORD_CANT_CREATED_WRONG_CALL:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_WRONG_CALL);
          break;
        case ORD_CANT_CREATED_WRONG_PUT:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_WRONG_PUT);
          break;
        case ORD_CANT_CREATED_LIMIT_FLOW_REACHED:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_LIMIT_FLOW_REACHED);
          break;
        // These limit codes resolve to fixed strings. Any figures the server may have put into the
        // message text are not shown when one of these resources is chosen, because the resource
        // replaces that text entirely.
        case LIMIT_OPEN_POS_REACHED:
          resId = Integer.valueOf(R.string.br_LIMIT_OPEN_POS_REACHED);
          break;
        case LIMIT_OPEN_SYMBOL_REACHED:
          resId = Integer.valueOf(R.string.br_LIMIT_OPEN_SYMBOL_REACHED);
          break;
        case LIMIT_NUMBER_ORDERS_REACHED:
          resId = Integer.valueOf(R.string.br_LIMIT_NUMBER_ORDERS_REACHED);
          break;
        case LIMIT_ORDER_CAPITAL_REACHED:
          resId = Integer.valueOf(R.string.br_LIMIT_ORDER_CAPITAL_REACHED);
          break;
        case ORDER_REAL_SIZE:
          resId = Integer.valueOf(R.string.br_ORDER_REAL_SIZE);
          break;
        case ORD_CANT_CREATED_GTD_ON_HOLIDAY:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_GTD_ON_HOLIDAY);
          break;
        case LOGIN_WEB_TERMINAL_ERROR:
          resId = Integer.valueOf(R.string.br_LOGIN_WEB_TERMINAL_ERROR);
          break;
        // UNSUPPORTED, OPERATION_NOT_SUPPORT and REQUEST_NOT_SUPPORTED are three different
        // constants with three different resources. A reply is localized according to whichever
        // one fromCode returns.
        case UNSUPPORTED:
          resId = Integer.valueOf(R.string.br_UNSUPPORTED);
          break;
        case CANT_CREATE_MAM_ORD_NO_SINGLECCY_ACCOUNT:
          resId = Integer.valueOf(R.string.br_CANT_CREATE_MAM_ORD_NO_SINGLECCY_ACCOUNT);
          break;
        case MRKT_ORD_FORBIDDEN_FOR_OCO:
          resId = Integer.valueOf(R.string.br_MRKT_ORD_FORBIDDEN_FOR_OCO);
          break;
        case ERROR_REVERSE_MULTIPLE_POSITION_PER_SIDE:
          resId = Integer.valueOf(R.string.br_ERROR_REVERSE_MULTIPLE_POSITION_PER_SIDE);
          break;
        case PRICE_IS_OUTSIDE_TRADING_LIMITS:
          resId = Integer.valueOf(R.string.br_PRICE_IS_OUTSIDE_TRADING_LIMITS);
          break;
        case ERROR_SOAP_PROCESSOR_NOT_STARTED:
          resId = Integer.valueOf(R.string.br_ERROR_SOAP_PROCESSOR_NOT_STARTED);
          break;
        case TRADING_IS_BLOCKED:
          resId = Integer.valueOf(R.string.br_TRADING_IS_BLOCKED);
          break;
        case TRADING_IS_HALTED:
          resId = Integer.valueOf(R.string.br_TRADING_IS_HALTED);
          break;
        case CONTRACT_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_CONTRACT_NOT_FOUND);
          break;
        case REQUEST_IS_NOT_ALLOWED:
          resId = Integer.valueOf(R.string.br_REQUEST_IS_NOT_ALLOWED);
          break;
        case INSTRUMENT_NOT_VISIBLE_FOR_ACCOUNT:
          resId = Integer.valueOf(R.string.br_INSTRUMENT_NOT_VISIBLE_FOR_ACCOUNT);
          break;
        case SELF_TRADING_NOT_ALLOWED:
          resId = Integer.valueOf(R.string.br_SELF_TRADING_NOT_ALLOWED);
          break;
        case TRADING_NOT_ALLOWED:
          resId = Integer.valueOf(R.string.br_TRADING_NOT_ALLOWED);
          break;
        case PART_CLOSE_NOT_ALLOWED:
          resId = Integer.valueOf(R.string.br_PART_CLOSE_NOT_ALLOWED);
          break;
        case MUTUAL_CLOSE_NOT_ALLOWED:
          resId = Integer.valueOf(R.string.br_MUTUAL_CLOSE_NOT_ALLOWED);
          break;
        case INVALID_SL_PRICE_FOR_ORDER:
          resId = Integer.valueOf(R.string.br_INVALID_SL_PRICE_FOR_ORDER);
          break;
        case INVALID_SL_TR_PRICE_OFFSET_FOR_ORDER:
          resId = Integer.valueOf(R.string.br_INVALID_SL_TR_PRICE_OFFSET_FOR_ORDER);
          break;
        case REPORT_PROCESS_EXCEPTION:
          resId = Integer.valueOf(R.string.br_REPORT_PROCESS_EXCEPTION);
          break;
        case INVALID_TP_PRICE_FOR_ORDER:
          resId = Integer.valueOf(R.string.br_INVALID_TP_PRICE_FOR_ORDER);
          break;
        case REQUESTS_FROM_FIXED_INSTR_SESSION_NOT_ALLOWED:
          resId = Integer.valueOf(R.string.br_REQUESTS_FROM_FIXED_INSTR_SESSION_NOT_ALLOWED);
          break;
        // The trading strategy and trading signal codes that follow use the same id-only pattern.
        // Each new code in these families needs both a case here and a matching string resource,
        // or it falls through to the default branch.
        case TRADING_STRATEGY_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_NOT_FOUND);
          break;
        case TRADING_STRATEGY_IS_NOT_ACTIVE:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_IS_NOT_ACTIVE);
          break;
        case INSTRUMENT_IS_NOT_VISIBLE:
          resId = Integer.valueOf(R.string.br_INSTRUMENT_IS_NOT_VISIBLE);
          break;
        case ROUTE_IS_NOT_ACTIVE:
          resId = Integer.valueOf(R.string.br_ROUTE_IS_NOT_ACTIVE);
          break;
        case TRADING_SIGNAL_INVALID_LIFETIME:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_INVALID_LIFETIME);
          break;
        case TRADING_SIGNAL_CANT_CREATE:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_CANT_CREATE);
          break;
        case TRADING_SIGNAL_WRONG_ID:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_WRONG_ID);
          break;
        case TRADING_SIGNAL_EMPTY_COMMENT:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_EMPTY_COMMENT);
          break;
        case TRADING_SIGNAL_IS_EXECUTED:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_IS_EXECUTED);
          break;
        case TRADING_SIGNAL_IS_CANCELED:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_IS_CANCELED);
          break;
        case RISK_PLAN_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_RISK_PLAN_NOT_FOUND);
          break;
        case TRADING_STRATEGY_SUBSCRIPTION_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_SUBSCRIPTION_NOT_FOUND);
          break;
        case TRADING_SIGNAL_INVALID_NODE:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_INVALID_NODE);
          break;
        case TRADING_STRATEGY_NO_ACTIVE_SUBSCRIPTIONS:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_NO_ACTIVE_SUBSCRIPTIONS);
          break;
        case TRADING_STRATEGY_WRONG_AVAIL_FUNDS:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_WRONG_AVAIL_FUNDS);
          break;
        case ORDER_FOR_SIGNAL_ALREADY_EXISTS:
          resId = Integer.valueOf(R.string.br_ORDER_FOR_SIGNAL_ALREADY_EXISTS);
          break;
        case TRADING_SIGNAL_SAVE_ERROR:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_SAVE_ERROR);
          break;
        case TRADING_SIGNAL_UPLOAD_ERROR:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_UPLOAD_ERROR);
          break;
        case TRADING_STRATEGY_MULTYASSET_SUBSCRIPTION:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_MULTYASSET_SUBSCRIPTION);
          break;
        case TRADING_STRATEGY_MAM_SUBSCRIPTION:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_MAM_SUBSCRIPTION);
          break;
        case TRADING_STRATEGY_LINKED_SUBSCRIPTION:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_LINKED_SUBSCRIPTION);
          break;
        case TRADING_STRATEGY_NOT_VISIBLE:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_NOT_VISIBLE);
          break;
        case TRADING_STRATEGY_SUBSCRIPTION_NOT_ACTIVATED:
          resId = Integer.valueOf(R.string.br_TRADING_STRATEGY_SUBSCRIPTION_NOT_ACTIVATED);
          break;
        case TRADING_SIGNALS_NOT_CONFIGURED:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNALS_NOT_CONFIGURED);
          break;
        case UNABLE_TO_GET_INSTRUMENT_DUE_TO_PERMISSIONS:
          resId = Integer.valueOf(R.string.br_UNABLE_TO_GET_INSTRUMENT_DUE_TO_PERMISSIONS);
          break;
        case TICKER_FOR_SUBSCRIPTION_NOT_EXISTS:
          resId = Integer.valueOf(R.string.br_TICKER_FOR_SUBSCRIPTION_NOT_EXISTS);
          break;
        case ORD_CANT_CREATED_MAXIMUM_AMOUNT:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_MAXIMUM_AMOUNT);
          break;
        case TRADING_SIGNAL_NO_ACTIVE_SUBSCRIBERS:
          resId = Integer.valueOf(R.string.br_TRADING_SIGNAL_NO_ACTIVE_SUBSCRIBERS);
          break;
        case QUOTE_HISTORY_CACHE_MISMATCH:
          resId = Integer.valueOf(R.string.br_QUOTE_HISTORY_CACHE_MISMATCH);
          break;
        case ADD_STOCK_POSITION_MARGIN_ERROR:
          resId = Integer.valueOf(R.string.br_ADD_STOCK_POSITION_MARGIN_ERROR);
          break;
        case VERIFICATION_MESSAGE_PROCESSED_ERROR:
          resId = Integer.valueOf(R.string.br_VERIFICATION_MESSAGE_PROCESSED_ERROR);
          break;
        case ORD_CANT_CREATED_SHORT_POSITION_EXISTS:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_SHORT_POSITION_EXISTS);
          break;
        case ORD_CANT_CREATED_SHORT_SELL_ORDER_EXISTS:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_SHORT_SELL_ORDER_EXISTS);
          break;
        case ORD_CANT_CREATED_LONG_POSITION_UNAVAILABLE:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_LONG_POSITION_UNAVAILABLE);
          break;
        case ORD_CANT_CREATED_SELL_ORDER_QTY_IS_HIGHER:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_SELL_ORDER_QTY_IS_HIGHER);
          break;
        case ORD_CANT_CREATED_LONG_POSITION_EXISTS:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_LONG_POSITION_EXISTS);
          break;
        case ORD_CANT_CREATED_BUY_ORDER_EXISTS:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_BUY_ORDER_EXISTS);
          break;
        case ORD_CANT_CREATED_SHORT_POSITION_UNAVAILABLE:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_SHORT_POSITION_UNAVAILABLE);
          break;
        case ORD_CANT_CREATED_BUY_TO_COVER_ORDER_QTY_IS_HIGHER:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_BUY_TO_COVER_ORDER_QTY_IS_HIGHER);
          break;
        case ORD_CANT_CREATED_MARGIN_EQUITY_VALUE:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_MARGIN_EQUITY_VALUE);
          break;
        case ORD_CANT_CREATED_SHORT_SELL_BUY_TO_COVER_SHORT_POSITION_FORBIDDEN:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_SHORT_SELL_BUY_TO_COVER_SHORT_POSITION_FORBIDDEN);
          break;
        case ORD_CANT_CREATED_SHORT_SELL_BUY_TO_COVER_UNSUPPORTED_MARGIN_TYPE:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_SHORT_SELL_BUY_TO_COVER_UNSUPPORTED_MARGIN_TYPE);
          break;
        case PRICE_IS_TOO_CLOSE_TO_CURRENT_ASK_PRICE:
          resId = Integer.valueOf(R.string.br_PRICE_IS_TOO_CLOSE_TO_CURRENT_ASK_PRICE);
          break;
        case PRICE_IS_TOO_CLOSE_TO_CURRENT_BID_PRICE:
          resId = Integer.valueOf(R.string.br_PRICE_IS_TOO_CLOSE_TO_CURRENT_BID_PRICE);
          break;
        // This resource name is lower case (br_access_token_invalidate), unlike the upper-case
        // names around it. Anything that derives resource names from constant names must treat
        // this case separately.
        case ACCESS_TOKEN_INVALIDATE:
          resId = Integer.valueOf(R.string.br_access_token_invalidate);
          break;
        case ORD_CANT_CREATED_INSUFFICIENT_SHARES_TO_SHORT:
          resId = Integer.valueOf(R.string.br_ORD_CANT_CREATED_INSUFFICIENT_SHARES_TO_SHORT);
          break;
        case OPENING_MARKET_ORDERS_ARE_FORBIDDEN:
          resId = Integer.valueOf(R.string.br_OPENING_MARKET_ORDERS_ARE_FORBIDDEN);
          break;
        // Snapshot, product-request and alert codes follow the same pattern. getString receives
        // only the id, so no values from the message are substituted into these strings here.
        case SNAPSHOT_REQUEST_LIMIT_REACHED:
          resId = Integer.valueOf(R.string.br_SNAPSHOT_REQUEST_LIMIT_REACHED);
          break;
        case SNAPSHOT_IS_DISABLED_IN_PRODUCT_DEFINITIONS:
          resId = Integer.valueOf(R.string.br_SNAPSHOT_IS_DISABLED_IN_PRODUCT_DEFINITIONS);
          break;
        // PRODUCT_NOT_FOUND is mapped to br_PRODUCT_REQUEST_CANNOT_BE_PROCESSED, a resource whose
        // name differs from the constant. The text shown for this code is that resource's wording.
        case PRODUCT_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_PRODUCT_REQUEST_CANNOT_BE_PROCESSED);
          break;
        case PRODUCT_REQUEST_DUPLICATED:
          resId = Integer.valueOf(R.string.br_PRODUCT_REQUEST_DUPLICATED);
          break;
        case PRODUCT_REQUEST_TYPE_INVALID:
          resId = Integer.valueOf(R.string.br_PRODUCT_REQUEST_TYPE_INVALID);
          break;
        case PRODUCT_REQUEST_PERSIST_ERROR:
          resId = Integer.valueOf(R.string.br_PRODUCT_REQUEST_PERSIST_ERROR);
          break;
        case PRODUCT_REQUEST_NOT_FOUND:
          resId = Integer.valueOf(R.string.br_PRODUCT_REQUEST_NOT_FOUND);
          break;
        case MAX_ALERTS_COUNT_REACHED:
          resId = Integer.valueOf(R.string.br_MAX_ALERTS_COUNT_REACHED);
          break;
        case ERROR_WRONG_NODE_FOR_ALERT:
          resId = Integer.valueOf(R.string.br_ERROR_WRONG_NODE_FOR_ALERT);
          break;
        case BID_ASK_PRICES_NOT_AVAILABLE_FOR_INSTRUMENT:
          resId = Integer.valueOf(R.string.br_BID_ASK_PRICES_NOT_AVAILABLE_FOR_INSTRUMENT);
          break;
        // The generic ERROR constant also has a resource, so it is localized like the rest rather
        // than passed through as message text.
        case ERROR:
          resId = Integer.valueOf(R.string.br_ERROR);
          break;
        // Reached by any ErrorCode constant without a case above; resId stays null and the
        // message's own text is returned. A newly added constant therefore shows the message text
        // until a case and a resource are added here.
        default:
          break;
      }
    }
    // intValue() runs only when resId is non-null, so the unboxing cannot throw. Example: for
    // CANT_MODIFY_ORDER this returns StringManager's string for R.string.br_CANT_MODIFY_ORDER.
    // When fromCode returns null, getText() is returned with no translation applied here.
    return resId != null ? StringManager.INSTANCE.getString(resId.intValue()) : $this$localizedError.getText();
  }
}
