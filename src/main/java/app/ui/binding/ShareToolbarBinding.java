/*
 * Binds a layout made of a toolbar and two LinearLayout rows that together include seven child
 * bindings. The static tables tell mapBindings() which slot each include and the toolbar go to,
 * and the constructor attaches every child with setContainedBinding(). This binding binds no
 * variables of its own. invalidateAll(), hasPendingBindings() and executeBindings() mostly forward
 * to the seven children in a fixed order, so the parent counts as pending while any child is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ShareToolbarBinding extends ShareToolbarBase {
    // included layouts: names, binding indexes and layout ids per parent view
    public static final IncludedLayouts sIncludes;
    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public ShareToolbarBinding(View root) {
        // mapBindings() fills 11 slots: sIncludes supplies the child bindings for slots 3 to 9,
        // and sViewIds places the toolbar id at slot 10.
        this(root, mapBindings(null, root, 11, sIncludes, sViewIds));
    }

    private ShareToolbarBinding(View root, Object[] views) {
        super(null, root, (MaterialToolbar) views[0xA]);
        ((LinearLayout) views[0]).setTag(null);
        ((LinearLayout) views[0x1]).setTag(null);
        this.shareLayout = (LoginBase) views[0x3];
        // Slots 3 to 6 are the children included in the row at slot 1, and slots 7 to 9 are those
        // in the row at slot 2, as the static tables list them. setContainedBinding() makes a
        // rebind requested by a child run through this binding.
        if (this.shareLayout != null) {
            setContainedBinding(this.shareLayout);
        }
        this.shareWithLayout = (DrawerContentBase) views[0x4];
        if (this.shareWithLayout != null) {
            setContainedBinding(this.shareWithLayout);
        }
        this.moreLayout = (HomeToolbarBase) views[0x5];
        if (this.moreLayout != null) {
            setContainedBinding(this.moreLayout);
        }
        this.shareListLayout = (ShareSheetBase) views[0x6];
        if (this.shareListLayout != null) {
            setContainedBinding(this.shareListLayout);
        }
        ((LinearLayout) views[0x2]).setTag(null);
        // Slot 7's include entry repeats the layout name and id of slot 3, so this is a second,
        // separate instance of that child binding.
        this.copyLinkLayout = (LoginBase) views[0x7];
        if (this.copyLinkLayout != null) {
            setContainedBinding(this.copyLinkLayout);
        }
        this.pasteLayout = (DataBindingBase) views[0x8];
        if (this.pasteLayout != null) {
            setContainedBinding(this.pasteLayout);
        }
        this.extraLayout = (SettingsToolbarBase) views[0x9];
        if (this.extraLayout != null) {
            setContainedBinding(this.extraLayout);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
       // Children are called without null checks. The constructor runs invalidateAll(), so all
       // seven slots must be non-null at construction.
       shareLayout.invalidateAll();
       shareWithLayout.invalidateAll();
       moreLayout.invalidateAll();
       shareListLayout.invalidateAll();
       copyLinkLayout.invalidateAll();
       pasteLayout.invalidateAll();
       extraLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then each child in field order. It returns at the first one
        // with pending work, and returns false only when all eight are clean.
        if (this.shareLayout.hasPendingBindings()) {
            return true;
        }
        if (this.shareWithLayout.hasPendingBindings()) {
            return true;
        }
        if (this.moreLayout.hasPendingBindings()) {
            return true;
        }
        if (this.shareListLayout.hasPendingBindings()) {
            return true;
        }
        if (this.copyLinkLayout.hasPendingBindings()) {
            return true;
        }
        if (this.pasteLayout.hasPendingBindings()) {
            return true;
        }
        if (this.extraLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing; returning true tells callers the variable was
        // handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object listener, int localFieldId) {
        switch (index) {
            default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Each child's pending bindings run right after this binding's own flags are cleared, in
        // field order; no view of this layout is written here.
        executeBindingsOn(this.shareLayout);
        executeBindingsOn(this.shareWithLayout);
        executeBindingsOn(this.moreLayout);
        executeBindingsOn(this.shareListLayout);
        executeBindingsOn(this.copyLinkLayout);
        executeBindingsOn(this.pasteLayout);
        executeBindingsOn(this.extraLayout);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() then replaces this with 0x1.
     */
    public long dirtyFlags = -0x1L;

    public final LoginBase shareLayout;
    public final DrawerContentBase shareWithLayout;
    public final HomeToolbarBase moreLayout;
    public final ShareSheetBase shareListLayout;
    public final LoginBase copyLinkLayout;
    public final DataBindingBase pasteLayout;
    public final SettingsToolbarBase extraLayout;
    static {
        // One row per slot, 11 in all; only rows 1 and 2, the two LinearLayout rows, hold
        // includes, so the others stay unset.
        sIncludes = new IncludedLayouts(11);
        String[][] names = sIncludes.layouts;
        int[][] ids = sIncludes.indexes;
        int[][] layouts = sIncludes.layoutIds;
        {
            // Row 1 holds four include names, their slots 3 to 6 and their layout ids, with all
            // three arrays in the same order.
            String[] includes = { "layout_share", "layout_share_with", "layout_more", "layout_share_list" };
            int[] includeIds1 = { 0x3, 0x4, 0x5, 0x6 };
            int[] layouts1 = { 0x7f0d0061, 0x7f0d0063, 0x7f0d005e, 0x7f0d0062 };
            names[0x1] = includes;
            ids[0x1] = includeIds1;
            layouts[0x1] = layouts1;

        }
        {
            // Row 2 holds three includes going to slots 7 to 9; its first name and layout id
            // repeat the first entry of row 1.
            String[] includes = { "layout_share", "layout_copy_link", "layout_paste" };
            int[] includeIds1 = { 0x7, 0x8, 0x9 };
            int[] layouts1 = { 0x7f0d0061, 0x7f0d005d, 0x7f0d005f };
            names[0x2] = includes;
            ids[0x2] = includeIds1;
            layouts[0x2] = layouts1;

        }
        sViewIds = new SparseIntArray();
        // The toolbar's view id goes to slot 0xA, the slot the constructor casts to
        // MaterialToolbar.
        sViewIds.put(2131362717, 0xA);

    }
}
