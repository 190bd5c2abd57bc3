package app.transform;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface Transformer<I, O> {
    O apply(I input);
}
