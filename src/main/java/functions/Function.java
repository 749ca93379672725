/*
 * One-argument function from Object to Object.
 */
package functions;

public interface Function {
    Object invoke(Object obj);
}
