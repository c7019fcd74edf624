// Stand-in for play-services-tasks' Continuation under its renamed name (q6.a_2).
package q6;

public interface a_2 {
    /** then */
    Object g(i_2 task) throws Exception;
}
