/*
 * Callback contract for a device-activation check, resolved by finishing or continuing.
 */
package com.telmeno.core.deviceActivate.operation;

public interface ActivateOperationCallback {
    public void onFinished(boolean result);

    public void onContinue();
}
