/*
 * Scans the compiled com.ralberia.app.databinding package on the class path and loads each class
 * whose file ends in Binding.class. For each one it calls the static inflate(LayoutInflater,
 * ViewGroup, boolean) against a throwaway FrameLayout and checks that a root comes back. An
 * exception thrown inside inflate fails the test with the class name and its cause. The final
 * count pins how many binding classes there are.
 */
package com.ralberia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view-binding class inflates its layout under the app theme and finds all the views it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesAndFindsItsViews() throws Exception {
        // Wrapping the application in AppTheme lets the attributes that layouts take from the
        // theme resolve while inflating.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        URL folder = ViewBinding.class.getClassLoader().getResource("com/ralberia/app/databinding");
        int count = 0;
        for (String name : new File(folder.toURI()).list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.ralberia.app.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                // With false the FrameLayout only supplies layout params; the inflated view is not
                // attached to it.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context), false);
                assertTrue(type.getSimpleName(), binding.getRoot() != null);
            } catch (InvocationTargetException e) {
                fail(type.getSimpleName() + ": " + e.getCause());
            }
            count++;
        }
        // Adding or removing a binding class means updating this number.
        assertEquals(96, count);
    }
}
