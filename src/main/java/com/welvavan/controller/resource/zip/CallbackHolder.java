/*
 * Holds the single shared ZipCallbackRegistry, which is created when this class loads.
 */
package com.welvavan.controller.resource.zip;

class CallbackHolder {
    static ZipCallbackRegistry instance = new ZipCallbackRegistry();
}
