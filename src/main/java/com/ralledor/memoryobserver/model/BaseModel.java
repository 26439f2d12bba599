/*
 * Base defaults, 90 percent and 800 MB, that subclasses override in their initializers.
 */
package com.ralledor.memoryobserver.model;

public abstract class BaseModel {
    /**
     * 扣分内存占比
     */
    public int threshold = 90;
    /**
     * 申请内存阈值
     */
    public int appMaxMemory = 800; // mb
}
