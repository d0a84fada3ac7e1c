package b0;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding under the short member names the bindings use: e executeBindings, h
 * hasPendingBindings, i invalidateAll, l onFieldChange (local field id and field id first), m
 * requestRebind, n setRootTag, o updateRegistration, f executeBindingsOn, k mapBindings. Each pair
 * calls the other, so a binding overrides either name.
 */
public abstract class j extends ViewDataBinding {

    public j(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] k(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) null, root, numBindings, includes, viewsWithIds);
    }

    @Override
    protected void executeBindings() {
        e();
    }

    public void e() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return h();
    }

    public boolean h() {
        return hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        i();
    }

    public void i() {
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return l(localFieldId, fieldId, (Observable) object);
    }

    public boolean l(int localFieldId, int fieldId, Observable object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    public final void m() {
        requestRebind();
    }

    public final void n(View root) {
        setRootTag(root);
    }

    public final boolean o(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    public final void f() {
        executeBindingsOn(this);
    }
}
