/*
 * Interface with no methods, so a class implements it only to carry this type.
 */
package com.lorrerel.core.models.data;

public interface ReturnsItem {
}
