/*
 * Turns an Account and its AssetAccountGroup into an ordered list of SingleKeyItem rows for
 * display. The constructor reads three '|'-separated field lists from string resources once, and
 * getAccountInfoList then picks one list by account kind and asks the AccountInfoMaker for a
 * KeyItem per field, letting each item append itself to the result. The field lists never change
 * after construction, so row order follows the order of names in the resource text.
 */
package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AccountDetailsPreparer {
   private final Context context;
   private final List<AccountField> generalInfo;
   private final List<AccountField> multiAssetInfo;
   private final List<AccountField> customInfo;
   private final AccountInfoMaker accountInfoMaker;

   /**
    * Builds all three field lists the same way: a resource such as "A|B" yields two names, and an
    * empty part between two bars is still passed on to fromString.
    */
   public AccountDetailsPreparer(Context context, AccountInfoMaker accountInfoMaker) {
      this.context = context;
      this.accountInfoMaker = accountInfoMaker;
      String value = this.context.getString(R.string.default_account_general_info);
      Iterable names = (Iterable)StringsKt.split((CharSequence)value, new char[]{'|'}, false, 0);
      // The split result is a list, so this sizes the collection to the exact number of parts,
      // giving one AccountField slot per name.
      Collection fields = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10)));
      Iterator iterator = names.iterator();

      while(iterator.hasNext()) {
         Object name = iterator.next();
         // fromString may yield null for a name, and the null slot is kept here; the row builders
         // skip it later.
         fields.add(AccountField.Companion.fromString((String)name));
      }

      this.generalInfo = (List)fields;
      value = this.context.getString(R.string.default_account_multi_asset_info);
      names = (Iterable)StringsKt.split((CharSequence)value, new char[]{'|'}, false, 0);
      fields = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10)));
      iterator = names.iterator();

      while(iterator.hasNext()) {
         Object name = iterator.next();
         fields.add(AccountField.Companion.fromString((String)name));
      }

      this.multiAssetInfo = (List)fields;
      value = this.context.getString(R.string.default_account_custom_info);
      names = (Iterable)StringsKt.split((CharSequence)value, new char[]{'|'}, false, 0);
      fields = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10)));
      iterator = names.iterator();

      while(iterator.hasNext()) {
         Object name = iterator.next();
         fields.add(AccountField.Companion.fromString((String)name));
      }

      this.customInfo = (List)fields;
   }

   /**
    * Walks generalInfo in resource order, skipping null fields and fields for which the maker
    * returns no KeyItem, so the result can be shorter than the field list or even empty.
    */
   private final ArrayList<SingleKeyItem> getGeneralInfo(Account acc, AssetAccountGroup accGrp) {
      ArrayList<SingleKeyItem> list = new ArrayList<>();
      Iterator<AccountField> iterator = this.generalInfo.iterator();

      while(iterator.hasNext()) {
         AccountField field = iterator.next();
         if(field != null) {
            KeyItem item = this.accountInfoMaker.getAccountData(field, acc, accGrp);
            if(item != null) {
               // The item appends itself, so the list is only handed over and the caller does not
               // add the item directly.
               item.addTo(list);
            }
         }
      }

      return list;
   }

   /**
    * Same walk as getGeneralInfo, but over the multi-asset field list.
    */
   private final ArrayList<SingleKeyItem> getMultiAssetInfo(Account acc, AssetAccountGroup accGrp) {
      ArrayList<SingleKeyItem> list = new ArrayList<>();
      Iterator<AccountField> iterator = this.multiAssetInfo.iterator();

      while(iterator.hasNext()) {
         AccountField field = iterator.next();
         if(field != null) {
            KeyItem item = this.accountInfoMaker.getAccountData(field, acc, accGrp);
            if(item != null) {
               item.addTo(list);
            }
         }
      }

      return list;
   }

   private final ArrayList<SingleKeyItem> getCustomInfo(Account acc, AssetAccountGroup accGrp) {
      ArrayList<SingleKeyItem> list = new ArrayList<>();
      // filterNotNull first copies the non-null fields, which does the same job as the explicit
      // null checks in the other two builders.
      Iterator iterator = ((Iterable)CollectionsKt.filterNotNull((Iterable)this.customInfo)).iterator();

      while(iterator.hasNext()) {
         AccountField field = (AccountField)iterator.next();
         KeyItem item = this.accountInfoMaker.getAccountData(field, acc, accGrp);
         if(item != null) {
            item.addTo(list);
         }
      }

      return list;
   }

   public final AccountInfoMaker getAccountInfoMaker() {
      return this.accountInfoMaker;
   }

   // Custom accounts use the custom field list, others the multi-asset or general one.
   public final ArrayList<SingleKeyItem> getAccountInfoList(Account acc, AssetAccountGroup accGrp) {
      ArrayList<SingleKeyItem> list;
      // The custom check comes first, so an account that is both custom and multi-asset still gets
      // the custom fields.
      if(acc.isCustom()) {
         list = this.getCustomInfo(acc, accGrp);
      } else {
         boolean multiAsset = acc.isMultiAsset();
         if(!multiAsset) {
            list = this.getGeneralInfo(acc, accGrp);
         } else {
            list = this.getMultiAssetInfo(acc, accGrp);
         }
      }

      return list;
   }
}
