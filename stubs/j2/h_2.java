// Stand-in for the Google task library's task (the sign-in service is not rebuilt here): the
// stand-in's tasks are finished when they are made, with a result or an exception.
package j2;

import android.app.Activity;

public final class h_2<T> {

    private final T result;
    private final Exception exception;

    private h_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> h_2<T> success(T result) {
        return new h_2<>(result, null);
    }

    public static <T> h_2<T> failure(Exception exception) {
        return new h_2<>(null, exception);
    }

    /** Whether the task succeeded. */
    public boolean o() {
        return exception == null;
    }

    /** The result; a failed task throws its exception, wrapped. */
    public T k() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** The exception of a failed task, or null. */
    public Exception j() {
        return exception;
    }

    /** The result; a failed task throws its exception as X, or wrapped when it is not one. */
    public <X extends Throwable> T l(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return k();
    }

    /** Calls the listener with this finished task. */
    public h_2<T> b(Activity activity, d_2<T> listener) {
        listener.a(this);
        return this;
    }
}
