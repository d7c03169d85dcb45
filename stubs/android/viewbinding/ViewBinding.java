package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the ViewBinding interface of com.android.databinding:viewbinding, which is not
 * served here; the data binding library's ViewDataBinding implements it.
 */
public interface ViewBinding {
    View getRoot();
}
