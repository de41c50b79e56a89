// Stand-in for androidx.databinding.DataBindingUtil (the data-binding runtime, not served here):
// setContentView, inflate, bind and getBinding for the older screens. The data-binding compiler's
// generated mapper (layout -> binding class) does not exist here, so the app registers its table
// with register(layoutId, factory) before the first inflation.
package androidx.databinding;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DataBindingUtil {

    /** Makes the binding of one layout from its inflated root. */
    public interface BindingFactory {
        ViewDataBinding create(@Nullable DataBindingComponent bindingComponent, @NonNull View root);
    }

    private static final SparseArray<BindingFactory> FACTORIES = new SparseArray<>();

    private DataBindingUtil() {
    }

    public static void register(int layoutId, @NonNull BindingFactory factory) {
        synchronized (FACTORIES) {
            FACTORIES.put(layoutId, factory);
        }
    }

    /** Sets the activity's content to the layout and binds it. */
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** Inflates the layout (into parent when attachToParent) and binds its root. */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        if (parent != null && attachToParent) {
            inflater.inflate(layoutId, parent, true);
            return bind(null, parent.getChildAt(parent.getChildCount() - 1), layoutId);
        }
        return bind(null, inflater.inflate(layoutId, parent, false), layoutId);
    }

    /** The binding of an inflated layout: the one already made for this root, else a new one. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        BindingFactory factory;
        synchronized (FACTORIES) {
            factory = FACTORIES.get(layoutId);
        }
        if (factory == null) {
            throw new IllegalArgumentException("No binding class registered for layout "
                    + root.getResources().getResourceName(layoutId));
        }
        return (T) factory.create(bindingComponent, root);
    }

    /** The binding whose root is this view, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
