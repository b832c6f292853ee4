/*
 * Empty marker interface that declares no methods and no constants.
 */
package com.core.cbx.user.data.mapper;

public interface UserMapper {
}
