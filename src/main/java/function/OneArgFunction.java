/*
 * A function of one argument that returns one value.
 */
package function;

public interface OneArgFunction {
    Object invoke(Object arg);
}
