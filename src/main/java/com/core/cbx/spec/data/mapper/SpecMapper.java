/*
 * Empty interface in the spec mapper package; it declares no methods.
 */
package com.core.cbx.spec.data.mapper;

public interface SpecMapper {

}
