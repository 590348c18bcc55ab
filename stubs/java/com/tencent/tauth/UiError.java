/*
 * Stand-in for the QQ sign-in SDK's error object (the field the app reads).
 */
package com.tencent.tauth;

public class UiError {

    public String errorMessage;
}
