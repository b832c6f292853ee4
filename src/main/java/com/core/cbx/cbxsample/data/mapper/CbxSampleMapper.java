package com.core.cbx.cbxsample.data.mapper;

/**
 * Data Operations on CbxSample Entity
 * 
 * @see CbxSample
 * 
 */
public interface CbxSampleMapper {
	
}
