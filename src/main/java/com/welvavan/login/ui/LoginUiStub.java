/*
 * An empty public class with no fields or methods.
 */
package com.welvavan.login.ui;

public class LoginUiStub
{
}
