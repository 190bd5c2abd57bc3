package core;

/**
 * What an app.context.ContextSource hands out next to its Context. Nothing in the app reads any
 * member of it, so it declares none.
 */
public interface Kernel {
}
