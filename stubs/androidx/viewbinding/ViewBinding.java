// Stand-in for androidx.viewbinding (the Android Gradle plugin's view binding runtime, which Maven
// Central does not serve): the interface that the generated bindings in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
