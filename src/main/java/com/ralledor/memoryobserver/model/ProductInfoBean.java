/*
 * Gson target for the product record; by Gson's default, each field is filled from the JSON key of
 * the same name.
 */
package com.ralledor.memoryobserver.model;

public class ProductInfoBean {

    public int modelId;
    public String productName;
    public String manufacturer;
    public String hardware;
    public String osVersion;
    public String device;
    public String board;
    public String tags;
    public String release;
    public String region;

}
