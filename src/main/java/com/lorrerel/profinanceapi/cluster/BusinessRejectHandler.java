package com.lorrerel.profinanceapi.cluster;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ErrorCode;
import com.lorrerel.profinanceapi.events2.BusinessMessageRejectEvent;
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006¨\u0006\u0007"},
   d2 = {"Lcom/lorrerel/profinanceapi/pfix/connector/BusinessRejectListener;", "", "()V", "newMessage", "", "businessMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "ProfinanceApi_release"}
)
public final class BusinessRejectHandler {
   public static final BusinessRejectHandler INSTANCE;

   public final void handle(Message businessMessage) {
      Intrinsics.checkParameterIsNotNull(businessMessage, "businessMessage");
      short errorCode;
      if (businessMessage instanceof BusinessRejectMessage) {
         ServerApi.Companion.getEventManager().handleReject((BusinessRejectMessage)businessMessage);
         errorCode = ((BusinessRejectMessage)businessMessage).getErrorCode();
         // These rejects are only passed to the event manager and are not published further
         if (errorCode == ErrorCode.ERROR_DURING_PROCESS_HISTORY.getErrorCode()) {
            return;
         }

         if (errorCode == ErrorCode.INSTRUMENT_NOT_FOUND.getErrorCode()) {
            return;
         }

         if (errorCode == ErrorCode.TICKER_FOR_SUBSCRIPTION_NOT_EXISTS.getErrorCode()) {
            return;
         }

         if (errorCode == ErrorCode.ROUTE_IS_NOT_ACTIVE.getErrorCode()) {
            return;
         }

         if (errorCode == ErrorCode.UNABLE_TO_GET_INSTRUMENT_DUE_TO_PERMISSIONS.getErrorCode()) {
            return;
         }

         if (errorCode == ErrorCode.ACCESS_TOKEN_ERROR.getErrorCode()) {
            ServerApi.Companion.getConnectionManager().getToken().accessTokenError((BusinessRejectMessage)businessMessage);
            return;
         }

         if (errorCode == ErrorCode.ACCESS_TOKEN_INVALIDATE.getErrorCode()) {
            ServerApi.Companion.getConnectionManager().getToken().accessTokenInvalidate();
            return;
         }

         ServerApi.Companion.getEventBus().publish(new BusinessMessageRejectEvent((BusinessRejectMessage)businessMessage));
      }

   }

   private BusinessRejectHandler() {
   }

   static {
      INSTANCE = new BusinessRejectHandler();
   }
}
