package callback;

import android.view.View;

/**
 * A click listener for a binding's view: it hands the click, with the source id it was made with,
 * to the binding. Bindings name the receiving method onClick, onCallbackClick or
 * _internalCallbackOnClick; each implements one of them, and the others lead to it.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        default void onClick(int sourceId, View view) {
            _internalCallbackOnClick(sourceId, view);
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
            onClick(sourceId, view);
        }
    }

    private final Listener mListener;
    private final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }
}
