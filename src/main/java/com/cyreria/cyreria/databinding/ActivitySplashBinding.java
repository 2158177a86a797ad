/*
 * Declares what all activity_splash bindings share: the two include bindings, the signIn view
 * model and the static entry points. Subclasses implement setSignIn and pass the includes, which
 * may be null, to the constructor. Every inflate and bind path goes through DataBindingUtil or the
 * library's bind. As a result, the concrete class is chosen from the inflated root rather than
 * constructed here.
 */
package com.cyreria.cyreria.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

/**
 * Base type for the three activity_splash variants. Only the default layout holds the logo and
 * sign-in includes directly; the land and small variants pass null for them.
 */
public abstract class ActivitySplashBinding extends android.databinding.ViewDataBinding {
    /**
     * It can be null depending on the variant, so callers must check before use.
     */
    public final com.cyreria.cyreria.databinding.LayoutLogoBinding layoutLogo;
    public final com.cyreria.cyreria.databinding.LayoutSignInBinding layoutSignIn;
    /**
     * Written only by subclasses' setSignIn; getSignIn returns null until that runs.
     */
    protected com.cyreria.cyreria.viewModel.SignInViewModel mSignIn;

    protected ActivitySplashBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, com.cyreria.cyreria.databinding.LayoutLogoBinding layoutLogo, com.cyreria.cyreria.databinding.LayoutSignInBinding layoutSignIn) {
        super(bindingComponent, root_, localFieldCount);
        this.layoutLogo = layoutLogo;
        this.layoutSignIn = layoutSignIn;
    }
    /**
     * Each variant decides where the view model goes; the default one forwards it to layoutSignIn.
     */
    public abstract void setSignIn(com.cyreria.cyreria.viewModel.SignInViewModel SignIn);
    public com.cyreria.cyreria.viewModel.SignInViewModel getSignIn() {
        return mSignIn;
    }
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, com.cyreria.cyreria.R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Null parent and no attach; because DataBindingUtil is used, the returned binding matches
        // whichever variant was inflated.
        return android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, com.cyreria.cyreria.R.layout.activity_splash, null, false, bindingComponent);
    }
    public static ActivitySplashBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The library picks the variant from the root tag through DataBinderMapper.
        return (ActivitySplashBinding)bind(bindingComponent, view, com.cyreria.cyreria.R.layout.activity_splash);
    }
}
