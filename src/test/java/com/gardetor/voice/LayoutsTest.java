/*
 * Finds every compiled class in app.binding whose name ends in Binding, calls its static inflate
 * through reflection and collects each one that throws or returns null. One run therefore reports
 * all broken layouts together, and bindings without a one-argument inflate are given a FrameLayout
 * parent instead.
 */
package com.gardetor.voice;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every view binding of the app inflates its layout, which holds each view the binding looks up. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Resolves the package folder on the test classpath; turning it into a File works only
        // while the classes sit in a directory, not inside a jar.
        File dir = new File(getClass().getClassLoader().getResource("app/binding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // For example, FooBinding.class becomes app.binding.FooBinding.
            Class<?> binding = Class.forName("app.binding." + name.replace(".class", ""));
            count++;
            try {
                Object bound;
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                    bound = inflate.invoke(null, inflater);
                } catch (NoSuchMethodException e) {
                    // a <merge> layout binds into its parent
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    // A second NoSuchMethodException here is not caught, so it stops the whole
                    // test.
                    bound = inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                if (bound == null) {
                    failures.add(binding.getSimpleName() + ": null");
                }
            } catch (java.lang.reflect.InvocationTargetException e) {
                // The cause is what inflate itself threw; recording it keeps the loop going over
                // the remaining bindings.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Guards against a near-empty folder, which would leave failures empty and let the last
        // check pass while testing nothing.
        assertTrue("bindings found: " + count, count > 140);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
