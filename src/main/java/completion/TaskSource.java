/*
 * Holds one result; volatile makes a value set on one thread visible to readers on other threads.
 */
package completion;

public final class TaskSource {
    private volatile Object result;

    public void setResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
