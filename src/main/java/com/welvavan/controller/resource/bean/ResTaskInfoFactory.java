/*
 * Creates a fresh ResTaskInfo, whose state starts at WAITING.
 */
package com.welvavan.controller.resource.bean;

public class ResTaskInfoFactory {

    public static ResTaskInfo create() {
        return new ResTaskInfo();
    }
}
