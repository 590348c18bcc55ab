/*
 * Empty final class: it has no members and cannot be subclassed.
 */
package com.welvavan.login;

public final class LoginMarker {
}
