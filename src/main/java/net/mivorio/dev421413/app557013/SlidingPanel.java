/*
 * A bottom-docked LinearLayout that shows or hides itself, optionally with a vertical slide.
 * setPanelVisible keeps the open flag and decides how the change happens. Opening pins the panel
 * to the bottom of a RelativeLayout parent, makes it visible and can slide it up. Closing with
 * animation pairs a fade with a downward slide and hands the end of the slide to
 * animationListener; otherwise the panel goes GONE at once. The open flag is saved across
 * recreation and reapplied without animation.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout
{
	/**
	 * Milliseconds for the fade and the slide together, 300 unless the panelAnimationDuration
	 * attribute gives another value.
	 */
	private int animationDuration = 300;
	/**
	 * Holds the last requested state, so calling setPanelVisible again with the same value does
	 * nothing; it changes before any animation runs, not when one ends.
	 */
	private boolean open = false;
	private Animation fadeAnimation = null;
	
	/**
	 * Attached only to the closing slide, so it hears about the end of a hide animation, never of
	 * a show.
	 */
	Animation.AnimationListener animationListener = new SlidingPanelHideListener(this);
	
	public SlidingPanel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
    	
		// get the attrs.xml defined attributes
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
    	
        animationDuration = attributes.getInt(R.styleable.SlidingPanel_panelAnimationDuration, 300);
        
        // release the TypedArray so that it can be reused.
        attributes.recycle();
        
		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);

		
    }
	
	public final void setPanelVisible(boolean bVisible, boolean bAnimate)
	{
		if(bVisible != open)
		{
			AnimationSet anims = null;
			Rect rcVis = new Rect();
			// False when no part of the panel is on screen; closing then skips the animation and
			// goes GONE at once.
			boolean bViewVis = getLocalVisibleRect(rcVis);
			
			anims = new AnimationSet(true);
			TranslateAnimation tran = null;
			
			open = bVisible;
			
			if(open)
			{
				// Full width, content height, aligned to the parent's bottom; these params only
				// take effect if the parent is a RelativeLayout.
				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				setLayoutParams(p);
				setVisibility(View.VISIBLE);
				// Starts one panel height lower and slides up into place, e.g. a 120 px panel
				// moves from an offset of 120 to 0.
				if(bAnimate)
					tran = new TranslateAnimation(0,0,getHeight(),0);
			}
			else
			{
				if(bAnimate && bViewVis)
				{
					tran = new TranslateAnimation(0,0,0,getHeight());
					
					tran.setAnimationListener(animationListener);
					
					// the fade animation goes into the set first
		            anims.addAnimation(fadeAnimation);
				}
				else
					// no animation: hide right away
					setVisibility(View.GONE);
			}
			
			// tran is still null when an off-screen panel is closed, so no animation starts in
			// that case.
			if(bAnimate && tran != null)
			{
	            anims.addAnimation(tran);
	 
	            // Duration is set on the whole set, which passes it to both children so the fade
	            // and the slide finish together.
	            anims.setDuration(animationDuration);
	            anims.setInterpolator(new AccelerateInterpolator(1.0f));
	            startAnimation(anims);
			}

		}
	}

	/**
	 * Saves whether the panel is open, so it comes back the same after the activity is recreated.
	 */
	@Override
	protected Parcelable onSaveInstanceState()
	{
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.savedValue = open ? 1 : 0;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		// The cast assumes state is the SavedState built in onSaveInstanceState. open starts
		// false, so restoring a closed panel changes nothing.
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		setPanelVisible(saved.savedValue != 0, false);
	}

	static class SavedState extends View.BaseSavedState
	{

	    /**
	     * 1 means open, 0 means closed.
	     */
	    int savedValue;

	    /**
	     * Reads in the order writeToParcel writes: superclass state first, then savedValue.
	     */
	    private SavedState(Parcel parcel)
	    {
	        super(parcel);
	        savedValue = parcel.readInt();
	    }

	    SavedState(Parcelable superState)
	    {
	        super(superState);
	    }

	    SavedState(Parcel parcel, byte byte0)
	    {
	        this(parcel);
	    }

		@Override
		public void writeToParcel(Parcel out, int flags)
	    {
	        super.writeToParcel(out, flags);
	        out.writeInt(savedValue);
	    }

	    /**
	     * Android finds this public static field by its name when rebuilding a SavedState from a
	     * Parcel.
	     */
	    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

	}
}
