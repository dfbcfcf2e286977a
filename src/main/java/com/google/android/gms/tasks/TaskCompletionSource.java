/*
 * Comes paired with a new task that callers complete through its setters.
 */
package com.google.android.gms.tasks;

/**
 * Holds one task created together with it; the field is final, so it never changes.
 */
public class TaskCompletionSource<TResult> {
    public final Task<TResult> task = new Task<>();
}
