/*
 * A binder that the remote side calls back; onTransact stores the string it reads into the
 * TaskSource, completing the task.
 */
package ipc;

import android.os.Binder;
import android.os.Parcel;

// Completes the task with the string that the service sends back.
public final class CallbackStub extends Binder {
    public final completion.TaskSource taskSource;

    public CallbackStub(completion.TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        taskSource.setResult(data.readString());
        return true;
    }
}
