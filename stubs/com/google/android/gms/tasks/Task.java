// Stand-in for the Google task library's task (the sign-in service is not rebuilt here): the
// stand-in's tasks are finished when they are made, with a result or an exception.
package com.google.android.gms.tasks;

import android.app.Activity;

public final class Task<T> {

    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> success(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> failure(Exception exception) {
        return new Task<>(null, exception);
    }

    /** Whether the task succeeded. */
    public boolean isSuccessful() {
        return exception == null;
    }

    /** The result; a failed task throws its exception, wrapped. */
    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** The exception of a failed task, or null. */
    public Exception getException() {
        return exception;
    }

    /** The result; a failed task throws its exception as X, or wrapped when it is not one. */
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    /** Calls the listener with this finished task. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
