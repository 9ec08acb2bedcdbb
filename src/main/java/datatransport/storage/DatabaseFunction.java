/*
 * A function that maps one input, such as a database, to one result.
 */
package datatransport.storage;

public interface DatabaseFunction {
    Object apply(Object input);
}
