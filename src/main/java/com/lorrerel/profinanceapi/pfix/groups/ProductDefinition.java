/*
 * Reads group 128, a product definition. It gives the basis type mapped to ProductBasisType, an
 * excluded flag, and arrays of group ids, symbol ids and symbol names, each cast straight from the
 * stored object.
 */
package com.lorrerel.profinanceapi.pfix.groups;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.models.enums.ProductBasisType;

/** Group 128 of the protocol. */
public class ProductDefinition extends PFixFieldSet {
    public ProductDefinition() {
        setTag(128);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new ProductDefinition();
    }

    public ProductBasisType getBasisType() {
        Object key = getFieldValue(PFixField.FIELD_BASIS_TYPE);
        // A missing or non-numeric value is handed to getByKey as null rather than throwing, while
        // a stored Integer 2 is passed as 2.
        return ProductBasisType.Companion.getByKey(key instanceof Number ? ((Number) key).intValue() : null);
    }

    public Boolean getExcluded() {
        return (Boolean) getFieldValue(PFixField.FIELD_EXCLUDED);
    }

    public int[] getGroupIds() {
        return (int[]) getFieldValue(PFixField.FIELD_GROUP_IDS);
    }

    public int[] getSymbolIds() {
        return (int[]) getFieldValue(PFixField.FIELD_SYMBOL_IDS);
    }

    public String[] getSymbolNames() {
        return (String[]) getFieldValue(PFixField.FIELD_SYMBOL_NAMES);
    }
}
