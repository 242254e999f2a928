/*
 * Builds the lists of KeyItem rows that describe trade positions and position groups. The
 * constructor reads pipe-separated field names from string resources once, keeping a basic and an
 * advanced variant of each list. The visible lists are turned into enum values at once, and the
 * full, sub-super and modify lists stay as raw names until they are used. Each getter picks its
 * variant from AccountSession's advanced mode at call time and asks PositionInfoMaker or
 * PositionGroupInfoMaker for one item per field. Position items are then recoloured by
 * disableKeyItem when an option exercise is pending.
 */
package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession.AccountSession;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.PositionGroup;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.TradePosition;
import com.lorrerel.utils.KeyItemUtil;
import com.lorrerel.utils.extensions.ThemeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PreparePositionFields {
    private final Context context;
    private final PositionInfoMaker positionInfoMaker;
    private final PositionGroupInfoMaker positionGroupInfoMaker;
    /**
     * The visible lists hold only names that resolved to an enum constant, in resource order. The
     * String lists hold every split segment unchanged.
     */
    private final List<PositionGroupDataField> mPositionGroupVisibleInfo;
    private final List<PositionDataField> mPositionVisibleInfo;
    /**
     * These names go through PositionDataField.valueOf only when a list is built, so a name with
     * no matching constant surfaces there and not at construction.
     */
    private final List<String> mPositionFullInfoFields;
    private final List<String> mSubSuperPositionFullInfoFields;
    private final List<PositionGroupDataField> mPositionAdvancedGroupVisibleInfo;
    private final List<PositionDataField> mPositionAdvancedVisibleInfo;
    private final List<String> mPositionAdvancedFullInfoFields;
    private final List<String> mSubSuperAdvancedPositionFullInfoFields;
    private final List<String> mPositionModifyInfoFields;

    public PreparePositionFields(Context context, PositionInfoMaker positionInfoMaker, PositionGroupInfoMaker positionGroupInfoMaker) {
        this.context = context;
        this.positionInfoMaker = positionInfoMaker;
        this.positionGroupInfoMaker = positionGroupInfoMaker;

        String groupVisibleInfo = this.context.getString(R.string.default_position_group_visible_info);
        Collection<PositionGroupDataField> groupVisibleFields = new ArrayList<>();
        // split with ignoreCase false and limit 0 keeps every segment, so "A|B|" yields "A", "B"
        // and "". Any segment for which valueOfOrNull returns null is left out of the list.
        for (String key : StringsKt.split(groupVisibleInfo, new char[]{'|'}, false, 0)) {
            PositionGroupDataField field = PositionGroupDataField.Companion.valueOfOrNull(key);
            if (field != null) {
                groupVisibleFields.add(field);
            }
        }
        // The backing ArrayList is kept as the field, and the same instance is returned by the
        // selector getters on every call.
        this.mPositionGroupVisibleInfo = (List<PositionGroupDataField>) groupVisibleFields;

        String visibleInfo = this.context.getString(R.string.default_position_visible_info);
        Collection<PositionDataField> visibleFields = new ArrayList<>();
        for (String key : StringsKt.split(visibleInfo, new char[]{'|'}, false, 0)) {
            PositionDataField field = PositionDataField.Companion.valueOfOrNull(key);
            if (field != null) {
                visibleFields.add(field);
            }
        }
        this.mPositionVisibleInfo = (List<PositionDataField>) visibleFields;

        String fullInfo = this.context.getString(R.string.default_position_full_info);
        // Unlike the visible lists, nothing is filtered here, so an empty segment stays in the
        // list.
        this.mPositionFullInfoFields = StringsKt.split(fullInfo, new char[]{'|'}, false, 0);

        String subSuperFullInfo = this.context.getString(R.string.default_sub_super_position_full_info);
        this.mSubSuperPositionFullInfoFields = StringsKt.split(subSuperFullInfo, new char[]{'|'}, false, 0);

        String advancedGroupVisibleInfo = this.context.getString(R.string.default_advanced_position_group_visible_info);
        Collection<PositionGroupDataField> advancedGroupVisibleFields = new ArrayList<>();
        for (String key : StringsKt.split(advancedGroupVisibleInfo, new char[]{'|'}, false, 0)) {
            PositionGroupDataField field = PositionGroupDataField.Companion.valueOfOrNull(key);
            if (field != null) {
                advancedGroupVisibleFields.add(field);
            }
        }
        this.mPositionAdvancedGroupVisibleInfo = (List<PositionGroupDataField>) advancedGroupVisibleFields;

        String advancedVisibleInfo = this.context.getString(R.string.default_advanced_position_visible_info);
        Collection<PositionDataField> advancedVisibleFields = new ArrayList<>();
        for (String key : StringsKt.split(advancedVisibleInfo, new char[]{'|'}, false, 0)) {
            PositionDataField field = PositionDataField.Companion.valueOfOrNull(key);
            if (field != null) {
                advancedVisibleFields.add(field);
            }
        }
        this.mPositionAdvancedVisibleInfo = (List<PositionDataField>) advancedVisibleFields;

        String advancedFullInfo = this.context.getString(R.string.default_advanced_position_full_info);
        this.mPositionAdvancedFullInfoFields = StringsKt.split(advancedFullInfo, new char[]{'|'}, false, 0);

        String advancedSubSuperFullInfo = this.context.getString(R.string.default_advanced_sub_super_position_full_info);
        this.mSubSuperAdvancedPositionFullInfoFields = StringsKt.split(advancedSubSuperFullInfo, new char[]{'|'}, false, 0);

        String modifyInfo = this.context.getString(R.string.default_position_modify_info);
        this.mPositionModifyInfoFields = StringsKt.split(modifyInfo, new char[]{'|'}, false, 0);
    }

    // Greys out the item while an exercise of the (super) position is pending.
    private final void disableKeyItem(TradePosition position, KeyItem keyItem) {
        SymbolInfo symbolInfo = position.getSymbolInfo();
        // The pending-exercise check runs only when the position has symbol info with trading
        // enabled. Otherwise the item keeps its colour.
        if (symbolInfo != null && symbolInfo.isTradingEnabled()) {
            // The super position is looked up in the shared data cache by this position's super
            // ID. When an entry is found, its exercise status decides. When none is found, the
            // position's own status is used, so a top-level position is judged by itself.
            TradePosition superPosition = (TradePosition) ServerApi.Companion.getDataCache()
                    .getSubPositionsDictionary().get(position.getSuperPositionID());
            if ((superPosition != null ? superPosition : position).getOptionExerciseStatus() == OptionExerciseStatus.PENDING_EXERCISE) {
                keyItem.setTextColor(ThemeUtils.getColorFromAttr(this.context, R.attr.color_primary_disabled_text, null, false, 6, null));
            }
        }
    }

    /**
     * Advanced mode is read on every call, so a mode switch affects the next list built without
     * recreating this object.
     */
    private final List<PositionDataField> getPositionVisibleFieldDefs() {
        return AccountSession.Companion.isAdvancedMode() ? this.mPositionAdvancedVisibleInfo : this.mPositionVisibleInfo;
    }

    private final List<PositionGroupDataField> getPositionGroupVisibleFieldDefs() {
        return AccountSession.Companion.isAdvancedMode() ? this.mPositionAdvancedGroupVisibleInfo : this.mPositionGroupVisibleInfo;
    }

    /**
     * This selects the same lists as getPositionVisibleFieldDefs and is the one used by
     * getPositionVisibleFields.
     */
    private final List<PositionDataField> getPositionVisibleFieldDefsAlt() {
        return AccountSession.Companion.isAdvancedMode() ? this.mPositionAdvancedVisibleInfo : this.mPositionVisibleInfo;
    }

    private final List<String> getPositionFullFields() {
        return AccountSession.Companion.isAdvancedMode() ? this.mPositionAdvancedFullInfoFields : this.mPositionFullInfoFields;
    }

    private final List<String> getPositionSubSuperFields() {
        return AccountSession.Companion.isAdvancedMode() ? this.mSubSuperAdvancedPositionFullInfoFields : this.mSubSuperPositionFullInfoFields;
    }

    public final KeyItem getPositionSymbolName(PositionGroup positionGroup) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        // The title and the field resource IDs come from FULL_SYMBOL_NAME, and the value comes
        // from the group's symbol info. The value colour is resolved from the current theme
        // attribute.
        String title = this.context.getString(PositionDataField.FULL_SYMBOL_NAME.getStrResId());
        item.setTitle(title);
        item.setValue(positionGroup.getSymbolInfo().getFullSymbolName());
        item.setValueTextColor(ThemeUtils.getColorFromAttr(this.context, R.attr.color_symbol_name, null, false, 6, null));
        item.setFieldResIds(PositionDataField.FULL_SYMBOL_NAME.getKeyResId(), PositionDataField.FULL_SYMBOL_NAME.getValueResId());
        return item;
    }

    /**
     * Titles follow the visible-field order, one per field. getPositionVisibleFields drops null
     * items, so the two lists can differ in length when a maker returns null.
     */
    public final List<String> getPositionTitlesList() {
        Iterable<PositionDataField> fields = this.getPositionVisibleFieldDefs();
        // collectionSizeOrDefault only presizes the list: it uses the collection's size, or 10 for
        // a non-collection iterable.
        Collection<String> titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (PositionDataField field : fields) {
            titles.add(this.context.getString(field.getStrResId()));
        }
        return CollectionsKt.toMutableList(titles);
    }

    /**
     * The same modify list is used in both modes, and these items are not passed through
     * disableKeyItem. A field whose maker returns null is skipped.
     */
    public final List<KeyItem> getPositionModifyInfoFields(TradePosition position) {
        Iterable<String> fields = this.mPositionModifyInfoFields;
        Collection<KeyItem> items = new ArrayList<>();
        for (String field : fields) {
            KeyItem item = this.positionInfoMaker.getInfo(PositionDataField.valueOf(field), position);
            if (item != null) {
                items.add(item);
            }
        }
        return CollectionsKt.toMutableList(items);
    }

    public final List<KeyItem> getPositionHideFields(TradePosition position, int spanNumber) {
        // Sub-positions use the sub-super list, and every other position uses the full list, each
        // chosen by advanced mode.
        Iterable<String> fields = position.isSubPosition() ? this.getPositionSubSuperFields() : this.getPositionFullFields();
        Collection<KeyItem> items = new ArrayList<>();
        for (String field : fields) {
            KeyItem item = this.positionInfoMaker.getInfo(PositionDataField.valueOf(field), position);
            if (item != null) {
                this.disableKeyItem(position, item);
                items.add(item);
            }
        }
        // The result is copied into a mutable list before KeyItemUtil.addEmptyItemForGridView
        // receives it together with spanNumber, so that call may change the list in place.
        List<KeyItem> result = CollectionsKt.toMutableList(items);
        KeyItemUtil.Companion.addEmptyItemForGridView(result, spanNumber);
        return result;
    }

    public final KeyItem getPositionSymbolItem(TradePosition position) {
        // When the maker returns null, a fresh default SingleKeyItem is returned instead, so
        // callers never get null. That fallback is not recoloured.
        KeyItem item = this.positionInfoMaker.getInfo(PositionDataField.FULL_SYMBOL_NAME, position);
        if (item != null) {
            this.disableKeyItem(position, item);
        } else {
            item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        }
        return item;
    }

    public final PositionInfoMaker getPositionInfoMaker() {
        return this.positionInfoMaker;
    }

    /**
     * Group items are added without a null filter or disableKeyItem, so there is one entry per
     * configured group field.
     */
    public final List<KeyItem> getPositionGroupVisibleFields(PositionGroup positionGroup) {
        Iterable<PositionGroupDataField> fields = this.getPositionGroupVisibleFieldDefs();
        Collection<KeyItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (PositionGroupDataField field : fields) {
            items.add(this.positionGroupInfoMaker.getInfo(field, positionGroup));
        }
        return CollectionsKt.toMutableList(items);
    }

    /**
     * Only non-null items are kept, and each one is recoloured when the exercise is pending. The
     * order follows the visible-field list for the current mode.
     */
    public final List<KeyItem> getPositionVisibleFields(TradePosition position) {
        Iterable<PositionDataField> fields = this.getPositionVisibleFieldDefsAlt();
        Collection<KeyItem> items = new ArrayList<>();
        for (PositionDataField field : fields) {
            KeyItem item = this.positionInfoMaker.getInfo(field, position);
            if (item != null) {
                this.disableKeyItem(position, item);
                items.add(item);
            }
        }
        return CollectionsKt.toMutableList(items);
    }
}
