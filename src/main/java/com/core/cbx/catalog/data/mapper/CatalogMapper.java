package com.core.cbx.catalog.data.mapper;

/**
 * DAO class to implement specific operation about itemCatalog.
 * 
 */
public interface CatalogMapper {

   
}
