// Wrapper of bolts' Continuation (com.parse.bolts:bolts-tasks).
package f.b.c;

public interface g_2<T, R> {
    R a(i_2<T> task) throws Exception;
}
