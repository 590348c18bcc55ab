/*
 * Empty class with no members beyond the implicit default constructor.
 */
package com.welvavan.login;

public class LoginStub {
}
