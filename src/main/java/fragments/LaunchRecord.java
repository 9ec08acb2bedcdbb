/*
 * Pairs a launched fragment's id with its request code, so the result can be routed back to that
 * fragment by id.
 */
package fragments;

public final class LaunchRecord {
    public final String fragmentId;
    public final int requestCode;

    public LaunchRecord(String fragmentId, int requestCode) {
        this.fragmentId = fragmentId;
        this.requestCode = requestCode;
    }
}
