// Stand-in for the Google task library's listener for a task's completion.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
