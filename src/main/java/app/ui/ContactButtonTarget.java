/*
 * Glide target that takes a loaded avatar and puts it, sized to the given bounds, as the top icon
 * of one contact button in ContactsFragment.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ContactButtonTarget extends SimpleTarget {
    public final ContactsFragment fragment;
    public final Drawable[] drawables;
    public final Rect bounds;
    public final int index;

    public ContactButtonTarget(ContactsFragment fragment, Drawable[] drawables, Rect bounds, int index){
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the target asks for no size of its own.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.fragment = fragment;
        this.drawables = drawables;
        this.bounds = bounds;
        this.index = index;
    }
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Index 1 of the compound-drawable array is the top slot; setBounds is needed because
        // setCompoundDrawables draws with the drawable's own bounds.
        drawables[1] = (Drawable) resource;
        drawables[1].setBounds(bounds);
        fragment.contactButtons.get(index).setCompoundDrawables(null, drawables[1], null, null);
    }
}
