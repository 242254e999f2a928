package com.lorrerel.mvp;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.lang.ref.WeakReference;

@Metadata(mv = {1, 1, 15}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\b\b\u0002\u0010\u0012\u001a\u00020\u0011J\u0006\u0010\u0013\u001a\u00020\u000fJ&\u0010\u0014\u001a\u00020\u000f2\u000e\u0010\u0003\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u00042\u000e\u0010\n\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u000b0\u0004J@\u0010\u0015\u001a\u00020\u000f2\u0006\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u00192\u0006\u0010\u001a\u001a\u00020\u00112\b\b\u0002\u0010\u001b\u001a\u00020\u001c2\n\b\u0002\u0010\u001d\u001a\u0004\u0018\u00010\u000b2\b\b\u0002\u0010\u001e\u001a\u00020\u001cJ\u0006\u0010\u001f\u001a\u00020\u000fJ\u0016\u0010 \u001a\u00020\u000f2\u0006\u0010\u0016\u001a\u00020!2\u0006\u0010\u0018\u001a\u00020\u0019R\"\u0010\u0003\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\"\u0010\n\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u000b0\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\u0007\"\u0004\b\r\u0010\t\u00a8\u0006\"", d2 = {"Lcom/lorrerel/mvp/BaseRouter;", "", "()V", "activity", "Ljava/lang/ref/WeakReference;", "Landroidx/fragment/app/FragmentActivity;", "getActivity", "()Ljava/lang/ref/WeakReference;", "setActivity", "(Ljava/lang/ref/WeakReference;)V", "fragmentManager", "Landroidx/fragment/app/FragmentManager;", "getFragmentManager", "setFragmentManager", "back", "", "count", "", "limit", "clearBackStack", "init", "navigateTo", "fragment", "Landroidx/fragment/app/Fragment;", "tag", "", "container", "addToBackStack", "", "childFragmentManager", "addAbove", "onDestroy", "showDialog", "Landroidx/appcompat/app/AppCompatDialogFragment;", "mvp_release"})
public abstract class BaseRouter {
    private WeakReference<FragmentManager> fragmentManager = new WeakReference<>(null);
    private WeakReference<FragmentActivity> activity = new WeakReference<>(null);

    // Default-argument bridge: limit defaults to 1
    public static void back$default(BaseRouter router, int count, int limit, int mask, Object superHandler) {
        if (superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: back");
        }
        router.back(count, (mask & 2) != 0 ? 1 : limit);
    }

    // Default-argument bridge: addToBackStack = true, childFragmentManager = null, addAbove = false
    public static void navigateTo$default(BaseRouter router, Fragment fragment, String tag, int container, boolean addToBackStack, FragmentManager childFragmentManager, boolean addAbove, int mask, Object superHandler) {
        if (superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateTo");
        }
        router.navigateTo(fragment, tag, container, (mask & 8) != 0 ? true : addToBackStack, (mask & 0x10) != 0 ? null : childFragmentManager, (mask & 0x20) != 0 ? false : addAbove);
    }

    public final WeakReference<FragmentManager> getFragmentManager() {
        return this.fragmentManager;
    }

    public final void back(int count, int limit) {
        FragmentManager manager = this.fragmentManager.get();
        if (manager != null) {
            Intrinsics.checkExpressionValueIsNotNull(manager, "fragmentManager");
            if (manager.getBackStackEntryCount() > limit && count <= manager.getBackStackEntryCount()) {
                FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - count);
                Intrinsics.checkExpressionValueIsNotNull(entry, "fragmentManager.getBackS\u2026StackEntryCount - count )");
                manager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /** Pops count entries, keeping at least one on the back stack. */
    public final void back(int count) {
        back(count, 1);
    }

    public final void showDialog(AppCompatDialogFragment fragment, String tag) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        FragmentManager manager = this.fragmentManager.get();
        if (manager != null) {
            fragment.show(manager, tag);
        }
    }

    public final void navigateTo(Fragment fragment, String tag, int container, boolean addToBackStack, FragmentManager childFragmentManager, boolean addAbove) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentManager manager = childFragmentManager;
        if (manager == null) {
            manager = this.fragmentManager.get();
            if (manager == null) {
                return;
            }
        }
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment existing = null;
        FragmentManager current = this.fragmentManager.get();
        if (current != null) {
            existing = current.findFragmentByTag(tag);
        }
        if (existing != null) {
            FragmentManager lookupManager = this.fragmentManager.get();
            Fragment found = lookupManager != null ? lookupManager.findFragmentByTag(tag) : null;
            if (found != null) {
                FragmentManager popManager = this.fragmentManager.get();
                if (popManager != null) {
                    popManager.popBackStack();
                }
                if (addAbove) {
                    transaction.add(container, fragment, tag);
                } else {
                    transaction.replace(container, fragment, tag);
                }
                if (addToBackStack) {
                    transaction.addToBackStack(tag);
                }
            }
        } else {
            if (addAbove) {
                transaction.add(container, fragment, tag);
            } else {
                transaction.replace(container, fragment, tag);
            }
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
        }
        transaction.commit();
    }

    public final void init(WeakReference<FragmentActivity> activity, WeakReference<FragmentManager> fragmentManager) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public final WeakReference<FragmentActivity> getActivity() {
        return this.activity;
    }

    public final void clearBackStack() {
        FragmentManager manager = this.fragmentManager.get();
        if (manager != null) {
            manager.popBackStack(null, 1);
        }
    }
}
