// Stand-in for play-services-tasks' OnCompleteListener under its renamed name (q6.d_2).
package q6;

public interface d_2 {
    /** onComplete */
    void a(i_2 task);
}
