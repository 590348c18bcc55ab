package com.welvavan.framework.base.notification;

/**
 * Base of event handlers: its methods annotated with EventNotifyCenter.MessageHandler receive the
 * events of the key classes it is added under.
 */
public abstract class CallbackHandler {
}
