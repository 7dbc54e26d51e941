// Stand-in for the Google task library's listener for a task's completion.
package j2;

public interface d_2<T> {

    void a(h_2<T> task);
}
