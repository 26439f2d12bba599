/*
 * Wrapper for the top-level JSON object, whose productInfo key holds the record.
 */
package com.ralledor.memoryobserver.model;

public class ProductInfoResult {

    public ProductInfoBean productInfo;

}
