/*
 * A unit of work run through execute(); subclasses supply the body.
 */
package com.obmebex.lib.payment.handler.action;

public abstract class Action {

    public abstract void execute();
}
