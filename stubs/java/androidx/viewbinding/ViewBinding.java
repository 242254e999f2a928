// Stand-in for androidx.viewbinding:viewbinding (not served by Maven Central): the one interface
// that the generated binding classes of com.github.skydoves:balloon implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
