/*
 * Outcomes of a push: delivered, to be retried, or failed.
 */
package com.veltania.CosEvent;

public enum PushResult
{
    Success,
    Retry,
    Failed
}
