/*
 * Base for function objects that record how many arguments they take.
 */
package lambda;

public abstract class AbstractLambda {
    public final int arity;

    public AbstractLambda(int arity) {
        this.arity = arity;
    }
}
