/*
 * Delivers an activity outcome to its receiver.
 */
package results;

public interface OutcomeCallback {
    void deliverActivityResult(Object outcome);
}
