/*
 * Supplies per-column titles and values for an asset table, plus the full field set for an
 * expanded asset view. Two '|'-separated resource strings are read once in the constructor: one is
 * resolved to AssetData entries for the visible columns, and the other is kept as raw names for
 * the full view. Value lookups fetch the asset's Account from the shared ServerApi account storage
 * and pass the field, asset and account to the AssetInfoMaker.
 */
package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Asset;
import com.lorrerel.utils.KeyItemUtil;
import com.lorrerel.utils.extensions.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AssetFieldsPreparer {
   private final List<AssetData> visibleInfo;
   private final List<String> fullInfoFields;
   private final Context context;
   private final AssetInfoMaker assetInfoMaker;

   public AssetFieldsPreparer(Context context, AssetInfoMaker assetInfoMaker) {
      this.context = context;
      this.assetInfoMaker = assetInfoMaker;
      String value = this.context.getString(R.string.default_asset_visible_info);
      Iterable names = (Iterable)StringsKt.split((CharSequence)value, new char[]{'|'}, false, 0);
      Collection fields = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10)));
      Iterator iterator = names.iterator();

      while(iterator.hasNext()) {
         Object name = iterator.next();
         // valueOfOrNull leaves a null slot for an unknown name, so column positions still line up
         // with the parts of the resource string.
         fields.add(AssetData.Companion.valueOfOrNull((String)name));
      }

      this.visibleInfo = (List)fields;
      value = this.context.getString(R.string.default_asset_full_info);
      // Kept as plain names, which are resolved to AssetData on every getAssetHideFields call.
      this.fullInfoFields = StringsKt.split((CharSequence)value, new char[]{'|'}, false, 0);
   }

   public final KeyItem getAssetTableColumnValue(int fieldNumber, Asset asset) {
      // getOrNull returns null for a negative or too-large column number, so an out-of-range
      // column gets the blank item instead of an exception.
      AssetData field = CollectionsKt.getOrNull(this.visibleInfo, fieldNumber);
      SingleKeyItem emptyItem;
      if(field != null) {
         Account account = ServerApi.Companion.getInstance().getAccountStorage().getAccountById(asset.getAccountID());
         if(account != null) {
            KeyItem item = this.assetInfoMaker.getAssetData(field, asset, account);
            // A blank SingleKeyItem stands in whenever the field, the account or the value is
            // missing, so the caller always receives a non-null item.
            return item == null ? (KeyItem)new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null) : item;
         }

         emptyItem = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
      } else {
         emptyItem = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
      }

      return (KeyItem)emptyItem;
   }

   public final String getAssetTableColumnTitle(int columnNumber) {
      AssetData field = CollectionsKt.getOrNull(this.visibleInfo, columnNumber);
      if(field != null) {
         String title = this.context.getString(field.getStrResId());
         return title;
      }

      // An unknown or out-of-range column gets an empty title.
      return "";
   }

   public final ArrayList<KeyItem> getAssetHideFields(Asset asset, int spanNumber) {
      ArrayList<KeyItem> list = new ArrayList<>();
      Account account = ServerApi.Companion.getInstance().getAccountStorage().getAccountById(asset.getAccountID());
      if(account != null) {
         // If no account is found, the loop and the padding step are both skipped and an empty
         // list is returned.
         for(String name : this.fullInfoFields) {
            ListUtils.addIfNotNull((List)list, this.assetInfoMaker.getAssetData(AssetData.valueOf(name), asset, account));
         }

         // Runs only after all real items are in, so anything added for the grid comes after them.
         KeyItemUtil.Companion.addEmptyItemForGridView((List)list, spanNumber);
      }

      return list;
   }
}
