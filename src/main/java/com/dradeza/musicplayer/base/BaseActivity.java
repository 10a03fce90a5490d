/*
 * Gives each activity subclass a ready view binding. onCreate finds the binding class from the
 * subclass's generic superclass, calls that class's static inflate by reflection, sets the result
 * as content, and then hands over to initActivity. BaseFragment reuses inflateBinding and passes a
 * parent view.
 */
package com.dradeza.musicplayer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/** An activity whose content is the binding VB, inflated from the class's type argument. */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public Context context;
    public VB binding;

    public abstract void initActivity(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The binding is inflated before setContentView and initActivity, so it is non-null when
        // subclass set-up runs.
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    /** Calls the static inflate(LayoutInflater) of the binding type that type gives its base. */
    @SuppressWarnings("unchecked")
    static <VB> VB inflateBinding(Class<?> type, LayoutInflater inflater, Object... parent) {
        // Climbs past subclasses that have no type argument until it reaches the declaration that
        // supplies VB.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        // Takes the first type argument, so VB must be the first type parameter of that
        // superclass.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            if (parent.length == 0) {
                return (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            }
            // With a parent, the three-argument inflate runs with attach set to false. The parent
            // only supplies layout parameters, and the caller adds the view.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent[0], false);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked exception, so creation crashes instead of
            // leaving binding null.
            throw new IllegalStateException(e);
        }
    }
}
