package com.valrovio.vbroker.services.CosEvent;

/**
 * Indicates that an operation was requested from an empty queue.
 */

public class EmptyQueueException extends Exception
{
};
