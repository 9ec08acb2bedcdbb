/*
 * A function with no arguments that returns one value.
 */
package function;

public interface NoArgFunction {
    Object invoke();
}
