/*
 * Base for fragments that receive an activity result by request code.
 */
package fragments;

import android.content.Intent;

// The app's fragments extend it.
public abstract class FragmentNode {
    public abstract void onResult(int requestCode, int resultCode, Intent data);
}
