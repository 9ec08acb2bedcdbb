/*
 * Receives a method call and answers it through a ResultCallback.
 */
package channels;

public interface CallHandler {
    void onMethodCall(Call call, ResultCallback result);
}
