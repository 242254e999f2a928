/*
 * Declares one lookup that returns a string for an integer id.
 */
package com.lorrerel.core.managers.strings.holders;

public interface IStringHolder {
	String getString(int id);
}
