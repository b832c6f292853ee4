/*
 * Declares an empty interface with no methods or constants to implement.
 */
package com.core.cbx.domain.data.mapper;

public interface DomainMapper {
}
