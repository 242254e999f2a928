/*
 * Builds a TradingIdea from a trading signal message using two lookups in the shared ServerApi
 * data cache: the trading system by system ID and the symbol by symbol ID. Missing text becomes
 * empty strings, and a missing system image becomes the launcher icon. The method returns null
 * when the position ID, the cached symbol or the date is absent.
 */
package com.lorrerel.core.models.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage;
import com.lorrerel.profinanceapi.pfix.messages.TradingSystemMessage;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TradingIdeaKt {
    public static final TradingIdea toTradingIdea(TradingSignalMessage tradingSignalMessage, Context context) {
        Intrinsics.checkParameterIsNotNull(tradingSignalMessage, "$this$toTradingIdea");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Null when the system ID isn't cached; each later read of it checks for null first.
        TradingSystemMessage tradingSystemMessage = ServerApi.Companion.getInstance().getDataCache().getTradingSystems().get(tradingSignalMessage.getSystemId());
        Long positionId = tradingSignalMessage.getPositionId();
        // A signal without a position ID yields no idea, before any bitmap or symbol work.
        if (positionId == null) {
            return null;
        }
        long longValue = positionId.longValue();
        String title = tradingSignalMessage.getTitle();
        // These four text fields fall back to empty strings, so the TradingIdea receives no null
        // for them.
        if (title == null) {
            title = "";
        }
        String description = tradingSignalMessage.getDescription();
        if (description == null) {
            description = "";
        }
        String name = tradingSystemMessage != null ? tradingSystemMessage.getName() : null;
        if (name == null) {
            name = "";
        }
        String systemDescription = tradingSystemMessage != null ? tradingSystemMessage.getDescription() : null;
        if (systemDescription == null) {
            systemDescription = "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        boolean isBuy = tradingSignalMessage.isBuy();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        byte[] image;
        // A missing system and a missing image both become an empty array, so one length check
        // covers both.
        if (tradingSystemMessage == null || (image = tradingSystemMessage.getImage()) == null) {
            image = new byte[0];
        }
        Bitmap bitmap;
        if (image.length == 0) {
            // No system image: fall back to the launcher icon
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
            // Rasterizes the icon at its intrinsic size; the bitmap stays null if the drawable
            // can't be loaded.
            bitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        } else {
            // Returns null for undecodable bytes, so the idea may carry a null bitmap.
            bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);
        }
        // A symbol absent from the cache makes the method return null.
        SymbolInfo symbolInfo = ServerApi.Companion.getInstance().getDataCache().getSymbols().get(tradingSignalMessage.getSymbolID());
        if (symbolInfo != null) {
            String symbolDescription = symbolInfo.getDescription();
            Integer side = tradingSignalMessage.getSide();
            // The defaults describe the buy side. Only side 1 switches color, icon and arrow to
            // the sell set; a null side or any other value, such as 0, keeps ic_trade_up.
            int sideColorAttr = R.attr.color_market_operation_long;
            int sideIcon = R.drawable.ic_trade_up;
            int sideArrowId = R.id.id_arrow_side_buy;
            if (side != null && side.intValue() == 1) {
                sideIcon = R.drawable.ic_trade_down;
                sideColorAttr = R.attr.color_market_operation_short;
                sideArrowId = R.id.id_arrow_side_sell;
            }
            Date date = tradingSignalMessage.getDate();
            // A null date also yields null, even with every other field ready.
            if (date != null) {
                return new TradingIdea(longValue, name, title, description, isBuy, bitmap, systemDescription, date, symbolDescription, sideColorAttr, sideIcon, sideArrowId, symbolInfo.getPriceDigits(), symbolInfo);
            }
        }
        return null;
    }
}
