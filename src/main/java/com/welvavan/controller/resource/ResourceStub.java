/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.welvavan.controller.resource;

class ResourceStub {
}
