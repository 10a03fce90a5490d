/*
 * Static holder for one shared PendingFragmentRegistry, created when the class initializes.
 */
package com.gyf.immersionbar;

/** Holds the one PendingFragmentRegistry. */
public abstract class PendingFragmentRegistryHolder {
    public static final PendingFragmentRegistry INSTANCE = new PendingFragmentRegistry();
}
