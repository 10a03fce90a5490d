/*
 * Fragments built on this class get a binding inflated against their container. onInitView does
 * set-up each time a view is created, and lazyLoad fires on the first onResume after each new
 * view.
 */
package com.dradeza.musicplayer.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose view is the binding VB. onInitView runs with each new view; lazyLoad runs
 * once per view, on its first resume.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public FragmentActivity context;
    public VB binding;
    private boolean loaded;

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    public abstract void lazyLoad();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = requireActivity();
        // Passing the container makes inflateBinding use the three-argument inflate. The fragment
        // manager attaches the returned root.
        binding = BaseActivity.inflateBinding(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag makes a recreated view, such as one back from the back stack, load
        // again on its next resume.
        loaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view skip lazyLoad.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
