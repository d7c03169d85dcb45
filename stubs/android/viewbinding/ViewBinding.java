// Stand-in for ViewBinding of com.android.databinding:viewbinding, which is not served here.
package android.viewbinding;

import android.view.View;

/**
 * The interface that the data binding library's ViewDataBinding implements.
 */
public interface ViewBinding {
    View getRoot();
}
