/*
 * Factory entry that yields a new, empty BrandingRulesResponse (type 490) on each call. Its
 * package-private constructor limits creation to this package.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 490. */
public final class BrandingRulesResponseCreator implements PFixMessageFactory.IPFixMessageFactory {
    BrandingRulesResponseCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new BrandingRulesResponse();
    }
}
