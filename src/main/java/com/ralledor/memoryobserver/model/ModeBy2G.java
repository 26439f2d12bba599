/*
 * Sets threshold to 50 and appMaxMemory to 600; the initializer runs after BaseModel's field
 * initializers, so these values win.
 */
package com.ralledor.memoryobserver.model;

public class ModeBy2G extends BaseModel {

    private final static int DEFAULT_THRESHOLD = 50;
    private final static int APP_DEFAULT_MAX_MEMORY = 600;

    {
        threshold = DEFAULT_THRESHOLD;
        appMaxMemory = APP_DEFAULT_MAX_MEMORY;
    }

}
